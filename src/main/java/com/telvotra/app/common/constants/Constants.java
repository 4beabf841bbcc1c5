/*
 * Shared numeric limits, sentinel markers and status codes, all matched by value. Each field is a
 * compile-time constant, so other classes hold a copy of it, and a changed value reaches them only
 * when they are recompiled.
 */
package com.telvotra.app.common.constants;

public class Constants {
    public static final int PAGE_SIZE = 20;
    public static final int PAGE_BEGINNING = 1;
    public static final int RES_ID_NONE = 0;
    /**
     * Money ceiling with two decimal places; as a double it is the nearest binary value to
     * 999999.99, not an exact cent amount.
     */
    public static final double MAX_MONEY = 999999.99;
    public static final int OPERATION_TYPE_ADDED = 0;
    public static final int OPERATION_TYPE_COMPILE = 1;
    public static final int OPERATION_TYPE_CHECK = 2;
    /**
     * Integer.MIN_VALUE keeps the "no price entered" marker apart from INPUT_ZERO (0) and
     * INPUT_NULL (-1), so the three states never compare equal.
     */
    public static final int NOT_INPUT_PRICE = Integer.MIN_VALUE;
    public static final int INPUT_ZERO = 0;
    public static final int INPUT_NULL = -1;



    public static final int REQUEST_PERMISSION = 8465;

    public static final int MARKETING_ACTIVITY_STATUS_ONLINE = 1;//进行中
    public static final int MARKETING_ACTIVITY_STATUS_WAIT = 0;//未开始
    public static final int MARKETING_ACTIVITY_STATUS_OVER = 2;//结束


    //营销活动优惠券状态
    public static final int COUPON_STATUS_AVAILABLE = 1;//可用
    public static final int COUPON_STATUS_INVALID = 2;//已失效



    //营销活动活动类型
    public static final int CUTMODE_SINGLE_BARGAIN = 1;//单人砍
    public static final int CUTMODE_ITEM_BARGAIN = 2;//多人砍

    /**
     * A width of 360 at 16:9 gives 360 × 9 / 16 = 202.5, which is truncated to 202.
     */
    public static final int IMAGE_SIZE_RATIO_16_9_WIDTH = 360;
    public static final int IMAGE_SIZE_RATIO_16_9_HEIGHT = 202;

    public static final int RUNMODEL_ONE = 1;
    public static final int RUNMODEL_TWO = 2;

    public static final int DRAGITEMID_NONE = -1;

    public static final int SEX_MAN = 1;
    public static final int SEX_WOMAN = 0;

    public static final int ZERO = 0;

    public static final int DESK_BATCH_ADD = 0;
    public static final int DESK_ADD = 1;

    public static final int DESK_GROUP_AREA = 0;
    public static final int DESK_GROUP_STATUS = 1;
    public static final int DESK_GROUP_POPULATION = 2;

    public static final int MAX_STOCK = 999;

    /**
     * These codes equal the type values of Enum.STAFF_ROLE (10000, 10001, 10002), so the two must
     * change together.
     */
    public static final int STAFF_BOSS = 10000;
    public static final int STAFF_BUINOUR = 10001;
    public static final int STAFF_CASHIER = 10002;

}
