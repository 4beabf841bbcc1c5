/*
 * Renders fetched data-management results as the right-hand summary text of a CommonSettingView
 * row. The integral rule becomes a formatted conversion, while units, service words and tastes
 * become an item count. It holds no state; each call only writes text to the view it is given.
 */
package com.telvotra.app.presenter.data;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DoubleUtil;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BaseViewPresent;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.httpservice.model.response.data.CallServiceResponse;
import com.telvotra.httpservice.model.response.data.IntegralRuleResponse;
import com.telvotra.httpservice.model.response.data.MemberTagResponse;
import com.telvotra.httpservice.model.response.data.MemberTasteResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseUnitResponse;

import java.util.ArrayList;

public class DataManageViewPresenter extends BaseViewPresent implements IDataManageContract.View {

    @Override
    public void handleIntegralRule(CommonSettingView view, IntegralRuleResponse response) {
        // A null rule clears the text. Otherwise sourceValue is passed through DataUtil.fen2Yuan
        // and DoubleUtil.formatNoZero and then filled, with targetValue, into
        // data_integral_setting.
        if (response != null) {
            view.setRightText(StringFormat.formatForRes(R.string.data_integral_setting,
                    DoubleUtil.formatNoZero(DataUtil.fen2Yuan(response.getSourceValue())), response.getTargetValue()));
        } else {
            view.setRightText("");
        }
    }

    @Override
    public void handleUnits(CommonSettingView view, ArrayList<MerchandiseUnitResponse> response) {
        // A null list counts as 0, just as an empty one does; for example, a list of 3 units
        // formats common_single with 3.
        view.setRightText(StringFormat.formatForRes(R.string.common_single, response != null && !response.isEmpty() ? response.size() : 0));
    }

    @Override
    public void handleCallService(CommonSettingView view, ArrayList<CallServiceResponse> response) {
        // Same counting as handleUnits, applied to service words.
        view.setRightText(StringFormat.formatForRes(R.string.common_single, response != null && !response.isEmpty() ? response.size() : 0));
    }

    @Override
    public void handleTaste(CommonSettingView view, ArrayList<MemberTasteResponse> response) {
        view.setRightText(StringFormat.formatForRes(R.string.common_single, response != null && !response.isEmpty() ? response.size() : 0));
    }

    @Override
    public void handleMemberTags(ArrayList<MemberTagResponse> response) {

    }

    @Override
    public void handleMerchandiseTags(ArrayList<MerchandiseTagResponse> response) {

    }
}
