/*
 * Relative endpoint paths shared across features: auth code, heartbeat, upload voucher and the
 * shop settings list.
 */
package com.telvotra.httpservice.constant;

public class CommonUrl {

    /**
     * 获取并创建授权码
     */
    public static final String GET_AND_CREATE_AUTHCODE = "shop/auth/code/getAndCreateAuthCode";
    /**
     * 心跳
     */
    public static final String HEART_BEAT = "message/device/heartBeat";

    public static final String GETUPLOADVOUCHER = "resource/getUploadVoucher";
    public static final String GET_SHOP_SETTING = "shop/setting/listShopSettings";

}
