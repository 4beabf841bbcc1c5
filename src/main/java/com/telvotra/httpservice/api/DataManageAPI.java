package com.telvotra.httpservice.api;

import com.telvotra.httpservice.model.request.data.MerchandiseTagRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.data.CallServiceResponse;
import com.telvotra.httpservice.model.response.data.IntegralRuleResponse;
import com.telvotra.httpservice.model.response.data.MemberTagResponse;
import com.telvotra.httpservice.model.response.data.MemberTasteResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseUnitResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @Description: 资料设置接口
 */

public interface DataManageAPI {

    //------------------商品单位--------------------//

    /**
     * 商品单位列表
     *
     * @return
     */
    @GET("shop/merchandise/unit/listShopMerchandiseUnits")
    Flowable<Response<ArrayList<MerchandiseUnitResponse>>> getMerchandiseUnits();

    /**
     * 新增商品单位
     *
     * @param body
     * @return
     */
    @POST("shop/merchandise/unit/insertShopMerchandiseUnit")
    Flowable<Response<Object>> addMerchandiseUnits(@Body MerchandiseUnitResponse body);

    /**
     * 修改商品单位
     *
     * @param body
     * @return
     */
    @POST("shop/merchandise/unit/updateShopMerchandiseUnit")
    Flowable<Response<Object>> updateMerchandiseUnits(@Body MerchandiseUnitResponse body);

    /**
     * 删除商品单位
     *
     * @param id
     * @return
     */
    @POST("shop/merchandise/unit/deleteShopMerchandiseUnit/{merchandiseUnitId}")
    Flowable<Response<Object>> deleteMerchandiseUnits(@Path("merchandiseUnitId") long id);


    //------------------客户口味--------------------//

    /**
     * 客户口味列表
     *
     * @return
     */
    @GET("shop/merchandise/flavor/listShopMerchandiseFlavor")
    Flowable<Response<ArrayList<MemberTasteResponse>>> getMemberTaste();

    /**
     * 新增客户口味
     *
     * @param body
     * @return
     */
    @POST("shop/merchandise/flavor/insertShopMerchandiseFlavor")
    Flowable<Response<Object>> addMemberTaste(@Body MemberTasteResponse body);

    /**
     * 修改客户口味
     *
     * @param body
     * @return
     */
    @POST("shop/merchandise/flavor/updateShopMerchandiseFlavor")
    Flowable<Response<Object>> updateMemberTaste(@Body MemberTasteResponse body);

    /**
     * 删除客户口味
     *
     * @param id
     * @return
     */
    @POST("shop/merchandise/flavor/deleteShopMerchandiseFlavor/{merchandiseFlavorId}")
    Flowable<Response<Object>> deleteMemberTaste(@Path("merchandiseFlavorId") long id);


    //------------------自定义标签--------------------//

    /**
     * 客户标签列表
     *
     * @return
     */
    @GET("member/label/queryMerchantLabel")
    Flowable<Response<ArrayList<MemberTagResponse>>> getMemberTag();

    /**
     * 新增会员标签
     *
     * @param body
     * @return
     */
    @POST("member/label/addMerchantMemberLabel")
    Flowable<Response<Object>> addMemberTag(@Body MemberTagResponse body);

    /**
     * 修改会员标签
     *
     * @param body
     * @return
     */
    @POST("member/label/updateMerchantMemberLabel")
    Flowable<Response<Object>> updateMemberTag(@Body MemberTagResponse body);

    /**
     * 删除客户标签
     *
     * @param id
     * @return
     */
    @POST("member/label/removeMerchantMemberLabel/{labelId}")
    Flowable<Response<Object>> deleteMemberTag(@Path("labelId") String id);

    //------------------商品标签--------------------//

    /**
     * 商品标签列表
     *
     * @return
     */
    @GET("merchandise/tag/listTags")
    Flowable<Response<ArrayList<MerchandiseTagResponse>>> getMerchandiseTags();

    /**
     * 新增商品标签
     *
     * @param body
     * @return
     */
    @POST("merchandise/tag/saveTag")
    Flowable<Response<Object>> addMerchandiseTags(@Body MerchandiseTagRequest body);

    /**
     * 修改商品标签
     *
     * @param body
     * @return
     */
    @POST("merchandise/tag/updateTag")
    Flowable<Response<Object>> updateMerchandiseTags(@Body MerchandiseTagRequest body);

    /**
     * 删除商品标签
     *
     * @param id
     * @return
     */
    @POST("merchandise/tag/deleteTags")
    Flowable<Response<Object>> deleteMerchandiseTags(@Body List<String> id);

    //------------------附加助手--------------------//

    /**
     * 店铺助手列表
     *
     * @return
     */
    @GET("shop/call/service/words/listShopCallServiceWords")
    Flowable<Response<ArrayList<CallServiceResponse>>> getCallService();

    /**
     * 新增助手
     *
     * @param body
     * @return
     */
    @POST("shop/call/service/words/insertShopCallServiceWords")
    Flowable<Response<Object>> addCallService(@Body CallServiceResponse body);

    /**
     * 修改助手
     *
     * @param body
     * @return
     */
    @POST("shop/call/service/words/updateShopCallServiceWords")
    Flowable<Response<Object>> updateCallService(@Body CallServiceResponse body);

    /**
     * 删除助手
     *
     * @param id
     * @return
     */
    @POST("shop/call/service/words/deleteShopCallServiceWords/{shopCallServiceWordsId}")
    Flowable<Response<Object>> deleteCallService(@Path("shopCallServiceWordsId") long id);

    /**
     * 积分规则详情
     *
     * @return
     */
    @GET("member/setting/getMemberCreditSetting")
    Flowable<Response<IntegralRuleResponse>> getMerchandiseCreditSetting(@Query("creditType") long id);


    /**
     * 更新积分规则
     *
     * @param body
     * @return
     */
    @POST("member/setting/bindMemberCreditSetting")
    Flowable<Response<Object>> updateMemberCreditSetting(@Body IntegralRuleResponse body);


}
