/*
 * Groups four order-related parts of a member consumption record into one Serializable holder,
 * with getters, setters and a toString that embeds each part's own toString.
 */
package com.telvotra.httpservice.model.response.member;

import com.telvotra.httpservice.model.response.order.OrderPayInfoEntity;
import com.telvotra.httpservice.model.response.order.RefundReasonInfoEntity;

import java.io.Serializable;

/**
 * Java serialization walks every non-null field, so writing an instance succeeds only if each
 * referenced part is itself Serializable at run time; null parts are written as null.
 */
public class GetMemberConsumeRecordsResponse  implements Serializable {

    private OrderInfoContentEntity orderInfoContentVO;
    private OrderInfoDetailEntity orderInfoDetailVO;
    private OrderPayInfoEntity orderPayInfoVO;
    private RefundReasonInfoEntity orderRefundReasonInfoVO;

    @Override
    public String toString() {
        // Null parts print as the word null, so partly filled records can still be logged with
        // this method.
        return "GetMemberConsumeRecordsResponse{" +
                "orderInfoContentVO=" + orderInfoContentVO +
                ", orderInfoDetailVO=" + orderInfoDetailVO +
                ", orderPayInfoVO=" + orderPayInfoVO +
                ", orderRefundReasonInfoVO=" + orderRefundReasonInfoVO +
                '}';
    }

    public OrderInfoContentEntity getOrderInfoContentVO() {
        return orderInfoContentVO;
    }

    public void setOrderInfoContentVO(OrderInfoContentEntity orderInfoContentVO) {
        this.orderInfoContentVO = orderInfoContentVO;
    }

    public OrderInfoDetailEntity getOrderInfoDetailVO() {
        return orderInfoDetailVO;
    }

    public void setOrderInfoDetailVO(OrderInfoDetailEntity orderInfoDetailVO) {
        this.orderInfoDetailVO = orderInfoDetailVO;
    }

    public OrderPayInfoEntity getOrderPayInfoVO() {
        return orderPayInfoVO;
    }

    public void setOrderPayInfoVO(OrderPayInfoEntity orderPayInfoVO) {
        this.orderPayInfoVO = orderPayInfoVO;
    }

    public RefundReasonInfoEntity getOrderRefundReasonInfoVO() {
        return orderRefundReasonInfoVO;
    }

    public void setOrderRefundReasonInfoVO(RefundReasonInfoEntity orderRefundReasonInfoVO) {
        this.orderRefundReasonInfoVO = orderRefundReasonInfoVO;
    }
}
