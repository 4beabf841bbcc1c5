/*
 * Builds a full-width bottom popup with up to four buttons, configured through the nested Builder.
 * The Builder collects text and color values and a click listener. build passes the Builder to the
 * constructor, which copies them and inflates the layout at once. A text id of 0 hides that button
 * and, for buttons 1 to 3, its divider line. A click reports the button's index, 0 to 3, and then
 * dismisses the popup. Showing dims the host activity's window to half alpha, and dismissing
 * restores it to full.
 */
package com.telvotra.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.telvotra.app.ui.R;

/**
 * 底部常见列表选择window
 */
public class MoreSelectPopupWindow extends PopupWindow implements View.OnClickListener{

    /**
     * Host activity, used for the layout inflater and for changing its window alpha.
     */
    private Activity activity;

    Button btn_0;

    Button btn_1;

    Button btn_2;

    Button btn_3;

    /**
     * String resource ids for the four buttons; 0 means the matching button is hidden.
     */
    int textRes0;
    int textRes1;
    int textRes2;
    int textRes3;
    /**
     * Passed directly to Button.setTextColor, so they act as color values; 0 keeps the color from
     * the layout.
     */
    int colorRes0;
    int colorRes1;
    int colorRes2;
    int colorRes3;

    /**
     * Divider views paired with buttons 1 to 3; button 0 has none.
     */
    View line1;

    View line2;

    View line3;

    /**
     * Receives the clicked button and its index, 0 to 3.
     */
    public interface MoreSelectClickListener {
        void onClick(View v, int position);
    }

    private MoreSelectClickListener clickListener;

    /**
     * Copies every Builder field and then builds the views immediately, so changing the Builder
     * after build does not affect this window.
     */
    public MoreSelectPopupWindow(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.textRes0 = builder.textRes0;
        this.textRes1 = builder.textRes1;
        this.textRes2 = builder.textRes2;
        this.textRes3 = builder.textRes3;
        this.colorRes0 = builder.colorRes0;
        this.colorRes1 = builder.colorRes1;
        this.colorRes2 = builder.colorRes2;
        this.colorRes3 = builder.colorRes3;
        this.clickListener = builder.clickListener;
        init();
    }

    /**
     * initView must run first because initListener uses the buttons it looks up.
     */
    private void init() {
        initView();
        initListener();
    }

    private void initView() {

        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the window size comes from the setWidth and setHeight calls
        // below.
        View view = inflater.inflate(R.layout.view_popup_window_more_select, null);

        btn_0 = (Button) view.findViewById(R.id.btn_0);
        btn_1 = (Button) view.findViewById(R.id.btn_1);
        btn_2 = (Button) view.findViewById(R.id.btn_2);
        btn_3 = (Button) view.findViewById(R.id.btn_3);

        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);
        line3 = view.findViewById(R.id.line3);
        // A zero text id hides the button; otherwise it is shown with that text. The color is
        // applied separately, even to a hidden button.
        if (this.textRes0 == 0) {
            btn_0.setVisibility(View.GONE);
        } else {
            btn_0.setVisibility(View.VISIBLE);
            btn_0.setText(this.textRes0);
        }
        if (this.colorRes0 != 0) {
            btn_0.setTextColor(this.colorRes0);
        }
        // From button 1 on, the divider is hidden or shown together with its button. For example,
        // setting only textRes0 and textRes2 shows btn_0, btn_2 and line2, and hides btn_1, line1,
        // btn_3 and line3.
        if (this.textRes1 == 0) {
            btn_1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        } else {
            btn_1.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            btn_1.setText(this.textRes1);
        }
        if (this.colorRes1 != 0) {
            btn_1.setTextColor(this.colorRes1);
        }
        if (this.textRes2 == 0) {
            btn_2.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            btn_2.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            btn_2.setText(this.textRes2);
        }
        if (this.colorRes2 != 0) {
            btn_2.setTextColor(this.colorRes2);
        }
        if (this.textRes3 == 0) {
            btn_3.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        } else {
            btn_3.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            btn_3.setText(this.textRes3);
        }
        if (this.colorRes3 != 0) {
            btn_3.setTextColor(this.colorRes3);
        }
        // Window setup: white background, wrap-content height, full screen width.
        this.setContentView(view);
        this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes touch and key focus while it is shown.
        this.setFocusable(true);
        this.setOutsideTouchable(true);// 设置点击窗口外边窗口消失
        // Alpha 50 out of 255 applies to the ColorDrawable set above, so the white background is
        // drawn about 20 percent opaque.
        this.getBackground().setAlpha(50);
        this.setAnimationStyle(R.style.popwindow_translate_anim);
    }

    private void initListener() {
        btn_0.setOnClickListener(this);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
    }

    /**
     * Maps the view id to an index 0 to 3. The popup dismisses after any button click, even when
     * no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (R.id.btn_0 == v.getId()) {
            if (null != this.clickListener) {
                this.clickListener.onClick(v, 0);
            }
        } else if (R.id.btn_1 == v.getId()) {
            if (null != this.clickListener) {
                this.clickListener.onClick(v, 1);
            }
        } else if (R.id.btn_2 == v.getId()) {
            if (null != this.clickListener) {
                this.clickListener.onClick(v, 2);
            }
        } else if (R.id.btn_3 == v.getId()) {
            if (null != this.clickListener) {
                this.clickListener.onClick(v, 3);
            }
        }
        // Calls the overridden dismiss, so the activity window's alpha is restored as well.
        dismiss();
    }

    /**
     * Dims the activity window to 0.5 before the popup appears.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Restores full window alpha on every dismiss before the popup closes.
     */
    @Override
    public void dismiss() {
        setBackgroundAlpha(1f); //恢复屏幕透明度
        super.dismiss();
    }

    /**
     * 设置添加屏幕的背景透明度
     * @params bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Writes the alpha into the window's attributes and sets them back, since changing lp
        // alone does not update the window.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Collects the settings with chained setters that each return this. Ints left unset stay 0,
     * meaning a hidden button or the layout's own text color.
     */
    public static class Builder{
        private MoreSelectPopupWindow.MoreSelectClickListener clickListener;
        private Activity activity;
        int textRes0;
        int textRes1;
        int textRes2;
        int textRes3;
        int colorRes0;
        int colorRes1;
        int colorRes2;
        int colorRes3;
        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMoreSelectClickListener(MoreSelectClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setTextRes0(int res) {
            this.textRes0 = res;
            return this;
        }

        public Builder setTextRes1(int res) {
            this.textRes1 = res;
            return this;
        }

        public Builder setTextRes2(int res) {
            this.textRes2 = res;
            return this;
        }

        public Builder setTextRes3(int res) {
            this.textRes3 = res;
            return this;
        }

        public Builder setColorRes0(int res) {
            this.colorRes0 = res;
            return this;
        }

        public Builder setColorRes1(int res) {
            this.colorRes1 = res;
            return this;
        }

        public Builder setColorRes2(int res) {
            this.colorRes2 = res;
            return this;
        }

        public Builder setColorRes3(int res) {
            this.colorRes3 = res;
            return this;
        }

        /**
         * Each call creates a new popup from the current settings.
         */
        public MoreSelectPopupWindow build() {
            MoreSelectPopupWindow moreEditTextDialog = new MoreSelectPopupWindow(this);
            return moreEditTextDialog;
        }
    }
}
