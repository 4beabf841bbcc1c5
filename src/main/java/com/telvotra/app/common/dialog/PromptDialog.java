/*
 * Builds and shows a configurable prompt with a title, a main tip line, a minor tip line and left
 * and right buttons. Builder holds the defaults: a common_tips title, cancel and sure button
 * texts, colours k1 and k4, and sizes z17, z14 and z12. The PromptDialog(Builder) constructor
 * copies every setting, and Builder.builder() constructs the dialog and shows it immediately.
 * initView() applies each item: a nonzero string resource takes precedence over a plain string,
 * and an item with neither is hidden. Each button first dismisses the dialog, which fires the
 * dismiss listener, and then calls its own click listener.
 */
package com.telvotra.app.common.dialog;

import android.content.Context;
import android.support.annotation.DimenRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.StringFormat;
import com.framework.view.widget.BaseDialog;
import com.telvotra.app.ui.R;

public class PromptDialog extends BaseDialog {

    /**
     * Zero marks an unset string or colour resource id; the size fields have no such check and are
     * always passed to getDimension.
     */
    public static final int NONE = 0;

    private OnClickLeftButtonListener onClickLeftButtonListener;
    private OnClickRightButtonListener onClickRightButtonListener;
    private String titleText;
    private int titleTextRes;
    private int titleTextColor;
    private int titleTextSize;
    private String mainTipsText;
    private int mainTipsTextRes;
    private int mainTipsTextColor;
    private int mainTipsTextSize;
    private String minorTipsText;
    private int minorTipsTextRes;
    private int minorTipsTextColor;
    private int minorTipsTextSize;
    private String leftButtonText;
    private int leftButtonTextRes;
    private int leftButtonTextColor;
    private int leftButtonTextSize;
    private String rightButtonText;
    private int rightButtonTextRes;
    private int rightButtonTextColor;
    private int rightButtonTextSize;
    private boolean touchOutsideCancelable; /**<点击外部是否消除弹框*/

    private OnDimissListener onDimissListener;
    private TextView tv_title;
    private TextView tv_main_tips;
    private TextView tv_minor_tips;
    private Button tv_sure;
    private Button tv_cancel;

    /**
     * This constructor leaves every text, colour and size field at null or zero; only the Builder
     * constructor fills them.
     */
    protected PromptDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }


    public PromptDialog(Builder builder) {
        this(builder.context, builder.cancelable);
        this.titleText = builder.titleText;
        this.titleTextRes = builder.titleTextRes;
        this.titleTextColor = builder.titleTextColor;
        this.titleTextSize = builder.titleTextSize;
        this.mainTipsText = builder.mainTipsText;
        this.mainTipsTextRes = builder.mainTipsTextRes;
        this.mainTipsTextColor = builder.mainTipsTextColor;
        this.mainTipsTextSize = builder.mainTipsTextSize;
        this.minorTipsText = builder.minorTipsText;
        this.minorTipsTextRes = builder.minorTipsTextRes;
        this.minorTipsTextColor = builder.minorTipsTextColor;
        this.minorTipsTextSize = builder.minorTipsTextSize;
        this.leftButtonText = builder.leftButtonText;
        this.leftButtonTextRes = builder.leftButtonTextRes;
        this.leftButtonTextColor = builder.leftButtonTextColor;
        this.leftButtonTextSize = builder.leftButtonTextSize;
        this.rightButtonText = builder.rightButtonText;
        this.rightButtonTextRes = builder.rightButtonTextRes;
        this.rightButtonTextColor = builder.rightButtonTextColor;
        this.rightButtonTextSize = builder.rightButtonTextSize;
        this.onClickLeftButtonListener = builder.onClickLeftButtonListener;
        this.onClickRightButtonListener = builder.onClickRightButtonListener;
        // Outside touch cancels only when both flags are true; for example, setCancelable(false)
        // forces it off even if setTouchOutsideCancelable(true) was called.
        this.touchOutsideCancelable = builder.cancelable && builder.touchOutsideCancelable;
        this.onDimissListener = builder.onDimissListener;
    }

    public PromptDialog(Context context) {
        this(context, true);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_main_tips = (TextView) findViewById(R.id.tv_main_tips);
        tv_minor_tips = (TextView) findViewById(R.id.tv_minor_tips);
        tv_sure = (Button) findViewById(R.id.tv_sure);
        tv_cancel = (Button) findViewById(com.dravivan.print.R.id.tv_cancel);

        // Because the Builder default titleTextRes is common_tips, setTitleText("X") alone still
        // shows common_tips; to show "X", call setTitleTextRes(NONE) as well. The same applies to
        // both buttons, whose resource defaults are also nonzero.
        tv_title.setText(titleTextRes != NONE
                ? StringFormat.formatForRes(titleTextRes)
                : TextUtils.isEmpty(this.titleText) ? null : this.titleText);
        // The title is hidden only when there is no resource and the string is null or empty.
        tv_title.setVisibility(titleTextRes == NONE
                && TextUtils.isEmpty(this.titleText) ? View.GONE : View.VISIBLE);
        // Colour fields hold colour resource ids that are resolved through ContextCompat.getColor,
        // not ARGB values; zero falls back to k1.
        tv_title.setTextColor(titleTextColor != NONE
                ? ContextCompat.getColor(getContext(), titleTextColor)
                : ContextCompat.getColor(getContext(), R.color.k1)
        );
        // getDimension already returns pixels for the dimen resource, so the size is applied in
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getContext().getResources().getDimension(titleTextSize));

        tv_main_tips.setText(mainTipsTextRes != NONE
                ? StringFormat.formatForRes(mainTipsTextRes)
                : TextUtils.isEmpty(this.mainTipsText) ? null : this.mainTipsText);
        // The main tip defaults to no resource and no string, so it stays hidden unless a caller
        // sets one of them.
        tv_main_tips.setVisibility(mainTipsTextRes == NONE
                && TextUtils.isEmpty(this.mainTipsText) ? View.GONE : View.VISIBLE);
        tv_main_tips.setTextColor(mainTipsTextColor != NONE
                ? ContextCompat.getColor(getContext(), mainTipsTextColor)
                : ContextCompat.getColor(getContext(), R.color.k1)
        );
        tv_main_tips.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getContext().getResources().getDimension(mainTipsTextSize));

        tv_minor_tips.setText(minorTipsTextRes != NONE
                ? StringFormat.formatForRes(minorTipsTextRes)
                : TextUtils.isEmpty(this.minorTipsText) ? null : this.minorTipsText);
        tv_minor_tips.setVisibility(minorTipsTextRes == NONE
                && TextUtils.isEmpty(this.minorTipsText) ? View.GONE : View.VISIBLE);
        // Unlike the title and main tip, an unset minor-tip colour falls back to k4.
        tv_minor_tips.setTextColor(minorTipsTextColor != NONE
                ? ContextCompat.getColor(getContext(), minorTipsTextColor)
                : ContextCompat.getColor(getContext(), R.color.k4)
        );
        tv_minor_tips.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getContext().getResources().getDimension(minorTipsTextSize));

        // The left button in the Builder maps to tv_cancel and the right button maps to tv_sure.
        tv_cancel.setText(leftButtonTextRes != NONE
                ? StringFormat.formatForRes(leftButtonTextRes)
                : TextUtils.isEmpty(this.leftButtonText) ? null : this.leftButtonText);
        tv_cancel.setVisibility(leftButtonTextRes == NONE
                && TextUtils.isEmpty(this.leftButtonText) ? View.GONE : View.VISIBLE);
        tv_cancel.setTextColor(leftButtonTextColor != NONE
                ? ContextCompat.getColor(getContext(), leftButtonTextColor)
                : ContextCompat.getColor(getContext(), R.color.k1)
        );
        tv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getContext().getResources().getDimension(leftButtonTextSize));

        tv_sure.setText(rightButtonTextRes != NONE
                ? StringFormat.formatForRes(rightButtonTextRes)
                : TextUtils.isEmpty(this.rightButtonText) ? null : this.rightButtonText);
        tv_sure.setVisibility(rightButtonTextRes == NONE
                && TextUtils.isEmpty(this.rightButtonText) ? View.GONE : View.VISIBLE);
        // An unset right-button colour falls back to k4, matching the Builder default.
        tv_sure.setTextColor(rightButtonTextColor != NONE
                ? ContextCompat.getColor(getContext(), rightButtonTextColor)
                : ContextCompat.getColor(getContext(), R.color.k4)
        );
        tv_sure.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getContext().getResources().getDimension(rightButtonTextSize));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs first, and its override calls the dismiss listener, so that
                // listener fires before the click listener.
                dismiss();
                if (onClickLeftButtonListener != null) {
                    onClickLeftButtonListener.onClickLeftButton();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickRightButtonListener != null) {
                    onClickRightButtonListener.onClickRightButton();
                }
            }
        });
        // This applies the combined flag computed in the Builder constructor.
        this.setCanceledOnTouchOutside(touchOutsideCancelable);
    }

    @Override
    protected int getContentView() {

        return R.layout.view_dialog_prompt;
    }

    @Override
    protected int getWidth() {
        // The width is the screen width minus the dp_60 offset on each side combined; for example,
        // if dp_60 resolves to 180 px on a 1080 px screen, the dialog is 900 px wide.
        return ScreenUtil.getScreenWidth(getContext())
                - getContext().getResources().
                getDimensionPixelOffset(R.dimen.dp_60);
    }

    @Override
    protected int getHeight() {
        return LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void dismiss() {
        // Android's Dialog.cancel() also calls dismiss(), so back-key and outside-touch cancels
        // reach this listener too, and each call to dismiss() invokes it again.
        super.dismiss();
        if (onDimissListener != null) {
            onDimissListener.onDismiss();
        }
    }

    public interface OnClickLeftButtonListener {
        void onClickLeftButton();
    }

    public interface OnClickRightButtonListener {
        void onClickRightButton();
    }

    public interface OnDimissListener {
        void onDismiss();
    }

    /**
     * Every setter returns the same Builder for chaining; values are copied into the dialog at
     * construction, so changing the Builder afterwards does not affect a dialog that is already
     * built.
     */
    public static class Builder {
        public Context context; /**<上下文*/

        /**
         * This flag also gates touchOutsideCancelable, because the dialog keeps outside-touch
         * cancelling only when both are true.
         */
        private boolean cancelable = true; /**<点击外部和返回键是否消除弹框*/
        private boolean touchOutsideCancelable = true; /**<点击外部是否消除弹框*/
        
        private int titleTextRes = R.string.common_tips; /**<标题文本资源*/
        private String titleText; /**<标题文本*/
        private int titleTextColor = R.color.k1; /**<标题文本颜色*/
        private int titleTextSize = R.dimen.z17; /**<标题文本大小*/
        
        private int mainTipsTextRes = NONE; /**<主内容文本资源*/
        private String mainTipsText; /**<主内容文本*/
        private int mainTipsTextColor = R.color.k1; /**<主内容文本颜色*/
        private int mainTipsTextSize = R.dimen.z14; /**<主内容文本大小*/
        
        private int minorTipsTextRes = NONE; /**<次内容文本资源*/
        private String minorTipsText; /**<次内容文本*/
        private int minorTipsTextColor = R.color.k4; /**<次内容文本颜色*/
        private int minorTipsTextSize = R.dimen.z12; /**<次内容文本大小*/
        
        private int leftButtonTextRes = com.framework.R.string.common_cancel; /**<左按钮文本资源*/
        private String leftButtonText; /**<左按钮内容文本*/
        private int leftButtonTextColor = R.color.k1; /**<左按钮文本颜色*/
        private int leftButtonTextSize = R.dimen.z17; /**<左按钮文本大小*/
        
        private int rightButtonTextRes = R.string.common_sure; /**<右按钮文本资源*/
        private String rightButtonText; /**<右按钮内容文本*/
        private int rightButtonTextColor = R.color.k4; /**<右按钮文本颜色*/
        private int rightButtonTextSize = R.dimen.z17; /**<右按钮文本大小*/

        private OnDimissListener onDimissListener;
        private OnClickLeftButtonListener onClickLeftButtonListener;
        private OnClickRightButtonListener onClickRightButtonListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置点击外部和返回键是否消除弹框，默认true
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置标题文本资源
         */
        public Builder setTitleTextRes(@StringRes int titleTextRes) {
            this.titleTextRes = titleTextRes;
            return this;
        }

        /**
         * 设置标题文本
         */
        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * 设置标题文本颜色
         */
        public Builder setTitleTextColor(int titleTextColor) {
            // This takes a colour resource id, because initView resolves it with
            // ContextCompat.getColor; zero means the default colour.
            this.titleTextColor = titleTextColor;
            return this;
        }

        /**
         * 设置点击外部区域是否消除弹框
         */
        public Builder setTouchOutsideCancelable(boolean touchOutsideCancelable) {
            // This has an effect only while cancelable is true; see the combination in the
            // PromptDialog(Builder) constructor.
            this.touchOutsideCancelable = touchOutsideCancelable;
            return this;
        }

        /**
         * 设置标题文本大小
         */
        public Builder setTitleTextSize(@DimenRes int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        /**
         * 设置主内容文本资源
         */
        public Builder setMainTipsTextRes(@StringRes int mainTipsTextRes) {
            this.mainTipsTextRes = mainTipsTextRes;
            return this;
        }

        /**
         * 设置主内容文本
         */
        public Builder setMainTipsText(String mainTipsText) {
            this.mainTipsText = mainTipsText;
            return this;
        }

        /**
         * 设置主内容文本颜色
         */
        public Builder setMainTipsTextColor(int mainTipsTextColor) {
            this.mainTipsTextColor = mainTipsTextColor;
            return this;
        }
        
        /**
         * 设置主内容文本大小
         */
        public Builder setMainTipsTextSize(@DimenRes int mainTipsTextSize) {
            this.mainTipsTextSize = mainTipsTextSize;
            return this;
        }

        /**
         * 设置次内容文本资源
         */
        public Builder setMinorTipsTextRes(@StringRes int minorTipsTextRes) {
            this.minorTipsTextRes = minorTipsTextRes;
            return this;
        }

        /**
         * 设置次内容文本
         */
        public Builder setMinorTipsText(String minorTipsText) {
            this.minorTipsText = minorTipsText;
            return this;
        }

        /**
         * 设置次内容文本颜色
         */
        public Builder setMinorTipsTextColor(int minorTipsTextColor) {
            this.minorTipsTextColor = minorTipsTextColor;
            return this;
        }
        
        /**
         * 设置次内容文本大小
         */
        public Builder setMinorTipsTextSize(@DimenRes int minorTipsTextSize) {
            this.minorTipsTextSize = minorTipsTextSize;
            return this;
        }

        /**
         * 设置左按钮文本资源
         */
        public Builder setLeftButtonTextRes(@StringRes int leftButtonTextRes) {
            // A nonzero resource overrides setLeftButtonText, and setting NONE together with an
            // empty string hides the left button.
            this.leftButtonTextRes = leftButtonTextRes;
            return this;
        }

        /**
         * 设置左按钮内容文本
         */
        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }
        
        /**
         * 设置左按钮文本颜色
         */
        public Builder setLeftButtonTextColor(int leftButtonTextColor) {
            this.leftButtonTextColor = leftButtonTextColor;
            return this;
        }
        
        /**
         * 设置左按钮文本大小
         */
        public Builder setLeftButtonTextSize(@DimenRes int leftButtonTextSize) {
            this.leftButtonTextSize = leftButtonTextSize;
            return this;
        }

        /**
         * 设置右按钮文本资源
         */
        public Builder setRightButtonTextRes(@StringRes int rightButtonTextRes) {
            // A nonzero resource overrides setRightButtonText, and setting NONE together with an
            // empty string hides the right button.
            this.rightButtonTextRes = rightButtonTextRes;
            return this;
        }

        /**
         * 设置右按钮内容文本
         */
        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }
        
        /**
         * 设置右按钮文本颜色
         */
        public Builder setRightButtonTextColor(int rightButtonTextColor) {
            this.rightButtonTextColor = rightButtonTextColor;
            return this;
        }
        
        /**
         * 设置右按钮文本大小
         */
        public Builder setRightButtonTextSize(@DimenRes int rightButtonTextSize) {
            this.rightButtonTextSize = rightButtonTextSize;
            return this;
        }

        /**
         * 设置消失监听
         */
        public Builder setOnDimissListener(OnDimissListener onDimissListener) {
            // The listener is called from the overridden dismiss(), which covers both button taps
            // and cancels.
            this.onDimissListener = onDimissListener;
            return this;
        }

        /**
         * 设置左按钮点击监听
         */
        public Builder setOnClickLeftButtonListener(OnClickLeftButtonListener onClickLeftButtonListener) {
            this.onClickLeftButtonListener = onClickLeftButtonListener;
            return this;
        }

        /**
         * 设置右按钮点击监听
         */
        public Builder setOnClickRightButtonListener(OnClickRightButtonListener onClickRightButtonListener) {
            this.onClickRightButtonListener = onClickRightButtonListener;
            return this;
        }

        /**
         * 构建
         */
        public PromptDialog builder() {
            // Each call constructs and shows a new dialog, so calling this twice on one Builder
            // opens two dialogs.
            PromptDialog promptDialog = new PromptDialog(this);
            promptDialog.show();
            return promptDialog;
        }

    }
}
