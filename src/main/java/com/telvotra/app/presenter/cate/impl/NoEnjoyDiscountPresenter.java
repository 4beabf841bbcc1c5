/*
 * Loads the no-discount goods list and adds ids to it or removes ids from it, each through one
 * MerchandiseHttp call whose subscription goes to addHttpListener. The load forwards the returned
 * list. Add and delete ignore the response body and only signal completion, so a view that wants
 * the updated list has to call getNoDiscountCate again.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.INoEnjoyDiscountContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

/**
 * des:不享受会员折扣
 */

public class NoEnjoyDiscountPresenter extends BasePresentRx<INoEnjoyDiscountContract.View> implements INoEnjoyDiscountContract.Presenter {
    public NoEnjoyDiscountPresenter(INoEnjoyDiscountContract.View view) {
        super(view);
    }

    @Override
    public void getNoDiscountCate() {
        addHttpListener(MerchandiseHttp.getNoDiscountCate(new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> data) {
                if (data != null) {
                    view.getNoDiscountCateSuccess(data.getData());
                }
            }
        }));
    }

    /**
     * idList is sent as given, with no null or empty check in this method.
     */
    @Override
    public void deleteNoDiscountCate(List<String> idList) {
        addHttpListener(MerchandiseHttp.deleteNoDiscountCate(idList, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // The Response<Object> body is never read; reaching handlerSuccess is itself the
                // signal that the delete went through.
                view.deleteNoDiscountCateSuccess();
            }
        }));
    }

    @Override
    public void addNoDiscountCate(List<String> idList) {
        addHttpListener(MerchandiseHttp.addNoDiscountCate(idList, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.addNoDiscountCateSuccess();
            }
        }));
    }


}
