/*
 * Declares the contract for the details screen of one recommendation ad, built on the image-upload
 * contract. The view builds the AddOrEditAdverting parameter and shows the category, picture and
 * delete dialogs. The presenter checks and saves or deletes the ad and reports success back.
 */
package com.telvotra.app.presenter.marketing;

import com.telvotra.app.presenter.common.listener.IUploadImagePresenter;
import com.telvotra.app.presenter.common.listener.IUploadImageView;
import com.telvotra.httpservice.model.request.marketing.AddOrEditAdverting;

public interface IMarketHotCateRecommendDetailsContaract {
    interface Presenter extends IUploadImagePresenter {
        void save(AddOrEditAdverting addOrEditAdvertising, int operateType, boolean loseEfficacy);

        boolean checkParameter(AddOrEditAdverting addOrEditAdvertising);

        void delete(long advertingId);
    }

    interface View extends IUploadImageView {
        void showSelectCateTypeDialog();

        void onSelectedCateType(int categoryId);

        void checkBigPicture();

        void showWayToUploadPicture();

        void showWiFiTransfePopupWindow();

        AddOrEditAdverting makeParameter();

        void onNewOrEditSuccess();

        void onDeleteSuccess();

        void showDeleteDialog();
    }
}
