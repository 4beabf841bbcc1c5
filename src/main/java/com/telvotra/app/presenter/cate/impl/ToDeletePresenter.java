/*
 * Presenter for a list of GoodChainEntity records: it fetches the list with
 * MerchandiseHttp.getToDeleteChain and cancels a pending deletion by id with
 * MerchandiseHttp.cancelDelete. Each request is registered through addHttpListener. Each callback
 * overrides only handlerSuccess, so this class makes no view call on failure, and a null Response
 * is dropped without telling the view.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.IToDeleteContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.GoodChainEntity;

import java.util.List;

/**
 * 类名称：ToDeletePresenter
 * 类描述：待删除业态列表
 */

public class ToDeletePresenter extends BasePresentRx<IToDeleteContract.View> implements IToDeleteContract.Presenter {
    public ToDeletePresenter(IToDeleteContract.View view) {
        super(view);
    }

    @Override
    public void getToDeleteChain() {
        addHttpListener(MerchandiseHttp.getToDeleteChain(new CallBackIml<Response<List<GoodChainEntity>>>() {
            @Override
            public void handlerSuccess(Response<List<GoodChainEntity>> listResponse) {
                if (listResponse != null) {
                    // getData() is forwarded without a check, so the view must accept a null list.
                    view.getToDeleteChainSuccess(listResponse.getData());
                }
            }
        }));
    }

    @Override
    public void cancelDelete(String chainGoodsId) {
        addHttpListener(MerchandiseHttp.cancelDelete(chainGoodsId, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> response) {
                if (response != null) {
                    // The Boolean payload reaches the view exactly as returned, with no null
                    // check.
                    view.cancelDeleteSuccess(response.getData());
                }
            }
        }));
    }
}
