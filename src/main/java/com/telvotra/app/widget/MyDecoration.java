/*
 * Reserves a thin gap after every RecyclerView item through getItemOffsets and fills it with light
 * grey in onDraw, below each item for VERTICAL_LIST and to the right for any other orientation
 * value.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分隔线：orientation 为 1(VERTICAL) 时画在每项下方，0(HORIZONTAL) 时画在右侧
 */
public class MyDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    private final Paint paint = new Paint();
    private final int orientation;
    private final int size;

    public MyDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // The cast applies before the division, so the thickness is the truncated density halved,
        // at least 1 px: density 1.5 gives 1, 3 gives 1 and 4 gives 2.
        this.size = Math.max(1, (int) context.getResources().getDisplayMetrics().density / 2);
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, the last item included, so a line also appears after
        // the final row.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL_LIST) {
                // The line starts just past the child's bottom margin, inside the gap
                // getItemOffsets reserved, and spans the parent's width between its paddings.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets use the same size and orientation test as onDraw, so the drawn line exactly
        // fills the reserved space.
        if (orientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }
}
