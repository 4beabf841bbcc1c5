/*
 * Validates and submits a combo merchandise record built by the view. operateMerchandise reads the
 * record from the view and then does one of three things: it deletes the record directly, it
 * checks it with checkMerchandise and asks the server to generate SKUs, or it checks it and sends
 * an update. Each request is registered with addHttpListener, and on success the result goes to a
 * matching view callback. No state is kept here between calls. generateSku writes the returned
 * SKUs and SKU properties into the record it was given, so generateSkuSuccess receives that same
 * object, now filled in. saveMerchandise is a separate entry point that posts a record as a new
 * combo.
 */
package com.telvotra.app.presenter.cate.impl;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.framework.common.BaseApplication;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.presenter.cate.listener.ICateCombinedContract;
import com.telvotra.app.presenter.common.impl.UploadImagePresentRx;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.GetSkuListRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import java.util.ArrayList;
import java.util.List;

public class CateCombinedPresenter extends UploadImagePresentRx<ICateCombinedContract.View> implements ICateCombinedContract.Presenter {
    public CateCombinedPresenter(ICateCombinedContract.View view) {
        super(view);
    }

    @Override
    public void operateMerchandise(int tag, @Nullable String shelveState, boolean resetSku) {
        // The view builds a fresh record on each call, and tag decides what happens to it.
        MerchandiseResponse merchandiseResponse = view.createMerchandise();
        // Deletion skips checkMerchandise, so a record that would fail the checks can still be
        // deleted by its id.
        if (tag == EnumIntent.TYPE_MANAGER_OPERATION.DELETE.getType()) {
            deleteComboByIds(merchandiseResponse);
        } else {
            // When the check fails, a toast has already been shown and nothing is sent.
            if (checkMerchandise(merchandiseResponse)) {
                // Only NEW stores the shelve state. Any tag other than NEW, EDIT or DELETE passes
                // the check and then sends nothing.
                if (tag == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
                    merchandiseResponse.setShelveState(shelveState);
                    generateSku(merchandiseResponse, tag);
                } else if (tag == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()) {
                    // With resetSku true, the SKUs are regenerated and no update is sent here. The
                    // view is told through generateSkuSuccess with the EDIT tag.
                    if (resetSku) {
                        generateSku(merchandiseResponse, tag);
                    } else {
                        updateMerchandise(merchandiseResponse);
                    }
                }
            }
        }
    }


    @Override
    public void saveMerchandise(MerchandiseResponse merchandiseResponse) {
        // The view gets the response data, not the argument object.
        addHttpListener(MerchandiseHttp.addCate(merchandiseResponse, new CallBackIml<Response<MerchandiseResponse>>() {
            @Override
            public void handlerSuccess(Response<MerchandiseResponse> data) {
                view.saveMerchandiseSuccess(data.getData());
            }
        }));
    }

    @Override
    public void generateSku(final MerchandiseResponse merchandiseResponse, final int tag) {
        // When reached from operateMerchandise, the record has already passed checkMerchandise,
        // which may have reset a negative member price to 0.
        GetSkuListRequest getSkuListRequest = new GetSkuListRequest(merchandiseResponse);
        addHttpListener(MerchandiseHttp.getSkuList(getSkuListRequest, new CallBackIml<Response<GenerateSkuResponse>>() {
            @Override
            public void handlerSuccess(Response<GenerateSkuResponse> data) {
                // Every generated SKU inherits the combo's sales extract amount. A missing or
                // empty SKU list skips this loop.
                if (data.getData() != null && data.getData().getSkus() != null && !data.getData().getSkus().isEmpty()) {
                    for (int i = 0; i < data.getData().getSkus().size(); i++) {
                        MerchandiseSkuResponse merchandiseSkuResponse = data.getData().getSkus().get(i);
                        merchandiseSkuResponse.setSalesExtractAmount(merchandiseResponse.getSalesExtractAmount());
                    }
                }
                // Both lists are replaced even when the response has no data, in which case both
                // become null.
                merchandiseResponse.setSkuList(data.getData() != null ? data.getData().getSkus() : null);
                merchandiseResponse.setSkuPropertyList(data.getData() != null ? data.getData().getSkuProperties() : null);
                // The caller's tag is passed back unchanged, which is NEW or EDIT when reached
                // from operateMerchandise.
                view.generateSkuSuccess(merchandiseResponse, tag);
            }

        }));
    }

    @Override
    public void updateMerchandise(MerchandiseResponse merchandiseResponse) {
        addHttpListener(MerchandiseHttp.updateCate(merchandiseResponse, new CallBackIml<Response<MerchandiseResponse>>() {
            @Override
            public void handlerSuccess(Response<MerchandiseResponse> data) {
                // Like saving, this reports the response data rather than the argument.
                view.updateMerchandiseSuccess(data.getData());
            }

        }));
    }

    @Override
    public void deleteComboByIds(final MerchandiseResponse merchandiseResponse) {
        // The delete endpoint takes a list of ids, so the single id is wrapped in a one-element
        // list.
        List<String> strings = new ArrayList<>();
        strings.add(merchandiseResponse.getId());
        addHttpListener(MerchandiseHttp.deleteGoods(strings, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {

                // The view is told only when the server answers true. A false answer leaves it
                // without any callback.
                if (data.getData()) {
                    // The record that was passed in is handed back, not response data.
                    view.deleteComboByIdsSuccess(merchandiseResponse);
                }
            }
        }));
    }


    @Override
    public boolean checkMerchandise(MerchandiseResponse merchandiseResponse) {
        // The checks run in a fixed order, and the first failure shows its toast and returns
        // false, so at most one message appears per call.
        boolean passed = false;
        if (TextUtils.isEmpty(merchandiseResponse.getGoodsName())) {
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.combo_please_input_combo_name));
            return passed;
        }
        // The goods number is required only while the shop's product-number setting, read from
        // ShopSettingCache by its setting code, is OPEN.
        if (TextUtils.isEmpty(merchandiseResponse.getGoodsNumber()) && TextUtils.equals(EnumManager.OpenStatus.OPEN.getStatus(), ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode())).getOpenStatus())) {
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.combo_please_input_combo_number));
            return passed;
        }
        if (merchandiseResponse.getSellPrice() <= 0) {
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.combo_please_input_combo_price));
            return passed;
        }
        // A member price of exactly 0 is rejected, but a negative one is reset to 0 and let
        // through. For example, sell 10 with member -5 becomes member 0, and the next check passes
        // because 10 > 0.
        if (merchandiseResponse.getMemberPrice() <= 0) {
            if (merchandiseResponse.getMemberPrice() == 0) {
                BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.combo_please_input_combo_member_price));
                return passed;
            } else {
                // This changes the caller's record, so the reset value is what later gets sent.
                merchandiseResponse.setMemberPrice(0);
            }
        }
        // Sell price must be strictly above member price, so sell 10 with member 10 fails.
        if (merchandiseResponse.getSellPrice() <= merchandiseResponse.getMemberPrice()) {
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.combo_sell_price_more_than_member_price));
            return passed;
        }

        boolean haveSelect = false;
        // A null property list fails with the same message as a list that lacks a multi-select
        // property.
        if (merchandiseResponse.getSkuPropertyList() == null) {
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.combo_please_add_cls));
            return passed;
        } else {
            // At least one property must be of the COMPOSE_MORE_SELECT type. An empty list never
            // sets haveSelect, so it fails as well.
            for (SkuPropertyResponse response : merchandiseResponse.getSkuPropertyList()) {
                if (TextUtils.equals(response.getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMPOSE_MORE_SELECT.getSkuPropertyType())) {
                    haveSelect = true;
                }
            }
            if (!haveSelect) {
                BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.combo_please_add_cls));
                return passed;
            }
        }

        passed = true;
        return passed;
    }
}
