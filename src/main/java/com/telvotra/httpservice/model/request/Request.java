/*
 * Generic request envelope: every instance starts with the UUID from SharedPreUtil, the app's
 * version code, page 1 with 10 per page, shop 0 and platform 1, and carries a typed payload in
 * data. The @SerializedName annotations fix the JSON keys. The setters return the same object, so
 * a caller can adjust fields in one chain before the envelope is serialized.
 */
package com.telvotra.httpservice.model.request;

import com.framework.common.BaseApplication;
import com.framework.common.utils.AppInfo;
import com.framework.common.utils.SharedPreUtil;
import com.google.gson.annotations.SerializedName;

/**
 * 请求
 */
public class Request<T> {
    /**
     * 凭证
     */
    @SerializedName("UUID")
    public String UUID = SharedPreUtil.getUUID();

    /**
     * 当前页
     */
    @SerializedName("currentPage")
    public int currentPage = 1;

    /**
     * 每页个数
     */
    @SerializedName("pageSize")
    public int pageSize = 10;

    /**
     * 商户ID
     */
    @SerializedName("shopId")
    public int shopId = 0;

    /**
     * 版本号
     */
    @SerializedName("version")
    public int version = AppInfo.getVerCode(BaseApplication.getInstance());

    /**
     * 平台
     */
    @SerializedName("platform")
    public int platform = 1;

    /**
     * 数据
     */
    @SerializedName("data")
    public T data;

    /**
     * The field initializers run before this body, so UUID and version are read at construction
     * time. Reassigning currentPage and pageSize only repeats their defaults.
     */
    public Request() {
        currentPage = 1;
        pageSize = 10;
    }

    /**
     * Replaces UUID, paging and shop with the caller's values. Version and platform keep their
     * initializer values, and data stays null until setData is called.
     */
    public Request(String UUID, int currentPage, int pageSize, int shopId) {
        this.UUID = UUID;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.shopId = shopId;
    }

    /**
     * Each setter writes one field and returns this, so calls such as
     * setCurrentPage(2).setPageSize(20) can be chained.
     */
    public Request setUUID(String UUID) {
        this.UUID = UUID;
        return this;
    }

    public Request setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public Request setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public Request setShopId(int shopId) {
        this.shopId = shopId;
        return this;
    }

    public Request setVersion(int version) {
        this.version = version;
        return this;
    }

    public Request setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    /**
     * The payload is written under the "data" key beside the paging and identity fields.
     */
    public Request setData(T data) {
        this.data = data;
        return this;
    }
}
