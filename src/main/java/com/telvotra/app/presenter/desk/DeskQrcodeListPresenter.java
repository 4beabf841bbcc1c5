/*
 * Fetches what a desk QR code list screen needs: the shop's desks, its areas and the QR code
 * template setting, each through its own ShopHttp request. Every request is registered with
 * addHttpListener from BasePresentRx. Only the success path is overridden, and it passes the
 * response's data straight to the matching view callback, so failures fall to CallBackIml's
 * inherited handling. The three calls share no state and none depends on another's result.
 */
package com.telvotra.app.presenter.desk;

import com.framework.common.utils.SharedPreUtil;
import com.framework.presenter.BasePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.desk.DeskQrcodeTemplateResponse;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;

import java.util.List;

public class DeskQrcodeListPresenter extends BasePresentRx<IDeskQrcodeListContract.View> implements IDeskQrcodeListContract.Presenter{
    public DeskQrcodeListPresenter(IDeskQrcodeListContract.View view){super(view);}

    @Override
    public void getShopDeskList() {
        addHttpListener(ShopHttp.getShopDeskDetailsList(new CallBackIml<Response<List<ShopDeskDetailsResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopDeskDetailsResponse>> response) {
                // The data list goes to the view as is; no null or empty check is made first.
                view.getShopDeskListSucess(response.getData());
            }
        }));
    }

    @Override
    public void getShopAreaList() {
        addHttpListener(ShopHttp.getShopAreaList(new CallBackIml<Response<List<ShopAreaResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopAreaResponse>> response) {
                view.getShopAreaListSuccess(response.getData());
            }
        }));
    }

    @Override
    public void getQrCodeTempSetting() {
        // The template id is read from SharedPreUtil each time this runs, so an id stored after
        // the presenter was built is the one requested.
        addHttpListener(ShopHttp.getQrcodeTempSetting(SharedPreUtil.getDeskQrcodeTemplateId(), new CallBackIml<Response<DeskQrcodeTemplateResponse>>() {
            @Override
            public void handlerSuccess(Response<DeskQrcodeTemplateResponse> response) {
                view.getQrCodeTempSettingSuccess(response.getData());
            }
        }));
    }
}
