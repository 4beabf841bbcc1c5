/*
 * Declares the registration MVP pair on top of the image-upload contracts. The Presenter requests
 * a code for a mobile and type, validates it, then registers either a UserRegister merchant or a
 * ShopRegisterInfo store. The View gets one success callback for each of these steps.
 */
package com.telvotra.app.presenter.user.listener;

import com.telvotra.app.presenter.common.listener.IUploadImageViews;
import com.telvotra.app.presenter.common.listener.IUploadImagesPresenter;
import com.telvotra.httpservice.model.request.user.ShopRegisterInfo;
import com.telvotra.httpservice.model.request.user.UserRegister;

public interface IRegisterContract{

    interface View extends IUploadImageViews {

        void getValidCodeSuccess();

        void validCodeSuccess();

        void registerSuccess(Object tag);
    }

    interface Presenter extends IUploadImagesPresenter {

        void getCode(String mobile, String type);

        void validCode(String mobile, String code, String type);

        void registerMerchant(UserRegister userRegister);

        void registerStore(ShopRegisterInfo shopRegisterInfo);
    }
}
