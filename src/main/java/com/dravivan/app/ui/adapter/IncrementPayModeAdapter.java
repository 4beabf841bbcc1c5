/*
 * Lists AgentVasConfigRulesResponse rules as single-choice rows, each with a check icon and a text
 * built from 开通, the type, 年 and the sale charge in brackets. onItemClick flips the entities'
 * selected flags and asks for a redraw. getView then turns each flag into the ic_xuanz or
 * ic_weixuan02 background. The choice is kept only as the selected flags on the entities in beans.
 * An OnCheckStatusChangeListener can be stored and read back through its setter and getter.
 */
package com.dravivan.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.common.utils.DataUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.MyBaseAdapter;
import com.telvotra.httpservice.model.response.merchant.AgentVasConfigRulesResponse;

import java.util.List;

public class IncrementPayModeAdapter extends MyBaseAdapter<AgentVasConfigRulesResponse> {

    Context context;

    public IncrementPayModeAdapter(Context context, List<AgentVasConfigRulesResponse> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a selected row clears it. Tapping another clears all rows first, so at most one
        // stays selected. The list is then redrawn, so the icons follow the new selection.
        if (beans.get(position).isSelected()) {
            beans.get(position).setSelected(false);
        } else {
            for (AgentVasConfigRulesResponse entity : beans) {
                entity.setSelected(false);
            }
            beans.get(position).setSelected(true);
        }
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView = null;
        // A row is inflated only when none is recycled. The HolderView kept in its tag saves
        // looking up the three child views again.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_increment_pay_mode2, null);
            convertView.setTag(holderView);
            holderView.init(convertView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        AgentVasConfigRulesResponse entity = beans.get(position);
        String typeDesc = entity.getType();
        String price = DataUtil.fen2YuanToString(entity.getSaleCharge());
        // If the type is 2 and fen2YuanToString returns 10.00, the row reads 开通2年（¥10.00）.
        String desc = "开通" + typeDesc + "年" + "（¥" + price + "）";

        holderView.content_tv.setText(desc);

        // Both branches set the icon because a recycled row still carries the icon of the entity
        // it showed before.
        if (entity.isSelected()) {
            holderView.check_status_iv.setBackgroundResource(R.mipmap.ic_xuanz);
        } else {
            holderView.check_status_iv.setBackgroundResource(R.mipmap.ic_weixuan02);
        }
        return convertView;
    }

    private OnCheckStatusChangeListener onCheckStatusChangeListener;

    public OnCheckStatusChangeListener getOnCheckStatusChangeListener() {
        return onCheckStatusChangeListener;
    }

    public void setOnCheckStatusChangeListener(OnCheckStatusChangeListener onCheckStatusChangeListener) {
        this.onCheckStatusChangeListener = onCheckStatusChangeListener;
    }

    private class HolderView {
        LinearLayout body_ll;
        ImageView check_status_iv;
        TextView content_tv;

        public void init(View view) {
            body_ll = (LinearLayout) view.findViewById(R.id.body_ll);
            check_status_iv = (ImageView) view.findViewById(R.id.check_status_iv);
            content_tv = (TextView) view.findViewById(R.id.content_tv);
        }
    }

    /**
     * Receives a row position through onCheckedChanged.
     */
    public interface OnCheckStatusChangeListener {
        void onCheckedChanged(int position);
    }
}
