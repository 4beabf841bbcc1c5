package com.telvotra.httpservice.model.request.merchandise;

/**
 * 批量修改商品上下架状态, 字段同 OnOffShelveParam
 */
public class ChangeGoodsShelveStatusRequest extends OnOffShelveParam {
}
