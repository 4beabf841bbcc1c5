/*
 * Builds a horizontal, rounded, bordered strip holding a text label, a divider line and an image,
 * all created in code rather than inflated. init creates the three children and, only when
 * attributes are given, reads their colours, sizes and margins from XML. setParam then applies
 * those fields, adds the children in that order and sets one click listener on the whole layout.
 * The constructor must call init before setParam, because setParam reads the fields and child
 * views that init fills. setText keeps the stored text and the label in step.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvotra.app.ui.R;

public class CustomCloseTextView extends LinearLayout {

    private TextView textView;
    private ImageView imageView;
    private View view;
    /**
     * Shared default for most of the colour fields below; field initialisers run before the
     * constructor body, so they see this value.
     */
    private int color = Color.parseColor("#e03434");
    private String text;
    private int textColor = color;
    /**
     * Pixel value that is halved and passed to setTextSize, which takes sp; e.g. the default 24
     * gives a 12sp label.
     */
    private float textSize = 24;
    private int cuttingLineColor = color;
    private int cuttingLineWidth;
    private Drawable drawable;
    /**
     * Never changes; the corner radii set after it in setParam replace it on the drawable.
     */
    private int roundRadius = 10;
    private int borderWidth = 1;
    private int borderColor = color;
    private int backgroundColor = color;
    /**
     * These stay 0 when no attributes are given, which gives square corners; the XML path defaults
     * each to 10px.
     */
    private int topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;
    private int textMarginLeftAndRight;
    private int imageMarginLeftAndRight;
    private int textViewBackgroundColor = color;
    private int imageViewBackgroundColor = color;
    private OnClickRightListener onClickRightListener;

    public CustomCloseTextView(Context context) {
        this(context, null);
    }

    public CustomCloseTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCloseTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
        setParam();
    }

    private void init(Context context, AttributeSet attrs) {
        textView = new TextView(context);
        imageView = new ImageView(context);
        view = new View(context);
        // Without attributes, as from the one-argument constructor, every field keeps its
        // initialiser value and text stays null.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCloseTextView);
            text = typedArray.getString(10);
            textColor = typedArray.getColor(11, color);
            textSize = typedArray.getDimensionPixelOffset(13, 24);
            cuttingLineColor = typedArray.getColor(8, color);
            cuttingLineWidth = typedArray.getDimensionPixelOffset(9, 2);
            topLeftRadius = typedArray.getDimensionPixelOffset(15, 10);
            topRightRadius = typedArray.getDimensionPixelOffset(16, 10);
            bottomLeftRadius = typedArray.getDimensionPixelOffset(3, 10);
            bottomRightRadius = typedArray.getDimensionPixelOffset(4, 10);
            borderWidth = typedArray.getDimensionPixelOffset(2, 2);
            borderColor = typedArray.getColor(1, color);
            // This colour resource comes from another library's R class, so that library must stay
            // a dependency.
            backgroundColor = typedArray.getColor(0, getResources().getColor(com.caldroid.R.color.white));
            textViewBackgroundColor = typedArray.getColor(14, getResources().getColor(com.caldroid.R.color.white));
            imageViewBackgroundColor = typedArray.getColor(7, Color.parseColor("#fdeaea"));
            drawable = typedArray.getDrawable(5);
            textMarginLeftAndRight = typedArray.getDimensionPixelOffset(12, 0);
            imageMarginLeftAndRight = typedArray.getDimensionPixelOffset(6, 0);

            typedArray.recycle();
        }
    }

    private void setParam() {
        setOrientation(HORIZONTAL);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(backgroundColor);
        gradientDrawable.setCornerRadius(roundRadius);
        gradientDrawable.setStroke(borderWidth, borderColor);
        gradientDrawable.setCornerRadii(
                new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius,
                        bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        setBackgroundOfVersion(this, gradientDrawable);

        removeAllViews();

        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize / 2);
        textView.setBackgroundColor(textViewBackgroundColor);
        // Wrap-content width with match-parent height lets the label take its text width and fill
        // the strip's height.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(textMarginLeftAndRight, 0, textMarginLeftAndRight, 0);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView);

        // The divider's width is cuttingLineWidth, which is 0 without attributes, so the line is
        // then invisible.
        LayoutParams layoutParams_ = new LayoutParams(cuttingLineWidth, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams_);
        view.setBackgroundColor(cuttingLineColor);
        addView(view);


        LayoutParams layoutParams_2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams_2.setMargins(0, 0, 0, 0);
        imageView.setImageDrawable(drawable);
        imageView.setBackgroundColor(imageViewBackgroundColor);
        imageView.setLayoutParams(layoutParams_2);
        // The image's margin value is applied as padding, so the image background colour fills
        // that space instead of the strip's background.
        imageView.setPadding(imageMarginLeftAndRight, 0, imageMarginLeftAndRight, 0);
        addView(imageView);

        // The listener sits on the whole layout, so it fires for any click that the children don't
        // consume, not only clicks on the image.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets clicks arrive before setOnClickRightListener has been
                // called.
                if (onClickRightListener != null) {
                    onClickRightListener.onClick(CustomCloseTextView.this);
                }
            }
        });

    }

    public void setOnClickRightListener(OnClickRightListener onClickRightListener) {
        this.onClickRightListener = onClickRightListener;
    }

    public void setText(String text) {
        // Field and label are updated together so that getText returns what is shown.
        this.text = text;
        textView.setText(text);
    }

    public String getText() {
        return this.text;
    }

    private void setBackgroundOfVersion(View paramView, Drawable paramDrawable) {
        // setBackground exists from API 16; older versions need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            paramView.setBackground(paramDrawable);
        } else {
            paramView.setBackgroundDrawable(paramDrawable);
        }
    }

    public interface OnClickRightListener {
        void onClick(CustomCloseTextView customCloseTextView);
    }

}
