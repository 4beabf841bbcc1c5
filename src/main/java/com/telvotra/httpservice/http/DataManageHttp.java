/*
 * Exposes the store's basic data settings as static requests: credit rule, units, call services,
 * member tastes, member tags and merchandise tags. Each request uses a DataManageAPI obtained
 * fresh from RetrofitManager on every call. Reads use the two-argument subscribeWithLoading, and
 * getMerchandiseUnits can use plain subscribe instead. Every add, update and delete passes false
 * as an extra second argument. Most groups share one add-or-update method chosen by an isEdit
 * flag, plus a delete. Results reach the caller only through the CallBack, and the returned
 * Disposable cancels the subscription.
 */
package com.telvotra.httpservice.http;

import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.BaseHttp;
import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.api.DataManageAPI;
import com.telvotra.httpservice.model.request.data.MerchandiseTagRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.data.CallServiceResponse;
import com.telvotra.httpservice.model.response.data.IntegralRuleResponse;
import com.telvotra.httpservice.model.response.data.MemberTagResponse;
import com.telvotra.httpservice.model.response.data.MemberTasteResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseUnitResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DataManageHttp extends BaseHttp{

    /**
     * Like the other Http classes here, this returns a new create result per call and stores
     * nothing.
     */
    public static DataManageAPI getDataManageAPI() {
        return RetrofitManager.getInstance().create(DataManageAPI.class);
    }

    /** 2、查询积分设置  **/
    public static Disposable getIntegralRule(CallBack<Response<IntegralRuleResponse>> callBack){
        // The credit type is sent as the long 2300, the same value editIntegralRule writes into
        // its request, so the read and the write refer to one credit type. Change both together.
        return subscribeWithLoading(getDataManageAPI().getMerchandiseCreditSetting((long) 2300), callBack);
    }

    /**  1、商家积分规则设置  **/
    public static Disposable editIntegralRule(IntegralRuleResponse requst, CallBack<Response<Object>> callBack){
        // Overwrites creditType on the caller's own object before sending, so any type the caller
        // set is replaced and the object still holds 2300 afterwards. A null requst fails here
        // with a NullPointerException before any request is made.
        requst.setCreditType(2300);
        return subscribeWithLoading(getDataManageAPI().updateMemberCreditSetting(requst), false, callBack);
    }

    /** 1、单位设置  **/
    public static Disposable getMerchandiseUnits(boolean isShowLoading, CallBack<Response<ArrayList<MerchandiseUnitResponse>>> callBack){
        // isShowLoading picks between subscribeWithLoading and plain subscribe. The API call is
        // the same in both branches, and only the chosen branch is evaluated, so exactly one
        // request is made.
        return isShowLoading ? subscribeWithLoading(getDataManageAPI().getMerchandiseUnits(), callBack) : subscribe(getDataManageAPI().getMerchandiseUnits(), callBack);
    }

    /** 2 、
     *    1)新增单位设置
     *    2)修改单位
     *    */
    public static Disposable editMerchandiseUnits(MerchandiseUnitResponse newResponse, boolean isEdit, CallBack<Response<Object>> callBack){
        // Only one branch of the conditional is evaluated: isEdit true calls
        // updateMerchandiseUnits and false calls addMerchandiseUnits, each with the same object.
        // The edit methods for call services, tastes and member tags below follow the same
        // pattern.
        return subscribeWithLoading(isEdit ? getDataManageAPI().updateMerchandiseUnits(newResponse) : getDataManageAPI().addMerchandiseUnits(newResponse), false, callBack);
    }

    /**  3、删除单位  **/
    public static Disposable deleteMerchandiseUnits(long id, CallBack<Response<Object>> callBack){
        return subscribeWithLoading(getDataManageAPI().deleteMerchandiseUnits(id), false, callBack);
    }

    /** 1、呼叫服务设置  **/
    public static Disposable getCallService(CallBack<Response<ArrayList<CallServiceResponse>>> callBack){
        return subscribeWithLoading(getDataManageAPI().getCallService(), callBack);
    }

    /** 2 、
     *    1)新增呼叫服务设置
     *    2)修改呼叫服务设置
     *    */
    public static Disposable editCallService(CallServiceResponse newResponse, boolean isEdit, CallBack<Response<Object>> callBack){
        return subscribeWithLoading(isEdit ? getDataManageAPI().updateCallService(newResponse) : getDataManageAPI().addCallService(newResponse), false, callBack);
    }

    /**  3、删除呼叫服务设置  **/
    public static Disposable deleteCallService(long id, CallBack<Response<Object>> callBack){
        return subscribeWithLoading(getDataManageAPI().deleteCallService(id), false, callBack);
    }

    /** 1、口味设置  **/
    public static Disposable getMemberTaste(CallBack<Response<ArrayList<MemberTasteResponse>>> callBack){
        return subscribeWithLoading(getDataManageAPI().getMemberTaste(), callBack);
    }

    /** 2 、
     *    1)新增口味设置
     *    2)修改口味设置
     *    */
    public static Disposable editMemberTaste(MemberTasteResponse newResponse, boolean isEdit, CallBack<Response<Object>> callBack){
        return subscribeWithLoading(isEdit ? getDataManageAPI().updateMemberTaste(newResponse) : getDataManageAPI().addMemberTaste(newResponse), false, callBack);
    }

    /**  3、删除口味设置  **/
    public static Disposable deleteMemberTaste(long id, CallBack<Response<Object>> callBack){
        return subscribeWithLoading(getDataManageAPI().deleteMemberTaste(id), false, callBack);
    }

    /** 1、会员标签列表  **/
    public static Disposable getMemberTag(CallBack<Response<ArrayList<MemberTagResponse>>> callBack){
        return subscribeWithLoading(getDataManageAPI().getMemberTag(), callBack);
    }

    /** 2 、
     *    1)新增会员标签
     *    2)修改会员标签
     *    */
    public static Disposable editMemberTag(MemberTagResponse newResponse, boolean isEdit, CallBack<Response<Object>> callBack){
        return subscribeWithLoading(isEdit ? getDataManageAPI().updateMemberTag(newResponse) : getDataManageAPI().addMemberTag(newResponse), false, callBack);
    }

    /**  3、删除会员标签  **/
    public static Disposable deleteMemberTag(String id, CallBack<Response<Object>> callBack){
        // Member tags are deleted by a String id, while units, call services and tastes use a
        // long.
        return subscribeWithLoading(getDataManageAPI().deleteMemberTag(id), false, callBack);
    }

    /** 商品标签 start*/

    /** 1、商品标签查询  **/
    public static Disposable getMerchandiseTags(CallBack<Response<ArrayList<MerchandiseTagResponse>>> callBack){
        return subscribeWithLoading(getDataManageAPI().getMerchandiseTags(), callBack);
    }

    /** 2、商品标签新增  **/
    public static Disposable addMerchandiseTags(MerchandiseTagRequest newResponse, CallBack<Response<Object>> callBack){
        // Merchandise tags have separate add and update methods instead of an isEdit flag. They
        // take a MerchandiseTagRequest rather than the response type used for reading.
        return subscribeWithLoading(getDataManageAPI().addMerchandiseTags(newResponse), false, callBack);
    }

    /** 4、商品标签编辑  **/
    public static Disposable updateMerchandiseTags(MerchandiseTagRequest newResponse, CallBack<Response<Object>> callBack){
        return subscribeWithLoading(getDataManageAPI().updateMerchandiseTags(newResponse), false, callBack);
    }

    /** 3、商品标签删除  **/
    public static Disposable deleteMerchandiseTags(List<String> id, CallBack<Response<Object>> callBack){
        // Takes a list of ids, so several merchandise tags can be removed in one request. The list
        // is handed to the API as given.
        return subscribeWithLoading(getDataManageAPI().deleteMerchandiseTags(id), false, callBack);
    }
    /** 商品标签 end*/
}
