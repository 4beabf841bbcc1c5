/*
 * Shows a popup with two data wheels separated by a middle wheel that holds one fixed text, for
 * picking a pair of values from two lists. The constructor stores the lists, title and middle
 * text, then builds the view and wires the cancel and finish buttons, so all data must be passed
 * in at construction because the wheel adapters are created only then. Scrolling either data wheel
 * reports both current values as strings, with a TAG_DATA1 or TAG_DATA2 marker, to the page
 * listener. Tapping finish hands the middle text and both selected objects to the finish listener.
 * Showing the popup dims the host activity's window and dismissing it restores full opacity.
 */
package com.telvotra.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 滚轮选择弹出层
 */
public class SelectprogrammePopupWindow<T> extends PopupWindow implements View.OnClickListener {

    private TextView tvCancel;
    private TextView tvName;
    private TextView tvFinish;
    private WheelView wvSelect1;
    private WheelView wv_select_desc;
    private WheelView wvSelect2;

    private List<T> datas;
    private String title;
    private Activity activity;
    private OnFinishListener<T> onFinishListener;
    private OnPageSelectedListener listener;
    private List<T> datas2;
    /**
     * The constructor always overwrites this default, so the middle wheel and the finish callback
     * see the text passed in.
     */
    private String middleString = "选";
    /**
     * Markers that say which data wheel is meant, both in onPageSelected and in setCurrentItem.
     */
    public static final int TAG_DATA1 = 0x01;
    public static final int TAG_DATA2 = 0x02;

    public OnFinishListener<T> getOnFinishListener() {
        return onFinishListener;
    }

    public void setOnFinishListener(OnFinishListener<T> onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public SelectprogrammePopupWindow(Activity activity, String title, String middleString, List<T> datas, List<T> datas2) {
        // The popup starts without content; initView attaches the real view. The width matches the
        // parent and the height wraps the content. Focus is off here and is switched on in
        // initView.
        super(null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.datas = datas;
        this.datas2 = datas2;
        this.title = title;
        this.activity = activity;
        this.middleString = middleString;
        // init runs last so that the fields it reads (activity, title, both lists and the middle
        // text) are already set.
        init();
    }

    /**
     * The views must exist before initListener runs, because it attaches click handlers to
     * tvCancel and tvFinish.
     */
    private void init() {
        initView();
        initListener();
    }

    public void setRightText(String text) {
        tvFinish.setText(text);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_popup_window_wheelview_select_programme, null);
        setContentView(view);

        // The header views use ids from a different resource class than the wheels, so the
        // inflated layout must contain both sets of ids.
        tvCancel = (TextView) getContentView().findViewById(com.dravivan.print.R.id.tv_cancel);
        tvName = (TextView) getContentView().findViewById(com.dravivan.print.R.id.tv_name);
        tvFinish = (TextView) getContentView().findViewById(com.dravivan.print.R.id.tv_finish);
        wvSelect1 = (WheelView) getContentView().findViewById(R.id.wv_select1);
        wv_select_desc = (WheelView) getContentView().findViewById(R.id.wv_select_desc);
        wvSelect2 = (WheelView) getContentView().findViewById(R.id.wv_select2);
        tvName.setText(TextViewUtil.valueOf(title));
        wvSelect1.setCyclic(false);
        wvSelect1.setAdapter(new ArrayWheelAdapter<T>(datas));
        List<String> selects = new ArrayList<String>();
        // The middle wheel has exactly one entry, so it always shows the separator text and cannot
        // move to another item.
        selects.add(middleString);
        wv_select_desc.setAdapter(new ArrayWheelAdapter<String>(selects));
        wv_select_desc.setCyclic(false);
        wvSelect2.setCyclic(false);
        wvSelect2.setAdapter(new ArrayWheelAdapter<T>(datas2));
        wvSelect2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (listener != null) {
                    // When the second wheel settles, the first wheel's current item is read to
                    // report the full pair. String.valueOf turns a null element into the text
                    // "null".
                    listener.onPageSelected(String.valueOf(datas.get(wvSelect1.getCurrentItem())), String.valueOf(datas2.get(index)), TAG_DATA2);
                }
            }
        });

        wvSelect1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (listener != null) {
                    // This mirrors the second wheel's handler, but here the first wheel supplies
                    // the new index and the second wheel supplies its current item.
                    listener.onPageSelected(String.valueOf(datas.get(index)), String.valueOf(datas2.get(wvSelect2.getCurrentItem())), TAG_DATA1);
                }

            }
        });
        setContentView(view);

        // With outside touch enabled, this background drawable lets a tap outside the popup close
        // it. The drawable's alpha is then lowered to 50 out of 255.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setFocusable(true);
        setOutsideTouchable(true);
        getBackground().setAlpha(50);
        setAnimationStyle(com.dravivan.print.R.style.popwindow_translate_anim);
    }

    /**
     * Any type other than TAG_DATA1 moves the second wheel. For example, setCurrentItem(0x03, 2)
     * sets wheel two to index 2.
     */
    public void setCurrentItem(int type, int item) {
        if (type == TAG_DATA1) {
            wvSelect1.setCurrentItem(item);
        } else {
            wvSelect2.setCurrentItem(item);
        }
    }

    private void initListener() {
        tvCancel.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel only closes the popup. Finish calls the listener but does not close the popup, so
        // the listener must call dismiss if the popup should close.
        if (v.getId() == com.dravivan.print.R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == com.dravivan.print.R.id.tv_finish) {
            if (datas != null && onFinishListener != null) {
                onFinishListener.finish(middleString, datas.get(wvSelect1.getCurrentItem()), datas2.get(wvSelect2.getCurrentItem()));
            }
        }
    }

    public interface OnPageSelectedListener {
        void onPageSelected(String data1, String data2, int tag);
    }

    public void setListener(OnPageSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener<T> {
        void finish(String middleStr, T data1, T data2);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The activity window is dimmed to half opacity before the popup appears over it.
        setBackgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // Full window opacity is restored before the popup closes, which undoes the dimming from
        // showAtLocation.
        setBackgroundAlpha(1f);
        super.dismiss();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // This changes the alpha of the whole activity window, not the popup: 0.5 dims everything
        // behind the popup and 1 restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
