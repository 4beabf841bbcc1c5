/*
 * Contract for finding the combos that goods take part in: getComboListAboutCate sends the ids,
 * and getComboListAboutCateSuccess returns the matching merchandise list.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

public interface IParticipateInComboListContract {
    interface View extends IBaseView {
        void getComboListAboutCateSuccess(List<MerchandiseResponse> result);
    }

    interface Presenter extends IBasePresenter {
        void getComboListAboutCate(List<String> ids);
    }
}
