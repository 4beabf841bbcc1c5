/*
 * Pairs an OPERATE value with a ShopSettingResponse; both are fixed in the constructor and only
 * read back through the getters, which return whatever was passed, null included.
 */
package com.telvotra.app.common.event;

import com.telvotra.app.common.constants.Enum.OPERATE;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

/**
 * 类描述：自定义内容 event
 */
public class CustomFeeEvent {
    private OPERATE operate;
    private ShopSettingResponse object;
    public CustomFeeEvent(OPERATE operate, ShopSettingResponse object) {
        this.operate = operate;
        this.object = object;
    }


    public OPERATE getOperate() {
        return operate;
    }


    public ShopSettingResponse getObject() {
        return object;
    }
}
