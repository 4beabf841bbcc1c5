/*
 * Supplies the main desk manager screen with an area summary, the full desk list, desk lists
 * filtered by area, seat range or status, desk deletion and the shop settings list. Each method
 * issues one ShopHttp or ShopSettingHttp request through addHttpListener and forwards the response
 * body to a matching view callback. The three filtered queries share a single callback, so the
 * view handles their results the same way and cannot tell from the callback which filter produced
 * them.
 */
package com.telvotra.app.presenter.desk;

import com.framework.presenter.BasePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.desk.ShopAreaDeskSummaryListResponse;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.List;

public class DeskManagerPresenter extends BasePresentRx<IDeskManagerContract.View> implements IDeskManagerContract.Presenter {

    public DeskManagerPresenter(IDeskManagerContract.View view) {
        super(view);
    }

    @Override
    public void getShopAreaDeskSummaryList() {
        addHttpListener(ShopHttp.getShopAreaDeskSummaryList(new CallBackIml<Response<ShopAreaDeskSummaryListResponse>>() {
            @Override
            public void handlerSuccess(Response<ShopAreaDeskSummaryListResponse> data) {
                view.onGetShopAreaDeskSummaryListSuccess(data.getData());
            }
        }));
    }

    @Override
    public void getShopDeskDetailsList() {
        // The unfiltered list has its own callback, kept apart from the filtered one.
        addHttpListener(ShopHttp.getShopDeskDetailsList(new CallBackIml<Response<List<ShopDeskDetailsResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopDeskDetailsResponse>> data) {
                view.onGetShopDeskDetailsListSuccess(data.getData());
            }
        }));
    }

    @Override
    public void getShopDeskDetailsByAreaList(long areaId) {
        addHttpListener(ShopHttp.getShopDeskDetailsByAreaList(areaId, new CallBackIml<Response<List<ShopDeskDetailsResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopDeskDetailsResponse>> data) {
                // Area, seat-range and status filters all arrive in
                // onGetShopDeskDetailsListByParameter.
                view.onGetShopDeskDetailsListByParameter(data.getData());
            }
        }));
    }

    @Override
    public void getShopdeskbyseatnumsList(int startNum, int endNum) {
        addHttpListener(ShopHttp.getShopdeskbyseatnumsList(startNum, endNum, new CallBackIml<Response<List<ShopDeskDetailsResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopDeskDetailsResponse>> data) {
                view.onGetShopDeskDetailsListByParameter(data.getData());
            }
        }));
    }

    @Override
    public void getShopdeskbystatusList(String status) {
        addHttpListener(ShopHttp.getShopdeskbystatusList(status, new CallBackIml<Response<List<ShopDeskDetailsResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopDeskDetailsResponse>> data) {
                view.onGetShopDeskDetailsListByParameter(data.getData());
            }
        }));
    }

    @Override
    public void deleteShopDesk(List<Long> shopIds) {
        addHttpListener(ShopHttp.deleteShopDesk(shopIds, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // The view is not told which ids were deleted, unlike the area delete in
                // DeskAreaManagerPresenter.
                view.onDeleteDeskSuccess();
            }
        }));
    }

    @Override
    public void getListShopSettings() {
        // Settings come from ShopSettingHttp rather than ShopHttp, and the list is passed on
        // without touching ShopSettingCache.
        addHttpListener(ShopSettingHttp.getShopSettings(new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                view.getListShopSettingSuccess(data.getData());
            }


            @Override
            public void fail(String code, Response<List<ShopSettingResponse>> data) {
                super.fail(code, data);
            }
        }));
    }
}
