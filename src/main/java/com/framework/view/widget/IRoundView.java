/*
 * Splits corner rounding into steps: read radii from layout attributes, build paints, bracket the
 * drawing with prepareDispatchDraw and endDispatchDraw, and draw each corner. The far corners take
 * the width and/or height to place them.
 */
package com.framework.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * 类详述：圆角View接口
 */
public interface IRoundView {
    /**
     * 解析属性
     *
     * @param context
     * @param attrs
     */
    void attributeSet(Context context, AttributeSet attrs);

    /**
     * 画笔
     */
    void paint();

    void prepareDispatchDraw(Canvas canvas);

    void endDispatchDraw(Canvas canvas);

    void drawTopLeft(Canvas canvas);

    void drawTopRight(int width,Canvas canvas);

    void drawBottomLeft(int height,Canvas canvas);

    void drawBottomRight(int width, int height,Canvas canvas);
}
