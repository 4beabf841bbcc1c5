/*
 * Contract for the sold-out goods screen: goods are listed by a state-type string and moved on or
 * off shelf with an OnOffShelveParam. The shelf result arrives as a boolean.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.merchandise.OnOffShelveParam;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

public interface ISoldOutContract {
    interface Presenter extends IBasePresenter {
        void getCateListByStateType(String stateType);
        void onOffShelve(OnOffShelveParam param);
    }

    interface View extends IBaseView {
        void getCateListSuccess(List<MerchandiseResponse> result);

        void onOffShelveSuccess(boolean success);
    }
}
