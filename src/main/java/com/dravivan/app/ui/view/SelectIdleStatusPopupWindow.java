/*
 * Full-screen popup offering three choices, all, idle hours and busy hours, each reported to a
 * listener as the code of the matching SupportCouponTimeTypeEnum value, with NONE standing for
 * all. The content view is inflated and configured in the constructor. Every click on a choice or
 * on the blank area dismisses the popup before anything is reported. setBackgroundAlpha changes
 * the host activity's window, not the popup.
 */
package com.dravivan.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumOrder;

/**
 * 选择闲时/忙时的弹窗
 */

public class SelectIdleStatusPopupWindow extends PopupWindow implements View.OnClickListener {

    private TextView tv_all;
    private TextView tv_idle_hours;
    private TextView tv_busy_hour;
    private View view_blank;
    /**
     * May stay null; every callback site checks it first.
     */
    private SelectIdleStatusClickListener clickListener;

    private Activity activity;

    public SelectIdleStatusClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(SelectIdleStatusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public SelectIdleStatusPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        // activity must be set before init, because initView gets the inflater through it.
        init();
    }

    private void init() {
        initView();
        initListener();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_popup_window_select_idle_status, null);
        tv_all = (TextView) view.findViewById(R.id.tv_all);
        tv_idle_hours = (TextView) view.findViewById(R.id.tv_idle_hours);
        tv_busy_hour = (TextView) view.findViewById(R.id.tv_busy_hour);
        view_blank = view.findViewById(R.id.view_blank);
        // 设置Popupwindow的View
        this.setContentView(view);
        // 设置Popupwindow背景透明及弹出窗体的宽高
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT in both directions makes the popup cover the screen, so the blank view
        // inside the layout serves as the area that closes it.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置Popupwindow弹出窗体可点击
        this.setFocusable(true);
        // With focus and a background drawable set, a back press or a touch outside the content
        // dismisses the window.
        this.setOutsideTouchable(true);

        // 设置Popupwindow弹出窗体的动画效果
        this.setAnimationStyle(R.style.popwindow_translate_unfold_flex_anim);
    }

    private void initListener() {
        tv_all.setOnClickListener(this);
        tv_idle_hours.setOnClickListener(this);
        tv_busy_hour.setOnClickListener(this);
        view_blank.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses first for every clicked view, so a tap on the blank area just closes the popup
        // with no callback.
        dismiss();
        // handling click events.
        if (v.getId() == R.id.tv_all) {
            if(clickListener != null)
                clickListener.onClick(v,EnumOrder.SupportCouponTimeTypeEnum.NONE.getCode());
        } else if (v.getId() == R.id.tv_idle_hours) {
            if(clickListener != null)
                clickListener.onClick(v,EnumOrder.SupportCouponTimeTypeEnum.IDLE_TIME.getCode());
        } else if (v.getId() == R.id.tv_busy_hour) {
            if(clickListener != null)
                clickListener.onClick(v, EnumOrder.SupportCouponTimeTypeEnum.BUSY_TIME.getCode());
        } else if ( v.getId() == R.id.view_blank) {
        }
    }

    /**
     * 设置窗口透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Applies to the activity's whole window, on a scale from 0.0 for fully transparent to 1.0
        // for opaque; the caller must set 1.0 again to restore it.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface SelectIdleStatusClickListener{
        /**
         * idleStatus carries the enum's code value as returned by getCode.
         */
        void onClick(View view,int idleStatus);
    }
}
