/*
 * Contract for goods excluded from discounts: the presenter reads that list and adds or removes
 * goods by id. The view gets the list, or a success signal that carries no data.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

public interface INoEnjoyDiscountContract {
    interface View extends IBaseView {
        void getNoDiscountCateSuccess(List<MerchandiseResponse> merchandises);
        void addNoDiscountCateSuccess();
        void deleteNoDiscountCateSuccess();
    }
    interface Presenter extends IBasePresenter {
        void getNoDiscountCate();
        void addNoDiscountCate(List<String> ids);
        void deleteNoDiscountCate(List<String> ids);
    }
}
