/*
 * Uses the response model RechargePresentedResponse as its list element type; activityId is a
 * boxed Integer, so it stays null until set, and the list is stored by reference.
 */
package com.telvotra.httpservice.model.request.marketing;

import com.telvotra.httpservice.model.response.marketing.RechargePresentedResponse;

import java.util.List;

/**
 * 充值赠送活动: 活动ID与各档充值赠送
 */
public class AddOrEditRechargeRquest {

    private Integer activityId;
    private List<RechargePresentedResponse> kvvos;

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public List<RechargePresentedResponse> getKvvos() {
        return kvvos;
    }

    public void setKvvos(List<RechargePresentedResponse> kvvos) {
        this.kvvos = kvvos;
    }
}
