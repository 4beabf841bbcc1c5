/*
 * Handles bulk actions on a combo list screen: deleting several combos, taking them off line and
 * saving a new order. Request data comes from the view at call time, either as the passed list or
 * through its create methods. Each success is reported through its own view callback.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ICateComboListContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

public class CateComboListPresenter extends BasePresentRx<ICateComboListContract.View> implements ICateComboListContract.Presenter {
    public CateComboListPresenter(ICateComboListContract.View view) {
        super(view);
    }

    @Override
    public void deleteComboByIds(List<MerchandiseResponse> comboList) {
        // Ids are collected in list order, one per combo. An empty list sends an empty id list.
        List<String> ids = new ArrayList<>();
        for (MerchandiseResponse combo : comboList) {
            ids.add(String.valueOf(combo.getId()));
        }
        addHttpListener(MerchandiseHttp.deleteGoods(ids, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                // Only a true answer from the server triggers the success callback.
                if (data.getData()) {
                    view.deleteComboByIdsSuccess();
                }
            }
        }));
    }

    @Override
    public void outLineComboByIds() {
        // The view builds the shelve-status request, so it decides which combos go off line.
        addHttpListener(MerchandiseHttp.changeGoodsShelveStatus(view.createRequest(), new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.outLineComboByIdsSuccess();
            }
        }));
    }

    @Override
    public void sortCombo() {
        // The order request comes from the view at call time.
        addHttpListener(MerchandiseHttp.updateCateOrder(view.createUpdateCateOrderRequests(), new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                // Success is reported whatever boolean the server returns, unlike deletion.
                view.sortComboSuccess();
            }
        }));
    }

}
