/*
 * Sends a new category to the server, using a request built by the view, and tells the view when
 * it succeeds.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ICommonEditContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.response.Response;

public class CommonEditPresenter  extends BasePresentRx<ICommonEditContract.View> implements ICommonEditContract.Presenter {

    public CommonEditPresenter(ICommonEditContract.View view) {
        super(view);
    }

    @Override
    public void addCategory() {

        // The view builds the request at call time; on success it is notified with no payload, so
        // it gets no server copy of the new category.
        addHttpListener(MerchandiseHttp.addCategory(view.createAddCategoryRequest(), new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.addCategorySuccess();
            }
        }));
    }
}
