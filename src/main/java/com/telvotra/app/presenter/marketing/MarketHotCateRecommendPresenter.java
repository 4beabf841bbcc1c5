/*
 * Sends bulk delete and reorder requests for the recommendation ad list. Each operation first
 * turns the view's ad objects into request parameters with its make method. It then calls the
 * matching endpoint and tells the view on success.
 */
package com.telvotra.app.presenter.marketing;

import com.framework.presenter.BasePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MarketingHttp;
import com.telvotra.httpservice.model.request.marketing.AdvertingSortRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.marketing.AdvertingDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class MarketHotCateRecommendPresenter extends BasePresentRx<IMarketHotCateRecommendContaract.View> implements IMarketHotCateRecommendContaract.Presenter {
    public MarketHotCateRecommendPresenter(IMarketHotCateRecommendContaract.View view) {
        super(view);
    }

    @Override
    public void delete(List<AdvertingDetailsResponse> deleteAdvertings) {
        addHttpListener(MarketingHttp.deleteAdverting(makeDeleteParameteres(deleteAdvertings), new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.deleteSuccess();
            }
        }));
    }

    @Override
    public List<Long> makeDeleteParameteres(List<AdvertingDetailsResponse> deleteAdvertings) {
        List<Long> ids = new ArrayList<>();
        // Ids keep the input order and duplicates are not removed. An empty input gives an empty
        // list, which is still sent.
        for (AdvertingDetailsResponse response : deleteAdvertings) {
            ids.add(response.getHotSaleAdDetailId());
        }
        return ids;
    }

    @Override
    public void sort(List<AdvertingDetailsResponse> sortAdvertings) {
        addHttpListener(MarketingHttp.sortAdverting(makeSortParameteres(sortAdvertings), new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.sortSuccess();
            }
        }));
    }

    @Override
    public List<AdvertingSortRequest> makeSortParameteres(List<AdvertingDetailsResponse> sortAdvertings) {
        List<AdvertingSortRequest> ids = new ArrayList<>();
        // Each sort value is the item's zero-based position, so ads [A, B, C] become A→0, B→1, C→2
        // and the list order is the order sent.
        for (int i = 0; i < sortAdvertings.size(); i++) {
            AdvertingSortRequest sortRequest = new AdvertingSortRequest();
            sortRequest.setHotSaleAdDetailId(sortAdvertings.get(i).getHotSaleAdDetailId());
            sortRequest.setSort(i);
            ids.add(sortRequest);
        }
        return ids;
    }
}
