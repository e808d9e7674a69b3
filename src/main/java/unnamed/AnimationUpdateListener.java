/*
 * Copies each animator frame's Float value into the view's progress, clears the view's previous
 * frame once progress reaches 1 or more, and invalidates the view so it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProjectionView view;

    public AnimationUpdateListener(ProjectionView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        float progress = (Float) animatedValue;
        view.progress = progress;
        if (progress >= 1.0F) {
            view.previousFrame = null;
        }

        view.invalidate();
    }
}
