/*
 * Shows one order's details: handleIntent reads the order id, delayLoadData requests that order,
 * and on success setDataShow fills the header views and builds the row list for the RecyclerView.
 * The header shows a desk label, the creation time, the total amount and, for finished or refunded
 * orders, a status label; a refund replaces the total with the refunded sum. The list is a fixed
 * sequence of separator, sales-period, goods, order-number, orderer and remark rows, each an
 * OrderDetailsItemModel tagged with an EnumOrder.OrderItemShow type for LMWOrderDetailsAdapter.
 * setDiscountDatas turns discount entries into extra rows appended to such a list.
 */
package com.dravivan.app.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.adapter.order.LMWOrderDetailsAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.http.OrderHttp;
import com.telvotra.httpservice.model.custom.OrderDetailsItemModel;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.order.OrderDiscountEntity;
import com.telvotra.httpservice.model.response.order.OrderInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 订单详情
 *
 */
public class LMWOrderDetailsActivity extends BaseActivity<IBasePresenter, IBaseView> {

    @BindView(R.id.tv_desk_no)
    TextView tvDeskNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;

    @BindView(R.id.tv_order_state)
    TextView tvOrderState;

    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    /**
     * Order id read from the launch intent in handleIntent and sent as the lookup key in
     * delayLoadData.
     */
    private String orderId;


    /**
     * Replaced by a new adapter each time setDataShow runs.
     */
    private LMWOrderDetailsAdapter lmwOrderDetailsAdapter;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx();
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.layout_lmw_order_details;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The extra key is String.class.getSimpleName(), that is "String", so the caller must
        // store the order id under that key; without it orderId stays null and is still passed to
        // the request.
        orderId = intent.getStringExtra(String.class.getSimpleName());
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView("订单详情", true);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // The request is registered with the presenter through addHttpListener; only the success
        // path is handled here, and it hands the response's data object, possibly null, to
        // setDataShow.
        getPresent().addHttpListener(OrderHttp.getLMWOrderInfoByOrderId(orderId, Integer.MAX_VALUE, new CallBackIml<Response<OrderInfo>>() {
            @Override
            public void handlerSuccess(Response<OrderInfo> data) {
                setDataShow(data.getData());
            }
        }));
    }

    @SuppressLint("SetTextI18n")
    private void setDataShow(OrderInfo orderInfo) {
        // A null order shows a toast and returns before any view is touched, so the layout's
        // initial texts stay.
        if (orderInfo == null) {
            showToast("获取订单信息为空,请重试");
            return;
        }
        // The desk label falls back in order: area desk name, then custom desk number, then "#"
        // plus the order sort, so sort 7 with both names empty shows "#7"; with no desk info the
        // view is left unchanged.
        if (orderInfo.getDeskInfo() != null) {
            if (!TextUtils.isEmpty(orderInfo.getDeskInfo().getAreaDeskName())) {
                tvDeskNo.setText(orderInfo.getDeskInfo().getAreaDeskName());
            } else if (!TextUtils.isEmpty(orderInfo.getDeskInfo().getCustomDeskNumber())) {
                tvDeskNo.setText(orderInfo.getDeskInfo().getCustomDeskNumber());
            } else {
                tvDeskNo.setText("#" + orderInfo.getDeskInfo().getOrderSort());
            }
        }
        // createTime goes through Long.valueOf and is read by Date as epoch milliseconds, then
        // formatted in the device locale as year-month-day hour:minute after the order_set_time
        // prefix.
        tvTime.setText(getString(R.string.order_set_time) + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(Long.valueOf(orderInfo.getCreateTime()))));
        // intValue() narrows the total before DataUtil converts it; this text is set for every
        // order and is overwritten below for refunds.
        tvOrderAmount.setText(getString(R.string.order_amount, DataUtil.fen2YuanToString(orderInfo.getTotalAmount().intValue())));

        if (EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus().equals(orderInfo.getOrderStatus())) { //交易完成
            tvOrderState.setText(R.string.trade_finish);
            tvOrderState.setVisibility(View.VISIBLE);
        } else if (EnumOrder.ORDER_STATUS.REFUND.getOrderStatus().equals(orderInfo.getOrderStatus())) { //退款
            // Refunded orders replace the total with the refund label, the currency sign and the
            // refund amount, joined by string concatenation.
            tvOrderAmount.setText(StringFormat.formatForRes(R.string.order_refund_price) + CompatUtil.getString(this, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(orderInfo.getRefundAmount().intValue()));
            // Without any pay flow there is no refund status to read, so the label is hidden.
            if (orderInfo.getPayInfo() == null || orderInfo.getPayInfo().getPayFlowList() == null || orderInfo.getPayInfo().getPayFlowList().isEmpty()) {
                tvOrderState.setVisibility(View.GONE);
            } else {
                // Only the first pay flow decides the refund label; a status matching none of
                // apply, success or fail hides it.
                String refundStatus = orderInfo.getPayInfo().getPayFlowList().get(0).getRefundStatus();
                tvOrderState.setVisibility(View.VISIBLE);
                if (EnumOrder.REFUND_STATUS.APPLY.getRefundStatus().equals(refundStatus)) { //退款中
                    tvOrderState.setText(R.string.refund_of);
                } else if (EnumOrder.REFUND_STATUS.SUCCESS.getRefundStatus().equals(refundStatus)) { //退款成功
                    tvOrderState.setText(R.string.refund_success);
                } else if (EnumOrder.REFUND_STATUS.FAIL.getRefundStatus().equals(refundStatus)) {  //退款失败
                    tvOrderState.setText(R.string.refund_fail);
                } else {
                    tvOrderState.setVisibility(View.GONE);
                }
            }
        } else {
            // Statuses other than finished and refund show no label.
            tvOrderState.setVisibility(View.GONE);
        }
        //************************** list item
        List<OrderDetailsItemModel> models = new ArrayList<>();
        // Rows are added in display order; LINE rows carry no text and separate groups, starting
        // with one at the top.
        models.add(new OrderDetailsItemModel(null, null, null, null, EnumOrder.OrderItemShow.LINE));
        //1、销售时段：闲时、忙时
        if (TextUtils.equals(EnumOrder.SupportCouponTimeTypeEnum.BUSY_TIME.getType(), orderInfo.getIdleStatus())) {
            models.add(new OrderDetailsItemModel("销售时段: 忙时", null, null, null, EnumOrder.OrderItemShow.TIMETYPE));
        } else {
            models.add(new OrderDetailsItemModel("销售时段: 闲时", null, null, null, EnumOrder.OrderItemShow.TIMETYPE));
        }
        // 2、商品明细
        OrderDetailsItemModel goodsModel = new OrderDetailsItemModel();
        // The goods row carries the whole OrderInfo rather than label text.
        goodsModel.setOrderInfo(orderInfo);
        goodsModel.setItemType(EnumOrder.OrderItemShow.GOODS);
        models.add(goodsModel);
        models.add(new OrderDetailsItemModel(null, null, null, null, EnumOrder.OrderItemShow.LINE));

        // 3、订单编号
        models.add(new OrderDetailsItemModel("订单编号", orderInfo.getOrderNo(), null, null, EnumOrder.OrderItemShow.NORMAL_GARY));

        // 4、点餐人
        if (orderInfo.getPersonInfo() != null && !TextUtils.isEmpty(orderInfo.getPersonInfo().getOrderPersonName())) {
            // A missing person record or an empty name falls back to "-", as does an empty remark
            // below.
            models.add(new OrderDetailsItemModel("点餐员", orderInfo.getPersonInfo().getOrderPersonName(), null, null, EnumOrder.OrderItemShow.NORMAL_GARY));
        } else {
            models.add(new OrderDetailsItemModel("点餐员", "-", null, null, EnumOrder.OrderItemShow.NORMAL_GARY));
        }

        // 5、备注
        models.add(new OrderDetailsItemModel("备注", TextUtils.isEmpty(orderInfo.getRemark()) ? "-" : orderInfo.getRemark(), null, null, EnumOrder.OrderItemShow.NORMAL_GARY));

        // A new adapter and layout manager are set on each call, replacing any earlier list.
        lmwOrderDetailsAdapter = new LMWOrderDetailsAdapter(models);
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        rvItem.setAdapter(lmwOrderDetailsAdapter);


    }


    /**
     * 设置优惠信息
     */
    private void setDiscountDatas(List<OrderDetailsItemModel> models, List<OrderDiscountEntity> orderDiscounts) {
        // A null or empty discount list adds nothing.
        if (orderDiscounts == null || orderDiscounts.isEmpty()) return;
        List<EnumOrder.ENUM_DISCOUNT_TYPE_NODE> nodes = Arrays.asList(EnumOrder.ENUM_DISCOUNT_TYPE_NODE.values());

        for (OrderDiscountEntity orderDiscountEntity : orderDiscounts) {
            // Every discount is checked against all discount type nodes; each match adds one black
            // row labelled with the node's description and showing the benefit amount prefixed by
            // "-¥", while a discount matching no node adds no row.
            for (EnumOrder.ENUM_DISCOUNT_TYPE_NODE node : nodes) {
                if (TextUtils.equals(node.getTypeNode(), orderDiscountEntity.getTypeNode())) {
                    models.add(new OrderDetailsItemModel(node.getDescription(), "-¥" + DataUtil.fen2Yuan(orderDiscountEntity.getBenefitAmount().intValue()), null, null, EnumOrder.OrderItemShow.NORMAL_BLACK));
                }
            }
        }


    }
}
