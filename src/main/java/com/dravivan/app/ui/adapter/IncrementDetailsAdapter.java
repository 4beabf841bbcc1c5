/*
 * Lists AgentVasConfigRulesResponse rules as single-choice text rows, each showing its type with 年
 * and its sale charge converted by DataUtil.fen2YuanToString. A tap toggles the row's selected
 * flag and redraws the list. getView then colours the selected row with c1 and the others with k1,
 * and records the last selected entity it drew, which getAgentVasConfigRulesResponse returns.
 */
package com.dravivan.app.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.framework.common.utils.DataUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.MyBaseAdapter;
import com.telvotra.httpservice.model.response.merchant.AgentVasConfigRulesResponse;

import java.util.List;

public class IncrementDetailsAdapter extends MyBaseAdapter<AgentVasConfigRulesResponse> {

    private AgentVasConfigRulesResponse getAgentVasConfigRulesResponse;
    /**
     * Used to resolve the row text colours.
     */
    Context context;

    public IncrementDetailsAdapter(Context context, List<AgentVasConfigRulesResponse> datas) {
        super(context, datas);
        this.context = context;
    }

    /**
     * Tapping the selected row clears it. Tapping any other row first clears every flag, so no
     * more than one entity is selected. notifyDataSetChanged makes getView run again, and that is
     * what updates the colours and the recorded selection.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_increment_pay_mode, null);
            convertView.setTag(holderView);
            holderView.init(convertView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        AgentVasConfigRulesResponse entity = beans.get(position);
        // For a type of 1 the text reads 1年¥, then the converted charge, then 元.
        String desc = entity.getType() + "年" + "¥" + DataUtil.fen2YuanToString(entity.getSaleCharge()) + "元";

        holderView.content_tv.setText(desc);

        if (entity.isSelected()) {
            holderView.content_tv.setTextColor(ContextCompat.getColor(context, R.color.c1));
            getAgentVasConfigRulesResponse = entity;
        } else {
            holderView.content_tv.setTextColor(ContextCompat.getColor(context, R.color.k1));
            // Compared by reference, so only the entity currently recorded is cleared. Drawing
            // other unselected rows leaves the record alone.
            if (getAgentVasConfigRulesResponse == entity) {
                getAgentVasConfigRulesResponse = null;
            }
        }
        return convertView;
    }

    /**
     * Holds the last selected row drawn by getView. It is null until a selected row has been
     * drawn, and again once that row is drawn deselected.
     */
    public AgentVasConfigRulesResponse getAgentVasConfigRulesResponse() {
        return getAgentVasConfigRulesResponse;
    }


    private class HolderView {
        TextView content_tv;

        public void init(View view) {
            content_tv = (TextView) view.findViewById(R.id.content_tv);
        }
    }
}
