/*
 * Relative request paths for shop settings, the POS master device, app init info, external payment
 * methods, staff notification and queue numbering.
 */
package com.telvotra.httpservice.constant;

public class ShopSettingUrl {

    /**
     * 查询店铺设置列表
     */
    public final static String LIST_SHOP_SETTINGS = "shop/setting/listShopSettings";

    /**
     * 根据设置编码查找店铺设置
     */
    public final static String LIST_SHOP_SETTING = "shop/setting/getShopSetting/{settingCode}";


    /**
     * 根据业务类型查找店铺设置
     */
    public final static String LIST_SHOP_BIZ_SETTINGS = "shop/setting/getShopSettingByBizType/{bizType}";


    /**
     * 添加店铺设置
     */
    public final static String INSERT_SHOP_SETTING = "shop/setting/insertShopSetting";

    /**
     * 根据设置类型删除店铺设置
     */
    public final static String DELETE_SHOP_SETTING = "shop/setting/deleteShopSetting";


    /**
     * This is the only value in the class that begins with a slash; account for that if paths are
     * joined to a base address by simple concatenation.
     */
    public static final String SET_MASTER_DEVICE = "/shop/pos/device/setMasterDevice";


    /**
     * 店铺设置修改接口(若是店铺不存在则创建一条数据)
     */
    public static final String UPDATE_SHOP_SETTING = "shop/setting/updateShopSettings";


    /**
     * Same string as ShopUrl.COMMON_INIT_INFO_4_APP.
     */
    public final static String URL_GET_SHOP_SETTING_INFO = "initInfo/commonInitInfo4App";


    /**
     * These three paths under merchants/shops/externalPaymentMethod cover list, save and delete.
     */
    public static final String GET_EX_PAYMENT_LIST = "merchants/shops/externalPaymentMethod/list";
    public static final String SAVE_PAYMENT = "merchants/shops/externalPaymentMethod/save";
    public static final String DELETE_EX_PAYMENT ="merchants/shops/externalPaymentMethod/delete";


    /**
     * Pairs with URL_UPDATE_NOTIFY_STAFF; both sit under merchants/enterprises/notify.
     */
    public static final String URL_GET_NOTIFY_STAFF_LIST = "merchants/enterprises/notify/staffList";

    /*排队叫号*/
    public static final String SCAVENGING_NUMBER = "schedule/queue/scavengingNumber";


    /**
     * Update side of the notify pair; it has no placeholder, so the staff to change are not named
     * in the path.
     */
    public static final String URL_UPDATE_NOTIFY_STAFF = "merchants/enterprises/notify/updateStaff";
}
