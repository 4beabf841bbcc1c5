/*
 * Declares an MVP pair where the Presenter looks up agents for a status code and the View receives
 * the resulting Agent list.
 */
package com.telvotra.app.presenter.user.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.user.Agent;

import java.util.List;

public interface IServiceProviderContract{

    interface View extends IBaseView {

        void getProviderResult(List<Agent> list);
    }

    interface Presenter extends IBasePresenter {

        void getProvider(String statusCode);

    }
}
