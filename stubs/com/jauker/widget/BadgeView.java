// Stand-in for jauker's BadgeView: a small red rounded count drawn over the top-right corner of a
// target view (in the target's parent's overlay, so the parent's children stay as they are);
// hidden while the count is 0 or the target is not shown.
package com.jauker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BadgeView extends TextView {

    private int badgeCount;
    private View target;

    private final View.OnLayoutChangeListener follower = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            place();
        }
    };

    public BadgeView(Context context) {
        super(context);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setPadding((int) (5 * dp), (int) dp, (int) (5 * dp), (int) dp);
        setMinWidth((int) (16 * dp));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(9 * dp);
        setBackground(background);
        setVisibility(GONE);
    }

    public void setBadgeCount(int count) {
        badgeCount = count;
        setText(String.valueOf(count));
        place();
    }

    /** Shows the badge on the target's top-right corner and follows the target when it moves. */
    public void setTargetView(View newTarget) {
        if (target != newTarget) {
            if (target != null) {
                target.removeOnLayoutChangeListener(follower);
                if (target.getParent() instanceof ViewGroup) {
                    ((ViewGroup) target.getParent()).getOverlay().remove(this);
                }
            }
            target = newTarget;
            if (target != null) {
                target.addOnLayoutChangeListener(follower);
                // The badge goes into the parent's overlay and place() lays it out by hand; the
                // library's BadgeView instead adds it to a FrameLayout, wrapping the target in a
                // new one put in its place unless the parent already is one.
                if (target.getParent() instanceof ViewGroup) {
                    ((ViewGroup) target.getParent()).getOverlay().add(this);
                }
            }
        }
        place();
    }

    private void place() {
        boolean shown = target != null && badgeCount > 0 && target.getVisibility() == VISIBLE;
        setVisibility(shown ? VISIBLE : GONE);
        if (!shown) {
            return;
        }
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int right = target.getRight();
        int top = target.getTop();
        layout(right - getMeasuredWidth(), top, right, top + getMeasuredHeight());
    }
}
