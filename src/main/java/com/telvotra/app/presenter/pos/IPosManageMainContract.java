/*
 * Pairs the POS management screen's view callbacks with the presenter requests that drive them;
 * each fetch or update the Presenter starts is answered later through the matching View method,
 * not through a return value.
 */
package com.telvotra.app.presenter.pos;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.ShopPosDeviceResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.List;

/**
 * Pos 设备管理主页
 */
public class IPosManageMainContract {
    public interface View extends IBaseView {

        void updateShopSettingSuccess(List<ShopSettingResponse> data);

        void updateShopSettingFail(Response data);

        void getListShopSettingSuccess(List<ShopSettingResponse> data);

        void getPosListSuccess(List<ShopPosDeviceResponse> data);
    }

    public interface Presenter extends IBasePresenter {
        void getPosList();
        void getListShopSettings();
        /**
         * This is the only synchronous call, and it returns the cached setting directly, which may
         * be null.
         */
        ShopSettingResponse getShopSettingFormCache(int code);
        void updateShopSetting(ShopSettingResponse data);
    }
}
