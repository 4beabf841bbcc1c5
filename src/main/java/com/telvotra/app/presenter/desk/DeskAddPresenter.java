/*
 * Backs the add-desk screen: it loads the shop's areas and adds either one desk or a numbered
 * batch of desks. Each insert first runs its check method, which shows a toast for the first
 * failing rule and returns false, so a request is sent only when every rule passes. Results go
 * back through the view. needSetArea and hadArae come from the caller and only affect the area
 * rule and which area toast is shown.
 */
package com.telvotra.app.presenter.desk;

import android.text.TextUtils;

import com.framework.common.BaseApplication;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.BaseApp;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.model.request.desk.AddShopDeskRequest;
import com.telvotra.httpservice.model.request.desk.BatchInsertShopDeskRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;

import java.util.List;

public class DeskAddPresenter extends BasePresentRx<IDeskAddContract.View> implements IDeskAddContract.Presenter {


    public DeskAddPresenter(IDeskAddContract.View view) {
        super(view);
    }


    @Override
    public void getShopAreaList() {
        // The area list from the response body goes straight to the view; no filtering happens
        // here.
        addHttpListener(ShopHttp.getShopAreaList(new CallBackIml<Response<List<ShopAreaResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopAreaResponse>> data) {
                view.getShopAreaListSuccess(data.getData());
            }
        }));
    }

    @Override
    public void insertShopDesk(AddShopDeskRequest addShopDeskRequest, boolean needSetArea,boolean hadArae) {
        if(checkAddShopDeskRequest(addShopDeskRequest, needSetArea, hadArae)){
            addHttpListener(ShopHttp.insertShopDesk(addShopDeskRequest, new CallBackIml<Response<Object>>() {
                @Override
                public void handlerSuccess(Response<Object> data) {
                    view.addDeskSuccess();
                }

                @Override
                public void fail(String code, Response<Object> data) {
                    if(TextUtils.equals(data.getBizCode(), "2507")){
                        BaseApp.getInstance().showToast(StringFormat.formatForRes(R.string.desk_is_had_name));
                    }else{
                        super.fail(code, data);
                    }

                }
            }));

        }
    }

    @Override
    public void batchInsertShopDesk(BatchInsertShopDeskRequest batchInsertShopDeskRequest, boolean needSetArea,boolean hadArae) {
        if(checkBatchInsertShopDeskRequest(batchInsertShopDeskRequest, needSetArea, hadArae)){
            // Unlike the single insert, failures here get only the inherited CallBackIml handling.
            addHttpListener(ShopHttp.batchInsertShopDesk(batchInsertShopDeskRequest, new CallBackIml<Response<Object>>() {
                @Override
                public void handlerSuccess(Response<Object> data) {
                    view.addDeskSuccess();
                }

            }));
        }
    }

    @Override
    public boolean checkBatchInsertShopDeskRequest(BatchInsertShopDeskRequest request, boolean shopArea, boolean hadArae) {
        if(TextUtils.isEmpty(request.getNamePrefix())){
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.desk_add_check_request_name));
            return false;
        }else if(request.getStartIndex() == -1 && request.getEndIndex() == -1){
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.desk_add_check_request3));
            return false;
        }else if(request.getShopAreaId() <= 0 && shopArea){
            BaseApplication.getInstance().showToast(hadArae? StringFormat.formatForRes(R.string.desk_add_check_request7):StringFormat.formatForRes(R.string.desk_add_desk_please_add));
            return false;
        }else if(request.getSeatNum() == 0){
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.desk_add_check_request5));
            return false;
        }
        return true;
    }

    @Override
    public boolean checkAddShopDeskRequest(AddShopDeskRequest addShopDeskRequest, boolean needSetArea, boolean hadArae) {
        if(TextUtils.isEmpty(addShopDeskRequest.getDeskName())){
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.desk_add_check_request6));

            return false;
        }else if(addShopDeskRequest.getShopAreaId() <= 0 && needSetArea){
            BaseApplication.getInstance().showToast(hadArae? StringFormat.formatForRes(R.string.desk_add_check_request7):StringFormat.formatForRes(R.string.desk_add_desk_please_add));

            return false;
        }else if(TextUtils.isEmpty(addShopDeskRequest.getSeatNum())){
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.desk_add_check_request8));

            return false;
        }else if(Integer.valueOf(addShopDeskRequest.getSeatNum()) == 0){
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.desk_add_check_request9));

            return false;
        }else if(Integer.valueOf(addShopDeskRequest.getSeatNum()) > 99){
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.desk_add_check_request10));
            return false;
        }
        return true;
    }
}
