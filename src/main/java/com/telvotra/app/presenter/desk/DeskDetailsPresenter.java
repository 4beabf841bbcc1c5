/*
 * Drives the desk details screen: it loads one desk by id, the area list and the shop's remaining
 * service time, and lets the user delete the desk, switch its used status or save edits. Saving is
 * the only action with a local check; the other requests go straight to ShopHttp. Each success
 * callback forwards either the response body or the request the caller passed in, so the view can
 * update itself from those values.
 */
package com.telvotra.app.presenter.desk;

import android.text.TextUtils;

import com.framework.common.BaseApplication;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.model.request.desk.AddShopDeskRequest;
import com.telvotra.httpservice.model.request.desk.ChangeDeskStatusRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;
import com.telvotra.httpservice.model.response.shop.ShopServiceTimeLeftResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌位详情
 */
public class DeskDetailsPresenter extends BasePresentRx<IDeskDetailsContract.View> implements IDeskDetailsContract.Presenter {
    public DeskDetailsPresenter(IDeskDetailsContract.View view) {
        super(view);
    }


    @Override
    public void deleteDesk(long desKId) {
        // The delete endpoint takes a list of ids, so the single id is wrapped in a one-element
        // list.
        List<Long> deskIds = new ArrayList<>();
        deskIds.add(desKId);
        addHttpListener(ShopHttp.deleteShopDesk(deskIds, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.deleteDeskSuccess();
            }
        }));
    }

    @Override
    public void changeDeskStatus(ChangeDeskStatusRequest request) {
        addHttpListener(ShopHttp.changeUsedStatus(request, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // The request object itself goes back to the view, because the response body is
                // not used.
                view.changeDeskStatusSuccess(request);
            }
        }));
    }

    @Override
    public void getAreaList() {
        addHttpListener(ShopHttp.getShopAreaList(new CallBackIml<Response<List<ShopAreaResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopAreaResponse>> data) {
                view.getAreaListSuccess(data.getData());
            }
        }));
    }

    @Override
    public void updateShopDesk(List<AddShopDeskRequest> addShopDeskRequests,boolean needSetArea) {
        // Nothing is sent if any desk in the list fails the check.
        if(checkAddShopDeskRequest(addShopDeskRequests, needSetArea)){
            addHttpListener(ShopHttp.updateShopDesk(addShopDeskRequests, new CallBackIml<Response<Object>>() {
                @Override
                public void handlerSuccess(Response<Object> data) {
                    view.updateShopDeskSuccess(addShopDeskRequests);
                }
            }));
        }
    }

    @Override
    public boolean checkAddShopDeskRequest(List<AddShopDeskRequest> addShopDeskRequests,boolean needSetArea) {
        for (AddShopDeskRequest request: addShopDeskRequests) {
            if(TextUtils.isEmpty(request.getDeskName())){
                BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.desk_please_input_desk_name));
                return false;
            }else if(TextUtils.isEmpty(request.getSeatNum())){
                BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.desk_please_input_desk_seatnum));
                return false;
            }else  if(request.getAreaDeskId() <= 0 && needSetArea){
                BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.desk_please_select_area));
                return false;
            }
        }
        return true;
    }

    @Override
    public void findAreaDeskById(String areaDeskId) {
        addHttpListener(ShopHttp.findAreaDeskById(areaDeskId, new CallBackIml<Response<ShopDeskDetailsResponse>>() {
            @Override
            public void handlerSuccess(Response<ShopDeskDetailsResponse> data) {
                view.getShopDeskDetailSuccess(data.getData());
            }
        }));
    }

    @Override
    public void getShopExpiredTime() {
        addHttpListener(ShopHttp.getShopExpiredTime(new CallBackIml<Response<ShopServiceTimeLeftResponse>>() {
            @Override
            public void handlerSuccess(Response<ShopServiceTimeLeftResponse> data) {
                view.getShopExpiredTimeSuccess(data.getData());
            }
        }));
    }
}
