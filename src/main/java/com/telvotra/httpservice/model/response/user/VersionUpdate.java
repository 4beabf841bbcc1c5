/*
 * Carries shopId, currVersion, sn and type, all set once in the constructor with no getters or
 * setters.
 */
package com.telvotra.httpservice.model.response.user;

public class VersionUpdate {
    private String shopId;
    private String currVersion;
    private String sn;
    private String type;

    public VersionUpdate(String shopId, String currVersion, String sn, String type) {
        this.shopId = shopId;
        this.currVersion = currVersion;
        this.sn = sn;
        this.type = type;
    }
}
