/*
 * Wraps the list of order line items under orderItemVO for Java serialization; every item in the
 * list must itself be Serializable, or writing an instance fails with NotSerializableException.
 */
package com.telvotra.httpservice.model.response.member;

import com.telvotra.httpservice.model.response.order.OrderItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderInfoContentEntity implements Serializable {

    @Override
    public String toString() {
        return "OrderInfoContentEntity{" +
                "orderItemVO=" + orderItemVO +
                '}';
    }

    /**
     * 订单详情菜品列表
     */
    private ArrayList<OrderItemEntity> orderItemVO;

    public ArrayList<OrderItemEntity> getOrderItemVO() {
        return orderItemVO;
    }

    public void setOrderItemVO(ArrayList<OrderItemEntity> orderItemVO) {
        this.orderItemVO = orderItemVO;
    }
}
