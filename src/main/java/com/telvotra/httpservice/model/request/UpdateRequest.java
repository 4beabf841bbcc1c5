/*
 * Update-check request with one field, which Gson writes under the key "currentVersion" instead of
 * its field name.
 */
package com.telvotra.httpservice.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 软件更新请求
 */

public class UpdateRequest{

    /**
     * 版本
     */
    @SerializedName("currentVersion")
    public String version;

    public UpdateRequest(String version) {
        this.version = version;
    }
}
