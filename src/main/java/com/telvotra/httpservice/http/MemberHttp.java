/*
 * Exposes the member endpoints of MemberAPI as static calls that each take a CallBack and return
 * an RxJava Disposable. Every request method takes the same steps. It gets an API implementation
 * through getAPI and calls one API method with its arguments unchanged to get a Flowable. It then
 * hands that Flowable and the callback to a subscribeWithLoading helper inherited from BaseHttp.
 * The class keeps no fields, so calls share no state and can come in any order. The returned
 * Disposable is what a caller holds to cancel the subscription later.
 */
package com.telvotra.httpservice.http;

import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.BaseHttp;
import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.api.MemberAPI;
import com.telvotra.httpservice.model.request.member.AddMemberRequest;
import com.telvotra.httpservice.model.request.member.MerchantMemberRequest;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.coupon.MerchantCouponInfoEntity;
import com.telvotra.httpservice.model.response.data.MemberTagResponse;
import com.telvotra.httpservice.model.response.member.GetMemberPandectResponse;
import com.telvotra.httpservice.model.response.member.MemberAccountEntity;
import com.telvotra.httpservice.model.response.member.MemberConsumeFlowEntity;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;
import com.telvotra.httpservice.model.response.member.MemberFlowRecordsEntity;
import com.telvotra.httpservice.model.response.member.MemberInfoEntity;
import com.telvotra.httpservice.model.response.member.MemberLevelEntity;
import com.telvotra.httpservice.model.response.member.UpgradeConditionsEntity;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Holds only static methods and no fields; the BaseHttp parent supplies the subscribeWithLoading
 * helpers that every request method here ends in.
 */
public class MemberHttp extends BaseHttp {

    /**
     * Asks the object returned by RetrofitManager.getInstance() for a MemberAPI implementation;
     * the result is not stored, so each request method repeats this lookup on every call.
     */
    public static MemberAPI getAPI(){
        return RetrofitManager.getInstance().create(MemberAPI.class);
    }


    /**
     * 查询会员数据总览
     * @param callBack
     * @return
     */
    public static Disposable getMemberPandect(CallBack<Response<GetMemberPandectResponse>> callBack) {
        // Takes no arguments, so the API method alone decides the query and this wrapper only
        // adapts its Flowable to the callback.
        Flowable<Response<GetMemberPandectResponse>> o = getAPI().getMemberPandect();
        // Returning the helper's Disposable lets the caller dispose it and cancel the
        // subscription, for example when the screen that started the request is closed.
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 查询最近7天新增的会员列表
     */
    public static Disposable getLatelySevenDaysMembers(CallBack<Response<ArrayList<MemberInfoEntity>>> callBack) {
        // No date or count is sent, so the seven-day window named in the Javadoc is not computed
        // anywhere in this method.
        Flowable<Response<ArrayList<MemberInfoEntity>>> o = getAPI().getLatelySevenDaysMembers();
        return subscribeWithLoading(o,callBack);
    }



    /**
     * 查询会员列表(手机号)
     * @param memberMobile
     * @param pageNum
     * @param pageSize
     * @param callBack
     * @return
     */
    public static Disposable memberSearch(String memberMobile,int pageNum,int pageSize, CallBack<Response<PageResponse<MemberInfoEntity>>> callBack) {
        // The mobile number and paging values are forwarded unchanged and in this order; the reply
        // is a PageResponse inside Response, unlike getLatelySevenDaysMembers, which yields a bare
        // ArrayList.
        Flowable<Response<PageResponse<MemberInfoEntity>>> o = getAPI().memberSearch(memberMobile, pageNum, pageSize);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 开通会员卡
     * @param memberCard
     * @param callBack
     * @return
     */
    public static Disposable addMember(AddMemberRequest memberCard, CallBack<Response<Object>> callBack){
        // The whole AddMemberRequest goes as one argument; the reply is typed Response<Object>, so
        // callers get only the Response envelope, not a typed payload.
        Flowable<Response<Object>> o = getAPI().addMember(memberCard);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 会员账户明细
     * @param merchantMemberId
     * @param callBack
     * @return
     */
    public static Disposable getMemberAccount(String merchantMemberId,CallBack<Response<MemberAccountEntity>> callBack){
        // merchantMemberId is forwarded as a String with no null or empty check here.
        Flowable<Response<MemberAccountEntity>> o = getAPI().getMemberAccount(merchantMemberId);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 会员积分明细
     * @param merchantMemberId
     * @param pageNum
     * @param pageSize
     * @param callBack
     * @return
     */
    public static Disposable getMemberCreditRecords(String merchantMemberId, int pageNum, int pageSize, CallBack<Response<PageResponse<MemberFlowRecordsEntity>>> callBack){
        // Shares MemberFlowRecordsEntity with getMemberRechargeRecords; the two differ only in the
        // API method invoked, so a change to that entity affects both lists.
        Flowable<Response<PageResponse<MemberFlowRecordsEntity>>> o = getAPI().getMemberCreditRecords(merchantMemberId, pageNum, pageSize);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 会员充值流水明细
     * @param merchantMemberId
     * @param pageNum
     * @param pageSize
     * @param callBack
     * @return
     */
    public static Disposable getMemberRechargeRecords(String merchantMemberId, int pageNum, int pageSize, CallBack<Response<PageResponse<MemberFlowRecordsEntity>>> callBack){
        // Same argument order as getMemberCreditRecords: merchantMemberId, then pageNum, then
        // pageSize.
        Flowable<Response<PageResponse<MemberFlowRecordsEntity>>> o = getAPI().getMemberRechargeRecords(merchantMemberId, pageNum, pageSize);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 会员消费记录
     * @param merchantMemberId
     * @param pageNum
     * @param pageSize
     * @param callBack
     * @return
     */
    public static Disposable getMemberConsumeRecords(String merchantMemberId, int pageNum, int pageSize, CallBack<Response<PageResponse<MemberConsumeFlowEntity>>> callBack){
        // Consumption records use their own MemberConsumeFlowEntity item type inside the
        // PageResponse, unlike the credit and recharge flows above.
        Flowable<Response<PageResponse<MemberConsumeFlowEntity>>> o = getAPI().getMemberConsumeRecords(merchantMemberId, pageNum, pageSize);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 获取商家所有会员标签
     * @param callBack
     * @return
     */
    public static Disposable getShopMemberLabel(CallBack<Response<ArrayList<MemberTagResponse>>> callBack){
        // Sends no member id; getMemberLabel below is the per-member lookup and returns the same
        // ArrayList<MemberTagResponse> shape.
        Flowable<Response<ArrayList<MemberTagResponse>>> o = getAPI().getShopMemberLabel();
        return subscribeWithLoading(o, callBack);
    }

    /**
     *  获取会员标签
     * @param merchantMemberId
     * @param callBack
     * @return
     */
    public static Disposable getMemberLabel(String merchantMemberId,CallBack<Response<ArrayList<MemberTagResponse>>> callBack){
        Flowable<Response<ArrayList<MemberTagResponse>>> o = getAPI().getMemberLabel(merchantMemberId);
        return subscribeWithLoading(o, callBack);
    }
    /**
     * 删除会员标签
     * @param ids
     * @param callBack
     * @return
     */
    public static Disposable delMemberLabel(ArrayList<String> ids, CallBack<Response<Object>> callBack){
        // The whole id list is handed to a single API call; an empty or null list is forwarded as
        // is, with no check here.
        Flowable<Response<Object>> o = getAPI().delMemberLabel(ids);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 会员获取标签
     * @param memberTagResponse
     * @param callBack
     * @return
     */
    public static Disposable attachMemberLabel(MemberTagResponse memberTagResponse,CallBack<Response<Object>> callBack){
        // Attach and create both send a MemberTagResponse, the same type the read methods return;
        // attach replies with Response<Object>, while addMemberLabel returns a typed
        // MemberTagResponse.
        Flowable<Response<Object>> o = getAPI().attachMemberLabel(memberTagResponse);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 新增会员标签
     * @param memberTagResponse
     * @param callBack
     * @return
     */
    public static Disposable addMemberLabel(MemberTagResponse memberTagResponse,CallBack<Response<MemberTagResponse>> callBack){
        Flowable<Response<MemberTagResponse>> o = getAPI().addMemberLabel(memberTagResponse);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 查询会员信息
     * @param merchantMemberId
     * @return
     */
    public static Disposable getMemberInfo(String merchantMemberId,CallBack<Response<MemberInfoEntity>> callBack) {
        Flowable<Response<MemberInfoEntity>> o = getAPI().getMemberInfo(merchantMemberId);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 修改会员备注
     * @return
     */
    public static Disposable updateMemberRemark(String merchantMemberId,String remark,CallBack<Response<Object>> callBack) {
        // Id and new remark go as two separate String arguments; no trimming or length check
        // happens here.
        Flowable<Response<Object>> o = getAPI().updateMemberRemark(merchantMemberId, remark);
        return subscribeWithLoading(o,callBack);
    }


    /**
     * 根据店铺类型查询会员等级
     * @return
     */
    public static Disposable getMemberLevelList(int levelType,CallBack<Response<ArrayList<MemberLevelEntity>>> callBack) {
        // levelType is an int forwarded unchanged; this wrapper gives it no meaning or range
        // check.
        Flowable<Response<ArrayList<MemberLevelEntity>>> o = getAPI().getMemberLevelList(levelType);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 新增会员等级
     * @param levelEntity
     * @return
     */
    public static Disposable addMemberLevel(MemberLevelEntity levelEntity,CallBack<Response<MemberLevelEntity>> callBack) {
        // addMemberLevel and modifyMemberLevel send and receive the same MemberLevelEntity type
        // and differ only in the API method invoked.
        Flowable<Response<MemberLevelEntity>> o = getAPI().addMemberLevel(levelEntity);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 修改会员等级
     * @param levelEntity
     * @return
     */
    public static Disposable modifyMemberLevel(MemberLevelEntity levelEntity,CallBack<Response<MemberLevelEntity>> callBack) {
        Flowable<Response<MemberLevelEntity>> o = getAPI().modifyMemberLevel(levelEntity);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 删除会员等级
     * @return
     */
    public static Disposable delMemberLevel(String levelId,CallBack<Response<Object>> callBack) {
        // Deletion needs only the level id String, not the entity.
        Flowable<Response<Object>> o = getAPI().delMemberLevel(levelId);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 新增会员升级条件
     * @param upgradeConditionsEntity
     * @param callBack
     * @return
     */
    public static Disposable addMemberLevelCondition(UpgradeConditionsEntity upgradeConditionsEntity,CallBack<Response<UpgradeConditionsEntity>> callBack){
        // The upgrade-condition methods mirror the level methods: add and modify send
        // UpgradeConditionsEntity, while delete takes only an id String.
        Flowable<Response<UpgradeConditionsEntity>> o = getAPI().addMemberLevelCondition(upgradeConditionsEntity);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 修改会员升级条件
     * @param upgradeConditionsEntity
     * @param callBack
     * @return
     */
    public static Disposable modifyMemberLevelCondition(UpgradeConditionsEntity upgradeConditionsEntity,CallBack<Response<UpgradeConditionsEntity>> callBack){
        Flowable<Response<UpgradeConditionsEntity>> o = getAPI().modifyMemberLevelCondition(upgradeConditionsEntity);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 删除升级条件
     * @param id
     * @param callBack
     * @return
     */
    public static Disposable delMemberLevelCondition(String id,CallBack<Response<Object>> callBack){
        Flowable<Response<Object>> o = getAPI().delMemberLevelCondition(id);
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 查询商家会员设置信息
     *
     * @return
     */
    public static Disposable getMerchantMemberDiscountSetting(CallBack<Response<MemberDiscountSettingEntity>> callBack) {
        Flowable<Response<MemberDiscountSettingEntity>> o = getAPI().getMerchantMemberDiscountSetting();
        // This is the only method in this class that uses the three-argument subscribeWithLoading
        // overload, passing false; every other method uses the two-argument form, so changing this
        // flag affects this call alone.
        return subscribeWithLoading(o, false, callBack);
    }

    /**
     * 设置商家会员折扣信息
     *
     * @return
     */
    public static Disposable setMerchantMemberDiscountSetting(MemberDiscountSettingEntity memberDiscountSettingEntity, CallBack<Response<Object>> callBack) {
        // Sends the same MemberDiscountSettingEntity type the getter above returns, but uses the
        // two-argument helper, unlike that getter.
        Flowable<Response<Object>> o = getAPI().setMerchantMemberDiscountSetting(memberDiscountSettingEntity);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * Sends no filter of its own: a newly constructed MerchantMemberRequest and an empty string go
     * with the page values, so callers choose only pageNum and pageSize. The reply is a bare
     * ArrayList, so no paging totals reach the callback.
     */
    public static Disposable queryMemberPage(int pageNum,int pageSize,CallBack<Response<ArrayList<MemberInfoEntity>>> callBack) {
        Flowable<Response<ArrayList<MemberInfoEntity>>> o = getAPI().queryMemberPage(new MerchantMemberRequest(),pageNum,pageSize,"");
        return subscribeWithLoading(o,callBack);
    }

    /**
     * 优惠券列表
     * @param pageSize
     * @param pageNum
     * @param callBack
     * @return
     */
    public static Disposable queryMemberCouponList(String merchantMemberId,String term,int pageSize, int pageNum, CallBack<Response<PageResponse<MerchantCouponInfoEntity>>> callBack) {
        // The signature takes pageSize before pageNum, but the API call receives pageNum first.
        // For example, queryMemberCouponList(id, term, 20, 1, cb) calls the API with pageNum 1 and
        // pageSize 20, so callers must follow this method's order, not memberSearch's.
        Flowable<Response<PageResponse<MerchantCouponInfoEntity>>> o = getAPI().queryMemberCouponList(merchantMemberId,term,pageNum,pageSize);
        return subscribeWithLoading(o,callBack);
    }
}
