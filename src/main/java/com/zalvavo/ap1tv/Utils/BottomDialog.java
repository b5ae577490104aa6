/*
 * Builds a bottom-sheet dialog lazily. Builder collects the texts, colours, an optional custom
 * view and two callbacks, and build() wraps that same builder without copying it. The first show()
 * creates the BottomSheetDialog and its view tree from the builder's values at that moment. Later
 * show() calls reuse that dialog, so text or colour changes made after the first show do not
 * appear. The button listeners only call the callbacks with this BottomDialog and never dismiss it
 * themselves, so a callback must call dismiss() if the sheet should close.
 */
package com.zalvavo.ap1tv.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog that slides up from the bottom: title, content, an optional custom view and a
 * negative and a positive button. The callbacks are read from the builder when a button is
 * pressed, so one set after build() still counts.
 */
public class BottomDialog {

    /**
     * Shared, not copied: setters called through getBuilder() still change the button callbacks,
     * and change the whole layout if the first show() has not happened yet.
     */
    private final Builder builder;
    /**
     * Stays null until the first show(), so a dismiss() before then does nothing.
     */
    private BottomSheetDialog dialog;

    private BottomDialog(Builder builder) {
        this.builder = builder;
    }

    public Builder getBuilder() {
        return builder;
    }

    public void show() {
        if (dialog == null) {
            dialog = new BottomSheetDialog(builder.context);
            // cancelable starts as true in Builder, so a back press or a tap outside closes the
            // sheet unless setCancelable(false) was called.
            dialog.setCancelable(builder.cancelable);
            dialog.setContentView(createView());
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private View createView() {
        Context context = builder.context;
        // 16dp converted to pixels. For example, a density of 3.0 gives 48px of outer padding and
        // 24px above and below the content text.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(title);

        TextView content = new TextView(context);
        content.setText(builder.content);
        content.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(content);

        // The custom view is added as it is, so it must not already have a parent, because addView
        // rejects a child that is attached elsewhere.
        if (builder.customView != null) {
            root.addView(builder.customView);
        }

        LinearLayout buttons = new LinearLayout(context);
        // Gravity.END packs the negative button and then the positive button against the trailing
        // edge, in that order.
        buttons.setGravity(Gravity.END);
        Button negative = new Button(context);
        negative.setText(builder.negativeText);
        // A value of 0 means no colour resource was set, so the button keeps its default text
        // colour.
        if (builder.negativeTextColorRes != 0) {
            negative.setTextColor(ContextCompat.getColor(context, builder.negativeTextColorRes));
        }
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, the button does nothing and the sheet stays open.
                if (builder.onNegative != null) {
                    builder.onNegative.onClick(BottomDialog.this);
                }
            }
        });
        Button positive = new Button(context);
        positive.setText(builder.positiveText);
        // A value of 0 keeps the default background. A set colour replaces the whole background
        // drawable with a plain colour.
        if (builder.positiveBackgroundColorRes != 0) {
            positive.setBackgroundColor(ContextCompat.getColor(context, builder.positiveBackgroundColorRes));
        }
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (builder.onPositive != null) {
                    builder.onPositive.onClick(BottomDialog.this);
                }
            }
        });
        buttons.addView(negative, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buttons.addView(positive, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(buttons);
        return root;
    }

    /**
     * Receives the BottomDialog whose button was pressed, so the callback can dismiss it or read
     * its builder.
     */
    public interface ButtonCallback {
        void onClick(@NonNull BottomDialog dialog);
    }

    /**
     * Every field starts as null or 0 except cancelable, so an unset text shows as empty. build()
     * may be called more than once, and each result shares this builder.
     */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private View customView;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private int positiveBackgroundColorRes;
        private int negativeTextColorRes;
        private boolean cancelable = true;
        private ButtonCallback onPositive;
        private ButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveBackgroundColorResource(int colorRes) {
            this.positiveBackgroundColorRes = colorRes;
            return this;
        }

        public Builder setNegativeTextColorResource(int colorRes) {
            this.negativeTextColorRes = colorRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(ButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public BottomDialog build() {
            return new BottomDialog(this);
        }
    }
}
