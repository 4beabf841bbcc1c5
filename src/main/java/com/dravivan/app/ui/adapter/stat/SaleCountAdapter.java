/*
 * Draws a horizontal bar chart of sale counts: each row shows a name, its count and a bar whose
 * width is the count scaled against the largest count. The largest count and the widest bar width
 * are computed once in the constructor, so getView only scales, clamps and colors each bar. Rows
 * reuse views through a ViewHolder stored in each view's tag.
 */
package com.dravivan.app.ui.adapter.stat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvotra.app.ui.R;
import com.telvotra.app.utils.ScreenUtil;
import com.telvotra.app.utils.UtilPixelTransfrom;
import com.telvotra.app.widget.MyBaseAdapter;
import com.telvotra.httpservice.model.response.reporting.SaleCountEntity;

import java.util.List;

public class SaleCountAdapter extends MyBaseAdapter<SaleCountEntity> {
    private float max;
    private int maxWidth;

    public SaleCountAdapter(Context context, List<SaleCountEntity> datas) {
        super(context, datas);
        this.max = getMaxValue(datas);
        // The widest bar is two thirds of the screen width less 60dp; e.g. a 1080px screen where
        // 60dp is 180px gives (1080 - 180) * 6 / 9 = 600px.
        this.maxWidth = (ScreenUtil.getScreenWidth(context) - UtilPixelTransfrom.dip2px(context, 60)) * 6 / 9;
    }

    /**
     * Starts from 0 and keeps the largest count, so an empty list gives 0.
     */
    private float getMaxValue(List<SaleCountEntity> datas) {
        float max = 0f;
        for (SaleCountEntity b : datas) {
            if (b.count >= max) {
                max = b.count;
            }
        }
        return max;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout, stores its holder in the tag and looks up the child views
        // once; a recycled row takes its holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_count_layout, null);
            convertView.setTag(holder);
            holder.init(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SaleCountEntity b = beans.get(position);
        holder.name_tv.setText(b.name);
        holder.count_tv.setText("" + b.count);
        // Width is count / max * maxWidth, floored at 10px so small counts stay visible; e.g.
        // count 25 with max 100 and maxWidth 600 gives 150px.
        int width = (int) (b.count / max * maxWidth);
        if (width < 10) {
            width = 10;
        }
        holder.progressbar_v.setLayoutParams(new LinearLayout.LayoutParams(width, UtilPixelTransfrom.dip2px(context, 10)));

        // The bar color cycles through seven fixed colors by row position, so rows 0 and 7 share a
        // color.
        switch (position % 7) {//ffa5b2 ea7a7e 5bb1f0 f09509 4dd3cf b6a4de 8e99b3
            case 0:
                holder.progressbar_v.setBackgroundColor(Color.parseColor("#ffa5b2"));
                break;
            case 1:
                holder.progressbar_v.setBackgroundColor(Color.parseColor("#ea7a7e"));
                break;
            case 2:
                holder.progressbar_v.setBackgroundColor(Color.parseColor("#5bb1f0"));
                break;
            case 3:
                holder.progressbar_v.setBackgroundColor(Color.parseColor("#f09509"));
                break;
            case 4:
                holder.progressbar_v.setBackgroundColor(Color.parseColor("#4dd3cf"));
                break;
            case 5:
                holder.progressbar_v.setBackgroundColor(Color.parseColor("#b6a4de"));
                break;
            case 6:
                holder.progressbar_v.setBackgroundColor(Color.parseColor("#8e99b3"));
                break;
        }
        return convertView;
    }

    class ViewHolder {
        public TextView name_tv;
        public TextView count_tv;
        public LinearLayout progressbar_ll;
        public View progressbar_v;

        public void init(View contentView) {
            name_tv = (TextView) contentView.findViewById(R.id.name_tv);
            count_tv = (TextView) contentView.findViewById(R.id.count_tv);
            progressbar_ll = (LinearLayout) contentView.findViewById(R.id.progressbar_ll);
            progressbar_v = contentView.findViewById(R.id.progressbar_v);
        }
    }
}
