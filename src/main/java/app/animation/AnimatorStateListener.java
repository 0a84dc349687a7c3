/*
 * Tracks an Animator's running state through flags set by its start, cancel and end callbacks;
 * start and cancel overrides must call super to keep them current.
 */
package app.animation;

import android.animation.Animator;

import androidx.annotation.CallSuper;

public abstract class AnimatorStateListener implements Animator.AnimatorListener {

    public boolean started = false;
    public boolean cancelled = false;

    public boolean isRunning() {
        return started && !cancelled;
    }

    @CallSuper
    @Override
    public void onAnimationStart(Animator animation) {
        started = true;
        cancelled = false;
    }

    public void onEnded(Animator animation) {

    }

    @CallSuper
    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    /**
     * Final so subclasses cannot skip the reset; onEnded still sees started as true.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        onEnded(animation);
        started = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
