/*
 * Draws a row of text segments, each in its own colour, on top of the normal text view drawing,
 * with each segment placed right after the previous ones. Before the last segment it draws as many
 * blank strings as fit in the leftover width, which pushes that segment toward the right edge.
 * Both lists must be set, non-empty and of equal length, or nothing extra is drawn. The available
 * width comes from the last measure pass.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import com.telvotra.app.ui.R;

import java.util.ArrayList;
import java.util.List;

public class CombinationTextView extends AppCompatTextView {
    private List<String> strs;
    private List<Integer> colors;
    private int writeWidth;
    private String blank;
    private ArrayList<Float> getWidths = new ArrayList<>();
    private ArrayList<Float> textWidths = new ArrayList<>();
    private TextPaint paint2 = new TextPaint();

    public CombinationTextView(Context context) {
        this(context, null);
    }

    public CombinationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombinationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width left for the segments after padding; onDraw uses it to count the filler blanks.
        writeWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    public void setStrs(List<String> strs) {
        this.strs = strs;
        // The filler string is loaded only here, so setStrs must run before onDraw measures it.
        blank = getResources().getString(R.string.common_two_blank);
        invalidate();
    }

    /**
     * Does not invalidate, so colours set after setStrs appear at the next redraw.
     */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strs != null && strs.size() > 0 && colors != null && colors.size() > 0 && colors.size() == strs.size()) {
            getWidths.clear();
            textWidths.clear();
            TextPaint paint = getPaint();
            // Forces the view's own paint to 32 px on every draw. The blank width below is
            // measured with paint2, a separate default-configured paint.
            paint.setTextSize(32f);
            float blankLenth = paint2.measureText(blank);
            float allTextWidth = 0;
            for (String str : strs) {
                float textWidth = paint.measureText(str);
                textWidths.add(textWidth);
                allTextWidth+=textWidth;
            }
            // The baseline y equals the text size, so the baseline sits 32 px from the top.
            int yposition = (int) getPaint().getTextSize();

            // 最后一段文字前用空白填满剩余宽度
            int blankCount = (int) ((writeWidth - allTextWidth)/blankLenth);
            float xposition = 0;
            for (int i = 0; i < colors.size(); i++) {
                int color =  colors.get(i);
                paint.setARGB(255, Color.red(color), Color.green(color), Color.blue(color));
                paint.setColor(color);
                // For the last segment, x starts at the summed widths of the earlier segments.
                // Blank k is drawn at that sum plus (k+1) blank widths, and the segment is drawn
                // at the last blank's x. Example: earlier widths 100 and 150, width 600, total
                // text 330 and blank 20 give 13 blanks, so the segment starts at 250 + 13×20 =
                // 510. A zero or negative count draws no blanks, and the segment starts at 250.
                if (i == colors.size()-1) {
                    float allPosition = 0;
                    for (Float xpposi : getWidths) {
                        allPosition +=  xpposi;
                    }
                    xposition = allPosition;
                    for(int k = 0; k<blankCount;k++) {
                        xposition = allPosition+(k+1)*blankLenth;
                        canvas.drawText(blank, xposition, yposition, paint);
                    }
                    canvas.drawText(strs.get(i), xposition, yposition, paint);
                } else {
                    // Every other segment starts at the sum of the widths already drawn, or at 0
                    // for the first, then records its own width for the next segment.
                    if (getWidths.size() > 0) {
                        float allPosition = 0;
                        for (Float xpposi : getWidths) {
                            allPosition +=  xpposi;
                        }
                        canvas.drawText(strs.get(i),allPosition, yposition, paint);
                        getWidths.add(textWidths.get(i));
                    } else {
                        canvas.drawText(strs.get(i), 0, yposition, paint);
                        getWidths.add(textWidths.get(i));
                    }
                }
            }
        }
    }
}
