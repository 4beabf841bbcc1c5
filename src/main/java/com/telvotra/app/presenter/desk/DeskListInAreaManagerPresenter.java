/*
 * Lists the desks in one area and saves edits to a list of desks for the area manager screen. Both
 * calls go through addHttpListener and report only success to the view.
 */
package com.telvotra.app.presenter.desk;

import com.framework.presenter.BasePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.model.request.desk.AddShopDeskRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;

import java.util.List;

public class DeskListInAreaManagerPresenter extends BasePresentRx<IDeskListInAreaManamgerContract.View> implements IDeskListInAreaManamgerContract.Presenter {

    public DeskListInAreaManagerPresenter(IDeskListInAreaManamgerContract.View view) {
        super(view);
    }


    @Override
    public void getDeskListInArea(long shopAreaId) {
        addHttpListener(ShopHttp.getShopDeskDetailsByAreaList(shopAreaId, new CallBackIml<Response<List<ShopDeskDetailsResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopDeskDetailsResponse>> data) {
                view.getDeskListInAreaSuccess(data.getData());
            }
        }));
    }

    @Override
    public void updateShopDesk(List<AddShopDeskRequest> addShopDeskRequests) {
        // No local check runs before sending. On success the edited list is handed back to the
        // view instead of data from the response, whose body is not used.
        addHttpListener(ShopHttp.updateShopDesk(addShopDeskRequests, new CallBackIml<Response<Object>>() {

            @Override
            public void handlerSuccess(Response<Object> data) {
                view.updateShopDeskSuccess(addShopDeskRequests);
            }
        }));
    }
}
