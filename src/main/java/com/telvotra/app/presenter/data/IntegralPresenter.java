/*
 * Loads and saves the member integral rule through DataManageHttp. Unlike DataManagePresenter, it
 * delivers results straight to the view given at construction, via getPresentView, instead of
 * posting them on the EventBus.
 */
package com.telvotra.app.presenter.data;

import com.framework.presenter.BasePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.DataManageHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.data.IntegralRuleResponse;

import io.reactivex.disposables.Disposable;

public class IntegralPresenter extends BasePresentRx<IIntegralContract.View> implements IIntegralContract.Presenter {

    public IntegralPresenter(IIntegralContract.View view) {
        super(view);
    }

    @Override
    public void editMemberCreditSetting(IntegralRuleResponse data) {
        Disposable updateCreditSetting = DataManageHttp.editIntegralRule(data, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response data) {
                // Passes the whole Response, not its payload, so the view inspects the outcome
                // itself.
                getPresentView().handleIntegralRule(data);
            }
        });
        addHttpListener(updateCreditSetting);
    }

    @Override
    public void getIntegralRule() {
        Disposable integral = DataManageHttp.getIntegralRule(new CallBackIml<Response<IntegralRuleResponse>>() {
            @Override
            public void handlerSuccess(Response<IntegralRuleResponse> data) {
                // Unwraps with data.getData(), so the callback expects a non-null Response. A null
                // payload reaches setIntegralRule as null.
                getPresentView().setIntegralRule(data.getData());
            }
        });
        addHttpListener(integral);
    }
}
