/*
 * Draws a horizontal row of equally weighted, centered text tabs with a colored bar under the
 * selected one. setTexts stores the list and builds one TextView child per string, with the first
 * marked as selected. A tap resets every child to the normal style and gives the tapped child the
 * selected style. If the tapped text differs from the current one, it is stored and the view
 * redraws. onDraw finds the selected child by the text's index in the list and draws the bar under
 * it, as wide as the measured text. Selection is kept by string, so duplicate labels resolve to
 * the first match.
 */
package com.dravivan.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvotra.app.ui.R;

import java.util.ArrayList;
import java.util.List;

public class FixationIndicator extends LinearLayout implements View.OnClickListener {
    private String selectedItem;

    /**
     * These hold resource ids, not values. They are resolved through ContextCompat or getResources
     * each time they are used.
     */
    private int textNormalColor = R.color.k1;
    private int textSelectedColor = R.color.k4;
    private int textNormalSize = R.dimen.z15;
    private int textSelectedSize = R.dimen.z15;
    private int indicatorColor = R.color.k4;
    private int indicatorHeight = R.dimen.dp_2;



    /**
     * Child views are looked up by the same index as this list, so the children must match it one
     * for one.
     */
    private List<String> texts = new ArrayList<>();

    private Paint paint = new Paint();

    public FixationIndicator(Context context) {
        super(context);

    }

    public FixationIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


    }

    public FixationIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!texts.isEmpty()) {
            // selectedItem has to be in texts, because indexOf returns -1 otherwise. With
            // duplicate labels, the bar goes under the first match.
            int position = texts.indexOf(selectedItem);
            TextView textView = (TextView) getChildAt(position);
            paint.setColor(ContextCompat.getColor(getContext(), indicatorColor));
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            // Uses the child's own text size so the measured width matches the text on screen.
            paint.setTextSize(textView.getTextSize());
            float textWidth = paint.measureText(selectedItem);
            float x = textView.getX();
            // 指示条在选中项下方居中，宽度与文字相同
            float left = (textView.getWidth() - textWidth) / 2 + x;
            // The bar runs from indicatorHeight pixels above the bottom edge down to the bottom.
            // For example, a 120px-wide child at x=240 with 60px of text gives left 270 and right
            // 330.
            canvas.drawRect(left, getHeight() - getResources().getDimensionPixelOffset(indicatorHeight),
                    left + textWidth, getHeight(), paint);
        }
    }






    /**
     * Adds one child per entry without removing any existing children, so child indices line up
     * with texts only on the first call.
     */
    private void setData() {

        for (int i = 0; i < texts.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(texts.get(i));
            // MATCH_PARENT width with weight 1 splits the row evenly among the children.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.weight = 1;
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);


            if (i == 0) {
                selectedItem = textView.getText().toString();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(textSelectedSize));
                textView.setTextColor(ContextCompat.getColor(getContext(), textSelectedColor));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(textNormalSize));
                textView.setTextColor(ContextCompat.getColor(getContext(), textNormalColor));
            }

            textView.setOnClickListener(this);
            addView(textView);
        }
        // A LinearLayout without a background skips onDraw, and the bar is drawn there.
        setWillNotDraw(false);
        // Redraws so onDraw places the bar under the first item.
        invalidate();

    }

    @Override
    public void onClick(View v) {

        TextView textView= (TextView) v;
        // Resets children by list index, which assumes each of the first texts.size() children is
        // a TextView.
        for (int i = 0; i < texts.size(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), textNormalColor));
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(textNormalSize));
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(textSelectedSize));
        textView.setTextColor(ContextCompat.getColor(getContext(), textSelectedColor));
        String tempItme = textView.getText().toString();
        // Tapping the tab that is already selected restyles the children but skips the redraw.
        if (!TextUtils.equals(tempItme, selectedItem)) {
            selectedItem = tempItme;
            postInvalidate();
        }
    }


    /**
     * The list is kept by reference, and setData builds the children from it right away.
     */
    public void setTexts(@NonNull List<String> texts) {
        this.texts = texts;
        setData();
    }
}
