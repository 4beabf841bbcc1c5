/*
 * Contract for managing snacks: the presenter loads the snack list and deletes snacks, and the
 * view gets separate success and failure callbacks for each.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.merchandise.SnackResponse;

import java.util.List;

public interface IChargeManagerContract {
    interface Presenter extends IBasePresenter {

        void getSnackList();

        void deleteSnacks();


    }

    interface View extends IBaseView {

        void getSnackListSuccess(List<SnackResponse> responses);

        void getSnackListFail(List<SnackResponse> responses);

        /**
         * deleteSnacks takes no ids, so the view must supply the ids to delete as strings from
         * here.
         */
        List<String> createDeleteSnacksRequest();

        void deleteSnacksSuccess();

        void deleteSnacksFail(String msg);
    }
}
