/*
 * Wraps the bulk delivery and group-buy endpoints as static calls. Each method gets an API object
 * from getBulkDeliveryAPI, calls one of its methods with the caller's arguments, and passes the
 * result and the callback to subscribeWithLoading, which it inherits from BaseHttp. The RxJava
 * Disposable that comes back is the caller's handle for cancelling the request. No state is kept
 * between calls, so they can be made in any order.
 */
package com.telvotra.httpservice.http;

import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.BaseHttp;
import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.api.BulkDeliveryAPI;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.bulkdelivery.DeliveryMenResponse;
import com.telvotra.httpservice.model.response.bulkdelivery.PlatformTypeDetailsResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**大额配送*/
public class BulkDeliveryHttp extends BaseHttp {

    /**
     * Builds the API object again on every call through RetrofitManager.getInstance().create, and
     * nothing is stored in a field, so each request method below works with its own instance.
     */
    public static BulkDeliveryAPI getBulkDeliveryAPI() {
        return RetrofitManager.getInstance().create(BulkDeliveryAPI.class);
    }

    /**大额配送记录获取**/
    public static Disposable getPoiDetails(CallBack<Response<List<PlatformTypeDetailsResponse>>> callBack) {
        return subscribeWithLoading(getBulkDeliveryAPI().getPoiDetails(), callBack);
    }

    public static Disposable getPoiHome(CallBack<Response<Integer>> callBack) {
        return subscribeWithLoading(getBulkDeliveryAPI().getPoiHome(), callBack);
    }

    /**Poi一键铺货**/
    public static Disposable getStoreMap(int sourceId, CallBack<Response<String>> callBack){
        return subscribeWithLoading(getBulkDeliveryAPI().getStoreMap(sourceId), callBack);
    }

    /**解除绑定**/
    public static Disposable releaseBinding(CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getBulkDeliveryAPI().releaseBinding(), callBack);
    }

    /***配送人员列表***/
    public static Disposable getDeliveryMenList(DeliveryMenResponse request, CallBack<Response<PageResponse<DeliveryMenResponse>>> callBack) {
        // The same DeliveryMenResponse type serves as the query here and as the payload in
        // saveDeliveryMen, and the result comes back wrapped in a PageResponse.
        return subscribeWithLoading(getBulkDeliveryAPI().getDeliveryMenList(request), callBack);
    }

    /***新增或者修改配送人信息***/
    public static Disposable saveDeliveryMen(DeliveryMenResponse request , CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getBulkDeliveryAPI().saveDeliveryMen(request), callBack);
    }

    /***删除配送人信息***/
    public static Disposable deleteDeliveryMen(int id , CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getBulkDeliveryAPI().deleteDeliveryMen(id), callBack);
    }

    /***美团团购新增一键铺货***/
    public static Disposable getTuanGouMap(int sourceId, int storeId, CallBack<Response<String>> callBack) {
        // sourceId and storeId go to the API in this order, and getTuanGouDetails and
        // releaseTuanGou take the same pair. Callers must not swap the two ints, since the
        // compiler cannot catch that.
        return subscribeWithLoading(getBulkDeliveryAPI().getTuanGouMap(sourceId, storeId), callBack);
    }

    /***团购获取三方店铺信息详情***/
    public static Disposable getTuanGouDetails(int sourceId, int storeId, CallBack<Response<PlatformTypeDetailsResponse>> callBack) {
        return subscribeWithLoading(getBulkDeliveryAPI().getTuanGouDetails(sourceId, storeId), callBack);
    }

    /***解除美团代金券激活码绑定***/
    public static Disposable releaseTuanGou(int sourceId, int storeId, CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getBulkDeliveryAPI().releaseTuanGou(sourceId, storeId), callBack);
    }
}
