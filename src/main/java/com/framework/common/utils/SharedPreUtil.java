/*
 * Typed save and get pairs over the SharedPre key-value store, each bound to one
 * SharedPreConstants key. A getter returns what the matching save wrote, or a per-key default when
 * nothing is stored. Most strings default to null. The code URLs and menu rules default to "", the
 * merchant id to "0", and the time difference and desk template id to 0. The two update flags
 * default to true.
 */
package com.framework.common.utils;

import static com.framework.common.utils.SharedPreConstants.KEY_JPUSH_REGISTRATION_ID;
import static com.framework.common.utils.SharedPreConstants.KEY_LOGO;
import static com.framework.common.utils.SharedPreConstants.KEY_MENU_RULES;
import static com.framework.common.utils.SharedPreConstants.KEY_MERCHANT_ID;
import static com.framework.common.utils.SharedPreConstants.KEY_MISTIMING;
import static com.framework.common.utils.SharedPreConstants.KEY_QRCODE_TEMPLATE_ID;
import static com.framework.common.utils.SharedPreConstants.KEY_ROLEID;
import static com.framework.common.utils.SharedPreConstants.KEY_SCAVENGING_NUMBER_URL;
import static com.framework.common.utils.SharedPreConstants.KEY_SCAVENGING_ORDER_URL;
import static com.framework.common.utils.SharedPreConstants.KEY_SHOP_ID;
import static com.framework.common.utils.SharedPreConstants.KEY_SHOP_PAY_CODE_URL;
import static com.framework.common.utils.SharedPreConstants.KEY_TAKE_NUMBER;
import static com.framework.common.utils.SharedPreConstants.KEY_TEMP_ID;
import static com.framework.common.utils.SharedPreConstants.KEY_UPDATE_CATEGORY_STATUS;
import static com.framework.common.utils.SharedPreConstants.KEY_UPDATE_MERCHANDISE_STATUS;
import static com.framework.common.utils.SharedPreConstants.KEY_USER;
import static com.framework.common.utils.SharedPreConstants.KEY_USER_ACCOUNT;
import static com.framework.common.utils.SharedPreConstants.KEY_USER_PWD;
import static com.framework.common.utils.SharedPreConstants.KEY_USER_TOKEN;
import static com.framework.common.utils.SharedPreConstants.KEY_UUID;

public final class SharedPreUtil {

    /**
     * 保存用户
     */
    public static void saveUser(String userJson) {
        // Stores the user as a JSON string; getUser returns that string unparsed.
        SharedPre.putString(KEY_USER, userJson);
    }

    /**
     * 保存取号模板介绍
     */
    public static void saveTakeNumber(String takeNumberJson) {
        SharedPre.putString(KEY_TAKE_NUMBER, takeNumberJson);
    }

    public static void saveUpdateCategoryStatus(boolean status) {
        // Read back by getUpdateCategoryStatus, which gives true until a value is saved.
        SharedPre.putBoolean(KEY_UPDATE_CATEGORY_STATUS, status);
    }

    public static void saveUpdateMerchandiseStatus(boolean status) {
        SharedPre.putBoolean(KEY_UPDATE_MERCHANDISE_STATUS, status);

    }

    /**
     * Stored under KEY_LOGO and read back by getLogoPicId.
     */
    public static void saveLogoPicId(String picID) {
        SharedPre.putString(KEY_LOGO, picID);
    }

    public static void saveRoleId(String roleId) {
        SharedPre.putString(KEY_ROLEID, roleId);
    }

    public static void saveShopPayCodeUrl(String shopPayCodeUrl) {
        // The three code URLs are read back by the getters below with "" rather than null as the
        // default.
        SharedPre.putString(KEY_SHOP_PAY_CODE_URL, shopPayCodeUrl);
    }

    public static void saveScavengingNumberUrl(String scavengingNumberUrl) {
        SharedPre.putString(KEY_SCAVENGING_NUMBER_URL, scavengingNumberUrl);
    }

    public static void saveScavengingOrderUrl(String scavengingOrderUrl) {
        SharedPre.putString(KEY_SCAVENGING_ORDER_URL, scavengingOrderUrl);
    }

    public static String getShopPayCodeUrl() {
        // Returns "" when nothing is saved, so callers can test for emptiness without a null
        // check.
        return SharedPre.getString(KEY_SHOP_PAY_CODE_URL, "");
    }

    public static String getScavengingNumberUrl() {
        return SharedPre.getString(KEY_SCAVENGING_NUMBER_URL, "");
    }

    public static String getScavengingOrderUrl() {
        return SharedPre.getString(KEY_SCAVENGING_ORDER_URL, "");
    }

    public static void saveShopId(String ShopId) {
        SharedPre.putString(KEY_SHOP_ID, ShopId);
    }

    public static void saveTempId(String tempId) {
        SharedPre.putString(KEY_TEMP_ID, tempId);
    }

    public static void saveMerchantId(String merchantId) {
        SharedPre.putString(KEY_MERCHANT_ID, merchantId);
    }

    /**
     * 保存账号名
     */
    public static void saveAccount(String account) {
        SharedPre.putString(KEY_USER_ACCOUNT, account);
    }

    /**
     * 保存密码
     */
    public static void savePassword(String pwd) {
        // Stored exactly as given; getPassword returns the same string.
        SharedPre.putString(KEY_USER_PWD, pwd);
    }

    /**
     * 保存UUID
     */
    public static void saveUUID(String uuid) {
        SharedPre.putString(KEY_UUID, uuid);
    }

    /**
     * 保存用户登录状态token
     */
    public static void saveToken(String token) {
        SharedPre.putString(KEY_USER_TOKEN, token);
    }

    /**
     * 保存Registration
     */
    public static void saveRegistrationId(String registrationID) {
        SharedPre.putString(KEY_JPUSH_REGISTRATION_ID, registrationID);
    }

    /**
     * 保存时间误差毫秒值
     */
    public static void saveMistiming(long millis) {
        // Stored in milliseconds; getMistiming reads 0 until a value is saved.
        SharedPre.putLong(KEY_MISTIMING, millis);
    }

    /**
     * 获取时间误差
     */
    public static long getMistiming() {
        return SharedPre.getLong(KEY_MISTIMING, 0);
    }

    /**
     * 拿取商户号
     */
    public static String getMerchantId() {
        // Defaults to "0" rather than null, so a missing merchant id still yields a string.
        return SharedPre.getString(KEY_MERCHANT_ID, "0");
    }

    /**
     * 拿取推送注册
     */
    public static String getRegistrationId() {
        // Null means no registration id has been saved.
        return SharedPre.getString(KEY_JPUSH_REGISTRATION_ID, null);
    }

    /**
     * 拿取账号
     */
    public static String getAccount() {
        return SharedPre.getString(KEY_USER_ACCOUNT, null);
    }

    /**
     * 拿取密码
     */
    public static String getPassword() {
        return SharedPre.getString(KEY_USER_PWD, null);
    }

    /**
     * 拿取UUID
     */
    public static String getUUID() {
        return SharedPre.getString(KEY_UUID, null);
    }

    /**
     * 获取token
     */
    public static String getToken() {
        // Null when no token has been saved.
        return SharedPre.getString(KEY_USER_TOKEN, null);
    }

    /**
     * 获取User
     */
    public static String getUser() {
        return SharedPre.getString(KEY_USER, null);
    }

    /**
     * 获取用户店铺ID
     */
    public static String getShopId() {
        // Null until saveShopId has run.
        return SharedPre.getString(KEY_SHOP_ID, null);
    }

    public static String getTempId() {
        return SharedPre.getString(KEY_TEMP_ID, null);
    }

    /**
     * 获取用户Logo对应的图片Id
     */
    public static String getLogoPicId() {
        return SharedPre.getString(KEY_LOGO, null);
    }

    public static boolean getUpdateCategoryStatus() {
        // With nothing stored, both update flags read true.
        return SharedPre.getBoolean(KEY_UPDATE_CATEGORY_STATUS, true);
    }

    public static boolean getUpdateMerchandiseStatus() {
        return SharedPre.getBoolean(KEY_UPDATE_MERCHANDISE_STATUS, true);
    }

    /**
     * 获取用户角色Id
     */
    public static String getRoleId() {
        return SharedPre.getString(KEY_ROLEID, null);
    }

    /**
     * 获取模板
     */
    public static String getTakeNumber() {
        return SharedPre.getString(KEY_TAKE_NUMBER, null);
    }


    public static int getDeskQrcodeTemplateId() {
        // Stored as an int, unlike the other ids, which are kept as strings; reads 0 when unset.
        return SharedPre.getInt(KEY_QRCODE_TEMPLATE_ID, 0);
    }

    /**
     * 保存台卡模板Id
     */
    public static void saveDeskQrcodeTemplateId(Integer deskQrcodeTemplateId) {
        // A null id is ignored and the previously saved value stays, since unboxing null for
        // putInt would throw.
        if (deskQrcodeTemplateId != null) {
            SharedPre.putInt(KEY_QRCODE_TEMPLATE_ID, deskQrcodeTemplateId);
        }
    }

    /**
     * 获取用户缓存权限规则数据
     */
    public static String getMenuRules() {
        return SharedPre.getString(KEY_MENU_RULES, "");
    }

    /**
     * 保存用户缓存权限规则数据
     */
    public static void saveMenuRules(String menuRulesStr) {
        // Null is stored as "", so getMenuRules returns "" both when unset and after a null save.
        SharedPre.putString(KEY_MENU_RULES, menuRulesStr == null ? "" : menuRulesStr);
    }

}
