/*
 * Saves or deletes a single recommendation ad on top of the image-upload presenter base. When
 * loseEfficacy is true, save only shows a tip. Otherwise it checks that a goods id is set and
 * calls the add or edit endpoint by operation type. delete wraps one id in a list for the batch
 * delete endpoint. Each success is reported to the view.
 */
package com.telvotra.app.presenter.marketing;

import android.text.TextUtils;

import com.framework.common.BaseApplication;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.presenter.common.impl.UploadImagePresentRx;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MarketingHttp;
import com.telvotra.httpservice.model.request.marketing.AddOrEditAdverting;
import com.telvotra.httpservice.model.response.Response;

import java.util.ArrayList;
import java.util.List;

public class MarketHotCateRecommendDetailsPresenter extends UploadImagePresentRx<IMarketHotCateRecommendDetailsContaract.View> implements IMarketHotCateRecommendDetailsContaract.Presenter {
    public MarketHotCateRecommendDetailsPresenter(IMarketHotCateRecommendDetailsContaract.View view) {
        super(view);
    }

    @Override
    public void save(AddOrEditAdverting addOrEditAdvertising, int operateType, boolean loseEfficacy) {
        // This check comes first, so for such an ad no validation runs and no request is sent.
        if (loseEfficacy) {
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.marketing_hot_recommend_tips1));
        } else if (checkParameter(addOrEditAdvertising)) {
            // An operation type other than new or edit passes validation but sends nothing and
            // reports nothing.
            if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
                addHttpListener(MarketingHttp.addAdverting(addOrEditAdvertising, new CallBackIml<Response<Object>>() {
                    @Override
                    public void handlerSuccess(Response<Object> data) {
                        view.onNewOrEditSuccess();
                    }
                }));
            } else if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()) {
                addHttpListener(MarketingHttp.editAdverting(addOrEditAdvertising, new CallBackIml<Response<Object>>() {
                    @Override
                    public void handlerSuccess(Response<Object> data) {
                        view.onNewOrEditSuccess();
                    }
                }));
            }
        }
    }

    @Override
    public void delete(long advertingId) {
        // The delete endpoint takes a list of ids, the same call the list screen uses for bulk
        // delete, so the single id goes in a one-element list.
        List<Long> ids = new ArrayList<>();
        ids.add(advertingId);
        addHttpListener(MarketingHttp.deleteAdverting(ids, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.onDeleteSuccess();
            }
        }));
    }


    @Override
    public boolean checkParameter(AddOrEditAdverting addOrEditAdvertising) {
        boolean pass = true;
        // Only the goods id is checked, and TextUtils.isEmpty treats null and empty alike.
        if (TextUtils.isEmpty(addOrEditAdvertising.getGoodsId())) {
            pass = false;
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.marketing_hot_recommend_tips2));
        }
        return pass;
    }
}
