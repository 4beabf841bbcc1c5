/*
 * Builds the rows of a pie-chart legend from the entity list held by MyBaseAdapter. Each
 * position's entity supplies an int color, which is painted onto a swatch view, and a name, which
 * goes into a text view. A row view the list hands back for reuse is refilled instead of being
 * inflated again.
 */
package com.dravivan.app.ui.adapter.stat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dravivan.app.ui.fragment.stat.PlacePieChatHolderFragment.PieChartColorMateEntity;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.MyBaseAdapter;

import java.util.List;

/**
 * 饼图图例：每项一个色块加名称，颜色与对应扇区一致
 */
public class PieChartColorMateListAdapter extends MyBaseAdapter<PieChartColorMateEntity> {

    public PieChartColorMateListAdapter(Context context, List<PieChartColorMateEntity> beans) {
        super(context, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated against parent with attachToRoot false, so it gets the parent's
        // layout params but the list still adds it itself. A recycled convertView skips inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pie_chart_color_mate, parent, false);
        }
        PieChartColorMateEntity item = beans.get(position);
        // Both the color and the name are set on every call, so a reused row never shows the
        // previous item's swatch or text.
        convertView.findViewById(R.id.view_color).setBackgroundColor(item.getColor());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
