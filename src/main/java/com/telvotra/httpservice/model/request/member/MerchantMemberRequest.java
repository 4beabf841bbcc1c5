package com.telvotra.httpservice.model.request.member;

/**
 * 会员分页查询条件 (不带条件即查询全部)
 */
public class MerchantMemberRequest {
}
