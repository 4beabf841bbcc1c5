/*
 * Shows a list of strings as one row of small tag views and trims the row to the available width,
 * ending it with an omit marker. setData rebuilds the children from the list. Each later onMeasure
 * pass sums the child widths, and at the first child that overflows it removes that child and
 * those after it, then appends a marker view. Removing and adding views requests a new layout, so
 * measuring repeats until the row fits; if the marker itself overflows, it is dropped and the
 * previous tag shows the marker text instead. Every child must be a view made by getTextView,
 * because onMeasure casts to that type.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvotra.app.ui.R;

import java.util.List;

public class CustomOmitView extends LinearLayout {

    /**
     * Marker text loaded in setData; onMeasure compares child text against it, so setData must run
     * before a measure pass that overflows.
     */
    private String strOmit;

    public CustomOmitView(Context context) {
        super(context);
    }

    public CustomOmitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomOmitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(List<String> list) {
        this.removeAllViews();
        strOmit = getContext().getString(R.string.common_omit);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0, size = list.size(); i < size; i++) {
            // Each item gets a trailing comma, e.g. "A" is shown as "A,".
            CustomBackgroundTextView customBackgroundTextView = getTextView(list.get(i) + ",");
            addView(customBackgroundTextView);
        }
    }

    private CustomBackgroundTextView getTextView(String text) {
        CustomBackgroundTextView customBackgroundTextView = new CustomBackgroundTextView(getContext());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        customBackgroundTextView.setPadding(getResources().getDimensionPixelOffset(R.dimen.j1), getResources()
                .getDimensionPixelOffset(R.dimen.j0), getResources()
                .getDimensionPixelOffset(R.dimen.j1), getResources().getDimensionPixelOffset(R.dimen.j0));
        customBackgroundTextView.setLayoutParams(params);
        customBackgroundTextView.setTextSize(10);
        // A zero stroke gives the tag no visible border.
        customBackgroundTextView.setStrokeWidth(0);
        customBackgroundTextView.setSingleLine(true);
        // invalidateView builds the first background, which the one-argument
        // CustomBackgroundTextView constructor does not do.
        customBackgroundTextView.invalidateView(ContextCompat.getColor(getContext(), R.color.k2), ContextCompat.getColor(getContext(), com.caldroid.R.color.white)
                , ContextCompat.getColor(getContext(), R.color.x1));
        customBackgroundTextView.setText(text);
        return customBackgroundTextView;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width offered by the parent; child widths plus margins are compared against it.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int allWidth = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            // The cast holds because getTextView gives every child LinearLayout.LayoutParams,
            // which extend MarginLayoutParams.
            MarginLayoutParams childLayoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + childLayoutParams.leftMargin + childLayoutParams.rightMargin;

            allWidth += childWidth;
            // Example: width 300 and children 120, 120, 120 give running sums 120, 240, 360; the
            // third child overflows, so index 2 onward is replaced by the marker.
            if (allWidth <= width) {
                continue;
            } else {
                // The overflowing child is already the marker: it is dropped and the previous
                // tag's text becomes the marker, which shortens the row by one tag.
                if (((CustomBackgroundTextView) childView).getText().toString().equals(strOmit)) {
                    this.removeView(childView);
                    if (getChildAt(i - 1) != null) {
                        ((CustomBackgroundTextView) getChildAt(i - 1)).setText(strOmit);
                    }
                } else {
                    // Removes at index i on each pass because later children shift left;
                    // childCount minus i removals clear the tail.
                    for (int j = i; j < childCount; j++) {
                        this.removeView(getChildAt(i));
                    }
                    CustomBackgroundTextView customBackgroundTextView = getTextView(strOmit);
                    this.addView(customBackgroundTextView);
                }
                // Stops at the first overflow; the add or remove requests another layout, which
                // measures the row again.
                break;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
