/*
 * Click callbacks for the two share targets, one method per target.
 */
package com.telvotra.app.common.listener;

/**
 * 分享到微信和QQ的点击事件
 */

public interface OnClickShareIconListener {
    void onClickQQShare();

    void onClickWeChatShare();
}
