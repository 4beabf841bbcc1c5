/*
 * Bottom-anchored, full-width dialog that offers two share targets, WeChat and QQ. The static show
 * method builds a new instance, stores the caller's listener on it and displays it. It keeps that
 * instance in a shared static field. initView wires each icon so that a tap first dismisses the
 * dialog and then passes the choice to the listener, if one is set.
 */
package com.telvotra.app.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.framework.view.widget.BaseDialog;
import com.telvotra.app.common.listener.OnClickShareIconListener;
import com.telvotra.app.ui.R;

/**
 * 分享dialog
 */
public class ShareDialog extends BaseDialog {

    private ImageView img_wechat;
    private ImageView img_qq;

    private OnClickShareIconListener onClickShareIconListener;

    /**
     * Holds the instance most recently created by show; it is reset to null only when
     * setOnDismissListener is called.
     */
    public static ShareDialog shareDialog;
    public ShareDialog(Context context) {
        super(context, true);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_share;
    }

    @Override
    protected float getDimAmount() {
        return super.getDimAmount();
    }

    @Override
    protected int getWidth() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initView() {

        super.initView();
        img_wechat = (ImageView) findViewById(R.id.img_wechat);
        img_qq = (ImageView) findViewById(R.id.img_qq);

        // The dialog is dismissed before the listener check, so a tap always closes it even when
        // no listener was supplied.
        img_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickShareIconListener != null) {
                    onClickShareIconListener.onClickWeChatShare();
                }
            }
        });

        img_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickShareIconListener != null) {
                    onClickShareIconListener.onClickQQShare();
                }
            }
        });
    }

    /**
     * 创建并显示分享dialog
     */
    public static void show(Context context, OnClickShareIconListener listener) {
        // Each call replaces the static reference with a fresh dialog; an earlier one that is
        // still showing is not dismissed here.
        shareDialog = new ShareDialog(context);
        shareDialog.onClickShareIconListener = listener;
        shareDialog.show();
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // Registering any dismiss listener, including null, clears the static reference, whether
        // or not the dialog is later dismissed.
        shareDialog = null;
    }

    /**
     * 设置点击分享平台回调
     */
    public void setOnClickShareIconListener(OnClickShareIconListener onClickShareIconListener) {
        this.onClickShareIconListener = onClickShareIconListener;
    }
}
