/*
 * Declares listing period reductions, switching many of them to one status in a batch, and editing
 * one, with a matching view callback for each.
 */
package com.telvotra.app.presenter.periodreduced;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.periodreduced.PeriodReducedResponse;

import java.util.List;

public class IPeriodReducedManageContract {

  public interface Presenter extends IBasePresenter {
    void getPeriodReduceds();

    void controlAllTimeDiscount(int status, List<PeriodReducedResponse> periodReducedResponses);

    void editPeriodReduced(PeriodReducedResponse periodReducedResponse);
  }

  public interface View extends IBaseView {
    void getPeriodReducedsSuccess(List<PeriodReducedResponse> periodReducedResponses);

    /**
     * Gets back the same status and list passed to controlAllTimeDiscount, after the presenter has
     * written that status onto each item.
     */
    void controlAllTimeDiscountSuccess(int status, List<PeriodReducedResponse> periodReducedResponses);

    void editPeriodReducedSuccess(PeriodReducedResponse periodReducedResponse);
  }
}
