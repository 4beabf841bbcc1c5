/*
 * Presents one tag as a name label with a close icon, inflated from a layout into this
 * RelativeLayout when the view is constructed. Taps on either the name or the icon go to the same
 * listener with this view, and setData fills the name and can hide the icon.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvotra.app.ui.R;

/**
 * desc: 自定义标签控件
 */
public class CustomTagCloseView extends RelativeLayout {

    private TextView tvTagName;
    private ImageView imgClose;
    private OnClickTagCloseListener onClickTagCloseListener;

    public CustomTagCloseView(Context context) {
        super(context);
        init();
    }

    public void init() {
        // Wrap-content params are set here, so a parent that adds this view without its own params
        // gets this size.
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The layout is attached to this view, so the returned view is this layout and the lookups
        // below search its inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_tag_close, this, true);
        tvTagName = (TextView) view.findViewById(R.id.tv_tag_name);
        imgClose = (ImageView) view.findViewById(R.id.img_close);

        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickTagCloseListener != null) {
                    onClickTagCloseListener.onClickTagClose(CustomTagCloseView.this);
                }
            }
        });
        // Taps on the name report the same close event as taps on the icon, so a listener can't
        // tell them apart.
        tvTagName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickTagCloseListener != null) {
                    onClickTagCloseListener.onClickTagClose(CustomTagCloseView.this);
                }
            }
        });
    }

    public void setData(String tagName, boolean isShowClose) {
        tvTagName.setText(tagName);
        // Only the false case changes anything; passing true leaves the icon visibility and the
        // name background as they already are.
        if (!isShowClose) {
            imgClose.setVisibility(View.GONE);
            tvTagName.setBackgroundResource(R.drawable.selector_corners_stroke_1px_ebebeb_white);
        }
    }

    public void setOnClickTagCloseListener(OnClickTagCloseListener onClickTagCloseListener) {
        this.onClickTagCloseListener = onClickTagCloseListener;
    }

    public interface OnClickTagCloseListener {
        void onClickTagClose(View view);
    }
}
