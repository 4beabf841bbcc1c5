/*
 * Lists snack charges for picking, with a limit of five picks made by tapping. Each row shows the
 * name, its price or a free label, and a selection icon. A tap toggles the item in selectDatas,
 * keeps its selected flag and isSelectedAll in step, reports isSelectedAll to the listener and
 * redraws all rows. setSelectedAll flags or clears every item at once and does not apply the five
 * item limit.
 */
package com.dravivan.app.ui.adapter.cate;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.common.BaseApplication;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseRecyclerViewAdapter;
import com.telvotra.httpservice.model.response.merchandise.SnackResponse;

import java.util.ArrayList;
import java.util.List;

public class CateChargeSelectAdpter extends BaseRecyclerViewAdapter<SnackResponse> {
    private boolean isSelectedAll = false;
    /**
     * Holds the picked items in the order they were picked. getSelectDatas hands out this same
     * list.
     */
    private ArrayList<SnackResponse> selectDatas = new ArrayList<>();
    private AdapterItemListener<SnackResponse> listener;
    private int maxCount;

    public CateChargeSelectAdpter(Context context, List<SnackResponse> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cate_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setDataView(datas.get(position));
    }

    /**
     * An inner class, so its click handler can reach the adapter's selectDatas, datas and
     * listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_select;
        ImageView img_changename;
        ImageView img_sort;
        TextView tv_classifyname;
        TextView tv_shortcutmenu_nums;

        public ViewHolder(View itemView) {
            super(itemView);
            init(itemView);
        }

        private void init(View view) {
            tv_classifyname = (TextView) view.findViewById(R.id.tv_classifyname);
            tv_shortcutmenu_nums = (TextView) view.findViewById(R.id.tv_shortcutmenu_nums);
            img_select = (ImageView) view.findViewById(R.id.img_select);
            img_changename = (ImageView) view.findViewById(R.id.img_changename);
            img_sort = (ImageView) view.findViewById(R.id.img_sort);
        }

        private void setDataView(final SnackResponse data) {
            // Reuses the item_cate_classify layout and hides its sort and rename icons here.
            img_sort.setVisibility(View.GONE);
            img_changename.setVisibility(View.GONE);
            // The name appears both in this label and inside the slash formatted text below.
            tv_classifyname.setText(data.getName());
            tv_shortcutmenu_nums.setCompoundDrawables(null, null, null, null);
            // A price above 0 goes through common_set_yuan, and a price of 0 or below shows
            // common_free.
            tv_shortcutmenu_nums.setText(StringFormat.formatForRes(R.string.common_slash, data.getName(),
                    data.getPrice() > 0 ? StringFormat.formatForRes(R.string.common_set_yuan,
                            DataUtil.fen2YuanToString(data.getPrice())) : StringFormat.formatForRes(R.string.common_free)));
            if (data.isSelected()) {
                img_select.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_duaoxuan));
            } else {
                img_select.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_duoxuan_uncheck));
            }

            //设置点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting needs both the flag and list membership. A flagged item not yet
                    // in the list is treated as a new pick.
                    if (data.isSelected() && selectDatas.contains(data)) {
                        selectDatas.remove(data);
                        data.setSelected(false);
                        isSelectedAll = false;
                    } else {
                        if (!selectDatas.contains(data)) {
                            // The limit is checked only when adding. With five already picked,
                            // tapping a sixth shows the hint toast and changes nothing, while
                            // deselecting still works.
                            if (selectDatas.size() >= 5) {
                                BaseApplication.getInstance().showToast(context.getString(R.string.cate_charge_max_count_hint));
                            } else {
                                data.setSelected(true);
                                selectDatas.add(data);
                                // For example, with four rows and three picked, the fourth pick
                                // makes both sizes four and sets isSelectedAll.
                                if (selectDatas.size() == datas.size()) {
                                    isSelectedAll = true;
                                }
                            }
                        }
                    }
                    // The listener receives isSelectedAll even after a pick was refused.
                    if (listener != null) {
                        listener.selectAll(isSelectedAll);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void setSelectedAll(boolean selectedAll) {
        isSelectedAll = selectedAll;
        // Every missing item is added here, whatever the count. When clearing, the list is emptied
        // only after the redraw, which draws from the flags.
        for (SnackResponse t : datas) {
            t.setSelected(selectedAll);
            if (isSelectedAll && !selectDatas.contains(t)) {
                selectDatas.add(t);
            }
        }
        notifyDataSetChanged();
        if (!isSelectedAll)
            selectDatas.clear();
        listener.selectAll(isSelectedAll);
    }

    public void setListener(AdapterItemListener<SnackResponse> listener) {
        this.listener = listener;
    }

    public ArrayList<SnackResponse> getSelectDatas() {
        return selectDatas;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
