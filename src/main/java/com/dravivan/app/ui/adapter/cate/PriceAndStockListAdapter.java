/*
 * Lists spec groups, with each row showing a group name over a collapsible block that holds a
 * nested list of editable SKU rows. Every bind builds a new PriceAndStockItemCompileListAdapter
 * for the group's SKU list. It passes down the spec type, the group name as the label filter, and
 * all three toggles, so the inner rows follow the outer adapter's settings as they stand at bind
 * time. Tapping the header toggles the block and swaps the arrow icon.
 */
package com.dravivan.app.ui.adapter.cate;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseRecyclerViewAdapter;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.CateSkuShowEntity;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Description：  商品项-编辑价格库存项适配器
 */

public class PriceAndStockListAdapter extends BaseRecyclerViewAdapter<CateSkuShowEntity> {

    private String standardType;    // 商品规格类型 单规格或者多规格
    private boolean stockOpenStatus;    // 库存开关
    private boolean isOpenMemberPrice;  // 会员开关（需要参数传递的）
    /**
     * Set through the setter rather than the constructor. It only reaches inner adapters created
     * by later binds, so a change needs the rows rebound.
     */
    private boolean salesCommissionsOpenStatus;// 销售提成开关
    
    public boolean isSalesCommissionsOpenStatus() {
		return salesCommissionsOpenStatus;
	}

	public void setSalesCommissionsOpenStatus(boolean salesCommissionsOpenStatus) {
		this.salesCommissionsOpenStatus = salesCommissionsOpenStatus;
	}

	/**
     * @param standardType 规格类型  (单规格，多规格)
     * @param stockOpenStatus 库存开关
     * @param isOpenMemberPrice 会员优惠开关
     */
    public PriceAndStockListAdapter(Context context, List<CateSkuShowEntity> datas, String standardType, boolean stockOpenStatus, boolean isOpenMemberPrice) {
        super(context, datas);
        this.standardType = standardType;
        this.stockOpenStatus = stockOpenStatus;
        this.isOpenMemberPrice = isOpenMemberPrice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_price_and_stock, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder)holder;
        CateSkuShowEntity row = datas.get(position);
        viewHolder.tvName.setText(TextViewUtil.valueOf(row.getName()));
        // Expansion state is reset on every bind from the spec type alone, so a header the user
        // toggled returns to its default once its holder is rebound.
        if(EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(standardType)) {
            // 单规格则默认展开
            viewHolder.expandableLayout.expand();
        } else {
            // 多规格则默认隐藏
            viewHolder.expandableLayout.collapse();
        }
        // Shows the up icon while expanded and the down icon while collapsed; the click handler
        // below repeats this check after each toggle.
        if(viewHolder.expandableLayout.isExpanded()) {
            viewHolder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_order_up));
        } else {
            viewHolder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_order_down));
        }
        // A fresh inner adapter per bind replaces any earlier one. row.getName() becomes
        // titleName, so in multi-spec mode any SKU value equal to the group name is dropped from
        // each inner label.
        viewHolder.adapter = new PriceAndStockItemCompileListAdapter(context, row.getSkuList(), standardType, row.getName(), stockOpenStatus, isOpenMemberPrice);
        viewHolder.adapter.setSalesCommissionsOpenStatus(salesCommissionsOpenStatus);
        viewHolder.rvGroup.setAdapter(viewHolder.adapter);
        // setHasFixedSize tells the nested RecyclerView that changes to its adapter's contents do
        // not alter its own size.
        viewHolder.rvGroup.setHasFixedSize(true);
        viewHolder.rvGroup.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.rvGroup.setItemAnimator(new DefaultItemAnimator());

        // A new listener replaces the old one on each bind. It captures viewHolder rather than the
        // row, so it acts on whichever views the holder currently has.
        viewHolder.rlStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.expandableLayout.toggle();
                if(viewHolder.expandableLayout.isExpanded()) {
                    viewHolder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_order_up));
                } else {
                    viewHolder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_order_down));
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * tv_name comes from com.dravivan.print.R while the other ids use com.telvotra.app.ui.R. The
         * binding class uses the same split.
         */
        @BindView(com.dravivan.print.R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.rl_standard)
        RelativeLayout rlStandard;
        @BindView(R.id.rv_group)
        RecyclerView rvGroup;
        @BindView(R.id.expandable_layout)
        ExpandableLayout expandableLayout;
        /**
         * Inner adapter from the current bind, kept on the holder; it is replaced, not reused,
         * when the holder is bound again.
         */
        PriceAndStockItemCompileListAdapter adapter;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
