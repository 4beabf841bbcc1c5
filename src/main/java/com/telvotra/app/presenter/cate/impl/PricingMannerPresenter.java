/*
 * Loads the merchandise units from DataManageHttp, sorts them into their natural order and passes
 * them to the view, registering the subscription with addHttpListener.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.IPricingMannerContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.DataManageHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.data.MerchandiseUnitResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;

public class PricingMannerPresenter extends BasePresentRx<IPricingMannerContract.View> implements IPricingMannerContract.Presenter {
    public PricingMannerPresenter(IPricingMannerContract.View view) {
        super(view);
    }

    @Override
    public void getMerchandiseUnits(boolean isShowDialog) {
        // isShowDialog is forwarded to DataManageHttp.getMerchandiseUnits untouched; this
        // presenter does not read it.
        Disposable subscription = DataManageHttp.getMerchandiseUnits(isShowDialog,new CallBackIml<Response<ArrayList<MerchandiseUnitResponse>>>() {
            @Override
            public void handlerSuccess(Response<ArrayList<MerchandiseUnitResponse>> data) {
                if(data!=null){
                    // Sorts in place with Collections.sort, so MerchandiseUnitResponse must
                    // implement Comparable and its compareTo sets the order. A null or empty list
                    // skips sorting but is still passed to the view.
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        Collections.sort(data.getData());
                    }
                    view.getMerchandiseUnitsSuccess(data.getData());
                }
            }
        });
        addHttpListener(subscription);
    }
}
