/*
 * Image view that draws a progress value from 0 to 100 over its image, as a percentage label, a
 * fixed center label, or a mask in maskColor covering the upper part not yet reached. Styling
 * comes from XML attributes read once in the constructor. The public setters change state and
 * request a redraw through postInvalidate, so onDraw applies every current setting on each frame.
 * The two label setters switch each other off, though XML attributes can enable both labels at
 * once.
 */
package com.dravivan.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.telvotra.app.ui.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProgressImageView extends AppCompatImageView {

    //形状的分类
    public static final int SHAPE_RECT = 0;
    public static final int SHAPE_CIRCLE = 1;
    public static final int SHAPE_ROUND = 2;

    /**
     * Lets lint reject ints other than the three shape constants where setShapeType is called;
     * SOURCE retention keeps the annotation out of the class file.
     */
    @IntDef({SHAPE_RECT, SHAPE_CIRCLE, SHAPE_ROUND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SHAPE {
    }

    /**
     * Reused by every onDraw call; rect receives the measured text bounds used for centering.
     */
    private Paint paint;
    private Rect rect;
    /**
     * Expected in 0 to 100; onDraw clamps values outside that range and writes the clamped value
     * back here.
     */
    private int progress = 0;
    //是否显示进度文字
    private boolean showProgressText = false;
    private int progressTextSize = 30;
    private int progressTextColor = Color.BLACK;
    private String progressNow;
    //是否显示中间文字
    private boolean showCenterText = false;
    private String centerText = "+";
    private int centerTextSize = 30;
    private int centerTextColor = Color.BLACK;
    //是否显示遮罩进度
    private boolean showMaskProgress = false;
    private int maskColor = Color.parseColor("#70000000");
    //形状
    private int shapeType = SHAPE_CIRCLE;

    public ProgressImageView(Context context) {
        super(context);
        initNormalPaint();
    }

    public ProgressImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Attributes are read by position in the ProgressImageView styleable array, so the
            // numeric indices below must follow that declaration's attribute order. Each read
            // falls back to the current field value when the attribute is absent.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressImageView);
            shapeType = ta.getInt(10, SHAPE_CIRCLE);
            showProgressText = ta.getBoolean(13, showProgressText);
            progress = ta.getInt(6, progress);
            progressTextSize = ta.getDimensionPixelSize(8, progressTextSize);
            progressTextColor = ta.getColor(7, progressTextColor);
            showCenterText = ta.getBoolean(11, showCenterText);
            centerTextSize = ta.getDimensionPixelSize(4, centerTextSize);
            centerTextColor = ta.getColor(3, centerTextColor);
            String centerTextTemp = ta.getString(2);
            // An empty or missing string keeps the default center text.
            if (!TextUtils.isEmpty(centerTextTemp)) {
                centerText = centerTextTemp;
            }
            showMaskProgress = ta.getBoolean(12, showMaskProgress);
            maskColor = ta.getColor(5, maskColor);
            // Recycled only after the last read; the array must not be read after this.
            ta.recycle();
        }
        // Both constructor paths reach initNormalPaint, so paint and rect are never null in
        // onDraw.
        initNormalPaint();
    }

    private void initNormalPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        rect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clamping happens here, not in setProgress, so a value such as 150 stays stored until the
        // next draw and then becomes 100.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }

        if (showMaskProgress) {
            paint.setColor(maskColor);
            // Only SHAPE_RECT draws the mask. The arithmetic multiplies before dividing: with
            // height 199 and progress 30, 199*30/100 is 59, so the mask spans y 0 to 140 and the
            // second rectangle covers the lower 59 pixels.
            if (shapeType == SHAPE_RECT)
                canvas.drawRect(0, 0, getWidth(), getHeight() - getHeight() * progress / 100, paint);

            paint.setColor(Color.TRANSPARENT);
            if (shapeType == SHAPE_RECT)
                canvas.drawRect(0, getHeight() - getHeight() * progress / 100, getWidth(), getHeight(), paint);
        }
        // Text is centered using its measured bounds: with view width 100 and text width 20, x is
        // 40, and the baseline sits half the text height below the middle.
        if (showCenterText) {
            paint.setTextSize(centerTextSize);
            paint.setColor(centerTextColor);
            paint.setStrokeWidth(2);
            paint.getTextBounds(centerText, 0, centerText.length(), rect);
            canvas.drawText(centerText, getWidth() / 2 - rect.width() / 2, getHeight() / 2 + rect.height() / 2, paint);
        }
        // The label is rebuilt on every draw, so progress 42 shows as 42%, drawn at the same
        // centered position as the center text.
        if (showProgressText) {
            paint.setTextSize(progressTextSize);
            paint.setColor(progressTextColor);
            paint.setStrokeWidth(2);
            progressNow = progress + "%";
            paint.getTextBounds(progressNow, 0, progressNow.length(), rect);
            canvas.drawText(progressNow, getWidth() / 2 - rect.width() / 2, getHeight() / 2 + rect.height() / 2, paint);
        }
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // postInvalidate lets this be called from a background thread; clamping is deferred to
        // onDraw.
        this.progress = progress;
        postInvalidate();
    }

    /**
     * 设置进度字体大小
     */
    public void setProgressTextSize(int progressTextSize) {
        this.progressTextSize = progressTextSize;
        postInvalidate();
    }

    /**
     * 显示进度文字
     */
    public void showProgress(boolean showText) {
        // Turning the progress label on or off always turns the center text off.
        this.showProgressText = showText;
        this.showCenterText = false;
        postInvalidate();
    }

    /**
     * 设置形状类型
     */
    public void setShapeType(@SHAPE int shapeType) {
        this.shapeType = shapeType;
        postInvalidate();
    }

    /**
     * 显示中间文字
     */
    public void showCenterText(boolean showCenterText) {
        // The reverse of showProgress: this always turns the progress label off.
        this.showCenterText = showCenterText;
        this.showProgressText = false;
        postInvalidate();
    }
}
