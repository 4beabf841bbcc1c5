/*
 * Shows a popup with one non-cyclic wheel over a list, a title, and cancel and finish buttons. The
 * constructor stores the inputs and builds and wires the view immediately, so the list and title
 * must be supplied up front. Tapping finish passes the wheel's current item to each listener that
 * is set, with the stored tag going to the tag-aware listener, and then closes the popup. Cancel
 * just closes it.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;

import java.util.List;

/**
 * @Description: 滚轮选择弹出层
 * @PackagePath: com.telvotra.app.widget.WheelViewPopupWindow
 */
public class WheelViewPopupWindow<T> extends PopupWindow implements View.OnClickListener {

    private TextView tvCancel;
    private TextView tvName;
    private TextView tvFinish;
    private WheelView wvSelect;

    private List<T> datas;
    private String title;
    private Context mContext;
    private OnSelectedItemListener<T> onSelectedItemListener;
    private OnFinishListener<T> onFinishListener;
    /**
     * An int that is passed back to OnSelectedItemListener unchanged, so one listener can tell
     * several popups apart.
     */
    private int tag;

    public OnFinishListener<T> getOnFinishListener() {
        return onFinishListener;
    }

    public void setOnFinishListener(OnFinishListener<T> onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public WheelViewPopupWindow(Context mContext, String title, List<T> datas,int tag) {
        super(null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.datas = datas;
        this.title = title;
        this.tag=tag;
        this.mContext = mContext;
        init();
    }

    /**
     * With this constructor the tag stays 0 unless setTag is called.
     */
    public WheelViewPopupWindow(Context mContext, String title, List<T> datas) {
        super(null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.datas = datas;
        this.title = title;
        this.mContext = mContext;
        init();
    }

    private void init() {
        initView();
        initListener();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_popup_window_wheelview, null);
        setContentView(view);

        tvCancel = (TextView) getContentView().findViewById(com.dravivan.print.R.id.tv_cancel);
        tvName = (TextView) getContentView().findViewById(com.dravivan.print.R.id.tv_name);
        tvFinish = (TextView) getContentView().findViewById(com.dravivan.print.R.id.tv_finish);
        wvSelect = (WheelView) getContentView().findViewById(R.id.wv_select);

        tvName.setText(TextViewUtil.valueOf(title));
        wvSelect.setCyclic(false);
        wvSelect.setAdapter(new ArrayWheelAdapter<T>(datas));
        // With outside touch enabled, this background lets a tap outside the popup close it. Its
        // alpha is then lowered to 50 out of 255.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setFocusable(true);
        setOutsideTouchable(true);
        getBackground().setAlpha(50);
        setAnimationStyle(com.dravivan.print.R.style.popwindow_translate_anim);
    }

    private void initListener() {
        tvCancel.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.dravivan.print.R.id.tv_cancel) {
            dismiss();
        } else if (com.dravivan.print.R.id.tv_finish == v.getId()) {
            // Both listeners receive the same item. With a null list neither listener is called,
            // but the popup still closes.
            if (datas != null) {
                if (onFinishListener != null)
                    onFinishListener.wheelSelected(datas.get(wvSelect.getCurrentItem()));
                if (onSelectedItemListener != null) {
                    onSelectedItemListener.selectedItem(tag, datas.get(wvSelect.getCurrentItem()));
                }
            }
            // The popup closes after finish whether or not any listener ran.
            dismiss();

        }
    }

    public interface OnFinishListener<T> {
        void wheelSelected(T data);
    }

    /**
     * The tag is read only when finish is tapped, so a change made here after construction still
     * reaches the listener.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public interface OnSelectedItemListener<T> {
        void selectedItem(int tag, T data);
    }


    public void setOnSelectedItemListener(OnSelectedItemListener<T> onSelectedItemListener) {
        this.onSelectedItemListener = onSelectedItemListener;
    }
}
