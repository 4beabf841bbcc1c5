/*
 * Lists shops with one name per row. A row tap is forwarded to callBack along with the position,
 * the row view and the ShopResponse at that position. Taps reach onItemClick through a listener
 * each row sets on itself, and nothing is sent when callBack is null.
 */
package com.dravivan.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.MyBaseAdapter;
import com.telvotra.httpservice.model.response.merchant.ShopResponse;

import java.util.List;

/**
 * 门店列表（总店概览、选择门店）：每行一个门店名称，点击交给 callBack
 */
public class SelectShopListAdapter extends MyBaseAdapter<ShopResponse> {

    public SelectShopListAdapter(Context context, List<ShopResponse> beans) {
        super(context, beans);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (callBack != null) {
            callBack.onClick(position, view, beans.get(position));
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_shop, parent, false);
        }
        TextView tvShopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
        tvShopName.setText(TextViewUtil.valueOf(beans.get(position).getShopName()));
        final View itemView = convertView;
        // The listener is set on every bind, replacing the one from the row's earlier position. A
        // row recycled from position 0 to position 5 therefore reports 5.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No AdapterView is available here, so parent is null and the position doubles as
                // the id.
                onItemClick(null, itemView, position, position);
            }
        });
        return convertView;
    }
}
