/*
 * Binds each CalendarResponse to a grid cell that shows its day and amount. Both texts are
 * coloured by selection state and by whether the date is before the reference date passed in.
 * Sizes, colours and the selected background come from the shared TextController, and placeholder
 * cells are left blank. Tapping a visible cell dated before the reference date moves the selection
 * there: the stored item is deselected, and both positions are redrawn through notifyItemChanged,
 * which binds them again.
 */
package com.telvotra.app.widget.calendar;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DateUtil;
import com.telvotra.app.ui.R;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<CalendarResponse, BaseViewHolder> {

    //当前选中的item下标
    private int currentSelectedPos = -1;
    private TextController textController;
    /**
     * Reference date string that every item date is compared against; it stays fixed for the
     * adapter's life.
     */
    private String thatDate;


    public CalendarAdapter(@Nullable List<CalendarResponse> data, TextController textController, String thatDate) {
        super(R.layout.item_calendar, data);
        this.textController = textController;
        this.thatDate = thatDate;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, CalendarResponse item) {
        TextView tvDay = (TextView) helper.getView(R.id.tv_day);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);

        // Sizes are applied as raw pixels, matching the values the widget reads with getDimension.
        tvDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, textController.getDefaultSize());
        tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, textController.getTipSize());

        if (item.isShow()) {
            tvDay.setText(String.valueOf(item.getDay()));
            tvPrice.setText(String.valueOf(item.getMoney()));

            // Selection wins; otherwise dates before thatDate take defaultColor and all others
            // take afterDefaultColor.
            tvPrice.setTextColor(item.isSelected() ? textController.getSelectedTextColor() :
                    beforeNow(item.getDate()) ?
                            textController.getDefaultColor() :
                            textController.getAfterDefaultColor());

            tvDay.setTextColor(item.isSelected() ? textController.getSelectedTextColor() :
                    beforeNow(item.getDate()) ? textController.getDefaultColor() :
                            textController.getAfterDefaultColor());

            // Passing null removes any selection background left on a recycled view.
            tvDay.setBackground(item.isSelected() ? textController.getSelectedTextBackground() : null);

            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dates before thatDate can be selected. The bounds check keeps a stored
                    // index from pointing past the end of the current list.
                    if (beforeNow(item.getDate()) && item.isShow()) {
                        if (currentSelectedPos != -1 && currentSelectedPos < mData.size()
                                && mData.get(currentSelectedPos).isSelected()) {
                            mData.get(currentSelectedPos).setSelected(false);
                            notifyItemChanged(currentSelectedPos);
                        }
                        item.setSelected(true);
                        // indexOf finds the position by equals, returning the first matching
                        // element.
                        currentSelectedPos = mData.indexOf(item);
                        notifyItemChanged(currentSelectedPos);
                    }
                }
            });
        } else {
            tvDay.setText(null);
            tvPrice.setText(null);
        }
    }

    //是否在当天之前
    private boolean beforeNow(String date) {
        return DateUtil.isBefore(date, thatDate);
    }
}
