/*
 * Presenter for the any-two and fixed-two package screens. It loads goods by package type, adds,
 * updates, deletes and reorders entries, and requests SKU lists. Each operation is one
 * MerchandiseHttp request registered with addHttpListener, and each success callback hands
 * Response.getData() to the matching view method. The requests do not depend on one another, so no
 * call order is required.
 */
package com.telvotra.app.presenter.cate.impl;

import com.telvotra.app.presenter.cate.listener.ITwoSortsManageContract;
import com.telvotra.app.presenter.common.impl.UploadImagePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.CommonGoodsRequest;
import com.telvotra.httpservice.model.request.merchandise.GetSkuListRequest;
import com.telvotra.httpservice.model.request.merchandise.UpdateGoodsOrderRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

/**
 * 类名称：TwoSortsManagePresenter
 * 类描述：菜品管理-任选二品牌、固定二品牌
 */
public class TwoSortsManagePresenter extends UploadImagePresentRx<ITwoSortsManageContract.View> implements ITwoSortsManageContract.Presenter {
    public TwoSortsManagePresenter(ITwoSortsManageContract.View view) {
        super(view);
    }

    @Override
    public void getGoodsListByPackageType(final String packageType) {
        CommonGoodsRequest request = new CommonGoodsRequest();
        request.setPackageType(packageType);
        addHttpListener(MerchandiseHttp.getGoodsListByPackageType(request, new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> listResponse) {
                if (listResponse != null) {
                    // The result is routed by the type that was requested, not by anything in the
                    // response. A call with DOUBLE_ANY's package type ends in getAnyDoubleSuccess
                    // and DOUBLE_FIXED's in getFixedDoubleSuccess. Any other value, including
                    // null, drops the list silently. Comparing constant-first keeps a null
                    // packageType from throwing.
                    if (EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.DOUBLE_ANY.getPackageType().equals(packageType)) {
                        view.getAnyDoubleSuccess(listResponse.getData());
                    } else if (EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.DOUBLE_FIXED.getPackageType().equals(packageType)) {
                        view.getFixedDoubleSuccess(listResponse.getData());
                    }
                }
            }
        }));

    }

    @Override
    public void deleteGoods(List<String> cateIds) {
        // cateIds goes straight into the request; an empty or null list is not checked here.
        addHttpListener(MerchandiseHttp.deleteGoods(cateIds, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> booleanResponse) {
                if (booleanResponse != null) {
                    view.deleteTwoSortsSuccess(booleanResponse.getData());
                }
            }
        }));
    }

    @Override
    public void addTwoSorts(MerchandiseResponse item) {
        // The whole item is sent through addCate, and the view gets the returned
        // MerchandiseResponse, not item.
        addHttpListener(MerchandiseHttp.addCate(item, new CallBackIml<Response<MerchandiseResponse>>() {
            @Override
            public void handlerSuccess(Response<MerchandiseResponse> merchandiseResponseResponse) {
                if (merchandiseResponseResponse != null) {
                    view.addTwoSortsSuccess(merchandiseResponseResponse.getData());
                }
            }
        }));
    }

    @Override
    public void updateTwoSorts(MerchandiseResponse item) {
        // Same pattern as addTwoSorts but through updateCate; the view gets the response data
        // rather than item.
        addHttpListener(MerchandiseHttp.updateCate(item, new CallBackIml<Response<MerchandiseResponse>>() {
            @Override
            public void handlerSuccess(Response<MerchandiseResponse> merchandiseResponseResponse) {
                if (merchandiseResponseResponse != null) {
                    view.updateTwoSortsSuccess(merchandiseResponseResponse.getData());
                }
            }
        }));
    }

    @Override
    public void updateTwoSortsOrder(UpdateGoodsOrderRequest request) {
        addHttpListener(MerchandiseHttp.updateCateOrder(request, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> response) {
                // Unlike the other callbacks, this one also drops a null payload, so
                // updateTwoSortsOrderSuccess is only called with a non-null value.
                if (response != null && response.getData() != null) {
                    view.updateTwoSortsOrderSuccess(response.getData());
                }
            }
        }));
    }

    @Override
    public void getSkuList(GetSkuListRequest params) {
        // params is sent unchanged; the view receives the GenerateSkuResponse payload, which may
        // be null.
        addHttpListener(MerchandiseHttp.getSkuList(params, new CallBackIml<Response<GenerateSkuResponse>>() {
            @Override
            public void handlerSuccess(Response<GenerateSkuResponse> response) {
                if (response != null) {
                    view.getSkuListSuccess(response.getData());
                }
            }
        }));
    }
}
