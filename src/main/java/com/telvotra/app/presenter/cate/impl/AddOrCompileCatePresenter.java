/*
 * Drives the goods add-or-edit screen. It fetches categories and the SKU list, creates or updates
 * a goods item, moves goods to the recycle bin, deletes goods and sends recycle updates. Each
 * method wraps one MerchandiseHttp call in a CallBackIml registered through addHttpListener. On
 * success it hands the unwrapped data to the matching view callback. Image upload behaviour comes
 * from the parent UploadImagePresentRx, and only success is handled here.
 */
package com.telvotra.app.presenter.cate.impl;

import com.telvotra.app.presenter.cate.listener.IAddOrCompileCateContract;
import com.telvotra.app.presenter.common.impl.UploadImagePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.GetSkuListRequest;
import com.telvotra.httpservice.model.request.merchandise.RecycleGoodsUpdateParam;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

public class AddOrCompileCatePresenter extends UploadImagePresentRx<IAddOrCompileCateContract.View> implements IAddOrCompileCateContract.Presenter {
    public AddOrCompileCatePresenter(IAddOrCompileCateContract.View view) {
        super(view);
    }

    @Override
    public void getCategoriesList() {
        addHttpListener(MerchandiseHttp.getCategoriesList(new CallBackIml<Response<List<CategoryResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<CategoryResponse>> data) {
                // A null response skips the view callback entirely. A non-null response forwards
                // its payload, which may itself be null.
                if(data!=null){
                    view.getCategoriesListSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void getSkuList(GetSkuListRequest request) {
        // The request object is sent unchanged, and the view receives the GenerateSkuResponse
        // payload.
        addHttpListener(MerchandiseHttp.getSkuList(request, new CallBackIml<Response<GenerateSkuResponse>>() {
            @Override
            public void handlerSuccess(Response<GenerateSkuResponse> data) {
                if(data!=null){
                    view.getSkuListSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void addCate(MerchandiseResponse request) {
        // The item returned by the server, not the submitted request, is what reaches
        // addCateSuccess.
        addHttpListener(MerchandiseHttp.addCate(request, new CallBackIml<Response<MerchandiseResponse>>() {
            @Override
            public void handlerSuccess(Response<MerchandiseResponse> data) {
                if(data!=null){
                    view.addCateSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void updateCate(MerchandiseResponse request) {
        // As with addCate, the view receives the item returned by the server rather than the
        // argument.
        addHttpListener(MerchandiseHttp.updateCate(request, new CallBackIml<Response<MerchandiseResponse>>() {
            @Override
            public void handlerSuccess(Response<MerchandiseResponse> data) {
                if(data!=null){
                    view.updateCateSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void putIntoRecycleBin(List<String> request) {
        // Unlike the other callbacks, success is reported without checking the response and
        // without passing any data back.
        addHttpListener(MerchandiseHttp.putIntoRecycleBin(request, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.putIntoRecycleBinSuccess();
            }
        }));
    }

    @Override
    public void deleteGoods(List<String> request) {
        // The Boolean payload is forwarded as is, so the view gets true, false or null.
        addHttpListener(MerchandiseHttp.deleteGoods(request, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                if(data!=null){
                    view.deleteGoodsSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void recycleGoods(RecycleGoodsUpdateParam request) {
        // Same shape as deleteGoods: the Boolean payload is forwarded only when the response is
        // non-null.
        addHttpListener(MerchandiseHttp.recycleGoods(request, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                if(data!=null){
                    view.recycleGoodsSuccess(data.getData());
                }
            }
        }));
    }
}
