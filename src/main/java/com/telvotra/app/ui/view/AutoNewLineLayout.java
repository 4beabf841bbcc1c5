/*
 * Adds no behaviour of its own. Each constructor passes its arguments to FlowLayout, so this
 * layout places its children exactly as FlowLayout does, under a different class name.
 */
package com.telvotra.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.telvotra.app.widget.FlowLayout;

/**
 * 自动换行布局，同 FlowLayout
 */
public class AutoNewLineLayout extends FlowLayout {

    public AutoNewLineLayout(Context context) {
        super(context);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
