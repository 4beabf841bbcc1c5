package com.telvotra.httpservice.model.request.recruit;

/**
 * 招募活动查询条件 (门店由请求头 lz-shopId 给出)
 */
public class RecruitRequest {
}
