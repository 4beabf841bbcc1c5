/*
 * Declares the two sides of the store management screen: the presenter updates the shop logo and
 * looks up the shop's capital raise project, and the view receives each result, besides the image
 * upload calls both sides inherit.
 */
package com.telvotra.app.presenter;

import com.telvotra.app.presenter.common.listener.IUploadImagePresenter;
import com.telvotra.app.presenter.common.listener.IUploadImageView;
import com.telvotra.httpservice.model.request.merchant.ShopLogoRequest;
import com.telvotra.httpservice.model.response.recruit.RecruitResponse;

public interface IStoreManageContract {

    interface View extends IUploadImageView {

        void updateMerchantLogoSuccess();

        void findCapitalRaiseProject(RecruitResponse recruitResponse);
    }

    interface Presenter extends IUploadImagePresenter {

        void updateMerchantLogo(ShopLogoRequest shopLogoRequest);

        void findCapitalRaiseProjectByShopId();
    }
}
