/*
 * Status change for a single desk. The constructor sets the desk ID and the status string, and
 * lockReason stays null unless setLockReason is called afterwards.
 */
package com.telvotra.httpservice.model.request.desk;

/**
 * 改变状态请求体
 */

public class ChangeDeskStatusRequest {
    /**
     * areaDeskId
     */
    private int areaDeskId;
    /**
     * usedStatus
     */
    private String usedStatus;

    /**
     * lockReason
     */
    private String lockReason;

    /**
     * The desk ID is an int here, whereas AddShopDeskRequest stores it as a long, so a caller
     * holding the long form must narrow it.
     */
    public ChangeDeskStatusRequest(int areaDeskId, String usedStatus) {
        this.areaDeskId = areaDeskId;
        this.usedStatus = usedStatus;
    }

    public int getAreaDeskId() {
        return areaDeskId;
    }

    public void setAreaDeskId(int areaDeskId) {
        this.areaDeskId = areaDeskId;
    }

    public String getUsedStatus() {
        return usedStatus;
    }

    public void setUsedStatus(String usedStatus) {
        this.usedStatus = usedStatus;
    }

    public String getLockReason() {
        return lockReason;
    }

    public void setLockReason(String lockReason) {
        this.lockReason = lockReason;
    }
}
