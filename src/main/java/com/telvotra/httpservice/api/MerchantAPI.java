/*
 * Declares Retrofit calls for shops, agents and capital raise data: shops by merchant, agent
 * details and value-added configuration, capital raise projects and their history by shop, the
 * latest statistics, a paged shareholder list and shop logo updates. Each returned Flowable issues
 * its request only on subscription and yields a Response wrapper.
 */
package com.telvotra.httpservice.api;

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

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MerchantAPI {
    /**
     * The merchant id becomes one URL-encoded path segment, and a null id makes Retrofit throw
     * before anything is sent.
     */
    @GET("merchants/shops/queryByMerchant/{merchantId}")
    Flowable<Response<List<ShopResponse>>> getStoreListByMerchantId(@Path("merchantId") String merchantId);

    @GET("agents/{agentId}")
    Flowable<Response<AgentResponse>> getAgentDetails(@Path("agentId") String agentId);

    @GET("agents/vas/merchant/{merchantId}")
    Flowable<Response<AgentVasConfigResponse>> checkIncrementData(@Path("merchantId") String merchantId);

    //招股
    @POST("tender/capitalRaiseProject/findCapitalRaiseProjectByShopId")
    Flowable<Response<RecruitResponse>> findCapitalRaiseProjectByShopId(@Body RecruitRequest request);

    @POST("tender/member/getLatestStatics")
    Flowable<Response<LatestStaticsReponse>> getLatestStatics();

    /**
     * A RecruitRequest body is combined with paging in the query string. Because pageSize and
     * pageNum are primitive ints, both are always sent: pageSize 20 and pageNum 1 give
     * tender/member/list?pageSize=20&pageNum=1. The reply is a PageResponse of shareholders.
     */
    @POST("tender/member/list")
    Flowable<Response<PageResponse<ShareholderReponse>>> getMemberShareholders(@Body RecruitRequest request,@Query("pageSize")int pageSize,@Query("pageNum")int pageNum);

    @POST("tender/capitalRaiseProject/findCapitalRaiseProjectHistoryByShopId")
    Flowable<Response<List<RecruitResponse>>> findCapitalRaiseHistoryProjectByShopId(@Body RecruitRequest request);

    @POST("merchants/shops/updateShop")
    Flowable<Response<Object>> updateShopLogo(@Body ShopLogoRequest shopRequest);
}
