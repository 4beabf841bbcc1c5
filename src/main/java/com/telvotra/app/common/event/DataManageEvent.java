/*
 * Carries a DATA_TYPE, a Response payload and an optional OPERATE, all fixed at construction and
 * exposed only through getters.
 */
package com.telvotra.app.common.event;

import com.telvotra.app.common.constants.Enum.DATA_TYPE;
import com.telvotra.app.common.constants.Enum.OPERATE;
import com.telvotra.httpservice.model.response.Response;

/**
 * 类描述：数据管理 event
 */
public class DataManageEvent {
    private DATA_TYPE dataType;
    private Response object;
    private OPERATE operate;

    /**
     * This form leaves operate null, so code reading getOperate must handle null for events built
     * this way.
     */
    public DataManageEvent(DATA_TYPE dataType, Response object) {
        this.dataType = dataType;
        this.object = object;
    }

    public DataManageEvent(OPERATE operate,DATA_TYPE dataType, Response object) {
        this.operate = operate;
        this.dataType = dataType;
        this.object = object;
    }

    public DATA_TYPE getDataType() {
        return dataType;
    }

    public Response getObject() {
        return object;
    }

    public OPERATE getOperate() {
        return operate;
    }
}
