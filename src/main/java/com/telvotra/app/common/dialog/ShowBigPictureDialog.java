/*
 * Shows one image, loaded from a URL by Glide, in a full-screen dialog that closes when its root
 * layout is tapped. The dialog can only be made through Builder: set the context and the URL, then
 * call builder(), which creates the dialog, shows it and returns it.
 */
package com.telvotra.app.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvotra.app.ui.R;

/**
 * 全屏查看大图，点击任意处关闭
 */
public class ShowBigPictureDialog extends Dialog {

    /**
     * Private so that every instance comes from Builder; builder.context must be set, because the
     * Dialog superclass needs it.
     */
    private ShowBigPictureDialog(Builder builder) {
        super(builder.context, R.style.dialog_style);
        setContentView(R.layout.dialog_show_big_picture);
        Window window = getWindow();
        if (window != null) {
            // Setting the layout after setContentView stretches the window to fill the screen;
            // otherwise it would wrap the image.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ImageView ivPicture = (ImageView) findViewById(R.id.iv_big_picture);
        Glide.with(getContext()).load(builder.url).into(ivPicture);
        // The listener is on the root layout, so a tap anywhere that no child consumes closes the
        // dialog.
        findViewById(R.id.ll_big_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static class Builder {
        private Context context;
        private String url;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * 构建并显示
         */
        public ShowBigPictureDialog builder() {
            // Each call makes and shows a new dialog, so calling it twice stacks two dialogs.
            ShowBigPictureDialog dialog = new ShowBigPictureDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
