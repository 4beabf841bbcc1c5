/*
 * Extends TextView with an optional bottom divider line and an optional expand icon, set either
 * from XML attributes or from the field defaults below. init reads the attributes and prepares the
 * paint in the constructor. onFinishInflate adds the expand icon once the view is inflated from
 * XML. onDraw paints the line after the text on each draw, using either the shared padding or the
 * separate left and right padding.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;

/**
 * 达到 xml中填写情况 android:drawableRight="@mipmap/icon_list_enter"
 * 且显示底部横线，及文字左右两边间距
 */
public class LineTextView extends TextView{

    private boolean showLine = true; //是否显示底部横线
    private int lineColor; //横线颜色
    private Paint paint;//画笔

    private int padding = 0; //文字左右的间距 同时设置左右
    private int paddingLeft= 0; //文字左侧的间距
    private int paddingRight= 0; //文字右侧的间距

    private boolean showExpand = true; //文字右侧是否显示展开图
    private int expandDrawable = R.mipmap.icon_list_enter;//默认右侧展开图


    public LineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public LineTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineTextView);
            // Styleable entries are read by raw index (0 to 6), not by R.styleable constants, so
            // each index must match that attribute's position in the R.styleable.LineTextView
            // array.
            showLine = typedArray.getBoolean(5, showLine);
            // lineColor is only assigned when attrs is non-null; otherwise it stays 0, so the
            // paint is fully transparent and the line is not visible.
            lineColor = typedArray.getColor(0, CompatUtil.getColor(getContext(), R.color.x2));
            padding = typedArray.getDimensionPixelSize(2, padding);
            paddingLeft = typedArray.getDimensionPixelSize(3, paddingLeft);
            paddingRight = typedArray.getDimensionPixelSize(4, paddingRight);


            showExpand = typedArray.getBoolean(6, showExpand);
            expandDrawable = typedArray.getResourceId(1, expandDrawable);

            // The TypedArray must be recycled after use; the values were already copied into
            // fields above.
            typedArray.recycle();
        }

        //画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(lineColor);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (showExpand) {
            Drawable rightDrawable = CompatUtil.getDrawable(getContext(), expandDrawable);
            // Keeps the current left (index 0), top (1) and bottom (3) compound drawables and
            // places the expand icon in the slot after the left one. The existing right drawable
            // (index 2) is not passed on.
            rightDrawable.setBounds(0, 0, 0, 0);
            TextViewUtil.setDrawables(this,
                    new Drawable[]
                            {getCompoundDrawables()[0], rightDrawable, getCompoundDrawables()[1], getCompoundDrawables()[3]});
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showLine) {
            // A positive padding overrides paddingLeft and paddingRight. For example, width 300
            // with padding 20 draws from x=20 to x=280 on the last pixel row, y = height - 1.
            if (padding > 0) {
                canvas.drawLine(padding, getHeight() - 1, getWidth() - padding, getHeight() - 1, paint);
            }else {
                canvas.drawLine(paddingLeft, getHeight() - 1, getWidth() - (paddingRight), getHeight() - 1, paint);
            }
        }
    }

    public void showLine(boolean showLine) {
        this.showLine = showLine;
        // postInvalidate queues a redraw and also works when called off the UI thread.
        postInvalidate();
    }
}
