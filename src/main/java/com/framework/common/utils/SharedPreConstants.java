package com.framework.common.utils;

/**
 * SharedPre常量
 */
class SharedPreConstants {
    /**
     * 用户所有数据
     */
    public final static String KEY_USER = "key_user_obj";
    /**
     * 取号模板
     */
    public final static String KEY_TAKE_NUMBER = "key_take_number";
    /**
     * 用户账号
     */
    public final static String KEY_USER_ACCOUNT = "key_user_account";
    /**
     * 用户密码
     */
    public final static String KEY_USER_PWD = "key_user_pwd";
    /**
     * 用户唯一标识
     */
    public final static String KEY_UUID = "key_user_uuid";
    /**
     * 用户登录Token
     */
    public final static String KEY_USER_TOKEN = "key_user_token";

    /**
     * 用户头像id
     */
    public final static String KEY_LOGO = "key_logo";
    /**
     * 用户角色Id
     */
    public final static String KEY_ROLEID = "key_roleid";
    /**
     * 获取商铺二维码地址
     */
    public final static String KEY_SHOP_PAY_CODE_URL = "shop_pay_code_url ";
    /**
     * 获取 扫号二维码地址
     */
    public final static String KEY_SCAVENGING_NUMBER_URL = "scavenging_number_url ";
    /**
     * 获取 扫单二维码地址
     */
    public final static String KEY_SCAVENGING_ORDER_URL = "scavenging_order_url ";
    /**
     * 用户店铺id
     */
    public static final String KEY_SHOP_ID = "key_shop_id";

    /**
     * 商铺模版id
     */
    public static final String KEY_TEMP_ID = "key_temp_id";


    /**
     * 更新分类状态
     */
    public static final String KEY_UPDATE_CATEGORY_STATUS = "update_category_status";


    /**
     * 更新商品状态
     */
    public static final String KEY_UPDATE_MERCHANDISE_STATUS = "update_merchandise_status";

    /**
     * 商户号
     */
    public static final String KEY_MERCHANT_ID = "merchant_id";

    /**
     * 推送Registration
     */
    public static final String KEY_JPUSH_REGISTRATION_ID = "key_jpush_registration_ID";
    /**
     * 七牛返回的Http地址
     */
    public static final String KEY_QINIU_HTTPSTR = "key_qiniu_httpstr";

    /**
     * 时间误差
     */
    public static final String KEY_MISTIMING = "mistiming";

    /**
     * 台卡二维码模板id
     */
    public static final String KEY_QRCODE_TEMPLATE_ID = "desk_qrcode_template_id ";


    /**
     * 用户权限表
     */
    public static final String KEY_MENU_RULES = "MENU_RULES";
}
