/*
 * Loads every goods item together with its categories in a single request, so the view gets both
 * lists in one callback.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ICateSelectToAddContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.GoodsAndCategoriesResponse;

public class CateSelectToAddPresenter  extends BasePresentRx<ICateSelectToAddContract.View> implements ICateSelectToAddContract.Presenter {

    public CateSelectToAddPresenter(ICateSelectToAddContract.View view) {
        super(view);
    }

    /**
     * the merchandise category list and merchandise list
     */
    @Override
    public  void getMerchandiseList(){
        // The same "NO" literal as the recycled goods request is passed, and the combined payload
        // goes to the view as returned.
        addHttpListener(MerchandiseHttp.getAllGoodsAndCateGoriesList("NO",new CallBackIml<Response<GoodsAndCategoriesResponse>>() {
                    @Override
                    public void handlerSuccess(Response<GoodsAndCategoriesResponse> data) {
                        view.getMerchandiseListSuccess(data.getData());
                    }
                })
        );
    }
}
