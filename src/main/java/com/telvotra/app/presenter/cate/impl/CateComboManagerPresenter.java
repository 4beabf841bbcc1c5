/*
 * Loads the combos of one package type and hands them to the view together with that type.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ICateComboManagerContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.CommonGoodsRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

/**
 * 套餐管理presenter
 */

public class CateComboManagerPresenter extends BasePresentRx<ICateComboManagerContract.View> implements ICateComboManagerContract.Presenter {

    public CateComboManagerPresenter(ICateComboManagerContract.View view) {
        super(view);
    }

    @Override
    public void getComboList(final String packageType) {
        // Each call sends a fresh request that carries only the package type.
        CommonGoodsRequest commonGoodsRequest = new CommonGoodsRequest();
        commonGoodsRequest.setPackageType(packageType);
        addHttpListener(MerchandiseHttp.getGoodsListByPackageType(commonGoodsRequest, new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> data) {
                // The captured packageType is passed back with the list, which ties each reply to
                // the type it was requested for.
                view.getComboListSuccess(data.getData(), packageType);
            }
        }));
    }
}
