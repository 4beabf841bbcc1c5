/*
 * Loads the period reduction list, switches many items to one status in a single batch request,
 * and toggles one item's status, all through MarketingHttp, with results reported to the view.
 * Local item objects are changed only inside success callbacks, so a request that never succeeds
 * leaves them as they were.
 */
package com.telvotra.app.presenter.periodreduced;

import com.framework.presenter.BasePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MarketingHttp;
import com.telvotra.httpservice.model.request.marketing.TimeDiscountBatchRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.periodreduced.PeriodReducedResponse;

import java.util.ArrayList;
import java.util.List;

public class PeriodReducedManagePresenter extends BasePresentRx<IPeriodReducedManageContract.View> implements IPeriodReducedManageContract.Presenter {

  public PeriodReducedManagePresenter(IPeriodReducedManageContract.View view) {
    super(view);
  }

  @Override
  public void getPeriodReduceds() {
    addHttpListener(MarketingHttp.getTimeDiscountList(new CallBackIml<Response<List<PeriodReducedResponse>>>() {
      @Override
      public void handlerSuccess(Response<List<PeriodReducedResponse>> data) {
        view.getPeriodReducedsSuccess(data.getData());
      }
    }));
  }

  @Override
  public void controlAllTimeDiscount(int status, List<PeriodReducedResponse> periodReducedResponses) {
    // Only ids go to the server. An empty list still sends a batch request, with no ids.
    List<String> ids = new ArrayList<>();
    for (PeriodReducedResponse periodReducedResponse : periodReducedResponses) {
      ids.add(periodReducedResponse.getTimeDiscountId());
    }
    addHttpListener(MarketingHttp.controlAllTimeDiscount(new TimeDiscountBatchRequest(status, ids), new CallBackIml<Response<String>>() {
      @Override
      public void handlerSuccess(Response<String> data) {
        // The status is written onto the caller's own objects, so the view sees the new state
        // without reloading the list.
        for (PeriodReducedResponse periodReducedResponse : periodReducedResponses) {
          periodReducedResponse.setStatus(status);
        }
        view.controlAllTimeDiscountSuccess(status, periodReducedResponses);
      }
    }));
  }

  @Override
  public void editPeriodReduced(PeriodReducedResponse periodReducedResponse) {
    // A copy carries the flipped status, so the shown item stays unchanged until the server
    // accepts it. For example, an open item is sent with status 0, and a closed one with 1.
    PeriodReducedResponse newPeriodReducedResponse = new PeriodReducedResponse(periodReducedResponse);
    newPeriodReducedResponse.setStatus(periodReducedResponse.isOpen() ? 0 : 1);
    addHttpListener(MarketingHttp.editTimeDiscount(newPeriodReducedResponse, new CallBackIml<Response<String>>() {
      @Override
      public void handlerSuccess(Response<String> data) {
        // Copies the accepted status back onto the original object before handing it to the view.
        periodReducedResponse.setStatus(newPeriodReducedResponse.getStatus());
        view.editPeriodReducedSuccess(periodReducedResponse);
      }
    }));
  }
}
