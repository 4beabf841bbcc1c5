/*
 * Fetches each data-management setting or list through DataManageHttp. Results are reported only
 * by posting a DataManageEvent tagged OPERATE.GET and a DATA_TYPE on the default EventBus, so
 * screens must subscribe to the bus rather than receive callbacks. Each request's Disposable goes
 * to addHttpListener from BasePresentRx. handlerSuccess is the only override in each callback
 * here. DataManageOperatePresenter inherits these fetches and routes to them by manage type.
 */
package com.telvotra.app.presenter.data;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.common.constants.Enum;
import com.telvotra.app.common.event.DataManageEvent;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.DataManageHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.data.CallServiceResponse;
import com.telvotra.httpservice.model.response.data.IntegralRuleResponse;
import com.telvotra.httpservice.model.response.data.MemberTagResponse;
import com.telvotra.httpservice.model.response.data.MemberTasteResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseUnitResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends BasePresentRx as a raw type and passes it no view, so results leave this class only
 * through the EventBus.
 */
public class DataManagePresenter extends BasePresentRx implements IDataManageContract.Presenter {

    @Override
    public void getIntegralRule() {
        Disposable integral = DataManageHttp.getIntegralRule(new CallBackIml<Response<IntegralRuleResponse>>() {
            @Override
            public void handlerSuccess(Response<IntegralRuleResponse> data) {
                // Posted even when the response or its payload is null, so subscribers must handle
                // both.
                EventBus.getDefault().post(new DataManageEvent(Enum.OPERATE.GET, Enum.DATA_TYPE.INTEGRAL, data));
            }
        });
        addHttpListener(integral);
    }

    @Override
    public void getMerchandiseUnits() {
        Disposable units = DataManageHttp.getMerchandiseUnits(true, new CallBackIml<Response<ArrayList<MerchandiseUnitResponse>>>() {
            @Override
            public void handlerSuccess(Response<ArrayList<MerchandiseUnitResponse>> data) {
                // Unlike the other fetches, a null response is dropped here and no event is
                // posted, so a subscriber waiting for units receives nothing.
                if (data == null) {
                    return;
                }
                // Sorts the list in place by MerchandiseUnitResponse's natural ordering before
                // posting; the type must be Comparable for Collections.sort to compile. A missing
                // or empty list skips sorting and is posted as is.
                if (data.getData() != null && !data.getData().isEmpty()) {
                    Collections.sort(data.getData());
                }
                EventBus.getDefault().post(new DataManageEvent(Enum.OPERATE.GET, Enum.DATA_TYPE.UNIT, data));
            }
        });
        addHttpListener(units);
    }


    @Override
    public void getCallService() {
        Disposable service = DataManageHttp.getCallService(new CallBackIml<Response<ArrayList<CallServiceResponse>>>() {

            @Override
            public void handlerSuccess(Response<ArrayList<CallServiceResponse>> data) {
                EventBus.getDefault().post(new DataManageEvent(Enum.OPERATE.GET, Enum.DATA_TYPE.SERVICE, data));
            }
        });
        addHttpListener(service);
    }

    @Override
    public void getMemberTaste() {
        Disposable taste = DataManageHttp.getMemberTaste(new CallBackIml<Response<ArrayList<MemberTasteResponse>>>() {

            @Override
            public void handlerSuccess(Response<ArrayList<MemberTasteResponse>> data) {
                EventBus.getDefault().post(new DataManageEvent(Enum.OPERATE.GET, Enum.DATA_TYPE.TASTE, data));
            }
        });
        addHttpListener(taste);
    }

    @Override
    public void getMemberTag() {
        Disposable memberTag = DataManageHttp.getMemberTag(new CallBackIml<Response<ArrayList<MemberTagResponse>>>() {
            @Override
            public void handlerSuccess(Response<ArrayList<MemberTagResponse>> data) {
                EventBus.getDefault().post(new DataManageEvent(Enum.OPERATE.GET, Enum.DATA_TYPE.MEMBER_TAG, data));
            }
        });
        addHttpListener(memberTag);
    }

    @Override
    public void getMerchandiseTags() {
        Disposable merchandiseTags = DataManageHttp.getMerchandiseTags(new CallBackIml<Response<ArrayList<MerchandiseTagResponse>>>() {
            @Override
            public void handlerSuccess(Response<ArrayList<MerchandiseTagResponse>> data) {
                // Tag lists are posted unsorted, in the order received.
                EventBus.getDefault().post(new DataManageEvent(Enum.OPERATE.GET, Enum.DATA_TYPE.MERCHANDISE_TAG, data));
            }
        });
        addHttpListener(merchandiseTags);
    }
}
