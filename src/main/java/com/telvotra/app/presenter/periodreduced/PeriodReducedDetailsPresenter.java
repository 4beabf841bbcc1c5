/*
 * Sends add, edit and delete requests for a period reduction through MarketingHttp. When any of
 * them succeeds, it tells the view through the same operatePeriodReducedSuccess callback. Add and
 * edit pull the item from the view when they are called rather than taking it as an argument,
 * while delete takes only an id. Each request's returned handle is passed to addHttpListener.
 */
package com.telvotra.app.presenter.periodreduced;

import com.framework.presenter.BasePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MarketingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.periodreduced.PeriodReducedResponse;

public class PeriodReducedDetailsPresenter extends BasePresentRx<IPeriodReducedDetailsContract.View> implements IPeriodReducedDetailsContract.Presenter {

  public PeriodReducedDetailsPresenter(IPeriodReducedDetailsContract.View view) {
    super(view);
  }

  @Override
  public void addPeriodReduced() {
    PeriodReducedResponse periodReducedResponse = view.getCurPeriodReducedResponse();
    // If the view has no current item, nothing is sent and the view gets no callback.
    if (periodReducedResponse != null) {
      addHttpListener(MarketingHttp.addTimeDiscount(periodReducedResponse, new CallBackIml<Response<String>>() {
        @Override
        public void handlerSuccess(Response<String> data) {
          view.operatePeriodReducedSuccess();
        }
      }));

    }
  }

  @Override
  public void editPeriodReduced() {
    PeriodReducedResponse periodReducedResponse = view.getCurPeriodReducedResponse();
    if (periodReducedResponse != null) {
      addHttpListener(MarketingHttp.editTimeDiscount(periodReducedResponse, new CallBackIml<Response<String>>() {
        @Override
        public void handlerSuccess(Response<String> data) {
          view.operatePeriodReducedSuccess();
        }
      }));
    }
  }

  @Override
  public void deletePeriodReduced(String timeDiscountId) {
    // The id comes straight from the caller and is sent as given, with no lookup through the view.
    addHttpListener(MarketingHttp.deleteTimeDiscount(timeDiscountId, new CallBackIml<Response<String>>() {
      @Override
      public void handlerSuccess(Response<String> data) {
        view.operatePeriodReducedSuccess();
      }
    }));
  }
}
