/*
 * Presenter for group buying platform settings. Each method sends one BulkDeliveryHttp request
 * with a platform type and an environment, then hands the response data to the view together with
 * that platform type, so the view can tell which platform answered. Failures get only
 * CallBackIml's default handling.
 */
package com.telvotra.app.presenter.bulkdelivery;

import com.framework.presenter.BasePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.BulkDeliveryHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.bulkdelivery.PlatformTypeDetailsResponse;

public class GroupBuyManagePresenter extends BasePresentRx<IGroupBuyManageContract.View> implements IGroupBuyManageContract.Presenter {

    public GroupBuyManagePresenter(IGroupBuyManageContract.View mView) {
        super(mView);
    }

    /**
     * Arguments are forwarded by position, platform type first and environment second;
     * platformType is final so the callback can pass it back to the view.
     */
    @Override
    public void getTuanGouMap(final int platformType, int environment) {
        addHttpListener(BulkDeliveryHttp.getTuanGouMap(platformType, environment, new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> data) {
                view.getTuanGouMapSuccess(platformType, data.getData());
            }
        }));
    }

    @Override
    public void getTuanGouDetails(final int platformType, int environment) {
        addHttpListener(BulkDeliveryHttp.getTuanGouDetails(platformType, environment, new CallBackIml<Response<PlatformTypeDetailsResponse>>() {
            @Override
            public void handlerSuccess(Response<PlatformTypeDetailsResponse> data) {
                view.getTuanGouDetailsSuccess(platformType, data.getData());
            }
        }));
    }

    /**
     * Reports a successful release through getTuanGouMapSuccess with the returned string, the same
     * view callback a map lookup uses.
     */
    @Override
    public void releaseTuanGou(final int platformType, int environment) {
        addHttpListener(BulkDeliveryHttp.releaseTuanGou(platformType, environment, new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> data) {
                view.getTuanGouMapSuccess(platformType, data.getData());
            }
        }));
    }
}
