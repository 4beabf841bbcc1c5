/*
 * Fetches the category list from MerchandiseHttp and passes it to the view unchanged, registering
 * the subscription through addHttpListener.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ISelectCateCategoryContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;

import java.util.List;

public class SelectCateCategoryPresenter extends BasePresentRx<ISelectCateCategoryContract.View> implements ISelectCateCategoryContract.Presenter {
    public SelectCateCategoryPresenter(ISelectCateCategoryContract.View view) {
        super(view);
    }

    /**
     * Uses the same getCategoriesList endpoint as ForSalePresenter; only the receiving view
     * differs.
     */
    @Override
    public void getCategoriesList() {
        addHttpListener(MerchandiseHttp.getCategoriesList(new CallBackIml<Response<List<CategoryResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<CategoryResponse>> data) {
                view.getCategoriesListSuccess(data.getData());
            }
        }));
    }
}
