package com.framework.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表的横向分割线，画在每一项（最后一项除外）的下方
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private final int size;

    private HorizontalDividerItemDecoration(Builder builder) {
        if (builder.paint != null) {
            paint = builder.paint;
            size = Math.max(1, (int) builder.paint.getStrokeWidth());
        } else {
            paint = new Paint();
            paint.setColor(builder.color);
            size = builder.size;
        }
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isLast(view, parent, state)) {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                    + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }

    public static class Builder {
        private final Context context;
        private Paint paint;
        private int color = 0xFFE5E5E5;
        private int size = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder paint(Paint paint) {
            this.paint = paint;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder sizeResId(@DimenRes int sizeResId) {
            this.size = context.getResources().getDimensionPixelSize(sizeResId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
