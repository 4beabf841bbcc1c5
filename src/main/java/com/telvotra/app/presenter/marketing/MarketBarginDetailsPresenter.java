/*
 * Validates and submits bargain activity operations selected by an operation-type code.
 * onClickOperationButton dispatches to add, edit, resend or ending. For the check type it only
 * asks the view to switch to resend mode. Add, edit and resend each run checkData first and send
 * nothing if it fails, while ending sends the activity id unchecked. Each successful request calls
 * operateComplete. Resend uses the same addCutPrice call as add.
 */
package com.telvotra.app.presenter.marketing;

import android.text.TextUtils;

import com.framework.common.BaseApplication;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MarketingHttp;
import com.telvotra.httpservice.model.request.marketing.AddOrEditCutPricerRequest;
import com.telvotra.httpservice.model.response.Response;

public class MarketBarginDetailsPresenter extends BasePresentRx<IMarketBarginDetailsContract.View> implements IMarketBarginDetailsContract.Presenter {
    /**
     * Field initializers run after the super constructor, so this reads view as the base class has
     * left it. The view must be a BaseActivity or the cast throws when the presenter is created.
     */
    final String key = ((BaseActivity) view).getLocalClassName();
    /**
     * Scale divisor in the per-cut amount check. The start amount times the discount is divided by
     * this value times the cut count.
     */
    private final double grade = 10000;
    /**
     * Smallest allowed result of the per-cut amount check.
     */
    private final double min_price = 0.01;

    public MarketBarginDetailsPresenter(IMarketBarginDetailsContract.View view) {
        super(view);
    }

    @Override
    public void onClickOperationButton(int operateType, AddOrEditCutPricerRequest requset, int activityId) {
        if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {// 新增
            add(requset);
        } else if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()) {// 编辑
            edit(requset);
        } else if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.RESEND.getType()) {//重发
            resend(requset);
        } else if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.ENDING.getType()) {//结束
            // Only this branch uses activityId; the request object is ignored here.
            ending(activityId);
        } else if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType()) {//查看
            view.changeOperateType2Resend();
        }
    }

    @Override
    public void add(AddOrEditCutPricerRequest requset) {
        if (checkData(requset)) {
            addHttpListener(MarketingHttp.addCutPrice(requset, new CallBackIml<Response<String>>() {
                @Override
                public void handlerSuccess(Response<String> data) {
                    view.operateComplete();
                }
            }));
        }
    }

    @Override
    public void edit(AddOrEditCutPricerRequest requset) {
        if (checkData(requset)) {
            addHttpListener(MarketingHttp.editCutPrice(requset, new CallBackIml<Response<String>>() {
                @Override
                public void handlerSuccess(Response<String> data) {
                    view.operateComplete();
                }
            }));
        }
    }

    @Override
    public void ending(int cutId) {
        addHttpListener(MarketingHttp.endCutPrice(cutId, new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> data) {
                view.operateComplete();
            }
        }));
    }

    @Override
    public void resend(AddOrEditCutPricerRequest requset) {
        if (checkData(requset)) {
            addHttpListener(MarketingHttp.addCutPrice(requset, new CallBackIml<Response<String>>() {
                @Override
                public void handlerSuccess(Response<String> data) {
                    view.operateComplete();
                }
            }));
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing that failure's
     * message. For the start amount and the discount, -1 and 0 each get their own message.
     */
    @Override
    public boolean checkData(AddOrEditCutPricerRequest request) {
        boolean check = true;
        // The start amount is checked only in cut mode 1, and the goods id only in cut mode 2.
        if (request.getStartCutAmounts() == -1 && request.getCutMode() == 1) {
            check = false;
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.marketing_bargin_check_data1));
        } else if (request.getStartCutAmounts() == 0 && request.getCutMode() == 1) {
            check = false;
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.marketing_bargin_check_data2));
        } else if (request.getCutMode() == 2 && TextUtils.isEmpty(request.getGoodsId())) {
            check = false;
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.marketing_bargin_check_data3));
        } else if (request.getDiscount() == -1) {
            check = false;
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.marketing_bargin_check_data4));
        } else if (request.getDiscount() == 0) {
            check = false;
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.marketing_bargin_check_data5));
        } else if (request.getCutNum() <= 0) {
            check = false;
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.marketing_bargin_check_data6));
        } else if (request.getValidTimeLength() <= 0) {
            check = false;
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.marketing_bargin_check_data7));
        } else if (request.getStartCutAmounts() * request.getDiscount() / (grade * request.getCutNum()) < min_price) {
            check = false;
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.marketing_bargin_check_data8));
        }
        return check;
    }
}
