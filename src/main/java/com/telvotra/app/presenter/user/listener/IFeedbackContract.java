/*
 * Declares an MVP pair for a shop notice: the Presenter loads or saves a GetShopNoticeResponse,
 * and the View receives the loaded notice or a bare success call after saving.
 */
package com.telvotra.app.presenter.user.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.shop.GetShopNoticeResponse;

public interface IFeedbackContract{

    interface View extends IBaseView {

        void getShopNoticeSuccess(GetShopNoticeResponse noticeResponse);

        void updateShopNoticeSuccess();
    }

    interface Presenter extends IBasePresenter {

        void getShopNotice();

        void updateShopNotice(GetShopNoticeResponse noticeResponse);
    }
}
