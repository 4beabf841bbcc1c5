/*
 * Click callback that receives the tapped tag's TextView.
 */
package com.telvotra.app.common.listener;

import android.widget.TextView;

/**
 * 标签的点击事件
 */

public interface OnClickTagListener {
    void onClickTag(TextView textView);

}
