/*
 * Declares the add, edit and delete calls for a single period reduction.
 */
package com.telvotra.app.presenter.periodreduced;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.periodreduced.PeriodReducedResponse;

public class IPeriodReducedDetailsContract {

  public interface Presenter extends IBasePresenter {
    void addPeriodReduced();

    void editPeriodReduced();

    void deletePeriodReduced(String timeDiscountId);
  }

  public interface View extends IBaseView {

    /**
     * Add and edit take no argument because the presenter reads the item from here at call time.
     */
    PeriodReducedResponse getCurPeriodReducedResponse();

    void operatePeriodReducedSuccess();

  }
}
