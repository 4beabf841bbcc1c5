/*
 * Validates and submits snack charge items. addOrEditCharge chooses edit or add by operation type
 * and reads the requests from the view. Every item must have a name before it is sent. After a
 * successful server call the view is told through addOrEditChargeSuccess. A failed check shows a
 * toast and sends nothing, and each request is registered through addHttpListener from
 * BasePresentRx.
 */
package com.telvotra.app.presenter.cate.impl;

import android.text.TextUtils;

import com.framework.common.BaseApplication;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.presenter.cate.listener.IAddChargeContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.CateChargeRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

public class AddChargePresenter extends BasePresentRx<IAddChargeContract.View> implements IAddChargeContract.Presenter {
    public AddChargePresenter(IAddChargeContract.View view) {
        super(view);
    }

    @Override
    public void addOrEditCharge(int type) {
        // The edit list is fetched from the view before the type is checked, so it is built even
        // when the type is NEW and then ignored.
        List<CateChargeRequest> cateChargeRequests = view.createEditChargeRequest();
        // If an EDIT list fails checkRequest, control does not fall into the NEW branch, because
        // that branch tests the type again, so nothing is sent. Any type other than EDIT or NEW
        // also does nothing.
        if (type == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType() && checkRequest(type,cateChargeRequests)) {
            editCharge(cateChargeRequests);
        } else if (type == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
            addCharge();
        }
    }

    @Override
    public void addCharge() {
        CateChargeRequest cateChargeRequest = view.createAddChargeRequest();
        // A nameless item stops here after checkSingle has shown its toast, so no save request is
        // made.
        if(checkSingle(cateChargeRequest)){
            addHttpListener(MerchandiseHttp.saveSnack(cateChargeRequest, new CallBackIml<Response<Object>>() {
                @Override
                public void handlerSuccess(Response<Object> data) {
                    view.addOrEditChargeSuccess();
                }
            }));
        }
    }

    @Override
    public void editCharge(List<CateChargeRequest> cateChargeRequests) {
        // This method does no validation of its own and relies on the caller having checked the
        // list, as addOrEditCharge does through checkRequest.
        addHttpListener(MerchandiseHttp.updateSnacks(cateChargeRequests, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.addOrEditChargeSuccess();
            }
        }));
    }

    @Override
    public boolean checkRequest(int type,List<CateChargeRequest> cateChargeRequests) {
        // Starting at false means a null or empty list is rejected without any toast. Otherwise
        // the result is that of the last item checked. For three items where the second has an
        // empty name, the first passes and the second shows the toast and returns false. The loop
        // then stops before the third, so only one toast appears.
        boolean isCorrect = false;
        if (cateChargeRequests != null && !cateChargeRequests.isEmpty()) {
            for (CateChargeRequest cateChargeRequest : cateChargeRequests) {
                isCorrect = checkSingle(cateChargeRequest);
                if (!isCorrect) {
                    break;
                }
            }
        }

        return isCorrect;
    }

    private boolean checkSingle(CateChargeRequest cateChargeRequest) {
        // TextUtils.isEmpty treats both null and "" as a missing name.
        if (TextUtils.isEmpty(cateChargeRequest.getName())) {
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.cate_charge_please_input_name));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void getGoodsListBySnackId(String snackId) {
        // The goods list from the response is forwarded to the view without a null check on the
        // response.
        addHttpListener(MerchandiseHttp.getGoodsListBySnackId(snackId, new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> data) {
                view.getGoodsListBySnackIdSuccess(data.getData());
            }
        }));
    }
}
