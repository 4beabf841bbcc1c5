/*
 * Presenter for takeout platform binding that sends each request through BulkDeliveryHttp and
 * passes the response data straight to the view; failures get only CallBackIml's default handling.
 */
package com.telvotra.app.presenter.bulkdelivery;

import com.framework.presenter.BasePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.BulkDeliveryHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.bulkdelivery.PlatformTypeDetailsResponse;

import java.util.List;

public class TakeOutManagePresenter extends BasePresentRx<ITakeOutManageContract.View> implements ITakeOutManageContract.Presenter {

    public TakeOutManagePresenter(ITakeOutManageContract.View mView) {
        super(mView);
    }

    @Override
    public void getPoiDetails() {
        addHttpListener(BulkDeliveryHttp.getPoiDetails(new CallBackIml<Response<List<PlatformTypeDetailsResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<PlatformTypeDetailsResponse>> data) {
                view.getPoiDetailsSuccess(data.getData());
            }
        }));
    }

    /**
     * The type is captured and returned with the map, so the view knows which platform the string
     * belongs to.
     */
    @Override
    public void getStoreMap(final int type) {
        addHttpListener(BulkDeliveryHttp.getStoreMap(type, new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> data) {
                view.getStoreMapSuccess(type, data.getData());
            }
        }));
    }

    /**
     * A successful release is reported through getStoreMapSuccess with platform type 0 and the
     * returned string, so the view's map handler also receives release results.
     */
    @Override
    public void releaseBinding() {
        addHttpListener(BulkDeliveryHttp.releaseBinding(new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> data) {
                view.getStoreMapSuccess(0, data.getData());
            }
        }));
    }
}
