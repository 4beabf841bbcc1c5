/*
 * Mutable bean carrying a new member's fields, filled one by one through setters since there is no
 * filling constructor; every text field starts null.
 */
package com.telvotra.httpservice.model.request.member;

/**
 * 新增会员
 */
public class AddMemberRequest {

    private String mobile;
    private String realName;
    /**
     * Primitive, so unlike the String fields it is never null and reads 0 until setSex runs.
     */
    private int sex;
    /**
     * Kept as a String; this class does no date parsing or format check.
     */
    private String birthDate;
    private String memberNum;
    /**
     * Like mobile, stored exactly as given with no format check.
     */
    private String introducerMobile;
    private String remark;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getIntroducerMobile() {
        return introducerMobile;
    }

    public void setIntroducerMobile(String introducerMobile) {
        this.introducerMobile = introducerMobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
