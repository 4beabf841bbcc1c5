/*
 * Binds one editable row per SKU: a label built from the SKU's spec values, plus four inputs for
 * sell price, member price, stock and sales commission. Three toggles supplied by the caller
 * decide whether the member price, stock and commission blocks show. Each bind fills the inputs
 * from the row's stored values and attaches fresh TextWatchers that write edits straight back into
 * that MerchandiseSkuResponse, so the data items themselves carry the user's changes. Old watchers
 * are detached before the fields are refilled, so a recycled holder never writes into the SKU it
 * showed before.
 */
package com.dravivan.app.ui.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseRecyclerViewAdapter;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuResponse;

import java.util.List;

/**
 * Description：  编辑商品价格库存项
 */

public class PriceAndStockItemCompileListAdapter extends BaseRecyclerViewAdapter<MerchandiseSkuResponse> {

    /**
     * Compared against the SINGLE sku type in onBindViewHolder; any other value, null included,
     * takes the multi-spec path.
     */
    private String standardType;
    /**
     * In multi-spec mode, any spec value equal to this text is left out of the row label.
     */
    private String titleName;
    private boolean stockOpenStatus;    // 库存开关
    private boolean isOpenMemberPrice;  // 会员优惠开关（需要传递获取）
    /**
     * Not set by the constructor, so it must be set before rows are bound, since onBindViewHolder
     * reads it on every bind.
     */
    private boolean salesCommissionsOpenStatus;    // 销售提成开关
    
    public boolean isSalesCommissionsOpenStatus() {
		return salesCommissionsOpenStatus;
	}

	public void setSalesCommissionsOpenStatus(boolean salesCommissionsOpenStatus) {
		this.salesCommissionsOpenStatus = salesCommissionsOpenStatus;
	}

	/**
     * @param standardType 规格类型  (单规格，多规格)
     * @param titleName 规格标题  标题名称
     * @param stockOpenStatus 库存开关
     * @param isOpenMemberPrice 会员优惠开关
     */
    public PriceAndStockItemCompileListAdapter(Context context, List<MerchandiseSkuResponse> datas, String standardType, String titleName, boolean stockOpenStatus, boolean isOpenMemberPrice) {
        super(context, datas);
        this.standardType = standardType;
        this.titleName = titleName;
        this.stockOpenStatus = stockOpenStatus;
        this.isOpenMemberPrice = isOpenMemberPrice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_price_and_stock_compile, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder)holder;
        // Final so that the watchers created below capture this exact SKU object.
        final MerchandiseSkuResponse row = datas.get(position);
        StringBuffer sb = new StringBuffer("");
        // Single-spec rows show only the first spec value. Multi-spec rows join the values with
        // '+': for example, values [Red, L] give 'Red+L', while values [Shirt, Red] with titleName
        // 'Shirt' skip index 0 and give 'Red'.
        if(EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(standardType)) {
            if(row.getSkuValues() != null && !row.getSkuValues().isEmpty()){
                sb.append(row.getSkuValues().get(0).getValue());
            }
        }else{
            if(row.getSkuValues() != null && !row.getSkuValues().isEmpty()){
                for(int i = 0; i < row.getSkuValues().size() ; i++) {
                    String name = row.getSkuValues().get(i).getValue();
                    if(!titleName.equals(name)) {
                        if((i + 1) == row.getSkuValues().size()) {
                            sb.append(name);
                        } else {
                            sb.append(name + "+");
                        }
                    }
                }
            }
        }
        viewHolder.tvItemName.setText(TextViewUtil.valueOf(sb.toString()));
        viewHolder.rlMemberPrice.setVisibility(View.GONE);
        viewHolder.rlStock.setVisibility(View.VISIBLE);
        // Each toggle sets both VISIBLE and GONE explicitly, because a recycled holder keeps
        // whatever visibility a previous bind left.
        if(stockOpenStatus) {
            viewHolder.rlStock.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlStock.setVisibility(View.GONE);
        }

        if(isOpenMemberPrice) {
            viewHolder.rlMemberPrice.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlMemberPrice.setVisibility(View.GONE);
        }
        if(salesCommissionsOpenStatus){
            viewHolder.rlSalesCommissions.setVisibility(View.VISIBLE);
        }else{
            viewHolder.rlSalesCommissions.setVisibility(View.GONE);
        }
        // Detach the previous bind's watchers first; otherwise the setText calls below would fire
        // them and write this row's values into the SKU that holder showed before.
        viewHolder.etPrice.removeTextChangedListener(viewHolder.priceWatcher);
        viewHolder.etMemberPrice.removeTextChangedListener(viewHolder.memberPriceWatcher);
        viewHolder.etSalesCommissions.removeTextChangedListener(viewHolder.salesCommissionsWatcher);
        viewHolder.etStock.removeTextChangedListener(viewHolder.stockWatcher);
        // A stored amount of 0 shows as an empty field. Nonzero amounts go through
        // DataUtil.fen2YuanToString for display and come back through yuan2Fen in the watchers.
        viewHolder.etPrice.setText(TextViewUtil.valueOf(row.getSellPrice() == 0 ? "" : DataUtil.fen2YuanToString(row.getSellPrice())));
        viewHolder.etMemberPrice.setText(TextViewUtil.valueOf(row.getMemberPrice() == 0 ? "" : DataUtil.fen2YuanToString(row.getMemberPrice())));
        // Stock uses -1, not 0, as its empty marker, so a stock of 0 is shown as 0.
        viewHolder.etStock.setText(TextViewUtil.valueOf( -1 == row.getStock() ? "" : row.getStock()));
        viewHolder.etSalesCommissions.setText(TextViewUtil.valueOf( 0 == row.getSalesExtractAmount() ? "" : DataUtil.fen2YuanToString(row.getSalesExtractAmount())));
        // Input caps are applied through TextViewUtil: 999999.99 for the three amount fields and
        // 999 for stock.
        TextViewUtil.setEditTextMaxPriceRules(viewHolder.etPrice, 999999.99);
        TextViewUtil.setEditTextMaxPriceRules(viewHolder.etMemberPrice, 999999.99);
        TextViewUtil.setEditTextMaxPriceRules(viewHolder.etSalesCommissions, 999999.99);
        TextViewUtil.setEditTextMaxNumberRules(viewHolder.etStock, 999);

        // The new watcher is assigned to the holder inside the addTextChangedListener call, so the
        // next bind can remove it.
        viewHolder.etPrice.addTextChangedListener(viewHolder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves the stored sell price unchanged. Non-empty text is
                // trimmed, parsed as a double and converted with yuan2Fen. The member price
                // watcher below follows the same pattern.
                if(!TextUtils.isEmpty(s))
                    row.setSellPrice(DataUtil.yuan2Fen(Double.parseDouble(s.toString().trim())));
            }
        });
        viewHolder.etMemberPrice.addTextChangedListener(viewHolder.memberPriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s))
                    row.setMemberPrice(DataUtil.yuan2Fen(Double.parseDouble(s.toString().trim())));
            }
        });
        viewHolder.etSalesCommissions.addTextChangedListener(viewHolder.salesCommissionsWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The commission is stored as a long, hence the cast of the yuan2Fen result.
                if(!TextUtils.isEmpty(s))
                    row.setSalesExtractAmount((long)DataUtil.yuan2Fen(Double.parseDouble(s.toString().trim())));
            }
        });
        viewHolder.etStock.addTextChangedListener(viewHolder.stockWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the amount fields, clearing the stock field writes -1 back, which matches
                // the empty marker used when filling etStock.
                if(!TextUtils.isEmpty(s))
                    row.setStock(Integer.parseInt(s.toString().trim()));
                else {
                    row.setStock(-1);
                }
            }
        });
    }

    /**
     * Holds the row views bound through ButterKnife, plus the four watchers currently attached,
     * one per input.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /** 名称 */
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        /** 价格标题 */
        @BindView(R.id.tv_price)
        TextView tvPrice;
        /** 价格值 */
        @BindView(R.id.et_price)
        EditText etPrice;
        /** 会员价标题 */
        @BindView(R.id.tv_member_price)
        TextView tvMemberPrice;
        /** 会员价值 */
        @BindView(R.id.et_member_price)
        EditText etMemberPrice;
        @BindView(R.id.rl_member_price)
        RelativeLayout rlMemberPrice;
        /** 库存标题 */
        @BindView(R.id.tv_stock)
        TextView tvStock;
        /** 库存值 */
        @BindView(R.id.et_stock)
        EditText etStock;
        @BindView(R.id.rl_stock)
        RelativeLayout rlStock;
        /** 销售提成标题 */
        @BindView(R.id.tv_sales_commissions)
        TextView tvSalesCommissions;
        /** 销售提成值 */
        @BindView(R.id.et_sales_commissions)
        EditText etSalesCommissions;
        @BindView(R.id.rl_sales_commissions)
        RelativeLayout rlSalesCommissions;
        /**
         * Null until the first bind of this holder fills them; each later bind replaces them after
         * removing the old ones.
         */
        TextWatcher priceWatcher;
        TextWatcher memberPriceWatcher;
        TextWatcher salesCommissionsWatcher;
        TextWatcher stockWatcher;
        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the matching ViewBinding constructor, which fills every @BindView field from
            // itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
