package com.telvotra.httpservice.api;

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

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @Description: 会员
 */

public interface MemberAPI {

    //------------------会员基础操作------------------//

    /**
     * 获取会员概括信息
     *
     * @return
     */
    @GET("member/currentMemberStatistics")
    Flowable<Response<GetMemberPandectResponse>> getMemberPandect();


    /**
     * 根据条件查询会员列表
     *
     * @return
     */
    @GET("member/queryMemberStatistics")
    Flowable<Response<PageResponse<MemberInfoEntity>>> memberSearch(@Query(value = "mobile") String mobile,
                                                                    @Query(value = "pageNum") int pageNum,
                                                                    @Query(value = "pageSize") int pageSize);

    /**
     * 查询会员折扣设置信息
     *
     * @return
     */
    @GET("member/setting/getMerchantMemberDiscountSetting")
    Flowable<Response<MemberDiscountSettingEntity>> getMerchantMemberDiscountSetting();

    /**
     * 查询店铺客户标签
     *
     * @return
     */
    @GET("member/label/queryMerchantLabel")
    Flowable<Response<ArrayList<MemberTagResponse>>> getShopMemberLabel();

    /**
     * 查询近7天新增会员数和会员消费数
     *
     * @return
     */
    @GET("member/queryMemberSevenDayStatistics")
    Flowable<Response<ArrayList<MemberInfoEntity>>> getLatelySevenDaysMembers();

    /**
     * 获取本店会员等级列表
     *
     * @return
     */
    @GET("member/selectMemberLevels/{levelType}")
    Flowable<Response<ArrayList<MemberLevelEntity>>> getMemberLevelList(@Path("levelType") int levelType);


    /**
     * 增加会员
     *
     * @return
     */
    @POST("member/addMerchantMember")
    Flowable<Response<Object>> addMember(@Body AddMemberRequest body);

    /**
     * 设置会员折扣
     *
     * @return
     */
    @POST("member/setting/bindMerchantMemberDiscountSetting")
    Flowable<Response<Object>> setMerchantMemberDiscountSetting(@Body MemberDiscountSettingEntity body);

    /**
     * 根据条件分页查询会员基础信息
     *
     * @return
     */
    @POST("member/queryMemberStatisticsPage")
    Flowable<Response<ArrayList<MemberInfoEntity>>> queryMemberPage(@Body MerchantMemberRequest body,
                                                                    @Query(value = "pageNum") int pageNum,
                                                                    @Query(value = "pageSize") Integer pageSize,
                                                                    @Query(value = "orderBy") String orderBy);

    //------------------会员基础信息------------------//

    /**
     * 获取会员基础信息
     *
     * @return
     */
    @GET("member/merchantMember/{merchantMemberId}")
    Flowable<Response<MemberInfoEntity>> getMemberInfo(@Path("merchantMemberId") String merchantMemberId);

    /**
     * 更新会员备注
     *
     * @return
     */
    @POST("member/updateMerchantMemberRemark/{merchantMemberId}")
    Flowable<Response<Object>> updateMemberRemark(@Path("merchantMemberId") String merchantMemberId,
                                                  @Query("remark") String remark);

    /**
     * 增加会员等级及条件
     *
     * @return
     */
    @POST("member/addLevelAndCondition")
    Flowable<Response<MemberLevelEntity>> addMemberLevel(@Body MemberLevelEntity body);

    /**
     * 修改会员等级
     *
     * @return
     */
    @POST("member/modifyLevel")
    Flowable<Response<MemberLevelEntity>> modifyMemberLevel(@Body MemberLevelEntity body);

    /**
     * 删除会员等级
     *
     * @return
     */
    @POST("member/delLevel/{levelId}")
    Flowable<Response<Object>> delMemberLevel(@Path("levelId") String memberLevelId);

    /**
     * 增加会员等级条件
     *
     * @return
     */
    @POST("member/addLevelCondition")
    Flowable<Response<UpgradeConditionsEntity>> addMemberLevelCondition(@Body UpgradeConditionsEntity body);

    /**
     * 修改会员条件
     *
     * @return
     */
    @POST("member/modifyLevelCondition")
    Flowable<Response<UpgradeConditionsEntity>> modifyMemberLevelCondition(@Body UpgradeConditionsEntity body);

    /**
     * 删除会员等级条件
     *
     * @return
     */
    @POST("member/delLevelCondition/{conditionId}")
    Flowable<Response<Object>> delMemberLevelCondition(@Path("conditionId") String conditionId);

    /**
     * 获取会员标签
     *
     * @return
     */
    @GET("member/label/queryMemberLabel/{merchantMemberId}")
    Flowable<Response<ArrayList<MemberTagResponse>>> getMemberLabel(@Path("merchantMemberId") String memberId);

    /**
     * 增加会员标签
     *
     * @return
     */
    @POST("member/label/addMemberLabel")
    Flowable<Response<MemberTagResponse>> addMemberLabel(@Body MemberTagResponse body);

    /**
     * 为会员新增标签信息
     *
     * @return
     */
    @POST("member/label/attachMemberLabel")
    Flowable<Response<Object>> attachMemberLabel(@Body MemberTagResponse body);

    /**
     * 批量删除客户标签
     *
     * @return
     */
    @POST("member/label/detachMemberLabels")
    Flowable<Response<Object>> delMemberLabel(@Body ArrayList<String> ids);

    //------------------会员账户操作相关------------------//
    /**
     * 获取会员账户信息
     *
     * @return
     */
    @GET("member/selectMemberAccount/{merchantMemberId}")
    Flowable<Response<MemberAccountEntity>> getMemberAccount(@Path("merchantMemberId") String merchantMemberId);

    /**
     * 查询会员优惠券
     *
     * @return
     */
    @GET("marketing/coupon/listMerchantMemberCoupon/{merchantMemberId}")
    Flowable<Response<PageResponse<MerchantCouponInfoEntity>>> queryMemberCouponList(@Path(value = "merchantMemberId") String merchantMemberId,
                                                                                     @Query(value = "effectiveStatus") String effectiveStatus,
                                                                                     @Query(value = "pageNo") int pageNo,
                                                                                     @Query(value = "pageSize") Integer pageSize);


    /**
     * 查询会员充值流水信息
     *
     * @return
     */
    @GET("member/account/queryMemberRechargeFlowRecords")
    Flowable<Response<PageResponse<MemberFlowRecordsEntity>>> getMemberRechargeRecords(@Query(value = "merchantMemberId") String merchantMemberId,
                                                                                       @Query(value = "pageNum") int pageNum,
                                                                                       @Query(value = "pageSize") int pageSize);

    /**
     * 查询会员消费流水信息
     *
     * @return
     */
    @GET("member/account/v2/queryMemberConsumeFlowRecords")
    Flowable<Response<PageResponse<MemberConsumeFlowEntity>>> getMemberConsumeRecords(@Query(value = "merchantMemberId") String merchantMemberId,
                                                                                       @Query(value = "pageNum") int pageNum,
                                                                                       @Query(value = "pageSize") int pageSize);

    /**
     * 查询会员积分流水信息
     *
     * @return
     */
    @GET("member/account/queryMemberCreditFlowRecords")
    Flowable<Response<PageResponse<MemberFlowRecordsEntity>>> getMemberCreditRecords(@Query(value = "merchantMemberId") String merchantMemberId,
                                                                                         @Query(value = "pageNum") int pageNum,
                                                                                         @Query(value = "pageSize") int pageSize);


}
