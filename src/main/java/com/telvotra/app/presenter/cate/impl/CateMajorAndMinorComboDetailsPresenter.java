/*
 * Drives the add, edit and delete flows for a combo whose items are split into main and second
 * categories, sending each step to MerchandiseHttp and reporting results to the view.
 * operateMerchandise is the entry point: it takes the combo from the view, then either deletes it
 * at once or validates it with checkMerchandise. A combo that passes validation either goes to the
 * server for generated SKUs or is updated directly. The same MerchandiseResponse object is changed
 * along the way (shelve state, member price, SKU lists) and handed back to the view in the
 * callbacks. saveMerchandise is not called anywhere in this class.
 */
package com.telvotra.app.presenter.cate.impl;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.framework.common.BaseApplication;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.presenter.cate.listener.ICateMajorAndMinorComboDetailContract;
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

public class CateMajorAndMinorComboDetailsPresenter extends UploadImagePresentRx<ICateMajorAndMinorComboDetailContract.View> implements ICateMajorAndMinorComboDetailContract.Presenter {

    public CateMajorAndMinorComboDetailsPresenter(ICateMajorAndMinorComboDetailContract.View view) {
        super(view);
    }

    /**
     * add modify delete combo
     *
     * @param operation           operation code
     * @param stopOrStart         shelves state of combo
     * @param isChangedSelectCate is change
     */
    @Override
    public void operateMerchandise(int operation, @Nullable String stopOrStart, boolean isChangedSelectCate) {
        // Fetched from the view on every call; every later step changes and passes on this same
        // object.
        MerchandiseResponse merchandiseResponse = view.createMerchandise();
        // Delete skips checkMerchandise, so a combo with a missing name or price can still be
        // deleted; only its id is used.
        if (operation == EnumIntent.TYPE_MANAGER_OPERATION.DELETE.getType()) {
            deleteComobByIds(merchandiseResponse);
            return;
        }
        if (!checkMerchandise(merchandiseResponse)) {
            return;
        }
        // stopOrStart is applied only for NEW and is ignored for EDIT. Operation codes other than
        // NEW, EDIT and DELETE pass validation and then do nothing.
        if (operation == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
            merchandiseResponse.setShelveState(stopOrStart);
            generateSku(merchandiseResponse, EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType());
        } else if (operation == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()) {
            // When the selected categories changed, the server must generate the SKUs again;
            // otherwise the combo is sent to updateCate as it stands.
            if (isChangedSelectCate) {
                generateSku(merchandiseResponse, EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType());
            } else {
                updateMerchandise(merchandiseResponse);
            }
        }
    }

    /**
     * save merchandise
     *
     * @param merchandiseResponse merchandiseResponse
     */
    @Override
    public void saveMerchandise(MerchandiseResponse merchandiseResponse) {
        // On success the view receives the combo the server returns, not the object passed in.
        addHttpListener(MerchandiseHttp.addCate(merchandiseResponse, new CallBackIml<Response<MerchandiseResponse>>() {
                    @Override
                    public void handlerSuccess(Response<MerchandiseResponse> data) {
                        view.saveMerchandiseSuccess(data.getData());
                    }
                })
        );
    }

    /**
     * generate sku codes for the request to add or edit  merchandise
     *
     * @param merchandiseResponse merchandiseResponse
     */
    @Override
    public void generateSku(final MerchandiseResponse merchandiseResponse, final int operation) {
        GetSkuListRequest getSkuListRequest = new GetSkuListRequest(merchandiseResponse);
        addHttpListener(MerchandiseHttp.getSkuList(getSkuListRequest, new CallBackIml<Response<GenerateSkuResponse>>() {
                    @Override
                    public void handlerSuccess(Response<GenerateSkuResponse> data) {
                        // A null or empty SKU list skips the loop but still falls through, so the
                        // view is told of success either way.
                        if (data.getData() != null && data.getData().getSkus() != null && !data.getData().getSkus().isEmpty()) {
                            for (int i = 0; i < data.getData().getSkus().size(); i++) {
                                MerchandiseSkuResponse merchandiseSkuResponse = data.getData().getSkus().get(i);
                                // Each generated SKU takes the combo's sales extract amount, e.g.
                                // a combo with amount 2 gives every returned SKU amount 2.
                                merchandiseSkuResponse.setSalesExtractAmount(merchandiseResponse.getSalesExtractAmount());
                            }
                        }
                        // Both lists are replaced even when the payload is null, which clears any
                        // SKU rows the combo held before.
                        merchandiseResponse.setSkuList(data.getData() != null ? data.getData().getSkus() : null);
                        merchandiseResponse.setSkuPropertyList(data.getData() != null ? data.getData().getSkuProperties() : null);
                        // The operation code is sent back so the view can tell a NEW combo from an
                        // EDIT.
                        view.generateSkuSuccess(merchandiseResponse, operation);
                    }
                })
        );
    }

    /**
     * update merchandise
     *
     * @param merchandiseResponse merchandiseResponse
     */
    @Override
    public void updateMerchandise(MerchandiseResponse merchandiseResponse) {
        addHttpListener(MerchandiseHttp.updateCate(merchandiseResponse, new CallBackIml<Response<MerchandiseResponse>>() {
                    @Override
                    public void handlerSuccess(Response<MerchandiseResponse> data) {
                        view.updateMerchandiseSuccess(data.getData());
                    }
                })
        );
    }

    /**
     * delete combo
     *
     * @param merchandiseResponse merchandiseResponse
     */
    @Override
    public void deleteComobByIds(final MerchandiseResponse merchandiseResponse) {
        List<String> ids = new ArrayList<>();
        ids.add(merchandiseResponse.getId());
        addHttpListener(
                MerchandiseHttp.deleteGoods(ids, new CallBackIml<Response<Boolean>>() {
                    @Override
                    public void handlerSuccess(Response<Boolean> data) {
                        // The view is told only when the server answers true, and it gets the
                        // local combo rather than server data.
                        if (data.getData()) {
                            view.deleteComobByIdsSuccess(merchandiseResponse);
                        }
                    }
                })
        );
    }

    /**
     * check the combo name, number, prices and main/second cate list before storage
     *
     * @param merchandiseResponse merchandiseResponse
     * @return true if the combo is valid
     */
    @Override
    public boolean checkMerchandise(MerchandiseResponse merchandiseResponse) {
        // Checks run in a fixed order and stop at the first failure, which shows one toast and
        // leaves isSuccess false.
        boolean isSuccess = false;

        // An empty name fails first. An empty goods number fails only when the cached PRODUCT_NUM
        // shop setting has OPEN status; otherwise the number may stay empty. After that, the sell
        // price must be above 0.
        if (TextUtils.isEmpty(merchandiseResponse.getGoodsName())) {
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.combo_please_input_combo_name));
        } else if (TextUtils.isEmpty(merchandiseResponse.getGoodsNumber()) && TextUtils.equals
                (EnumManager.OpenStatus.OPEN.getStatus(), ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.PRODUCT_NUM
                        .getSettingCode())).getOpenStatus())) {
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.combo_please_input_combo_number));
        } else if (merchandiseResponse.getSellPrice() <= 0) {
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.combo_please_input_combo_price));
        } else {
            // A member price of exactly 0 fails, while a negative one is reset to 0 and allowed,
            // so this check can change the combo it checks.
            if (merchandiseResponse.getMemberPrice() <= 0) {
                if (merchandiseResponse.getMemberPrice() == 0) {
                    BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.combo_please_input_combo_member_price));
                    return false;
                } else {
                    merchandiseResponse.setMemberPrice(0);
                }
            }
            // Member price may equal the sell price but not exceed it: sell 10 with member 12
            // fails, while sell 10 with member 10 passes. Sell 10 with a negative member price
            // also passes, after the reset to 0.
            if (merchandiseResponse.getSellPrice() < merchandiseResponse.getMemberPrice()) {
                BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.combo_sell_price_more_than_member_price));
            } else {
                boolean hasMain = false;
                boolean hasSecond = false;
                // A missing property list gets the same main-category toast as a list with no main
                // entry.
                if (merchandiseResponse.getSkuPropertyList() == null) {
                    BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.combo_please_main_cate));
                } else {
                    // Only COMBO_MASTER and COMBO_SLAVE types count; any other type is ignored,
                    // and an empty list leaves both flags false.
                    for (SkuPropertyResponse sp : merchandiseResponse.getSkuPropertyList()) {
                        if (TextUtils.equals(sp.getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_MASTER.getSkuPropertyType())) {
                            hasMain = true;
                        } else if (TextUtils.equals(sp.getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_SLAVE.getSkuPropertyType
                                ())) {
                            hasSecond = true;
                        }
                    }
                    // The main category is checked before the second, so a list with neither shows
                    // only the main-category toast.
                    if (!hasMain) {
                        BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.combo_please_main_cate));
                    } else {
                        if (!hasSecond) {
                            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.combo_please_second_cate));
                        } else {
                            isSuccess = true;
                        }
                    }
                }
            }
        }

        return isSuccess;
    }

}
