/*
 * Pairs the message-remind screen with its presenter; each Presenter request has one View callback
 * for its result.
 */
package com.telvotra.app.presenter.business;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;

import java.util.List;

public interface IEnterpriseMessageRemindContract {
    interface View extends IBaseView {

        void getNotifyStaffListSuccess(List<StaffInfoEntity> data);

        void getStaffListSuccess(List<StaffInfoEntity> data);

        void updateNotifyStaffFinish(boolean isSuccess);

        /**
         * isSuccess is false with a null setting on failure, and false with the sent setting when
         * the server returns no list.
         */
        void updateMessageRemindStateFinish(boolean isSuccess,ShopSettingResponse shopSettingResponse);
    }

    interface Presenter extends IBasePresenter {

        void getNotifyStaffList();

        void getStaffList();

        void updateNotifyStaff(List<String> params);

        void updateMessageRemindState(ShopSettingResponse shopSettingResponse);

    }


}
