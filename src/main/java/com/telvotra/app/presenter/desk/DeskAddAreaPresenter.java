/*
 * Checks that a new shop area request has a name and, only when it does, sends it through
 * ShopHttp.insertShopArea and tells the view on success. The constructor hands the view to
 * BasePresentRx, and the success callback later uses that view field.
 */
package com.telvotra.app.presenter.desk;

import android.text.TextUtils;

import com.framework.common.BaseApplication;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.model.request.desk.ShopAreaRequest;
import com.telvotra.httpservice.model.response.Response;

public class DeskAddAreaPresenter extends BasePresentRx<IDeskAddAreaContract.View> implements IDeskAddAreaContract.Presenter {
    public DeskAddAreaPresenter(IDeskAddAreaContract.View view) {
        super(view);
    }

    @Override
    public void insertShopDesk(ShopAreaRequest shopAreaRequest) {
        // Nothing is sent when checkRequest fails; the toast it shows is the user's only feedback.
        if(checkRequest(shopAreaRequest)){
            addHttpListener(ShopHttp.insertShopArea(shopAreaRequest, new CallBackIml<Response<Object>>(){
                @Override
                public void handlerSuccess(Response<Object> data) {
                    view.insertShopDeskSuccess();
                }
            }));
        }
    }

    @Override
    public boolean checkRequest(ShopAreaRequest shopAreaRequest) {
        // Only the area name is checked, and an empty or null name yields false.
        if(TextUtils.isEmpty(shopAreaRequest.getAreaName())){
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.area_manager_please_input_name));
            return false;
        }
        return true;
    }
}
