/*
 * Fetches the count summary for category templates and hands it to the view; this is the only
 * request this presenter makes.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ICateTemplateManageContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.ChainGoodsSummaryResponse;

public class CateTemplateManagePresenter extends BasePresentRx<ICateTemplateManageContract.View> implements ICateTemplateManageContract.Presenter{

    public CateTemplateManagePresenter(ICateTemplateManageContract.View view) {
        super(view);

    }

    /**
     * get cate template count
     */
    @Override
    public void getCateTemplateCount() {
        addHttpListener(MerchandiseHttp.getCateTemplateCount(new CallBackIml<Response<ChainGoodsSummaryResponse>>() {
                    @Override
                    public void handlerSuccess(Response<ChainGoodsSummaryResponse> data) {
                        // A null response skips the view callback, while a response with a null
                        // payload still reaches the view.
                        if (data != null) {
                            view.getCateTemplateCountSuccess(data.getData());
                        }
                    }
                })
        );
    }
}
