/*
 * Entry screen that shows counts for units, tastes and services, the member integral rule, and a
 * link to tag management. Two paths return data. DataManagePresenter posts a DataManageEvent on
 * EventBus for each list, and onDataLoaded sends it by data type to the view presenter, which
 * fills the matching setting view. IntegralPresenter instead calls back into this activity through
 * setIntegralRule and handleIntegralRule. initView has to run before doOnResume, because it
 * creates integralPresenter, finds the setting views and registers with the bus.
 */
package com.dravivan.app.ui.activity.data;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.IntentUtil;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.Enum;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.dialog.MoreEditTextDialog;
import com.telvotra.app.common.event.DataManageEvent;
import com.telvotra.app.presenter.data.DataManagePresenter;
import com.telvotra.app.presenter.data.DataManageViewPresenter;
import com.telvotra.app.presenter.data.IDataManageContract;
import com.telvotra.app.presenter.data.IIntegralContract;
import com.telvotra.app.presenter.data.IntegralPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.data.CallServiceResponse;
import com.telvotra.httpservice.model.response.data.IntegralRuleResponse;
import com.telvotra.httpservice.model.response.data.MemberTasteResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseUnitResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 数据管理入口：单位、口味、服务内容（显示个数，进入列表）、标签管理，以及会员积分规则（点击修改）。
 */
public class DataManagerEntranceActivity extends BaseActivity<IDataManageContract.Presenter, IDataManageContract.View> implements IIntegralContract.View, View.OnClickListener {

    /**
     * Filled in initView and passed to the view presenter, which writes the loaded data into them.
     */
    private CommonSettingView csvUnit;
    private CommonSettingView csvTaste;
    private CommonSettingView csvService;
    private CommonSettingView csvIntegral;
    /**
     * Built in initView with this activity as its view; doOnResume calls it, so it must exist by
     * then.
     */
    private IIntegralContract.Presenter integralPresenter;
    /**
     * Null until the first setIntegralRule; an edit reuses this object so fields not changed in
     * the dialog keep their loaded values.
     */
    private IntegralRuleResponse integralRule;

    @NonNull
    @Override
    protected IDataManageContract.Presenter setPresent() {
        IDataManageContract.Presenter present = new DataManagePresenter();
        present.setKey(getLocalClassName());
        return present;
    }

    @NonNull
    @Override
    protected IDataManageContract.View setViewPresent() {
        // A separate object from this activity, which serves only as the integral contract's view.
        return new DataManageViewPresenter();
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_data_manager_entrance;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.data_manage, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered before the first loads in doOnResume so no reply event is lost.
        EventBus.getDefault().register(this);
        integralPresenter = new IntegralPresenter(this);
        csvUnit = findViewById(R.id.csv_unit);
        csvTaste = findViewById(R.id.csv_taste);
        csvService = findViewById(R.id.csv_service);
        csvIntegral = findViewById(R.id.csv_integral);
        csvUnit.setOnClickListener(this);
        csvTaste.setOnClickListener(this);
        csvService.setOnClickListener(this);
        csvIntegral.setOnClickListener(this);
        // The tag entry is not kept in a field because no count is shown for it.
        findViewById(R.id.csv_tag).setOnClickListener(this);
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // 每次回到本页刷新个数
        getPresent().getMerchandiseUnits();
        // Replies are matched by data type in onDataLoaded, so the order they arrive in does not
        // matter.
        getPresent().getMemberTaste();
        getPresent().getCallService();
        integralPresenter.getIntegralRule();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.csv_unit:
                openList(EnumIntent.TYPE_MANAGER.UNIT);
                break;
            case R.id.csv_taste:
                openList(EnumIntent.TYPE_MANAGER.TASTE);
                break;
            case R.id.csv_service:
                openList(EnumIntent.TYPE_MANAGER.SERVICE);
                break;
            case R.id.csv_tag:
                IntentUtil.startActivity(this, TagManagerActivity.class, false);
                break;
            case R.id.csv_integral:
                showIntegralDialog();
                break;
        }
    }

    /**
     * The type travels as the int extra key_manager_type, the same key DataManagerActivity reads
     * in handleIntent.
     */
    private void openList(EnumIntent.TYPE_MANAGER type) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_manager_type", type.getType());
        IntentUtil.startActivityWithBundle(this, DataManagerActivity.class, bundle, false);
    }

    private void showIntegralDialog() {
        // The first field takes a money amount and the second a whole number; confirm receives
        // them as input1 and input2, and input3 is unused here.
        MoreEditTextDialog dialog = new MoreEditTextDialog.Builder(this)
                .setTitle(getString(R.string.data_integral_rule))
                .setEdittext1(new MoreEditTextDialog.MoreInputEntity(getString(R.string.data_integral_source), getString(R.string.data_integral_source_hint)))
                .setText1InputType(MoreEditTextDialog.INPUT_TYPE_MONEY)
                .setEdittext2(new MoreEditTextDialog.MoreInputEntity(getString(R.string.data_integral_target), getString(R.string.data_integral_target_hint)))
                .setText2InputType(MoreEditTextDialog.INPUT_TYPE_NUMBER)
                .setOnClickButtonListener(new MoreEditTextDialog.OnClickButtonListener() {
                    @Override
                    public void confirm(String input1, String input2, String input3) {
                        // Empty input is rejected before parsing, so the toast appears without a
                        // request being sent.
                        if (TextUtils.isEmpty(input1) || TextUtils.isEmpty(input2)) {
                            showToast(getString(R.string.data_integral_input_empty));
                            return;
                        }
                        double source;
                        int target;
                        try {
                            // A value that still fails to parse shows the same toast as empty
                            // input, and nothing is sent.
                            source = Double.parseDouble(input1);
                            target = Integer.parseInt(input2);
                        } catch (NumberFormatException e) {
                            showToast(getString(R.string.data_integral_input_empty));
                            return;
                        }
                        // With no rule loaded yet, a new object is sent carrying only the two
                        // values set below.
                        IntegralRuleResponse rule = integralRule == null ? new IntegralRuleResponse() : integralRule;
                        // source goes through DataUtil.yuan2Fen before storage, while target is
                        // stored as entered.
                        rule.setSourceValue(DataUtil.yuan2Fen(source));
                        rule.setTargetValue(target);
                        // The server's answer comes back through handleIntegralRule, not as a
                        // return value.
                        integralPresenter.editMemberCreditSetting(rule);
                    }
                }).build();
        dialog.show();
    }

    /**
     * 列表数据由 DataManagePresenter 以事件发出；只处理 GET
     */
    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataLoaded(DataManageEvent event) {
        // Events for other operations on the same bus are ignored here.
        if (Enum.OPERATE.GET != event.getOperate()) {
            return;
        }
        Response response = event.getObject();
        // Data types not listed, such as the tag types, fall to default and change nothing.
        switch (event.getDataType()) {
            case UNIT:
                // Unchecked casts; each relies on the presenter sending an ArrayList of the
                // matching response type for that data type.
                getViewPresent().handleUnits(csvUnit, (ArrayList<MerchandiseUnitResponse>) response.getData());
                break;
            case TASTE:
                getViewPresent().handleTaste(csvTaste, (ArrayList<MemberTasteResponse>) response.getData());
                break;
            case SERVICE:
                getViewPresent().handleCallService(csvService, (ArrayList<CallServiceResponse>) response.getData());
                break;
            default:
                break;
        }
    }

    @Override
    public void setIntegralRule(IntegralRuleResponse data) {
        // Kept so the next dialog confirm edits this rule instead of a new one.
        integralRule = data;
        getViewPresent().handleIntegralRule(csvIntegral, data);
    }

    @Override
    public void handleIntegralRule(Response response) {
        showToast(response.getMsg());
        // Re-fetches after every edit reply, whatever its result, so the displayed rule matches
        // what the server holds.
        integralPresenter.getIntegralRule();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
