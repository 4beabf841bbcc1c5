/*
 * Rounds a view's corners by cutting pixels out of an offscreen layer. attributeSet reads four
 * radii and paint() builds both paints. Every drawing method does nothing until paint() has run.
 * prepareDispatchDraw opens a canvas-sized layer, and each corner method fills its corner with a
 * DST_OUT paint, which clears what is already drawn there. endDispatchDraw restores and composites
 * the layer, so corners must be drawn after the content and before the restore.
 */
package com.framework.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.framework.R;

/**
 * 类详述：圆角View代理实现类
 * 实现方式：
 * 1、PorterDuffXfermode
 * 2、可直接使用的canvas也可直接使用图片
 */
public class RoundViewProxy implements IRoundView {

    private Paint roundPaint;
    private Paint imagePaint;
    /**
     * Radii in pixels. A radius of zero or less skips that corner, leaving it square.
     */
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    @Override
    public void attributeSet(Context context, AttributeSet attrs) {
        // Without attrs, every radius stays 0 and nothing gets rounded.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
            float radius = ta.getDimension(R.styleable.RoundView_rv_radius, 0);
            // A corner without its own attribute inherits rv_radius. Example: rv_radius=8dp and
            // rv_topLeftRadius=16dp give 16dp (as pixels) top-left and 8dp on the other three
            // corners.
            topLeftRadius = ta.getDimension(R.styleable.RoundView_rv_topLeftRadius, radius);
            topRightRadius = ta.getDimension(R.styleable.RoundView_rv_topRightRadius, radius);
            bottomLeftRadius = ta.getDimension(R.styleable.RoundView_rv_bottomLeftRadius, radius);
            bottomRightRadius = ta.getDimension(R.styleable.RoundView_rv_bottomRightRadius, radius);
            ta.recycle();
        }
    }

    @Override
    public void paint() {
        roundPaint = new Paint();
        // Full alpha makes DST_OUT clear the covered pixels completely. The colour itself has no
        // effect under this mode.
        roundPaint.setColor(0xFF000000);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT)); // DST_OUT 模式：挖去路径覆盖的区域，形成圆角

        imagePaint = new Paint();
        // imagePaint serves only as the saveLayer paint and as a sign that paint() has run.
        imagePaint.setXfermode(null); // 清除 Xfermode
    }

    /**
     * 表示父View开始绘制
     *
     * @param canvas
     */
    @Override
    public void prepareDispatchDraw(Canvas canvas) {
        // 保存View层，保证所画帧在整个view最上层
        if (imagePaint != null) {
            // The same null check guards the matching restore in endDispatchDraw, so each
            // saveLayer is paired with one restore.
            canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), imagePaint, Canvas.ALL_SAVE_FLAG);
        }
    }

    /**
     * 表示父View结束绘制
     *
     * @param canvas
     */
    @Override
    public void endDispatchDraw(Canvas canvas) {
        // 恢复View层，还原被修改过的画布
        if (imagePaint != null) {
            canvas.restore();
        }
    }

    @Override
    public void drawTopLeft(Canvas canvas) {
        // 不画即表示不圆角
        if (roundPaint != null && topLeftRadius > 0) {
            // Example with radius 10: the lines run (0,10)→(0,0)→(10,0), then the arc on oval
            // (0,0,20,20) goes from its top point (10,0) back to (0,10). Closing it leaves only
            // the sliver outside the circle.
            Path path = new Path();
            // 从左上角开始，顺时针画
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            path.arcTo(
                    new RectF(
                            0,
                            0,
                            topLeftRadius * 2,
                            topLeftRadius * 2),
                    -90,
                    -90);
            path.close();// 封闭区域
            canvas.drawPath(path, roundPaint);
        }
    }

    @Override
    public void drawTopRight(int width, Canvas canvas) {
        if (roundPaint != null && topRightRadius > 0) {
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            // The oval centre is (width-r, r). The arc starts at 0°, the point (width, r) where
            // the line ended, and sweeps back to (width-r, 0), enclosing the top-right sliver.
            path.arcTo(new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    @Override
    public void drawBottomLeft(int height, Canvas canvas) {
        if (roundPaint != null && bottomLeftRadius > 0) {
            Path path = new Path();
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            // The oval centre is (r, height-r). The arc runs from (r, height) at 90° to (0,
            // height-r) at 180°, meeting the path's start.
            path.arcTo(new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height), 90, 90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    @Override
    public void drawBottomRight(int width, int height, Canvas canvas) {
        if (roundPaint != null && bottomRightRadius > 0) {
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            // The oval centre is (width-r, height-r). The arc runs from (width, height-r) at 0° to
            // (width-r, height) at 90°.
            path.arcTo(new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width, height), 0, 90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }
}
