/*
 * Builds and shows a prompt dialog with a title, a main message and up to two buttons, all from
 * one fixed layout. The shared instance holds no state. Each call makes a new Dialog, fills the
 * views, wires each button through bindButton, widens the window and shows it. A button listener
 * decides whether its click closes the dialog.
 */
package com.telvotra.app.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.telvotra.app.common.listener.OnClickViewListener;
import com.telvotra.app.ui.R;

/**
 * 提示框管理：标题、内容和左右两个按钮；按钮监听返回 true 时关闭弹框
 */
public class DialogManager {

    private static final DialogManager INSTANCE = new DialogManager();

    private DialogManager() {
    }

    public static DialogManager get() {
        return INSTANCE;
    }

    /**
     * 标题为空时不显示标题；按钮文字为空时不显示该按钮。
     */
    public Dialog showHintDialog(Context context, String title, String content,
                                 String rightText, final OnClickViewListener rightListener,
                                 String leftText, final OnClickViewListener leftListener) {
        // Each call returns a new dialog that is already shown, so the caller owns it and can
        // dismiss it later.
        final Dialog dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.view_dialog_prompt);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_main_tips);
        Button btnRight = (Button) dialog.findViewById(R.id.tv_sure);
        Button btnLeft = (Button) dialog.findViewById(com.dravivan.print.R.id.tv_cancel);
        // The layout's second tip line is always hidden, so only the content text shows.
        dialog.findViewById(R.id.tv_minor_tips).setVisibility(View.GONE);

        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // The content view stays visible even when content is empty; only the title and the
        // buttons collapse on empty text.
        tvContent.setText(content);
        bindButton(dialog, btnRight, rightText, rightListener);
        bindButton(dialog, btnLeft, leftText, leftListener);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is the screen width minus the dp_60 margin, e.g. 1080 px minus 180 px on a
            // 3x screen gives 900 px. This has to be set after setContentView so that it lands on
            // the live window attributes.
            lp.width = context.getResources().getDisplayMetrics().widthPixels
                    - context.getResources().getDimensionPixelOffset(R.dimen.dp_60);
            window.setAttributes(lp);
        }
        dialog.show();
        return dialog;
    }

    private void bindButton(final Dialog dialog, Button button, String text, final OnClickViewListener listener) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener always closes the dialog. A listener that returns false keeps
                // the dialog open, so it can check the input first and then dismiss the dialog
                // itself.
                if (listener == null || listener.onClick(v)) {
                    dialog.dismiss();
                }
            }
        });
    }
}
