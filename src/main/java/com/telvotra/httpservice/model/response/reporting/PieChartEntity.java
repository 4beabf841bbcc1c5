/*
 * Plain holder for one pie chart entry: a label, a float value, a percent text, a memo, an isAdd
 * flag and a payment type code. Every field except paymentTypeCode is public, so callers can read
 * the fields directly or through the getters.
 */
package com.telvotra.httpservice.model.response.reporting;

public class PieChartEntity {

    public String thing;//名称
    public float value;
    public String percent;
    public String memo;
    public boolean isAdd;

    private int paymentTypeCode;

    public String getThing() {
        return thing;
    }

    public void setThing(String thing) {
        this.thing = thing;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(int paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public boolean isAdd() {
        return isAdd;
    }

    /**
     * The boolean property is named add, so setAdd and isAdd() form its setter and getter over the
     * isAdd field.
     */
    public void setAdd(boolean add) {
        isAdd = add;
    }
}
