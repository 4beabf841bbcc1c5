/*
 * Serves the area manager screen with three independent requests: load all shop areas, update a
 * list of areas in one call, and delete areas by id. Each request is registered through
 * addHttpListener and reports only success to the view. Failures are left to the inherited
 * CallBackIml handling.
 */
package com.telvotra.app.presenter.desk;

import com.framework.presenter.BasePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.model.request.desk.ShopAreaRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;

import java.util.List;

public class DeskAreaManagerPresenter extends BasePresentRx<IDeskAreaManagerContract.View> implements IDeskAreaManagerContract.Presenter {
    public DeskAreaManagerPresenter(IDeskAreaManagerContract.View view) {
        super(view);
    }

    @Override
    public void getShopAreaList() {
        addHttpListener(ShopHttp.getShopAreaList(new CallBackIml<Response<List<ShopAreaResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopAreaResponse>> data) {
                view.getShopAreaListSuccess(data.getData());
            }
        }));
    }

    @Override
    public void updateShopArea(List<ShopAreaRequest> shopArealist) {
        addHttpListener(ShopHttp.updateShopArea(shopArealist, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.updateShopAreaSuccess();
            }
        }));
    }

    @Override
    public void deleteShopArea(List<Long> shopAreaIds) {
        addHttpListener(ShopHttp.deleteShopArea(shopAreaIds, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // The same id list sent to the server is handed back to the view, which can then
                // drop those areas without reloading.
                view.deleteShopAreaSuccess(shopAreaIds);
            }
        }));
    }
}
