/*
 * Holds the signed-in account's fields and reads them back from a JSON string kept by
 * SharedPreUtil. getCacheUserInfo parses that string with Gson on every call, and the other static
 * helpers build on it. getCacheShopId picks the shop id, while isChainToCache and isBossToCache
 * test merchantType and staffRoleCode against the constants through isChain and isBoss. Each of
 * those helpers yields null or false when nothing is cached.
 */
package com.telvotra.httpservice.model.response.user;

import android.text.TextUtils;

import com.framework.common.utils.GsonUtil;
import com.framework.common.utils.SharedPreUtil;

/**
 * 登录信息, 以 JSON 缓存在 SharedPreUtil.saveUser
 */
public class LoginResponse {

    private String userId;
    private String mobile;
    private String merchantId;
    private String merchantType;
    private String merchantLogoPicId;
    private String shopId;
    private String shopName;
    private String shopLogo;
    private String staffRoleCode;
    private String agentId;
    private String agentLogoPicId;
    private String servicePhone;
    /**
     * An Integer rather than an int, so it can hold null when no value is present.
     */
    private Integer deskQrcodeTemplateId;
    /**
     * Defaults to false when not set.
     */
    private boolean needRegisterShop;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getMerchantLogoPicId() {
        return merchantLogoPicId;
    }

    public void setMerchantLogoPicId(String merchantLogoPicId) {
        this.merchantLogoPicId = merchantLogoPicId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getStaffRoleCode() {
        return staffRoleCode;
    }

    public void setStaffRoleCode(String staffRoleCode) {
        this.staffRoleCode = staffRoleCode;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentLogoPicId() {
        return agentLogoPicId;
    }

    public void setAgentLogoPicId(String agentLogoPicId) {
        this.agentLogoPicId = agentLogoPicId;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public Integer getDeskQrcodeTemplateId() {
        return deskQrcodeTemplateId;
    }

    public void setDeskQrcodeTemplateId(Integer deskQrcodeTemplateId) {
        this.deskQrcodeTemplateId = deskQrcodeTemplateId;
    }

    public boolean isNeedRegisterShop() {
        return needRegisterShop;
    }

    public void setNeedRegisterShop(boolean needRegisterShop) {
        this.needRegisterShop = needRegisterShop;
    }

    /**
     * 连锁商户 (多门店)
     */
    public static final String MERCHANT_TYPE_CHAIN = "1";

    /**
     * 超级管理员, 即老板
     */
    public static final String ROLE_CODE_BOSS = "admin";

    /**
     * 缓存的登录信息, 未登录为 null
     */
    public static LoginResponse getCacheUserInfo() {
        // TextUtils.isEmpty treats both null and "" as empty, so either gives null here. Malformed
        // JSON would surface as a Gson exception from fromJson.
        String json = SharedPreUtil.getUser();
        return TextUtils.isEmpty(json) ? null : GsonUtil.gson().fromJson(json, LoginResponse.class);
    }

    /**
     * Returns null when nothing is cached, and also when the cached object has no shopId.
     */
    public static String getCacheShopId() {
        LoginResponse loginResponse = getCacheUserInfo();
        return loginResponse == null ? null : loginResponse.getShopId();
    }

    public static boolean isChain(String merchantType) {
        // TextUtils.equals is null-safe and exact: "1" gives true, while null, "01" or " 1" give
        // false.
        return TextUtils.equals(MERCHANT_TYPE_CHAIN, merchantType);
    }

    public static boolean isBoss(String staffRoleCode) {
        // A case-sensitive match: "admin" gives true, while "Admin" or null give false.
        return TextUtils.equals(ROLE_CODE_BOSS, staffRoleCode);
    }

    /**
     * Parses the cache anew each time. Callers testing several flags in a row can call
     * getCacheUserInfo once and apply isChain and isBoss to the result.
     */
    public static boolean isChainToCache() {
        LoginResponse loginResponse = getCacheUserInfo();
        return loginResponse != null && isChain(loginResponse.getMerchantType());
    }

    /**
     * Follows the same pattern as isChainToCache: false both when no user is cached and when the
     * role code differs.
     */
    public static boolean isBossToCache() {
        LoginResponse loginResponse = getCacheUserInfo();
        return loginResponse != null && isBoss(loginResponse.getStaffRoleCode());
    }
}
