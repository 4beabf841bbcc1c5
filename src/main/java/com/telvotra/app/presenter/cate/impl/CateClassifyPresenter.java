/*
 * Loads, deletes and reorders categories. Deletion sends only the category ids and, on success,
 * hands the original category objects back to the view. Reordering writes each category's list
 * position into its order field and sends the whole list. The list order at call time therefore
 * becomes the saved order.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ICateClassifyContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.CategoryRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;

import java.util.ArrayList;
import java.util.List;

public class CateClassifyPresenter extends BasePresentRx<ICateClassifyContract.View> implements ICateClassifyContract.Presenter {
    public CateClassifyPresenter(ICateClassifyContract.View view) {
        super(view);
    }

    @Override
    public void getCategoriesList() {
        addHttpListener(MerchandiseHttp.getCategoriesList(new CallBackIml<Response<List<CategoryResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<CategoryResponse>> data) {
                if(data!=null){
                    view.getCategoriesListSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void deleteCategories(final List<CategoryResponse> deleteCategoryResponses) {
        // Ids are gathered in list order. deleteCategoryResponses is final so the callback can
        // return it.
        List<String> categorids = new ArrayList<String>();
        for(CategoryResponse response:deleteCategoryResponses){
            categorids.add(response.getId());
        }
        addHttpListener(MerchandiseHttp.deleteCategories(categorids, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // The view gets back the objects it passed in, not anything from the response.
                view.deleteCategoriesSuccess(deleteCategoryResponses);
            }
        }));
    }

    @Override
    public void updateCategories(List<CategoryResponse> categoryResponses) {
        List<CategoryRequest> request = new ArrayList<CategoryRequest>();
        for(int i=0;i < categoryResponses.size();i++){
            CategoryResponse response = categoryResponses.get(i);
            // This changes the caller's objects in place, so they keep the new order even if the
            // request fails. For a list of three, the orders become "0", "1" and "2".
            response.setOrder(String.valueOf(i));
            // The request is built after setOrder, so it is built from the updated object.
            request.add(new CategoryRequest(response));
        }
        addHttpListener(MerchandiseHttp.updateCategories(request, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // Success carries no data, and the view already holds the reordered list.
                view.updateCategoriesSuccess();
            }
        }));
    }
}
