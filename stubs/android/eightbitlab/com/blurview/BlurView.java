// Stand-in for BlurView: a FrameLayout that shows the given window background instead of a live blur.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private float blurRadius;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControllerSettings setupWith(ViewGroup rootView) {
        return new ControllerSettings();
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    public class ControllerSettings {

        public ControllerSettings windowBackground(Drawable background) {
            // A copy, so the window keeps its own drawable (a drawable has one owner view).
            Drawable.ConstantState state = background == null ? null : background.getConstantState();
            setBackground(state != null ? state.newDrawable() : background);
            return this;
        }

        public ControllerSettings blurRadius(float radius) {
            blurRadius = radius;
            return this;
        }
    }
}
