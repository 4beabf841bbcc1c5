/*
 * Searches agents by keyword for the service-provider screen and hands the resulting list to the
 * view.
 */
package com.telvotra.app.presenter.user.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.user.listener.IServiceProviderContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.UserHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.user.Agent;

import java.util.List;

public class ServiceProviderPresenter extends BasePresentRx<IServiceProviderContract.View>
        implements IServiceProviderContract.Presenter{
    public ServiceProviderPresenter(IServiceProviderContract.View view) {
        super(view);
    }

    @Override
    public void getProvider(String keyword) {
        addHttpListener(UserHttp.searchAgents(keyword, new CallBackIml<Response<List<Agent>>>() {
            @Override
            public void handlerSuccess(Response<List<Agent>> data) {
                // The view is reached through getPresentView(), and the list is forwarded without
                // checking the wrapper or the list. An absent or empty result is left for the view
                // to handle.
                getPresentView().getProviderResult(data.getData());
            }
        }));
    }
}
