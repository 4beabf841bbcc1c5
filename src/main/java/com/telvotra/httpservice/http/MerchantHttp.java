/*
 * Wraps the merchant, store and recruitment endpoints of MerchantAPI as static calls. Each call
 * builds the Retrofit request and hands it, with the caller's CallBack, to subscribeWithLoading
 * inherited from BaseHttp. Each method returns the Disposable from that helper, which the caller
 * keeps to cancel the request. No state is kept between calls, and every method gets a fresh
 * MerchantAPI through getMerchantAPI.
 */
package com.telvotra.httpservice.http;

import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.BaseHttp;
import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.api.MerchantAPI;
import com.telvotra.httpservice.model.request.merchant.ShopLogoRequest;
import com.telvotra.httpservice.model.request.recruit.RecruitRequest;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchant.AgentResponse;
import com.telvotra.httpservice.model.response.merchant.AgentVasConfigResponse;
import com.telvotra.httpservice.model.response.merchant.ShopResponse;
import com.telvotra.httpservice.model.response.recruit.LatestStaticsReponse;
import com.telvotra.httpservice.model.response.recruit.RecruitResponse;
import com.telvotra.httpservice.model.response.recruit.ShareholderReponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MerchantHttp extends BaseHttp {
    /**
     * Asks the RetrofitManager instance to create a MerchantAPI on every call; this class caches
     * nothing.
     */
    public static MerchantAPI getMerchantAPI() {
        return RetrofitManager.getInstance().create(MerchantAPI.class);
    }

    /**
     * 通过商户ID查询店铺列表
     */
    public static Disposable getCategoriesList(String merchantId, CallBack<Response<List<ShopResponse>>> callBack) {
        // Whatever the method name says, the request sent is the store list for the given merchant
        // id.
        return subscribeWithLoading(getMerchantAPI().getStoreListByMerchantId(merchantId), callBack);
    }

    /**
     * 检测是否存在增值服务
     */
    public static Disposable checkIncrementData(String merchantId, CallBack<Response<AgentVasConfigResponse>> callBack) {
        return subscribeWithLoading(getMerchantAPI().checkIncrementData(merchantId), callBack);
    }

    /**
     * 根据ID来获取代理商数据
     */
    public static Disposable getAgentDetails(String agentId, CallBack<Response<AgentResponse>> callBack) {
        return subscribeWithLoading(getMerchantAPI().getAgentDetails(agentId), callBack);
    }

    /**
     * 更新店铺logo
     */
    public static Disposable updateShopLogo(ShopLogoRequest options, CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getMerchantAPI().updateShopLogo(options), callBack);
    }

    // 招商模块

    /**
     * 根据店铺id获取活动信息
     */
    public static Disposable findCapitalRaiseProjectByShopId(CallBack<Response<RecruitResponse>> callBack) {
        // The caller supplies no shop id here: the body is a newly constructed RecruitRequest with
        // no fields set in this method. The history and shareholder calls below build their bodies
        // the same way.
        return subscribeWithLoading(getMerchantAPI().findCapitalRaiseProjectByShopId(new RecruitRequest()), callBack);
    }

    /**
     * 根据店铺id获取活动历史信息
     */
    public static Disposable findCapitalRaiseHistoryProjectByShopId(CallBack<Response<List<RecruitResponse>>> callBack) {
        return subscribeWithLoading(getMerchantAPI().findCapitalRaiseHistoryProjectByShopId(new RecruitRequest()), callBack);
    }

    /**
     * 获取股东列表
     */
    public static Disposable getMemberShareholders(int pageSize, int pageNum, CallBack<Response<PageResponse<ShareholderReponse>>> callBack) {
        // The arguments go to the API in pageSize, pageNum order, the reverse of the paged calls
        // in ReportingHttp. Keep this order, because both are ints and a swap would still compile.
        return subscribeWithLoading(getMerchantAPI().getMemberShareholders(new RecruitRequest(), pageSize, pageNum), callBack);
    }

    /**
     * 获取最新统计数据
     */
    public static Disposable getLatestStatics(CallBack<Response<LatestStaticsReponse>> callBack) {
        return subscribeWithLoading(getMerchantAPI().getLatestStatics(), callBack);
    }

}
