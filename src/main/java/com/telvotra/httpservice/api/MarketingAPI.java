package com.telvotra.httpservice.api;

import com.telvotra.httpservice.model.request.marketing.AddOrEditAdverting;
import com.telvotra.httpservice.model.request.marketing.AddOrEditCutPricerRequest;
import com.telvotra.httpservice.model.request.marketing.AddOrEditRechargeRquest;
import com.telvotra.httpservice.model.request.marketing.AdvertingSortRequest;
import com.telvotra.httpservice.model.request.marketing.FullDiscountRequest;
import com.telvotra.httpservice.model.request.marketing.TimeDiscountBatchRequest;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.coupon.MerchantCouponInfoEntity;
import com.telvotra.httpservice.model.response.marketing.AdvertingDetailsResponse;
import com.telvotra.httpservice.model.response.marketing.MarketActivityDetailsResponse;
import com.telvotra.httpservice.model.response.marketing.MarketingActivityResponse;
import com.telvotra.httpservice.model.response.marketing.MarketingRelaResponse;
import com.telvotra.httpservice.model.response.periodreduced.PeriodReducedResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @Description: 营销中心
 */

public interface MarketingAPI {


    //------------------定时折扣------------------//

    /**
     * 定时折扣列表
     *
     * @return
     */
    @POST("marketing/timeDiscount/list")
    Flowable<Response<List<PeriodReducedResponse>>> getTimeDiscountList();

    /**
     * 增加定时打折
     *
     * @return
     */
    @POST("marketing/timeDiscount/add")
    Flowable<Response<String>> addTimeDiscount(@Body PeriodReducedResponse body);

    /**
     * 修改定时打折
     *
     * @return
     */
    @POST("marketing/timeDiscount/edit")
    Flowable<Response<String>> editTimeDiscount(@Body PeriodReducedResponse body);

    /**
     * 删除定时打折
     *
     * @param discountId
     * @return
     */
    @POST("marketing/timeDiscount/delete/{timeDiscountId}")
    Flowable<Response<String>> deleteTimeDiscount(@Path("timeDiscountId") String discountId);

    /**
     * 所有活动的开启关闭
     *
     * @param body
     * @return
     */
    @POST("marketing/timeDiscount/switch/all")
    Flowable<Response<String>> controlAllTimeDiscount(@Body TimeDiscountBatchRequest body);

    //---------------创建优惠券------------------//

    /**
     * 添加优惠券
     *
     * @return
     */
    @POST("marketing/coupon/add")
    Flowable<Response<String>> addCoupon(@Body MerchantCouponInfoEntity body);


    /**
     * 判断优惠券名称是否存在
     *
     * @return
     */
    @GET("marketing/coupon/checkCouponName/{couponName}")
    Flowable<Response<Boolean>> checkCouponName(@Path("couponName") String couponName);

    /**
     * 获取店铺优惠券列表
     *
     * @return
     */
    @GET("marketing/coupon/listMerchantCoupon")
    Flowable<Response<PageResponse<MerchantCouponInfoEntity>>> getMerchantCoupons(@Query("status") int status,
                                                                                  @Query("pageNo") int pageNo,
                                                                                  @Query("pageSize") int pageSize);


    /**
     * 获取优惠券前台预览信息
     *
     * @param body
     * @return
     */
    @POST("marketing/coupon/previewCoupon")
    Flowable<Response<String>> getCouponPreview(@Body MerchantCouponInfoEntity body);

    /**
     * 修改优惠券数量
     *
     * @param couponId
     * @return
     */
    @POST("marketing/coupon/updateNum")
    Flowable<Response<String>> updateConponNum(@Query(value = "couponId") String couponId,
                                               @Query(value = "totalNum") int num);


    /**
     * 作废优惠券
     *
     * @param couponId
     * @return
     */
    @POST("marketing/coupon/cancel/{couponId}")
    Flowable<Response<String>> removeCoupon(@Path(value = "couponId") String couponId);


    //----------------推广广告------------------//

    /**
     * 广告列表
     *
     * @return
     */
    @GET("marketing/adverting/list")
    Flowable<Response<List<AdvertingDetailsResponse>>> getAdvertingList();

    /**
     * 新增推广广告
     *
     * @param body
     * @return
     */
    @POST("marketing/adverting/addAdverting ")
    Flowable<Response<Object>> addAdverting(@Body AddOrEditAdverting body);

    /**
     * 修改推广广告
     *
     * @param body
     * @return
     */
    @POST("marketing/adverting/editAdverting ")
    Flowable<Response<Object>> editAdverting(@Body AddOrEditAdverting body);

    /**
     * 广告排序
     *
     * @return
     */
    @POST("marketing/adverting/sort")
    Flowable<Response<Object>> sortAdverting(@Body List<AdvertingSortRequest> ids);

    /**
     * 删除广告
     *
     * @return
     */
    @POST("marketing/adverting/delete")
    Flowable<Response<Object>> deleteAdverting(@Body List<Long> ids);

    //-------------------满折活动----------------------//
    /**
     * 创建满折活动
     *
     * @return
     */
    @POST("marketing/fullDiscount/add")
    Flowable<Response<String>> addFullDiscount(@Body FullDiscountRequest body);

    /**
     * 修改满折活动
     *
     * @return
     */
    @POST("marketing/fullDiscount/edit")
    Flowable<Response<String>> editFullDiscount(@Body FullDiscountRequest body);


    /**
     * 终止活动
     *
     * @param fullDiscountId
     * @return
     */
    @POST("marketing/fullDiscount/end/{fullDiscountId}")
    Flowable<Response<String>> removeFullDiscount(@Path(value = "fullDiscountId") String fullDiscountId);

    //-----------------充值赠送--------------------//
    /**
     * 充值赠送列表
     *
     * @return
     */
    @POST("marketing/member/recharge/listCashBack")
    Flowable<Response<List<AddOrEditRechargeRquest>>> getRechargePresentedList();

    /**
     * 编辑充值赠送
     *
     * @return
     */
    @POST("marketing/member/recharge/editCashBack")
    Flowable<Response<String>> editRechargePresented(@Body AddOrEditRechargeRquest body);

    //-----------------热销商品折扣--------------------//


    /**
     * 新增热销折扣
     *
     * @return
     */
    @POST("marketing/cutPrice/addCutPrice")
    Flowable<Response<String>> addCutPrice(@Body AddOrEditCutPricerRequest body);

    /**
     * 编辑热销折扣
     *
     * @return
     */
    @POST("marketing/cutPrice/editCutPrice")
    Flowable<Response<String>> editCutPrice(@Body AddOrEditCutPricerRequest body);


    /**
     * 热销商品折扣详情
     *
     * @return
     */
    @GET("marketing/cutPrice/getCutPrice")
    Flowable<Response<MarketActivityDetailsResponse>> getCutPrice(@Query(value = "id") int id);

    /**
     * 结束打折
     *
     * @return
     */
    @POST("marketing/cutPrice/endCutPrice")
    Flowable<Response<String>> endCutPrice(@Query(value = "id") int id);


    //-------------------------打折集合--------------------------------//

    /**
     * 活动列表
     *
     * @return
     */
    @GET("marketing/activity/listEffective")
    Flowable<Response<PageResponse<MarketActivityDetailsResponse>>> getListEffective(@Query(value = "pageNo") int pageNo,
                                                                                     @Query(value = "pageSize") int pageSize);

    /**
     * 过期和故意结束的活动
     *
     * @return
     */
    @GET("marketing/activity/listEnd")
    Flowable<Response<PageResponse<MarketActivityDetailsResponse>>> getListEnd(@Query(value = "pageNo") int pageNo,
                                                                               @Query(value = "pageSize") int pageSize);


    /**
     * 查询商品所有待售营销活动接口
     *
     * @return
     */
    @GET("marketing/goods/activity")
    Flowable<Response<MarketingActivityResponse>> getActivitiesByGoodsId(@Query(value = "goodsId") String goodsId);


    /**
     * 获取活动的关联商品
     *
     * @param activityType
     * @return
     */
    @GET("marketing/listRela/{shopSettingId}/{relationType}")
    Flowable<Response<List<MarketingRelaResponse>>> listrela(@Path(value = "shopSettingId") long shopSettingId,
                                                             @Path(value = "relationType") int activityType);


}
