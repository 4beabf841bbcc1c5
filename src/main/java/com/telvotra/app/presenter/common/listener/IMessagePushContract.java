/*
 * Declares a presenter and view pair around pushed messages. The presenter side holds messages by
 * id (get, delete, buffer, list, existence check) and can refresh category, merchandise, shop
 * setting, version and auth list data. The view side has three result callbacks.
 */
package com.telvotra.app.presenter.common.listener;

import android.content.Context;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.message.BaseMessageResponse;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;
import com.telvotra.httpservice.model.response.staff.AuthResponse;

import java.util.List;

public interface IMessagePushContract {
    interface Presenter extends IBasePresenter {
        BaseMessageResponse getMessageToId(String id);

        void delMessageToId(String id);

        void buffMessage(BaseMessageResponse message);

        List<BaseMessageResponse> getAllMessage();

        boolean isExist(String messageId);

        void updateCategoryData(List<String> categoryIds, BaseMessageResponse message);

        void updateMerchandiseData(List<String> merchandiseIds, BaseMessageResponse message);

        void messageCallBack(String deviceId, String shopId, String id, long time);

        void updateShopSetting();

        /**
         * The view's needUpdateVersion also takes a Context and a checkAboutPage flag, matching
         * the first two arguments here.
         */
        void checkUpdate(Context context, boolean checkAboutPage, boolean showLoadingDialog);

        void updateAuthList(Context context);
    }
    interface View extends IBaseView {
        void needUpdateVersion(Context context, PushAppUpdateContext appUpdateVersion,boolean checkAboutPage);

        void messageCallBackSuccess(String id);

        void updateAuthListSuccessed(Context context, List<AuthResponse> authList);
    }
}
