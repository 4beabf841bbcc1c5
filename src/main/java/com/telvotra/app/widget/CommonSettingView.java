/*
 * A settings-row widget that reads its look from XML attributes in the constructor, then in
 * onFinishInflate inflates one of three layouts chosen by the mode attribute, binds the child
 * views for that mode and applies the stored style to them. TWO_TEXT binds a left label and a
 * single-line edit field, SWITCH binds a left label, a right label and a switch, and ONE_TEXT
 * binds only the left label. Each setter stores its value in a field and pushes it to the child
 * that exists in the current mode, so setters that reach child views need onFinishInflate to have
 * run first. onDraw can add a one-pixel divider along the bottom edge.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldroid.R;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.TextViewUtil;

public class CommonSettingView extends RelativeLayout {
    /**
     * 组件背景资源
     */
    @DrawableRes
    private int bgRes = R.color.white;
    private TextView leftTextView;
    /**
     * Assigned only in TWO_TEXT mode and null in the other modes, so code using it must check the
     * mode first.
     */
    private LimitInputNumberOfCharEditText rightEditView;
    /**
     * rightTextView and customSwitch are assigned only in SWITCH mode and stay null otherwise.
     */
    private TextView rightTextView;
    private CustomSwitch customSwitch;
    /**
     * 左边文字
     */
    private String leftText;
    /**
     * 左边文字颜色
     */
    private int leftTextColor = Color.BLACK;
    /**
     * 左边文字大小
     */
    private float leftTextSize = 15f;
    /**
     * 右边文字
     */
    private String rightText;
    /**
     * 右边文字颜色
     */
    private int rightTextColor = Color.BLACK;
    /**
     * 右边文字大小
     */
    private float rightTextSize = 15f;
    /**
     * 右边提示文字
     */
    private String rightHint;
    /**
     * 右边提示文字颜色
     */
    private int rightHintColor = Color.GRAY;
    /**
     * 是否可编辑
     */
    private boolean enableEdit = false;
    /**
     * 最大输入字数
     */
    private int maxEditCount;
    /**
     * 最大输入长度
     */
    private int maxEditLength;

    /**
     * When true, the expand icon goes on the edit field in TWO_TEXT or on the left label in
     * ONE_TEXT, and it takes precedence over rightDrawableRes.
     */
    private boolean showExpand = false;
    private int expandDrawableRes = com.telvotra.app.ui.R.mipmap.icon_list_enter;
    private float leftTextDrawablePadding = 0f;
    private float rightTextDrawablePadding = 0f;
    /**
     * -1 means no drawable; setViewStyle checks for this value before attaching one.
     */
    private int rightDrawableRes = -1;
    private int leftDrawableRes = -1;

    private boolean showLine = false;
    /**
     * A positive linePadding insets the divider equally on both sides and overrides
     * linePaddingLeft and linePaddingRight.
     */
    private int linePadding = 0;
    private int linePaddingLeft = 0;
    private int linePaddingRight = 0;
    private Paint paint;
    private int lineColor;

    private int switchTintColor;
    /**
     * Cached switch state, changed by setSwitchOpen and by the click listener from
     * setOnSwitchChangeListener; isSwitchOpen() reads the switch itself in SWITCH mode.
     */
    private boolean isSwitchOpen;

    private MODE_VIEW mode = MODE_VIEW.TWO_TEXT;

    /**
     * Delegates with defStyleAttr 0; with a null attribute set every field keeps its declared
     * default, and maxEditCount, maxEditLength and lineColor stay 0.
     */
    public CommonSettingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CommonSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Attributes are read by numeric position in the CommonSettingView styleable array, so
            // each index must match that array's order.
            TypedArray ta = context.obtainStyledAttributes(attrs, com.telvotra.app.ui.R.styleable.CommonSettingView);
            bgRes = ta.getResourceId(0, bgRes);
            leftText = ta.getString(7);
            leftTextColor = ta.getColor(8, leftTextColor);
            leftTextSize = ta.getDimension(9, leftTextSize);
            rightText = ta.getString(19);
            rightTextColor = ta.getColor(20, rightTextColor);
            rightTextSize = ta.getDimension(21, rightTextSize);
            rightHint = ta.getString(17);
            rightHintColor = ta.getColor(18, rightHintColor);
            switchTintColor = ta.getColor(25, Color.RED);
            isSwitchOpen = ta.getBoolean(24, false);
            enableEdit = ta.getBoolean(3, false);
            maxEditCount = ta.getInt(1, 2000);
            maxEditLength = ta.getInt(2, 2200);
            showExpand = ta.getBoolean(22, false);
            expandDrawableRes = ta.getResourceId(4, expandDrawableRes);
            leftTextDrawablePadding = ta.getDimension(6, leftTextDrawablePadding);
            rightTextDrawablePadding = ta.getDimension(16, rightTextDrawablePadding);
            rightDrawableRes = ta.getResourceId(15, rightDrawableRes);
            leftDrawableRes = ta.getResourceId(5, leftDrawableRes);
            // The stored integer is used as an ordinal of MODE_VIEW; the default 1 selects
            // TWO_TEXT, and a value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            int modeIndex = ta.getInt(23, MODE_VIEW.TWO_TEXT.ordinal());
            mode = MODE_VIEW.values()[modeIndex];
            showLine = ta.getBoolean(14, showLine);
            lineColor = ta.getColor(10, CompatUtil.getColor(getContext(), com.telvotra.app.ui.R.color.x2));
            linePadding = ta.getDimensionPixelSize(11, linePadding);
            linePaddingLeft = ta.getDimensionPixelSize(12, linePaddingLeft);
            linePaddingRight = ta.getDimensionPixelSize(13, linePaddingRight);
            ta.recycle();
        }
        // Created after the attributes are read so that it takes lineColor; later changes to
        // lineColor would not reach it.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(lineColor);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View rootView;
        // inflate with attachToRoot true returns this view, so the following binding searches this
        // view's own children.
        if (MODE_VIEW.ONE_TEXT == mode) {
            rootView = LayoutInflater.from(getContext()).inflate(com.telvotra.app.ui.R.layout.layout_common_settting_view_mode_one, this, true);
        } else if (MODE_VIEW.SWITCH == mode) {
            rootView = LayoutInflater.from(getContext()).inflate(com.telvotra.app.ui.R.layout.layout_common_settting_view_mode_switch, this, true);
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(com.telvotra.app.ui.R.layout.layout_common_settting_view_mode_two, this, true);
        }
        // Children must be bound before setViewStyle, which dereferences them without null checks.
        findViewById(rootView);
        setViewStyle();
        CompatUtil.setBackground(this, bgRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showLine) {
            // The line sits at y = height - 1 so it stays inside the view; with width 720 and
            // linePadding 30 it runs from x 30 to x 690.
            if (linePadding > 0) {
                canvas.drawLine(linePadding, getHeight() - 1, getWidth() - linePadding, getHeight() - 1, paint);
            } else {
                canvas.drawLine(linePaddingLeft, getHeight() - 1, getWidth() - linePaddingRight, getHeight() - 1, paint);
            }
        }
    }

    public void showLine(boolean show) {
        showLine = show;
        // postInvalidate schedules the redraw on the UI thread, so this can be called from another
        // thread.
        postInvalidate();
    }

    /**
     * Overloads View.findViewById with a View parameter; it binds only the children that the
     * current mode's layout provides.
     */
    private void findViewById(View view) {
        leftTextView = (TextView) view.findViewById(com.telvotra.app.ui.R.id.tv_setting_left);
        if (MODE_VIEW.TWO_TEXT == mode) {
            rightEditView = (LimitInputNumberOfCharEditText) view.findViewById(com.telvotra.app.ui.R.id.et_setting_right);
            rightEditView.setSingleLine();
        } else if (MODE_VIEW.SWITCH == mode) {
            rightTextView = (TextView) view.findViewById(com.telvotra.app.ui.R.id.tv_setting_right);
            customSwitch = (CustomSwitch) view.findViewById(com.telvotra.app.ui.R.id.switch_setting);
            customSwitch.setGestureEnabled(false);
        }
    }

    private void setViewStyle() {
        leftTextView.setTextColor(leftTextColor);
        // The size was read in pixels, converted to dp and applied in DIP units, which gives back
        // the same pixel size: 45 px at density 3 becomes 15 dp, which renders as 45 px.
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenUtil.px2dp(getContext(), leftTextSize));
        // An empty attribute leaves whatever text the inflated layout already has.
        if (!TextUtils.isEmpty(leftText)) {
            leftTextView.setText(leftText);
        }
        if (leftDrawableRes != -1) {
            TextViewUtil.setDrawable(leftTextView, leftDrawableRes, 0);
            leftTextView.setCompoundDrawablePadding((int) leftTextDrawablePadding);
        }
        if (MODE_VIEW.SWITCH == mode) {
            rightTextView.setTextColor(rightTextColor);
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenUtil.px2dp(getContext(), rightTextSize));
            if (!TextUtils.isEmpty(rightText)) {
                rightTextView.setText(rightText);
            }
            customSwitch.setTintColor(switchTintColor);
            // The switch starts in the attribute state, but unlike setSwitchOpen this path does
            // not replace the right label with the open or close string.
            customSwitch.setOn(isSwitchOpen, true);
        } else if (MODE_VIEW.TWO_TEXT == mode) {
            rightEditView.setMaxCount(maxEditCount);
            rightEditView.setEnabled(enableEdit);
            rightEditView.setHintTextColor(rightHintColor);
            rightEditView.setTextColor(rightTextColor);
            rightEditView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenUtil.px2dp(getContext(), rightTextSize));
            if (!TextUtils.isEmpty(rightText)) {
                rightEditView.setText(rightText);
            }
            if (!TextUtils.isEmpty(rightHint)) {
                rightEditView.setHint(rightHint);
            }
            // The expand icon wins over a custom right drawable; rightTextDrawablePadding is
            // applied only to the custom drawable.
            if (showExpand) {
                TextViewUtil.setDrawable(rightEditView, expandDrawableRes, 1);
            } else if (rightDrawableRes != -1) {
                TextViewUtil.setDrawable(rightEditView, rightDrawableRes, 1);
                rightEditView.setCompoundDrawablePadding((int) rightTextDrawablePadding);
            }
        } else if (MODE_VIEW.ONE_TEXT == mode) {
            if (showExpand) {
                TextViewUtil.setDrawable(leftTextView, expandDrawableRes, 1);
            }
        }
        // Non-null only in SWITCH mode; taps on the right label are forwarded to this view's own
        // click listener through callOnClick.
        if (rightTextView != null) {
            rightTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonSettingView.this.callOnClick();
                }
            });
        }
    }

    public LimitInputNumberOfCharEditText getRightEditView() {
        return rightEditView;
    }

    public CustomSwitch getCustomSwitch() {
        return customSwitch;
    }

    public CommonSettingView setLeftText(@NonNull String text) {
        leftText = text;
        leftTextView.setText(text);
        return this;
    }

    public CommonSettingView setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
        leftTextView.setTextColor(leftTextColor);
        return this;
    }


    public CommonSettingView setLeftTextSize(float leftTextSize) {
        this.leftTextSize = leftTextSize;
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenUtil.px2dp(getContext(), leftTextSize));
        return this;
    }


    /**
     * In TWO_TEXT mode the cursor moves to the end of the new text; in ONE_TEXT mode the value is
     * only stored.
     */
    public CommonSettingView setRightText(@NonNull String text) {
        rightText = text;
        if (MODE_VIEW.TWO_TEXT == mode) {
            rightEditView.setText(text);
            if (!TextUtils.isEmpty(text)) {
                rightEditView.setSelection(text.length());
            }
        } else if (MODE_VIEW.SWITCH == mode) {
            rightTextView.setText(text);
        }
        return this;
    }

    public CommonSettingView setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        if (MODE_VIEW.TWO_TEXT == mode) {
            rightEditView.setTextColor(rightTextColor);
        } else if (MODE_VIEW.SWITCH == mode) {
            rightTextView.setTextColor(rightTextColor);
        }
        return this;
    }

    public CommonSettingView setRightTextSize(float rightTextSize) {
        this.rightTextSize = rightTextSize;
        if (MODE_VIEW.TWO_TEXT == mode) {
            rightEditView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenUtil.px2dp(getContext(), rightTextSize));
        } else if (MODE_VIEW.SWITCH == mode) {
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenUtil.px2dp(getContext(), rightTextSize));
        }
        return this;
    }

    /**
     * Outside TWO_TEXT mode the hint is stored but never shown.
     */
    public CommonSettingView setRightHint(@NonNull String hint) {
        rightHint = hint;
        if (MODE_VIEW.TWO_TEXT == mode) {
            rightEditView.setHint(rightHint);
        }
        return this;
    }


    public CommonSettingView setRightHintColor(int hintColor) {
        rightHintColor = hintColor;
        if (MODE_VIEW.TWO_TEXT == mode) {
            rightEditView.setHintTextColor(rightHintColor);
        }
        return this;
    }

    public CommonSettingView showExpand(boolean show) {
        showExpand(show, expandDrawableRes);
        return this;
    }

    /**
     * Keeps the current shown flag and swaps only the icon resource.
     */
    public CommonSettingView showExpand(int expandDrawableRes) {
        showExpand(showExpand, expandDrawableRes);
        return this;
    }

    /**
     * In SWITCH mode nothing happens and the showExpand and expandDrawableRes fields stay
     * unchanged, because the private overload is what writes them.
     */
    public CommonSettingView showExpand(boolean show, int expandDrawableRes) {
        if (MODE_VIEW.TWO_TEXT == mode) {
            showExpand(rightEditView, show, expandDrawableRes);
        } else if (MODE_VIEW.ONE_TEXT == mode) {
            showExpand(leftTextView, show, expandDrawableRes);
        }
        return this;
    }

    /**
     * Records the state so that later calls to the one-argument overloads build on it, then
     * attaches the icon or clears the drawables of the given view.
     */
    private void showExpand(TextView tv, boolean show, int expandDrawableRes) {
        showExpand = show;
        this.expandDrawableRes = expandDrawableRes;
        if (show) {
            TextViewUtil.setDrawable(tv, expandDrawableRes, 1);
        } else {
            TextViewUtil.clearDrawalbe(tv);
        }
    }

    public CommonSettingView setRightEditEnable(boolean enable) {
        enableEdit = enable;
        if (MODE_VIEW.TWO_TEXT == mode) {
            rightEditView.setEnabled(enable);
        }
        return this;
    }

    /**
     * Setting an input type also enables editing.
     */
    public CommonSettingView setRightEditType(int type) {
        if (MODE_VIEW.TWO_TEXT == mode) {
            setRightEditEnable(true);
            rightEditView.setInputType(type);
        }
        return this;
    }


    public CommonSettingView setRightEditCount(int maxEditCount) {
        this.maxEditCount = maxEditCount;
        if (MODE_VIEW.TWO_TEXT == mode) {
            rightEditView.setMaxCount(maxEditCount);
        }
        return this;
    }

    public CommonSettingView setRightEditLength(int maxEditLength) {
        this.maxEditLength = maxEditLength;
        if (MODE_VIEW.TWO_TEXT == mode) {
            rightEditView.setMaxCount(maxEditLength);
        }
        return this;
    }

    /**
     * In TWO_TEXT mode this returns the live content of the field, including what the user typed;
     * otherwise it returns the last stored rightText.
     */
    public String getRightText() {
        return MODE_VIEW.TWO_TEXT == mode ? rightEditView.getText().toString() : rightText;
    }

    /**
     * Installed only in SWITCH mode. Each click flips the cached state through setSwitchOpen,
     * which also updates the label and the switch, and then reports the new state; with a null
     * listener the toggle still happens.
     */
    public CommonSettingView setOnSwitchChangeListener(final OnSwitchChangeListener listener) {
        if (MODE_VIEW.SWITCH == mode) {
            customSwitch.setOnClickButtonListener(new CustomSwitch.OnClickButtonListener() {
                @Override
                public void click(View view) {
                    setSwitchOpen(!isSwitchOpen);
                    if (listener != null) {
                        listener.onSwitchChanged(CommonSettingView.this, isSwitchOpen);
                    }
                }
            });
        }
        return this;
    }

    public CommonSettingView setSwitchTintColor(int tintColor) {
        switchTintColor = tintColor;
        if (MODE_VIEW.SWITCH == mode) {
            customSwitch.setTintColor(tintColor);
        }
        return this;
    }

    public CommonSettingView setSwitchOpen(boolean isOpen) {
        isSwitchOpen = isOpen;
        if (MODE_VIEW.SWITCH == mode) {
            // The label shows the open or close string resource, replacing any rightText.
            rightTextView.setText(isOpen ? com.telvotra.app.ui.R.string.open : com.telvotra.app.ui.R.string.close);
            customSwitch.setOn(isOpen, true);
        }
        return this;
    }

    public CommonSettingView setSwitchEnable(boolean enable) {
        if (MODE_VIEW.SWITCH == mode) {
            customSwitch.setEnabled(enable);
        }
        return this;
    }

    /**
     * Also dims the left label to half opacity when disabled; in TWO_TEXT mode it overwrites
     * enableEdit, and in ONE_TEXT mode it affects only the label and the row.
     */
    public CommonSettingView setEnable(boolean enable) {
        leftTextView.setEnabled(enable);
        leftTextView.setAlpha(enable ? 1f : 0.5f);
        setEnabled(enable);
        if (MODE_VIEW.SWITCH == mode) {
            customSwitch.setEnabled(enable);
        } else if (MODE_VIEW.TWO_TEXT == mode) {
            enableEdit = enable;
            rightEditView.setEnabled(enableEdit);
        }
        return this;
    }

    public boolean isSwitchOpen() {
        return MODE_VIEW.SWITCH == mode ? customSwitch.isOn() : isSwitchOpen;
    }

    public interface OnSwitchChangeListener {
        /**
         * @param commonSettingView
         * @param open              当前是否打开状态
         */
        void onSwitchChanged(CommonSettingView commonSettingView, boolean open);
    }

    /**
     * The ordinal order (ONE_TEXT 0, TWO_TEXT 1, SWITCH 2) is what the mode attribute maps to, so
     * reordering the constants changes how existing layouts are read.
     */
    private enum MODE_VIEW {
        @Deprecated
        ONE_TEXT,
        TWO_TEXT,
        SWITCH,
    }
}
