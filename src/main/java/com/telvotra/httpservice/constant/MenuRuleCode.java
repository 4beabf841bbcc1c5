/*
 * Defines permission codes for feature entries as string constants numbered "1001" through "1013",
 * one code per feature, such as member statistics, shift changes, price adjustment, cashier-side
 * marketing features, coupons, takeout, recruitment and the shareholder list.
 */
package com.telvotra.httpservice.constant;

/**
 * The codes are Strings, not numbers, so compare them with equals rather than ==. Each of the
 * thirteen values is distinct.
 */
public class MenuRuleCode {

    /**
     * 店铺今日概况权限码
     */
    public static final String MEMBER_STAT = "1001";

    /**
     * 店铺今日概况中调班功能权限码
     */
    public static final String SHIFTING_OF_DUTY = "1002";

    /**
     * 店铺今日概况中调价功能权限码
     */
    public static final String ADJUST_PRICE_FUNCTION = "1003";

    /**
     * 店铺收银枱功能模块中充值赠送权限码(外卖)
     */
    public static final String CHARGE_FUNCTION_MANAGEMENT = "1004";

    /**
     * 店铺收银枱功能模块中活动降价权限码(外卖)
     */
    public static final String MARKETING_MANAGER = "1005";

    /**
     * 店铺收银枱功能模块中充值赠送活动权限码(外卖)
     */
    public static final String RECHARGE_COMPLIMENTARY_ACTIVITIES = "1006";

    /**
     * 店铺收银枱功能模块中时段折扣活动权限码(外卖)
     */
    public static final String TIME_SHARING_DISCOUNT = "1007";

    /**
     * 店铺收银枱功能模块中会员管理功能权限码
     */
    public static final String MEMBER_FUNCTION = "1008";

    /**
     * 店铺收银枱功能模块中优惠卷功能权限码
     */
    public static final String STORE_COUPON = "1009";

    /**
     * 店铺收银枱功能模块中外卖功能权限码
     */
    public static final String STORE_TAKEOUT = "1010";

    /**
     * 角色权限优待设置功能权限码
     */
    public static final String ROLE_PRIVILEGES_PREFERENTIAL_SETTINGS = "1011";

    /**
     * 招聘功能入口权限码
     */
    public static final String MY_RECRUITMENT = "1012";

    /**
     * 股东列表权限码
     */
    public static final String SHAREHOLDER_LIST = "1013";

}
