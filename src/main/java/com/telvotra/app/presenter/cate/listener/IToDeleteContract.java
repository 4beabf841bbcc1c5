/*
 * Contract for goods waiting to be deleted: the presenter loads them as GoodChainEntity items and
 * cancels one deletion by a single id. The view receives the list or a success flag.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.merchandise.GoodChainEntity;

import java.util.List;

public interface IToDeleteContract {
    interface View extends IBaseView {
        void getToDeleteChainSuccess(List<GoodChainEntity> result);

        void cancelDeleteSuccess(boolean isSuccess);

    }

    interface Presenter extends IBasePresenter {
        void getToDeleteChain();

        void cancelDelete(String id);
    }
}
