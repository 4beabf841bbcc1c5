/*
 * A text-input dialog configured through its Builder. The settings cover the title, optional tips
 * above and below the field, button texts and colours, a hint, the input type, a character limit
 * and starting text. The Builder copies its values into the dialog. initView picks the single- or
 * multi-row layout, applies each value with a default when it is empty or zero, and schedules the
 * soft keyboard. The right button closes the dialog and passes the entered text to
 * OnClickButtonListener, the left one clears and closes, and show and dismiss also show and hide
 * the keyboard.
 */
package com.telvotra.app.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.framework.common.utils.KeyboardUtils;
import com.framework.common.utils.ScreenUtil;
import com.framework.view.widget.BaseDialog;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.LimitInputNumberOfCharEditText;

import java.util.Timer;
import java.util.TimerTask;

public class LimitInputInputDialog extends BaseDialog {

    private TextView tv_title,tv_top_tips,tv_buttom_tips;
    private LimitInputNumberOfCharEditText et_input;
    private Button tv_cancel,tv_sure;

    private OnClickButtonListener onClickButtonListener;
    /**
     * Passed straight to setInputType as InputType flags; the Builder defaults it to
     * TYPE_CLASS_TEXT.
     */
    private int inputType;
    /**
     * The maximum characters for the field; the Builder's default of Integer.MAX_VALUE sets no
     * practical limit.
     */
    private int limitCharLen;
    /**
     * Colour ints where 0 means use the default resource colour, so a colour whose int value is 0
     * can never be applied.
     */
    private int leftButtonColor;
    private int rightButtonColor;
    private int titleColor;
    private int tipsColor;
    private boolean isAutoShow = false;

    private String title;
    private String topTips;
    private String bottomTips;
    private String leftButtonText;
    private String inputText;

    /**
     * Before initView has found the field, the text is only stored and applied there; afterwards
     * it also replaces the field's text at once.
     */
    public void setInputText(String inputText) {
        this.inputText = inputText;
        if(et_input != null){
            et_input.setText(this.inputText);
        }
    }

    private String rightButtonText;
    private String hint;
    /**
     * Selects the layout in getContentView; expected to be TYPE_SINGLE_ROW or TYPE_MULTI_ROW.
     */
    private int type;

    //单行
    public static final int TYPE_SINGLE_ROW = 8193;
    //多行模式
    public static final int TYPE_MULTI_ROW = 8194;

    public interface OnClickButtonListener {
        /**
         * Receives this dialog and the entered text, which may be empty, after the dialog has
         * already been dismissed.
         */
        void confirm(Dialog dialog, String s);
    }

    /**
     * Leaves every option at its Java default: type, limitCharLen and inputType are 0, texts are
     * null, and initView falls back to its defaults for texts and colours.
     */
    protected LimitInputInputDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }

    /**
     * Copies each Builder value; the Builder's isAutoShow is handled in build and is not copied
     * here.
     */
    public LimitInputInputDialog(Builder builder) {
        super(builder.context, true);
        this.limitCharLen = builder.limitCharLen;
        this.inputType = builder.inputType;
        this.onClickButtonListener = builder.onClickButtonListener;
        this.leftButtonColor = builder.leftButtonColor;
        this.rightButtonColor = builder.rightButtonColor;
        this.titleColor = builder.titleColor;
        this.tipsColor = builder.tipsColor;
        this.bottomTips = builder.bottomTips;
        this.title = builder.title;
        this.topTips = builder.topTips;
        this.leftButtonText = builder.leftButtonText;
        this.rightButtonText = builder.rightButtonText;
        this.hint = builder.hint;
        this.type = builder.type;
        this.inputText = builder.inputText;
    }


    @Override
    protected int getContentView() {
        // Any type other than TYPE_SINGLE_ROW, including 0, selects the multi-row layout.
        return type == TYPE_SINGLE_ROW ? R.layout.dialog_singleline_input : R.layout.dialog_multi_row_input;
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
        tv_top_tips = (TextView) findViewById(R.id.tv_top_tips);
        tv_buttom_tips = (TextView) findViewById(R.id.tv_tips);
        et_input = (LimitInputNumberOfCharEditText) findViewById(R.id.et_input);
        tv_cancel = (Button) findViewById(R.id.tv_cancel);
        tv_sure = (Button) findViewById(R.id.tv_sure);

        tv_title.setText(title);

        // Null or empty tips are GONE, so they take no space in the layout.
        tv_top_tips.setVisibility(TextUtils.isEmpty(topTips) ? View.GONE :View.VISIBLE);
        tv_top_tips.setText(topTips);

        tv_buttom_tips.setVisibility(TextUtils.isEmpty(bottomTips) ? View.GONE :View.VISIBLE);
        tv_buttom_tips.setText(bottomTips);

        // Null or empty button texts fall back to the common cancel and sure strings.
        tv_cancel.setText(TextUtils.isEmpty(leftButtonText)
                ? getContext().getResources().getString(R.string.common_cancel)
                : leftButtonText);
        tv_sure.setText(TextUtils.isEmpty(rightButtonText)
                ? getContext().getResources().getString(R.string.common_sure)
                : rightButtonText);

        // A zero colour falls back to k1 for the title and left button, k2 for both tips, and k4
        // for the right button.
        tv_title.setTextColor(titleColor == 0 ? getContext().getResources().getColor(R.color.k1) : titleColor);
        tv_top_tips.setTextColor(tipsColor == 0 ? getContext().getResources().getColor(R.color.k2) : tipsColor);
        tv_buttom_tips.setTextColor(tipsColor == 0 ? getContext().getResources().getColor(R.color.k2) : tipsColor);

        tv_cancel.setTextColor(leftButtonColor == 0 ? getContext().getResources().getColor(R.color.k1) : leftButtonColor);
        tv_sure.setTextColor(rightButtonColor == 0 ? getContext().getResources().getColor(R.color.k4) : rightButtonColor);

        et_input.setHint(hint);
        et_input.setMaxCount(limitCharLen);
        et_input.setInputType(inputType);
        et_input.setText(inputText);
        // Puts the cursor at the end of any preset text so typing appends to it.
        if(!TextUtils.isEmpty(et_input.getText().toString())){
            et_input.setSelection(et_input.getText().toString().length());
        }
        // After a 500 ms delay, a Timer thread asks the input method to show the keyboard for the
        // field. This is a second request, alongside the one KeyboardUtils makes in show.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) et_input.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_input, 0);
            }
        }, 500);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the field before dismissing and never calls the listener.
                et_input.setText(null);
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, which also hides the keyboard. The text is read
                // for the listener next and only cleared afterwards, so the listener still gets
                // what was typed.
                if (isShowing()) dismiss();
                if (onClickButtonListener != null) {
                    onClickButtonListener.confirm(LimitInputInputDialog.this, et_input.getText().toString());
                }
                et_input.setText(null);
            }
        });
    }

    public void setStockInputType() {
    }

    /**
     * Exposes the field so callers can adjust it further; it is null until initView has run.
     */
    public LimitInputNumberOfCharEditText getEt_input() {
        return et_input;
    }

    /**
     * 显示弹框并弹出软键盘
     */
    @Override
    public void show() {
        super.show();
        KeyboardUtils.showSoftInput(et_input);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        KeyboardUtils.hideSoftInput(et_input);
    }

    /**
     * A fluent builder where every setter returns this; any value left unset keeps the default
     * declared below.
     */
    public static class Builder {

        private Context context;
        private int limitCharLen = Integer.MAX_VALUE;
        private int inputType = InputType.TYPE_CLASS_TEXT;
        private OnClickButtonListener onClickButtonListener;
        private int leftButtonColor = 0;
        private int rightButtonColor = 0;
        private int titleColor = 0;
        private int tipsColor = 0;
        private String title;
        private String topTips;
        private String bottomTips;
        private String leftButtonText;
        private String rightButtonText;
        private String hint;
        private String inputText;
        private int type = LimitInputInputDialog.TYPE_SINGLE_ROW;
        /**
         * Read only by build; the dialog never sees this flag.
         */
        private boolean isAutoShow = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIsAutoShow(boolean isAutoShow) {
            this.isAutoShow = isAutoShow;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setInputText(String inputText) {
            this.inputText = inputText;
            return this;
        }

        public Builder setLimitCharLen(int limitCharLen) {
            this.limitCharLen = limitCharLen;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }


        public Builder setOnClickButtonListener(OnClickButtonListener onClickButtonListener) {
            this.onClickButtonListener = onClickButtonListener;
            return this;
        }

        public Builder setLeftButtonColor(int leftButtonColor) {
            this.leftButtonColor = leftButtonColor;
            return this;
        }

        public Builder setRightButtonColor(int rightButtonColor) {
            this.rightButtonColor = rightButtonColor;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTopTips(String topTips) {
            this.topTips = topTips;
            return this;
        }

        public Builder setBottomTips(String bottomTips) {
            this.bottomTips = bottomTips;
            return this;
        }

        public Builder setTipsColor(int tipsColor) {
            this.tipsColor = tipsColor;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Creates the dialog and, when isAutoShow is set, shows it at once before returning it.
         */
        public LimitInputInputDialog build() {
            LimitInputInputDialog limitInputInputDialog = new LimitInputInputDialog(this);
            if (isAutoShow) limitInputInputDialog.show();
            return limitInputInputDialog;
        }
    }
}
