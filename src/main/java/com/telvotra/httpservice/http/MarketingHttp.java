/*
 * Exposes the marketing endpoints as static methods: smart full-reduction activities, home-page
 * adverts, merchant coupons, combined discounts, time-period discounts and recharge bonuses. Each
 * method builds a MarketingAPI from RetrofitManager on every call and subscribes the resulting
 * observable with the caller's callback. The two activity-list methods use plain subscribe, and
 * all the others go through subscribeWithLoading. Nothing is stored between calls, and the caller
 * disposes the returned Disposable to drop the subscription.
 */
package com.telvotra.httpservice.http;

import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.BaseHttp;
import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.api.MarketingAPI;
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

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 营销
 */

public class MarketingHttp extends BaseHttp{

    /**
     * Each call creates a new MarketingAPI, and no instance is held in a field.
     */
    public static MarketingAPI getMarketingAPI() {
        return RetrofitManager.getInstance().create(MarketingAPI.class);
    }

    /**
     * 2.4.1 商家活动-运营活动玩法列表
     */
    public static Disposable listRela(long shopId, int relationType, CallBack<Response<List<MarketingRelaResponse>>> callBack) {
        // Forwards to the API method spelled listrela, passing shopId and relationType as given.
        return subscribeWithLoading(getMarketingAPI().listrela(shopId,relationType), callBack);
    }

    /**
     * 2.1 商家活动-创建满减智能活动
     *
     *
     */
    public static Disposable addCutPrice(AddOrEditCutPricerRequest addOrEditCutPricerRequest, CallBack<Response<String>> callBack){
        // The same request type feeds editCutPrice, and the two methods differ only in the API
        // method they call.
        return subscribeWithLoading(getMarketingAPI().addCutPrice(addOrEditCutPricerRequest), callBack);
    }

    /**
     * 2.3 商家活动-编辑满减智能活动
     *
     *
     */
    public static Disposable editCutPrice(AddOrEditCutPricerRequest addOrEditCutPricerRequest, CallBack<Response<String>> callBack){
        return subscribeWithLoading(getMarketingAPI().editCutPrice(addOrEditCutPricerRequest), callBack);
    }

    /**
     * 2.5 商家活动-结束满减智能活动
     *
     *
     */
    public static Disposable endCutPrice(int id, CallBack<Response<String>> callBack){
        // Ending and getting an activity use an int id, while coupons, full discounts and time
        // discounts below use String ids.
        return subscribeWithLoading(getMarketingAPI().endCutPrice(id), callBack);
    }

    /**
     * 2.2 商家活动-根据ID获取智能满减活动信息
     *
     *
     */
    public static Disposable getCutPrice(int id, CallBack<Response<MarketActivityDetailsResponse>> callBack){
        return subscribeWithLoading(getMarketingAPI().getCutPrice(id), callBack);
    }

    /**
     * 2.6 商家活动-获取运营活动列表(可用中)
     */
    public static Disposable getListEffective(int pageIndex, CallBack<Response<PageResponse<MarketActivityDetailsResponse>>> callBack) {
        // The second argument is fixed at 9999 whatever pageIndex is, so the caller cannot choose
        // it, and getListEnd does the same. For example, getListEffective(1, cb) sends 1 and 9999.
        return subscribe(getMarketingAPI().getListEffective(pageIndex, 9999), callBack);
    }

    /**
     * 2.7 商家活动-运营活动列表(已结束)
     */
    public static Disposable getListEnd(int pageIndex, CallBack<Response<PageResponse<MarketActivityDetailsResponse>>> callBack) {
        // Uses plain subscribe like getListEffective, unlike the other methods in this class.
        return subscribe(getMarketingAPI().getListEnd(pageIndex, 9999), callBack);
    }

    /** 2.1、新增广告接口 **/
    public static Disposable addAdverting(AddOrEditAdverting req, CallBack<Response<Object>> callBack){
        return subscribeWithLoading(getMarketingAPI().addAdverting(req), callBack);
    }

    /** 2.3、编辑广告接口 **/
    public static Disposable editAdverting(AddOrEditAdverting req, CallBack<Response<Object>> callBack){
        return subscribeWithLoading(getMarketingAPI().editAdverting(req), callBack);
    }

    /** 2.5、广告接口排序 **/
    public static Disposable sortAdverting(List<AdvertingSortRequest> req, CallBack<Response<Object>> callBack){
        // The whole list goes in one request, so a single call carries the order for every advert
        // given.
        return subscribeWithLoading(getMarketingAPI().sortAdverting(req), callBack);
    }

    /** 2.6、首页广告列表 **/
    public static Disposable getAdvertingList(CallBack<Response<List<AdvertingDetailsResponse>>> callBack){
        return subscribeWithLoading(getMarketingAPI().getAdvertingList(), callBack);
    }

    /** 2.4、广告删除接口 **/
    public static Disposable deleteAdverting(List<Long> req, CallBack<Response<Object>> callBack){
        // Deletes by a list of Long ids in a single request.
        return subscribeWithLoading(getMarketingAPI().deleteAdverting(req), callBack);
    }

    /**
     * Looks up the activities for one goods id, given as a String.
     */
    public static Disposable getActivitiesByGoodsId(String id, CallBack<Response<MarketingActivityResponse>> callBack){
        return subscribeWithLoading(getMarketingAPI().getActivitiesByGoodsId(id), callBack);
    }

    //1、商家优惠券管理-优惠券列表
    public static Disposable getMerchantCoupons(int state, final int pageNo, final int pageSize,CallBack<Response<PageResponse<MerchantCouponInfoEntity>>> callBack) {
        // state, pageNo and pageSize go to the API in this order. Unlike the activity lists, here
        // the caller controls the page size.
        return subscribeWithLoading(getMarketingAPI().getMerchantCoupons(state,pageNo,pageSize), callBack);
    }

    //2.商家优惠券管理-添加优惠券,返回优惠券id
    public static Disposable addCoupon(MerchantCouponInfoEntity couponEntity, CallBack<Response<String>> callBack) {
        // The same MerchantCouponInfoEntity type is used to add a coupon here and to request its
        // preview in getCouponPreview.
        return subscribeWithLoading(getMarketingAPI().addCoupon(couponEntity), callBack);
    }

    //3.商家优惠券管理-校验券名
    public static Disposable checkCouponName(String couponName, CallBack<Response<Boolean>> callBack) {
        return subscribeWithLoading(getMarketingAPI().checkCouponName(couponName), callBack);
    }

    //4.商家优惠券管理-更新优惠券库存
    public static Disposable updateConponNum(String couponId, int totalNum,CallBack<Response<String>> callBack) {
        // Sends totalNum for the coupon identified by couponId.
        return subscribeWithLoading(getMarketingAPI().updateConponNum(couponId,totalNum), callBack);
    }

    //5.商家优惠券管理-删除优惠券
    public static Disposable removeCoupon(String couponId, CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getMarketingAPI().removeCoupon(couponId), callBack);
    }

    //6.商家优惠券管理-生成二维码
    public static Disposable getCouponPreview(MerchantCouponInfoEntity couponEntity, CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getMarketingAPI().getCouponPreview(couponEntity), callBack);
    }

    //2.1 组合优惠-新增
    public static Disposable addFullDiscount(FullDiscountRequest fullDiscountRequest, CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getMarketingAPI().addFullDiscount(fullDiscountRequest), callBack);
    }
    //2.2 组合优惠-编辑
    public static Disposable editFullDiscount(FullDiscountRequest fullDiscountRequest, CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getMarketingAPI().editFullDiscount(fullDiscountRequest), callBack);
    }

    //2.3 组合优惠-删除
    public static Disposable removeFullDiscount(String fullDiscountId, CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getMarketingAPI().removeFullDiscount(fullDiscountId), callBack);
    }

    //5.1.4 时段折扣列表
    public static Disposable getTimeDiscountList(CallBack<Response<List<PeriodReducedResponse>>> callBack) {
        return subscribeWithLoading(getMarketingAPI().getTimeDiscountList(), callBack);
    }

    //5.1.1 时段折扣-新增
    public static Disposable addTimeDiscount(PeriodReducedResponse periodReducedResponse, CallBack<Response<String>> callBack) {
        // PeriodReducedResponse serves as the payload for add and edit, and getTimeDiscountList
        // returns the same type.
        return subscribeWithLoading(getMarketingAPI().addTimeDiscount(periodReducedResponse), callBack);
    }

    //5.1.2 时段折扣-编辑
    public static Disposable editTimeDiscount(PeriodReducedResponse periodReducedResponse, CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getMarketingAPI().editTimeDiscount(periodReducedResponse), callBack);
    }

    //5.1.3 时段折扣-删除
    public static Disposable deleteTimeDiscount(String id, CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getMarketingAPI().deleteTimeDiscount(id), callBack);
    }

    //5.1.5 时段折扣全部有效、无效、删除
    public static Disposable controlAllTimeDiscount(TimeDiscountBatchRequest batchRequest, CallBack<Response<String>> callBack) {
        // One TimeDiscountBatchRequest covers the batch action on all time discounts, so the
        // client does not loop over items.
        return subscribeWithLoading(getMarketingAPI().controlAllTimeDiscount(batchRequest), callBack);
    }

    //获取储值送列表
    public static Disposable getRechargePresentedList(CallBack<Response<List<AddOrEditRechargeRquest>>> callBack) {
        // The list is typed as AddOrEditRechargeRquest, the same type editRechargePresented sends,
        // so an entry read here can be passed straight to editRechargePresented.
        return subscribeWithLoading(getMarketingAPI().getRechargePresentedList(), callBack);
    }

    //对储值送进行编辑
    public static Disposable editRechargePresented(AddOrEditRechargeRquest rechargeRquest, CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getMarketingAPI().editRechargePresented(rechargeRquest), callBack);
    }

}
