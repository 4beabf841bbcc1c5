/*
 * Lets a view ask for the merchandise tag list with getTagList and receive it through one success
 * callback. No failure callback is declared here.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;

import java.util.List;

/**
 * 必须加标签商品
 */

public interface IHaveToAddLabelCateContract {
    interface View extends IBaseView {

        void getTagListSuccess(List<MerchandiseTagResponse> responses);
    }

    interface Presenter extends IBasePresenter {
        void getTagList();
    }
}
