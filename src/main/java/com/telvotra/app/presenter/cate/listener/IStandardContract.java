/*
 * Contract for generating SKUs: getSkuList sends a GetSkuListRequest, and the view gets back one
 * GenerateSkuResponse through getSkuListSuccess.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.merchandise.GetSkuListRequest;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;

public interface IStandardContract {
    interface View extends IBaseView {
        void getSkuListSuccess(GenerateSkuResponse result);
    }

    interface Presenter extends IBasePresenter {
        void getSkuList(GetSkuListRequest request);
    }
}
