/*
 * Binds each ExPaymentResponse to an item_ex_receipt row that shows its method name. A tap on the
 * row's edit view calls showExReceiptDialog on the presenter given at construction, with that
 * row's item.
 */
package com.dravivan.app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvotra.app.presenter.receipt.IReceiptSettingContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.shop.ExPaymentResponse;

import java.util.List;

public class ExReceiptAdapter extends BaseQuickAdapter<ExPaymentResponse, BaseViewHolder> {

    private IReceiptSettingContract.Presenter presenter;

    public ExReceiptAdapter(@Nullable List<ExPaymentResponse> data, IReceiptSettingContract.Presenter presenter) {
        super(R.layout.item_ex_receipt, data);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExPaymentResponse item) {

        helper.setText(com.dravivan.print.R.id.tv_name, item.getMethodName());
        // The listener is set again on every bind, so a recycled row always acts on the item it
        // currently shows.
        helper.getView(R.id.tv_edit).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showExReceiptDialog(mContext, item, 1);
            }
        });
    }


}
