/*
 * Holds the relative request paths for the marketing service as string constants, covering
 * advertising, merchant activities, price cuts, recharge bonuses, coupons, time-slot discounts and
 * full discounts. Each value is a compile-time constant, so other classes that use one keep the
 * literal they were compiled with, and changing a path means recompiling those callers too. Paths
 * carry no leading slash. Segments in braces, such as {shopSettingId}, {couponId} or
 * {fullDiscountId}, are named placeholders that must be filled in before the path is requested.
 */
package com.telvotra.httpservice.constant;

/**
 * Holds no state and no methods; members are read only through the class name.
 */
public class MarketingUrl {
    /*广告*/
    public final static String GETADVERTINGLIST = "marketing/adverting/list";
    /**
     * Add and edit are separate paths under the same marketing/adverting prefix; if that prefix
     * changes, all five advertising paths must change together.
     */
    public final static String ADDADVERTING = "marketing/adverting/addAdverting";
    /**
     * Edit counterpart of ADDADVERTING; the two differ only in their last segment.
     */
    public final static String EDITADVERTING = "marketing/adverting/editAdverting";
    /**
     * Unlike the coupon and time-discount delete paths below, this one has no id placeholder, so
     * the path itself identifies no advert.
     */
    public final static String DELETEADVERTING = "marketing/adverting/delete";
    /**
     * Sort path for adverts; with the four above it forms the whole advertising group in this
     * class.
     */
    public final static String SORTADVERTING = "marketing/adverting/sort";

    /*商家活动列表*/
    public final static String LISTEFFECTIVE = "marketing/activity/listEffective";
    /**
     * Pairs with LISTEFFECTIVE; both sit under marketing/activity and differ only in the final
     * segment, listEffective versus listEnd.
     */
    public final static String LISTEND = "marketing/activity/listEnd";

    /*关联店铺*/
    public final static String LISTRELA = "marketing/listRela/{shopSettingId}/{relationType}";

    /*添加降价*/
    public final static String ADDCUTPRICE = "marketing/cutPrice/addCutPrice";
    /*查询降价*/
    public final static String GETCUTPRICE = "marketing/cutPrice/getCutPrice";
    /*终止降价*/
    public final static String ENDCUTPRICE = "marketing/cutPrice/endCutPrice";
    /*修改降价*/
    public static final String EDITCUTPRICE = "marketing/cutPrice/editCutPrice";


    /*商品弹窗 */
    public final static String GETACTIVITIESBYGOODSID ="marketing/goods/activity" ;

    /*查询充值赠送活动列表*/
    public static final String GET_RECHARGE_PRESENTED_LIST = "marketing/member/recharge/listCashBack";

    /*编辑充值赠送活动*/
    public static final String EDIT_RECHARGE_PRESENTED = "marketing/member/recharge/editCashBack";

    /**
     * 查询商家全部优惠券
     */
    public static final String GET_MERCHANT_COUPONS = "marketing/coupon/listMerchantCoupon";

    /**
     * 查询商家全部优惠券（店家优惠券弹窗）
     */
    public static final String GET_COUPON_PREVIEW = "marketing/coupon/previewCoupon";

    /*查询时段折扣活动列表*/
    public static final String GET_TIMEDISCOUNT_LIST = "marketing/timeDiscount/list";

    /*修改时段折扣活动*/
    public static final String EDIT_TIMEDISCOUNT = "marketing/timeDiscount/edit";

    /*添加时段折扣活动*/
    public static final String ADD_TIMEDISCOUNT = "marketing/timeDiscount/add";

    /*校验优惠券名称*/
    public static final String CHECK_COUPON_NAME = "marketing/coupon/checkCouponName/{couponName}";


    /*全线失效活动*/
    public final static String CONTROL_ALL_TIMEDISCOUNT = "marketing/timeDiscount/switch/all";

    /**
     * 删除时段折扣活动
     */
    public final static String DELETE_TIMEDISCOUNT = "marketing/timeDiscount/delete/{timeDiscountId}";

    /*取消在线会员赠送优惠券*/
    public static final String REMOVE_COUPON = "marketing/coupon/cancel/{couponId}";

    /*添加在线会员赠送优惠券*/
    public static final String ADD_COUPON = "marketing/coupon/add";

    /**
     * 修改优惠券数量
     */
    public static final String UPDATE_CONPON_NUM = "marketing/coupon/updateNum";

    /**
     * 取消全线优惠活动
     */
    public static final String REMOVE_FULL_DISCOUNT = "marketing/fullDiscount/end/{fullDiscountId}";

    /**
     * 修改全线优惠活动
     */
    public static final String EDIT_FULL_DISCOUNT = "marketing/fullDiscount/edit";

    /**
     * 添加全线优惠活动
     */
    public static final String ADD_FULL_DISCOUNT = "marketing/fullDiscount/add";
}
