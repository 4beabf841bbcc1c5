/*
 * Sends add, update and delete requests for goods templates, and calls cancelDelete with a goods
 * id. Each non-null server response is reported to the view. Every call is registered through
 * addHttpListener, and only success is handled here.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.IAddOrCompileTemplateContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.ChainGoodsDeleteParam;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.GoodChainEntity;

public class AddOrCompileTemplatePresenter extends BasePresentRx<IAddOrCompileTemplateContract.View> implements IAddOrCompileTemplateContract.Presenter {
    public AddOrCompileTemplatePresenter(IAddOrCompileTemplateContract.View view) {
        super(view);
    }

    @Override
    public void addCateTemplate(GoodChainEntity entity) {
        // The view gets the entity from the server response, not the argument passed in.
        addHttpListener(MerchandiseHttp.addCateTemplate(entity, new CallBackIml<Response<GoodChainEntity>>() {
            @Override
            public void handlerSuccess(Response<GoodChainEntity> data) {
                if (data != null) {
                    view.addCateTemplateSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void updateCateTemplate(GoodChainEntity request) {
        addHttpListener(MerchandiseHttp.updateCateTemplate(request, new CallBackIml<Response<GoodChainEntity>>() {
            @Override
            public void handlerSuccess(Response<GoodChainEntity> data) {
                if (data != null) {
                    view.updateCateTemplateSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void deleteCateTemplate(final ChainGoodsDeleteParam request) {
        // request is final so the callback can read its delete type after the call returns. The
        // view receives both the returned entity and that delete type.
        addHttpListener(MerchandiseHttp.deleteCateTemplate(request, new CallBackIml<Response<GoodChainEntity>>() {
            @Override
            public void handlerSuccess(Response<GoodChainEntity> data) {
                if (data != null) {
                    view.deleteCateTemplateSuccess(data.getData(),request.getDeleteType());
                }
            }
        }));
    }

    @Override
    public void cancelDelete(String chain_goods_id) {
        // The Boolean result is forwarded unchanged when the response is non-null.
        addHttpListener(MerchandiseHttp.cancelDelete(chain_goods_id, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                if (data != null) {
                    view.cancelDeleteSuccess(data.getData());
                }
            }
        }));
    }

}
