/*
 * Requests generated SKUs for a set of properties, but first rejects the request locally when a
 * property name or a property value appears twice. checkRequest runs before any network call. When
 * it fails, a toast built from a string resource is shown and no request is sent, so the view gets
 * no callback.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.common.BaseApplication;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.IStandardContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.GetSkuListRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class StandardPresenter extends BasePresentRx<IStandardContract.View> implements IStandardContract.Presenter {
    public StandardPresenter(IStandardContract.View view) {
        super(view);
    }

    @Override
    public void getSkuList(GetSkuListRequest request) {
        if (checkRequest(request)){
            addHttpListener(MerchandiseHttp.getSkuList(request, new CallBackIml<Response<GenerateSkuResponse>>() {
                @Override
                public void handlerSuccess(Response<GenerateSkuResponse> data) {
                    // A null response is dropped; a null payload still reaches the view.
                    if (data != null)
                        view.getSkuListSuccess(data.getData());
                }
            }));
        }else {
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.cate_add_same_standard_name_hint));
        }
    }

    /**
     * 校验属性名及属性值是否重复
     */
    private boolean checkRequest(GetSkuListRequest request){
        // Names and values from all properties are flattened into two lists, so a value repeated
        // under two different properties also counts as a duplicate.
        List<String> skuPropertyNames = new ArrayList<>();
        List<MerchandiseSkuValueResponse> merchandiseSkuValueResponses = new ArrayList<>();
        for (SkuPropertyResponse skuPropertyResponse : request.getSkuProperties()){
            skuPropertyNames.add(skuPropertyResponse.getName());
            // request.getSkuProperties() and each getValues() must be non-null, because the loop
            // and ArrayList.addAll throw NullPointerException on null.
            merchandiseSkuValueResponses.addAll(skuPropertyResponse.getValues());
        }
        HashSet<String> s = new HashSet<>(skuPropertyNames);
        // Value duplicates are found through MerchandiseSkuValueResponse's equals and hashCode. If
        // those are not overridden, only the same object listed twice counts.
        HashSet<MerchandiseSkuValueResponse> v = new HashSet<>(merchandiseSkuValueResponses);
        // A set smaller than its source list means a repeat. For example, names [Color, Size,
        // Color] give a set of 2 against a list of 3, so the check fails. With no properties, both
        // sizes are 0 and the check passes.
        return (s.size() == skuPropertyNames.size()) && (v.size() == merchandiseSkuValueResponses.size());
    }
}
