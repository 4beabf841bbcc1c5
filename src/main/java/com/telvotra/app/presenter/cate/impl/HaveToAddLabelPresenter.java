/*
 * Fetches the merchandise tag list through MerchandiseHttp.getTagList and passes the payload to
 * the view, registering the subscription with addHttpListener from BasePresentRx.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.IHaveToAddLabelCateContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;

import java.util.List;

public class HaveToAddLabelPresenter extends BasePresentRx<IHaveToAddLabelCateContract.View> implements IHaveToAddLabelCateContract.Presenter {
    public HaveToAddLabelPresenter(IHaveToAddLabelCateContract.View view) {
        super(view);
    }

    @Override
    public void getTagList() {
        addHttpListener(MerchandiseHttp.getTagList(new CallBackIml<Response<List<MerchandiseTagResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseTagResponse>> data) {
                // The list is forwarded exactly as received; no sorting, filtering or copying
                // happens here.
                view.getTagListSuccess(data.getData());
            }
        }));
    }
}
