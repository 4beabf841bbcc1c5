/*
 * Shows delivery staff as rows with a name, a mobile number and a default marker, plus a fixed
 * hint text as the list footer. Each bind wires two taps. The marker asks the edit listener to act
 * on a person who is not the default, and the rest of the row asks the statements listener to jump
 * for that person. Both listeners are optional and are looked up only when tapped, so they can be
 * set after the adapter is built.
 */
package com.dravivan.app.ui.adapter.bulkdelivery;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.common.listener.AdapterClickEidtListener;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.bulkdelivery.DeliveryMenResponse;

import java.util.List;

public class DeliveryMenAdapter extends BaseQuickAdapter<DeliveryMenResponse, BaseViewHolder> {

    private AdapterClickEidtListener<DeliveryMenResponse> adapterClickEidtListener;

    private AdapterJumpStatementsListener<DeliveryMenResponse> jumpStatementsListener;

    public DeliveryMenAdapter(@Nullable List<DeliveryMenResponse> data, Context context) {
        super(R.layout.adapter_delivery_men, data);
        // The footer is a plain TextView built in code, with j3 padding on the left and right, the
        // take_edit_delivery_hint text and the text_z12_k2_style appearance.
        TextView textView = new TextView(context);
        textView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.j3), 0, context.getResources().getDimensionPixelOffset(R.dimen.j3), 0);
        textView.setText(R.string.take_edit_delivery_hint);
        textView.setTextAppearance(context, R.style.text_z12_k2_style);
        setFooterView(textView);
    }


    @Override
    protected void convert(BaseViewHolder helper, final DeliveryMenResponse item) {

        ((TextView) helper.getView(com.dravivan.print.R.id.tv_name)).setText(item.getDeliveryManName());
        ((TextView) helper.getView(R.id.tv_mobile)).setText(item.getMobile());
        ((TextView) helper.getView(R.id.tv_default)).setText(item.isDefult() ? R.string.take_out_men_default : R.string.take_out_men_default_set);
        // The icon follows isDefult like the label above. The default person shows
        // take_out_men_default with icon_duaoxuan, and every other row shows
        // take_out_men_default_set with icon_duoxuan_uncheck.
        TextViewUtil.setDrawable(((TextView) helper.getView(R.id.tv_default)), item.isDefult() ? R.mipmap.icon_duaoxuan : R.mipmap.icon_duoxuan_uncheck, 0);

        helper.getView(R.id.tv_default).setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the marker of the person already marked as default does nothing.
                        // The edit listener hears only about the other rows.
                        if (adapterClickEidtListener != null && !item.isDefult()) {
                            adapterClickEidtListener.onClickEdit(item);
                        }
                    }
                }
        );
        // Set on the row's root view, so a tap anywhere except the marker, which has its own
        // listener, goes to jumpStatements.
        helper.getConvertView().setOnClickListener(
                new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (jumpStatementsListener != null) {
                            jumpStatementsListener.jumpStatements(item);
                        }

                    }
                }
        );
    }

    public void setAdapterClickEidtListener(AdapterClickEidtListener<DeliveryMenResponse> adapterClickEidtListener) {
        this.adapterClickEidtListener = adapterClickEidtListener;
    }


    public void setJumpStatementsListener(AdapterJumpStatementsListener<DeliveryMenResponse> jumpStatementsListener) {
        this.jumpStatementsListener = jumpStatementsListener;
    }


}
