/*
 * Toolbar with a back/left label, a title and a right label that supports clicks on its drawables.
 * Colours, texts and sizes come from XML attributes in the constructor, but they are applied only
 * in onFinishInflate, after the layout's children have been inflated. The public setters address
 * one of the three labels through a TEXT_ constant and return this so calls can be chained. The
 * back label can be bound to an activity's onBackPressed.
 */
package com.framework.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.R;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.TextViewUtil;

/**
 * 功能描述:公用的ToolbarView
 */

public class ToolBarView extends RelativeLayout implements View.OnClickListener {
    /**
     * Accepted only by setTitleGravity. Other values leave the title gravity unchanged.
     */
    public static final int MODEL_TITLE_GRAVITY_CENTER = 0X0A;
    public static final int MODEL_TITLE_GRAVITY_LEFT = 0X0B;
    /**
     * Select which label a setter changes. Any other value makes the setter do nothing but return
     * this.
     */
    public static final int TEXT_LEFT = 0X00;
    public static final int TEXT_TITLE = 0X01;
    public static final int TEXT_RIGHT = 0X02;
    @DrawableRes
    public static final int NONE_RES_ID = -1;
    private int rightColor;
    private int titleColor;
    private int leftColor;
    private float rightTextSize;
    private float titleTextSize;
    private float leftTextSize;
    private String rightText;
    private String titleText;
    private String leftText;
    private int bgColor;
    private View cutLine;
    /**
     * Set only by setBackPressed and read by onClick.
     */
    private Activity currentAttachActivity;


    public ToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showStyle(context, attrs);
    }

    public ToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showStyle(context, attrs);
    }

    /**
     * The values are only stored here, since the child views do not exist yet. Without attrs,
     * colours and sizes stay 0 and texts stay null.
     */
    private void showStyle(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray style = context.obtainStyledAttributes(attrs, R.styleable.ToolBarView);
            bgColor = style.getColor(R.styleable.ToolBarView_bgColor, Color.parseColor("#FFFFFF"));
            leftText = style.getString(R.styleable.ToolBarView_textLeft);
            titleText = style.getString(R.styleable.ToolBarView_textTitle);
            rightText = style.getString(R.styleable.ToolBarView_textRight);
            leftColor = style.getColor(R.styleable.ToolBarView_textColorLeft, Color.parseColor("#3d4246"));
            titleColor = style.getColor(R.styleable.ToolBarView_textColorTitle, Color.parseColor("#3d4246"));
            rightColor = style.getColor(R.styleable.ToolBarView_textColorRight, Color.parseColor("#3d4246"));
            // getDimension returns pixels, and the fallback 16 is also taken as pixels before the
            // px2dp conversion in setStyle.
            leftTextSize = style.getDimension(R.styleable.ToolBarView_textSizeLeft, 16);
            titleTextSize = style.getDimension(R.styleable.ToolBarView_textSizeTitle, 16);
            rightTextSize = style.getDimension(R.styleable.ToolBarView_textSizeRight, 16);
            style.recycle();
        }
    }

    /**
     * An empty or null text keeps whatever the layout already has. The pixel size goes through
     * ScreenUtil.px2dp and is applied as DIP.
     */
    private void setStyle(TextView textView, String text, int color, float size) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenUtil.px2dp(getContext(), size));
    }

    /**
     * These fields are null until onFinishInflate, so any setter called earlier throws a
     * NullPointerException.
     */
    private TextView mTvBack;
    private TextView mTvTitle;
    private ClickableDrawablesTextView mTvRight;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_toolbar, this, true);
        mTvBack = (TextView) findViewById(R.id.tv_bar_back);
        mTvTitle = (TextView) findViewById(R.id.tv_bar_title);
        mTvRight = (ClickableDrawablesTextView) findViewById(R.id.tv_bar_right);
        cutLine = findViewById(R.id.cut_line);
        setStyle(mTvBack, leftText, leftColor, leftTextSize);
        setStyle(mTvTitle, titleText, titleColor, titleTextSize);
        setStyle(mTvRight, rightText, rightColor, rightTextSize);
        // Applied here with the other styling, after the children exist.
        setBackgroundColor(bgColor);
    }

    public ToolBarView setBackPressed(Activity activity) {
        setBackPressed(activity, R.mipmap.icon_nav_back);
        return this;
    }

    /**
     * Registers this as the back label's single OnClickListener. A later setOnLeftClickListener
     * replaces it.
     */
    public ToolBarView setBackPressed(Activity activity, @DrawableRes int resId) {
        setBackImage(resId);
        this.currentAttachActivity = activity;
        this.mTvBack.setOnClickListener(this);
        return this;
    }

    public ToolBarView setBackImage(@DrawableRes int resId) {
        setDrawable(TEXT_LEFT, resId);
        return this;
    }

    public ToolBarView setTitleText(String text) {
        // Defaults the title to centred.
        return setTitleText(text, MODEL_TITLE_GRAVITY_CENTER);
    }

    public ToolBarView setTitleText(String text, int gravityType) {
        setText(TEXT_TITLE, text);
        setTitleGravity(gravityType);
        return this;
    }

    public ToolBarView setRightText(String text) {
        setText(TEXT_RIGHT, text);
        return this;
    }

    /**
     * With withBack false, setBackImage is called with -1 before the text is set. With true, the
     * current left icon stays.
     */
    public ToolBarView setLeftText(String text, boolean withBack) {
        if (!withBack) {
            setBackImage(-1);
        }
        return setLeftText(text);
    }

    public ToolBarView setLeftText(String text) {
        setText(TEXT_LEFT, text);
        return this;
    }

    public ToolBarView setTitleGravity(int gravityType) {
        switch (gravityType) {
            case MODEL_TITLE_GRAVITY_CENTER:
                this.mTvTitle.setGravity(Gravity.CENTER);
                break;
            case MODEL_TITLE_GRAVITY_LEFT:
                // CENTER_VERTICAL sets no horizontal gravity, so the title keeps the TextView's
                // start alignment.
                this.mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
                break;
        }
        return this;
    }


    /**
     * Example: setText(TEXT_RIGHT, "Save") changes only mTvRight. Unlike setStyle, an empty text
     * is applied as well.
     */
    public ToolBarView setText(int textType, String text) {
        switch (textType) {
            case TEXT_LEFT:
                this.mTvBack.setText(text);
                break;
            case TEXT_TITLE:
                this.mTvTitle.setText(text);
                break;
            case TEXT_RIGHT:
                this.mTvRight.setText(text);
                break;
        }
        return this;
    }


    /**
     * size is in pixels and gets the same px2dp-to-DIP conversion as the XML sizes.
     */
    public ToolBarView setTextSize(int textType, float size) {
        switch (textType) {
            case TEXT_LEFT:
                this.mTvBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenUtil.px2dp(getContext(), size));
                break;
            case TEXT_TITLE:
                this.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenUtil.px2dp(getContext(), size));
                break;
            case TEXT_RIGHT:
                this.mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenUtil.px2dp(getContext(), size));
                break;
        }
        return this;
    }

    public ToolBarView setTextColor(int textType, int color) {
        switch (textType) {
            case TEXT_LEFT:
                this.mTvBack.setTextColor(color);
                break;
            case TEXT_TITLE:
                this.mTvTitle.setTextColor(color);
                break;
            case TEXT_RIGHT:
                this.mTvRight.setTextColor(color);
                break;
        }
        return this;
    }

    public ToolBarView setDrawable(int textType, @DrawableRes int resId) {
        switch (textType) {
            case TEXT_LEFT:
                TextViewUtil.setDrawable(this.mTvBack, resId, 0);
                break;
            case TEXT_TITLE:
                TextViewUtil.setDrawable(this.mTvTitle, resId, 0);
                break;
            case TEXT_RIGHT:
                // The right label passes 1 as the last argument to TextViewUtil.setDrawable; the
                // other two labels pass 0.
                TextViewUtil.setDrawable(this.mTvRight, resId, 1);
                break;
        }
        return this;
    }

    /**
     * The two ids are passed to TextViewUtil as an array, left first.
     */
    public ToolBarView setDrawables(int textType, @DrawableRes int leftResId, @DrawableRes int rightResId) {
        switch (textType) {
            case TEXT_LEFT:
                TextViewUtil.setDrawables(this.mTvBack, new int[]{leftResId, rightResId});
                break;
            case TEXT_TITLE:
                TextViewUtil.setDrawables(this.mTvTitle, new int[]{leftResId, rightResId});
                break;
            case TEXT_RIGHT:
                TextViewUtil.setDrawables(this.mTvRight, new int[]{leftResId, rightResId});
                break;
        }
        return this;
    }

    public ToolBarView setVisibility(int textType, int visibility) {
        switch (textType) {
            case TEXT_LEFT:
                this.mTvBack.setVisibility(visibility);
                break;
            case TEXT_TITLE:
                this.mTvTitle.setVisibility(visibility);
                break;
            case TEXT_RIGHT:
                this.mTvRight.setVisibility(visibility);
                break;
        }
        return this;
    }

    /**
     * Replaces any earlier handler on the back label, including the one from setBackPressed. The
     * listener is only called at click time, so a null one fails then.
     */
    public ToolBarView setOnLeftClickListener(final OnBarLeftClickListener listener) {
        mTvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftClick(v);
            }
        });
        return this;
    }

    public ToolBarView setOnRightClickListener(final OnBarRightClickListener listener) {
        mTvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightClick(v);
            }
        });
        return this;
    }

    /**
     * Uses the drawable-click hook of ClickableDrawablesTextView rather than its OnClickListener.
     * Each DrawablePosition maps to one callback, and any other position is ignored.
     */
    public ToolBarView setOnRightClickListener(final OnDrawableClickListener listener) {
        mTvRight.setDrawableClickListener(new ClickableDrawablesTextView.DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                if (target == DrawablePosition.LEFT) {
                    listener.onLeftDrawableClick(mTvRight);
                } else if (target == DrawablePosition.RIGHT) {
                    listener.onRightDrawableClick(mTvRight);
                } else if (target == DrawablePosition.TEXT) {
                    listener.onTextClick(mTvRight);
                }

            }
        });
        return this;
    }

    /**
     * cutLine is found in onFinishInflate, so this must not be called earlier.
     */
    public void setCutLineVisible(int visible) {
        cutLine.setVisibility(visible);
    }


    public interface OnBarLeftClickListener {
        public void onLeftClick(View view);
    }

    public interface OnBarRightClickListener {
        public void onRightClick(View view);
    }

    public interface OnDrawableClickListener {
        public void onLeftDrawableClick(View view);

        public void onRightDrawableClick(View view);

        public void onTextClick(View view);
    }

    /**
     * Prefers the activity given to setBackPressed. Otherwise the view's context must itself be an
     * Activity for the cast to work.
     */
    @Override
    public void onClick(View v) {
        if (currentAttachActivity != null) {
            currentAttachActivity.onBackPressed();
        } else {
            ((Activity) getContext()).onBackPressed();
        }

    }
}
