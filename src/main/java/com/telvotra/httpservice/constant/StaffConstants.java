/*
 * Integer permission codes and two string group keys for staff access. The codes cluster by
 * leading digit: 1xxx for POS login, 4xxx for app and PC login, 6xxx for staff, 7xxx for
 * marketing, 8xxx for the business board and 9xxx for business settings.
 */
package com.telvotra.httpservice.constant;

public final class StaffConstants {

    /**pos登陆权限*/
    public static final int POS_LOGIN_AUTH=1001;
    /**app登陆权限*/
    public static final int APP_LOGIN_AUTH=4001;
    /**pc登陆权限*/
    public static final int PC_LOGIN_AUTH=4002;
    public static final int HAD_AUTH_CODE=5001;
    /**员工权限*/
    public static final int STAFF_JURISDICTION=6001;
    /**员工管理*/
    public static final int STAFF_MANAGE=6002;

    /**营销管理*/
    public static final int MARKETING_MANAGE=7001;
    /**日段优惠*/
    public static final int DAY_PARTING_DISCOUNTS=7002;
    /**会员功能*/
    public static final int MEMBER_FUNCTION=7003;
    /**优惠券管理*/
    public static final int COUPON_MANAGE=7004;
    /**充值赠送活动*/
    public static final int RECHARGE_GIVE_ACTIVITY=7005;

    /**查看营业看板权限*/
    public static final int CHECK_BUSINESS_BOARD=8001;

    /**业务设置*/
    public static final int BUSINESS_SETTING=9001;
    /**扫码点餐设置*/
    public static final int SWEEP_CODE_ORDER_SETTING=9002;
    /**商品管理*/
    public static final int GOODS_MANAGE=9003;
    /**桌台管理设置*/
    public static final int DESK_MANAGE=9004;
    /**外卖/团购管理*/
    public static final int TAKEOUT_OR_GROUP_MANAGE=9005;
    /**基础资料管理*/
    public static final int BASE_DATA_MANAGE=9006;
    /**高级功能设置*/
    public static final int ADVANCED_FUNCTION=9007;
    /**小票设置*/
    public static final int RECEIPT_SETTING=9008;

    /**
     * Both group keys hold text identical to their constant names, so a stored or received value
     * can be matched against them with equals.
     */
    public static final String POS_GROUP="POS_GROUP";
    public static final String APP_PC_GROUP="APP_PC_GROUP";
}
