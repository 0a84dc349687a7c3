// Stands in for the maker's pay SDK animation helper (com.kf.universal.base.utils.AnimationHelper):
// slides a panel in from / out to the bottom and fades the mask out.
package com.kf.universal.base.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class AnimationHelper {

    private static final long DURATION = 300;

    private AnimationHelper() {
    }

    public static void slideIn(View view) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        anim.setDuration(DURATION);
        view.startAnimation(anim);
    }

    public static void slideOut(View view, Animation.AnimationListener listener) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        anim.setDuration(DURATION);
        anim.setFillAfter(true);
        anim.setAnimationListener(listener);
        view.startAnimation(anim);
    }

    public static void dismissMask(View mask) {
        if (mask == null) {
            return;
        }
        Animation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(DURATION);
        anim.setFillAfter(true);
        mask.startAnimation(anim);
    }
}
