/*
 * A centred dialog with a title, a message and up to three buttons, each taking its text from a
 * string resource id given to the Builder. The Builder copies ids, colours and the listener into
 * the dialog. initView finds the views, initData fills or hides them, and initListener routes all
 * three button clicks to onClick. A click calls the matching OnClickButtonListener method and then
 * dismisses the dialog.
 */
package com.telvotra.app.common.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.framework.common.utils.ScreenUtil;
import com.framework.view.widget.BaseDialog;
import com.telvotra.app.ui.R;

/**
 * 多按钮dialog
 */
public class MoreButtonDialog extends BaseDialog implements View.OnClickListener {

    private TextView tv_title, tv_content;
    private Button btn_1, btn_2, btn_3;
    private View line1, line2, line3;
    /**
     * String resource ids where 0 means not set. The title and content then keep the layout's
     * text, and a button with 0 is hidden together with its divider line.
     */
    private int contentTextRes, titleTextRes, btn1TextRes, btn2TextRes, btn3TextRes;
    private int contentTextColor;
    /**
     * Colour ints where 0 keeps the layout's colour, so a colour whose int value is 0 is never
     * applied.
     */
    private int btn1TextColor, btn2TextColor, btn3TextColor;

    /**
     * May be null; clicks then only dismiss the dialog.
     */
    private OnClickButtonListener listener;

    public MoreButtonDialog(MoreButtonDialog.Builder builder) {
        super(builder.context, true);
        this.listener = builder.listener;
        this.titleTextRes = builder.titleTextRes;
        this.contentTextRes = builder.contentTextRes;
        this.btn1TextRes = builder.btn1TextRes;
        this.btn2TextRes = builder.btn2TextRes;
        this.btn3TextRes = builder.btn3TextRes;
        this.contentTextColor = builder.contentTextColor;
        this.btn1TextColor = builder.btn1TextColor;
        this.btn2TextColor = builder.btn2TextColor;
        this.btn3TextColor = builder.btn3TextColor;
    }

    /**
     * Leaves all ids and colours at 0 and the listener null, so initData hides every button and
     * keeps the layout's title and content.
     */
    protected MoreButtonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_more_button;
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelOffset(R.dimen.dp_60);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity()
    {
        return Gravity.CENTER;
    }

    @Override
    protected void initView() {
        super.initView();

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);
        btn_3 = (Button) findViewById(R.id.btn_3);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        line3 = findViewById(R.id.line3);

        // initData must run after the findViewById calls above, since it writes into those views.
        initData();
        initListener();
    }

    private void initData(){
        if(titleTextRes!=0) {
            tv_title.setText(titleTextRes);
        }
        if (contentTextRes != 0){
            tv_content.setText(contentTextRes);
        }
        if(contentTextColor!=0) {
            tv_content.setTextColor(contentTextColor);
        }
        // Each button is toggled together with its line. For example, with only btn1TextRes and
        // btn3TextRes set, btn_2 and line2 are GONE and the other two pairs stay visible.
        if (btn1TextRes != 0){
            btn_1.setText(btn1TextRes);
            btn_1.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
        }else {
            btn_1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        // The colour is applied even when the button is hidden, so it only shows once a text id is
        // set as well.
        if(btn1TextColor!=0) {
            btn_1.setTextColor(btn1TextColor);
        }

        if (btn2TextRes != 0){
            btn_2.setText(btn2TextRes);
            btn_2.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }else {
            btn_2.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }

        if(btn2TextColor!=0) {
            btn_2.setTextColor(btn2TextColor);
        }

        if (btn3TextRes != 0){
            btn_3.setText(btn3TextRes);
            btn_3.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
        }else {
            btn_3.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }
        if(btn3TextColor!=0) {
            btn_3.setTextColor(btn3TextColor);
        }
    }

    private void initListener() {
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id. The listener runs before the dialog closes, and the
        // isShowing check skips dismiss if the listener has already closed it.
        if (R.id.btn_1 == v.getId()){
            if (listener != null){
                listener.onClickButton1();
            }
            if (isShowing()) {
                dismiss();
            }
        }else if (R.id.btn_2 == v.getId()){
            if (listener != null){
                listener.onClickButton2();
            }
            if (isShowing()) {
                dismiss();
            }
        }else if (R.id.btn_3 == v.getId()){
            if (listener != null){
                listener.onClickButton3();
            }
            if (isShowing()) {
                dismiss();
            }
        }
    }

    /**
     * All three methods must be implemented even when fewer buttons are shown; a GONE button is
     * never clicked, so its method is never called.
     */
    public interface OnClickButtonListener {

        void onClickButton1();

        void onClickButton2();

        void onClickButton3();
    }

    /**
     * A fluent builder whose fields start at 0, false or null, so anything left unset leaves the
     * matching view unchanged or hidden.
     */
    public static class Builder {

        private Context context;
        private int titleTextRes;
        private int contentTextRes;
        private int btn1TextRes;
        private int btn2TextRes;
        private int btn3TextRes;

        //颜色色值
        private int contentTextColor;
        private int btn1TextColor;
        private int btn2TextColor;
        private int btn3TextColor;

        private OnClickButtonListener listener;

        /**
         * Read only by build; the dialog never receives it.
         */
        private boolean isAutoShow = false;

        public Builder(Context context) {
            this.context = context;
        }

        public MoreButtonDialog.Builder setIsAutoShow(boolean isAutoShow) {
            this.isAutoShow = isAutoShow;
            return this;
        }

        public MoreButtonDialog.Builder setOnClickButtonListener(OnClickButtonListener listener) {
            this.listener = listener;
            return this;
        }

        public MoreButtonDialog.Builder setTitleTextRes(@StringRes int titleTextRes) {
            this.titleTextRes = titleTextRes;
            return this;
        }

        public  MoreButtonDialog.Builder setContentTextRes(@StringRes int contentTextRes) {
            this.contentTextRes = contentTextRes;
            return this;
        }

        /**
         * The value is a colour int handed to setTextColor when it is non-zero, not a resource id.
         */
        public  MoreButtonDialog.Builder setContentTextColor(@StringRes int contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }

        public  MoreButtonDialog.Builder setBtn1TextRes(@StringRes int btn1TextRes) {
            this.btn1TextRes = btn1TextRes;
            return this;
        }

        public  MoreButtonDialog.Builder setBtn1TextColor(@StringRes int btn1TextColor) {
            this.btn1TextColor = btn1TextColor;
            return this;
        }

        public  MoreButtonDialog.Builder setBtn2TextRes(@StringRes int btn2TextRes) {
            this.btn2TextRes = btn2TextRes;
            return this;
        }

        public  MoreButtonDialog.Builder setBtn2TextColor(@StringRes int btn2TextColor) {
            this.btn2TextColor = btn2TextColor;
            return this;
        }

        public  MoreButtonDialog.Builder setBtn3TextRes(@StringRes int btn3TextRes) {
            this.btn3TextRes = btn3TextRes;
            return this;
        }

        public  MoreButtonDialog.Builder setBtn3TextColor(@StringRes int btn3TextColor) {
            this.btn3TextColor = btn3TextColor;
            return this;
        }

        /**
         * Creates the dialog and shows it straight away when isAutoShow is true; the caller gets
         * the instance either way.
         */
        public MoreButtonDialog build() {
            MoreButtonDialog moreEditTextDialog = new MoreButtonDialog(this);
            if (isAutoShow) moreEditTextDialog.show();
            return moreEditTextDialog;
        }
    }
}
