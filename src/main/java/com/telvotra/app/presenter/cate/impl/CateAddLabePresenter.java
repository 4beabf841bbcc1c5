/*
 * Loads the goods tag list for the view and creates new tags by name. After a tag is saved, the
 * view gets a tag object built locally from the entered name and the id string returned by the
 * server, rather than a reloaded list.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ICateAddLabelContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.data.MerchandiseTagRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;

import java.util.List;

public class CateAddLabePresenter extends BasePresentRx<ICateAddLabelContract.View> implements ICateAddLabelContract.Presenter {
    public CateAddLabePresenter(ICateAddLabelContract.View view) {
        super(view);
    }

    @Override
    public void getTagList() {
        addHttpListener(MerchandiseHttp.getTagList(new CallBackIml<Response<List<MerchandiseTagResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseTagResponse>> data) {
                view.getTagListSuccess(data.getData());
            }
        }));
    }

    @Override
    public void addTag(final String name) {
        // name is final so the success callback can use it to build the tag handed to the view.
        addHttpListener(MerchandiseHttp.saveTag(new MerchandiseTagRequest(name, 0, null), new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> data) {
                MerchandiseTagResponse merchandiseTagResponse = new MerchandiseTagResponse();
                merchandiseTagResponse.setName(name);
                // The response payload is used as the new tag's id, and only name and id are set
                // on this object.
                merchandiseTagResponse.setId(data.getData());
                view.addTagSuccess(merchandiseTagResponse);
            }
        }));
    }
}
