/*
 * Adds no behaviour of its own and only passes each constructor through, so children wrap into
 * rows exactly as in FlowLayout.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 规格选择用的流式布局，同 FlowLayout
 */
public class FlowLayoutView extends FlowLayout {

    public FlowLayoutView(Context context) {
        super(context);
    }

    public FlowLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
