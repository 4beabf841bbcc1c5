/*
 * Contract implemented by DeskQrcodeListPresenter: three parameterless presenter requests for
 * desks, areas and the QR code template setting, each answered by one view success callback
 * carrying the response data. No failure callbacks are declared.
 */
package com.telvotra.app.presenter.desk;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.desk.DeskQrcodeTemplateResponse;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;

import java.util.List;

public interface IDeskQrcodeListContract {

    interface View extends IBaseView {
        void getShopDeskListSucess(List<ShopDeskDetailsResponse> list);

        void getShopAreaListSuccess(List<ShopAreaResponse> listResponse);

        void getQrCodeTempSettingSuccess(DeskQrcodeTemplateResponse response);

    }
    interface Presenter extends IBasePresenter {
        void getShopDeskList();

        public void getShopAreaList();

        void getQrCodeTempSetting();

    }
}
