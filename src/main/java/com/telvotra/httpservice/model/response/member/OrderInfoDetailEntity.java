/*
 * Carries the header details of one order (desk name, orderer, order number, source, time, head
 * count and seat number) as plain strings, and supports Java serialization.
 */
package com.telvotra.httpservice.model.response.member;

import java.io.Serializable;

/**
 * Every field is a String, head count and seat number included, so callers that need numbers must
 * parse them and handle null or non-numeric text themselves.
 */
public class OrderInfoDetailEntity implements Serializable {

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an unset field prints as 'null' and stays
        // distinguishable from an empty one, which prints as ''.
        return "OrderInfoDetailEntity{" +
                "deskName='" + deskName + '\'' +
                ", oderPerson='" + oderPerson + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderSource='" + orderSource + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", peoples='" + peoples + '\'' +
                ", seatNum='" + seatNum + '\'' +
                '}';
    }

    /**
     * 桌名
     */
    private String deskName;
    /**
     * 下单人
     */
    private String oderPerson;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 订单来源
     */
    private String orderSource;
    /**
     * 下单时间
     */
    private String orderTime;
    /**
     * 人数
     */
    private String peoples;
    /**
     * 座位号
     */
    private String seatNum;

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }

    public String getOderPerson() {
        return oderPerson;
    }

    public void setOderPerson(String oderPerson) {
        this.oderPerson = oderPerson;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPeoples() {
        return peoples;
    }

    public void setPeoples(String peoples) {
        this.peoples = peoples;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }
}
