// Stand-in for RecyclerView-FlexibleDivider's HorizontalDividerItemDecoration: draws a horizontal
// line of a given colour and thickness (or paint) under each row of a vertical RecyclerView but
// the last, and leaves room for it.
package recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private final int size;

    private HorizontalDividerItemDecoration(Builder builder) {
        if (builder.paint != null) {
            paint = new Paint(builder.paint);
            size = Math.max(1, (int) Math.ceil(builder.paint.getStrokeWidth()));
        } else {
            paint = new Paint();
            paint.setColor(builder.color);
            size = builder.size;
        }
        paint.setStyle(Paint.Style.FILL);
    }

    private static boolean isLast(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The last row never gets a divider here, whereas the library can be asked to draw it
            // with showLastDivider.
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Light grey is used when neither colour nor paint is given, whereas the library falls
         * back to the theme's listDivider drawable.
         */
        private int color = Color.LTGRAY;
        private int size = 2;
        private Paint paint;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder sizeResId(@DimenRes int sizeId) {
            this.size = context.getResources().getDimensionPixelSize(sizeId);
            return this;
        }

        /** Colour and thickness (stroke width) both come from the paint. */
        public Builder paint(Paint paint) {
            this.paint = paint;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
