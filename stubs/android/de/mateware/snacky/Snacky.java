// Stand-in for Snacky: builds a design-library Snackbar on the activity's content view.
package de.mateware.snacky;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

/**
 * Offers only build, with none of Snacky's success, error, info or warning presets; unset colours
 * and sizes keep the Snackbar's own.
 */
public class Snacky {

    public static final int LENGTH_INDEFINITE = Snackbar.LENGTH_INDEFINITE;
    public static final int LENGTH_SHORT = Snackbar.LENGTH_SHORT;
    public static final int LENGTH_LONG = Snackbar.LENGTH_LONG;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private Activity activity;
        private CharSequence text = "";
        private int duration = LENGTH_LONG;
        private float textSize;
        private Integer backgroundColor;
        private Drawable icon;
        private CharSequence actionText;
        private Integer actionTextColor;
        private View.OnClickListener actionClickListener;

        public Builder setActivty(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        /** In sp. */
        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setActionText(CharSequence actionText) {
            this.actionText = actionText;
            return this;
        }

        public Builder setActionTextColor(int color) {
            actionTextColor = color;
            return this;
        }

        public Builder setActionClickListener(View.OnClickListener listener) {
            actionClickListener = listener;
            return this;
        }

        public Snackbar build() {
            // Only an activity can anchor the Snackbar here, whereas Snacky also accepts a view.
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), text, duration);
            View view = snackbar.getView();
            if (backgroundColor != null) {
                view.setBackgroundColor(backgroundColor);
            }
            TextView textView = (TextView) view.findViewById(android.support.design.R.id.snackbar_text);
            if (textSize > 0) {
                textView.setTextSize(textSize);
            }
            if (icon != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                textView.setCompoundDrawablePadding((int) (8 * view.getResources().getDisplayMetrics().density));
            }
            if (actionText != null) {
                snackbar.setAction(actionText, actionClickListener);
            }
            if (actionTextColor != null) {
                snackbar.setActionTextColor(actionTextColor);
            }
            return snackbar;
        }
    }
}
