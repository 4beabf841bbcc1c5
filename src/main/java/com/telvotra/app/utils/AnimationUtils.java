/*
 * Builds the 200 ms slide animations for a view. The view hides by moving down out of its own
 * space and shows by moving back up into place.
 */
package com.telvotra.app.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {
    /**
     * 底部移出效果
     */
    public static TranslateAnimation moveToViewBottom() {
        // Y moves from 0 to 1 times the view's own height, so the view ends one full height below
        // where it sits; X stays still.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(200);
        return mHiddenAction;
    }
    /**
     * 底部移入效果
     */
    public static TranslateAnimation moveToViewLocation() {
        // This is the reverse: the view starts one height down and ends at its laid-out position.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(200);
        return mHiddenAction;
    }
}
