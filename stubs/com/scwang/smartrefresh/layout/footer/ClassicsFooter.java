// Stand-in for SmartRefreshLayout's ClassicsFooter: the footer row shown below the content while
// pulling up or loading the next page, with a text that follows the load state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ClassicsFooter extends LinearLayout {

    /**
     * These int states and setState exist only in this stub; the library's footer learns of
     * changes through onStateChanged with its RefreshState enum.
     */
    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_FINISHED = 3;
    public static final int STATE_NO_MORE = 4;

    private final TextView title;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(Color.DKGRAY);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setState(STATE_PULL);
    }

    public void setState(int state) {
        switch (state) {
            case STATE_RELEASE:
                title.setText("释放立即加载");
                break;
            case STATE_LOADING:
                title.setText("正在加载...");
                break;
            case STATE_FINISHED:
                title.setText("加载完成");
                break;
            case STATE_NO_MORE:
                title.setText("没有更多数据了");
                break;
            default:
                title.setText("上拉加载更多");
                break;
        }
    }
}
