/*
 * Batch action over time-discount activities: one int status and the list of selected IDs, both
 * supplied at construction and changeable through the setters.
 */
package com.telvotra.httpservice.model.request.marketing;

import java.util.List;

/**
 * 时段优惠批量处理活动请求
 */

public class TimeDiscountBatchRequest {
    /**
     * 状态（用于区分是批量删除还是批量激活/取消激活）
     */
    private int status;

    /**
     * 选中的数据id
     */
    private List<String> timeDiscountIds;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * in this request.
     */
    public TimeDiscountBatchRequest(int status, List<String> timeDiscountIds) {
        this.status = status;
        this.timeDiscountIds = timeDiscountIds;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getTimeDiscountIds() {
        return timeDiscountIds;
    }

    public void setTimeDiscountIds(List<String> timeDiscountIds) {
        this.timeDiscountIds = timeDiscountIds;
    }
}
