/*
 * Lets the user choose how a goods category is priced, by count or by weight, and a unit that fits
 * that manner, then returns the choice as a CalcPriceMethodResponse under
 * RESULT_SELECT_PRICING_MANNER. handleIntent reads the incoming method, the category name and the
 * relateTo flag. init fills the two manner labels and shows any incoming values. delayLoadData
 * then asks the presenter for units; its success callback splits them into count and weight lists
 * and settles the current unit. EventBus unit events reload that list, and save validates the
 * picks, writes the unit into the response and finishes with RESULT_OK.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.picker.OnPickObjectItemListener;
import com.framework.view.widget.picker.OnPickStringItemListener;
import com.framework.view.widget.picker.OptionPickerView;
import com.dravivan.app.ui.activity.data.DataManagerEntranceActivity;
import com.dravivan.app.ui.utils.OptionPickerUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.event.DataManageEvent;
import com.telvotra.app.presenter.cate.impl.PricingMannerPresenter;
import com.telvotra.app.presenter.cate.listener.IPricingMannerContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.data.MerchandiseUnitResponse;
import com.telvotra.httpservice.model.response.merchandise.CalcPriceMethodResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 定价方式界面
 */
public class PricingMannerActivity extends BaseActivity<IPricingMannerContract.Presenter, IPricingMannerContract.View>
        implements IPricingMannerContract.View {
    @BindView(R.id.tv_cate_name)
    TextView tvCateName;
    @BindView(R.id.tv_manner)
    TextView tvManner;
    @BindView(R.id.rl_manner)
    RelativeLayout rlManner;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_unit_manage)
    TextView tvUnitManage;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * 按数量估价和按重量估价
     */
    private OptionPickerView mannerPW = null;

    /**
     * 选择计数单位
     */
    private OptionPickerView numberUnitPW = null;
    /**
     * 选择称重单位
     */
    private OptionPickerView weightUnitPW = null;

    /**
     * 新建、编辑商品的时候传递进来的对象
     */
    private CalcPriceMethodResponse selectCalcPriceMethod;

    /**
     * Intent key for the category name shown in the header; the incoming pricing method is read
     * with RESULT_SELECT_PRICING_MANNER, the same key the result is returned under.
     */
    public static final String EXTRA_NAME_CATE_NAME = "cateName";

    /**
     * 返回Intent的key：CalcPriceMethodResponse
     */
    public static final String RESULT_SELECT_PRICING_MANNER = "selectPricingManner";

    /**
     * 商品分类名称
     */
    private String cateName;

    /**
     * Units are split by EnumMerchandise.CALCULATE_METHOD.isWeight on their price method: weight
     * units go to weightUnitList and all others here; both lists are cleared and refilled on each
     * non-empty unit response.
     */
    private List<MerchandiseUnitResponse> numberUnitList = new ArrayList<MerchandiseUnitResponse>();
    private List<MerchandiseUnitResponse> weightUnitList = new ArrayList<MerchandiseUnitResponse>();
    /**
     * Holds the two manner labels in order, so index 0 maps to currentManner 1 (count) and index 1
     * to 2 (weight); the manner picker and setViewData rely on that order.
     */
    private List<String> mannerList = new ArrayList<String>();

    /**
     * 当前选择的计价方式：1 按数量计价，2 按重量计价
     */
    private int currentManner = 1;

    /**
     * 当前选择的unit
     */
    private MerchandiseUnitResponse currentUnit;

    /**
     * 分类是否否关联商品
     * 不可修改
     */
    private boolean relateTo = false;

    @NonNull
    @Override
    protected IPricingMannerContract.Presenter setPresent() {
        return new PricingMannerPresenter(this);
    }

    @NonNull
    @Override
    protected IPricingMannerContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_pricing_manner;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.pricing_manner,true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Pairs with unregister in onDestroy; while registered, handleData receives unit events on
        // the main thread.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Null if the caller passed no method; setSelectCalcPriceMethodData creates one later when
        // a unit is known.
        selectCalcPriceMethod = intent.getParcelableExtra(PricingMannerActivity.RESULT_SELECT_PRICING_MANNER);
        cateName = intent.getStringExtra(EXTRA_NAME_CATE_NAME);
        // Defaults to false; when true, save shows a prompt instead of returning a result.
        relateTo = intent.getBooleanExtra("relateTo",false);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // The first load passes true, while the event-driven reload in handleData passes false.
        getPresent().getMerchandiseUnits(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(DataManageEvent event){
        // Reloads only for unit events whose operation is anything other than GET.
        if(com.telvotra.app.common.constants.Enum.DATA_TYPE.UNIT == event.getDataType()
                && com.telvotra.app.common.constants.Enum.OPERATE.GET != event.getOperate()){
            getPresent().getMerchandiseUnits(false);
        }
    }
    /**
     * 初始化本机数据
     */
    public void init() {
        mannerList.add(getString(R.string.according_to_the_number_of_valuation));
        mannerList.add(getString(R.string.according_to_the_weight_of_valuation));
        initViewData();
        initListener();
    }

    /**
     * 初始化按数量估价和按重量估价pickview
     */
    private void initSelectMannerPopupWindow() {
        mannerPW = OptionPickerUtils.showByString(this,
                CompatUtil.getString(this, R.string.manner), mannerList, new OnPickStringItemListener() {
                    @Override
                    public void pickedItem(int TAG, int position, String item) {
                        // Maps picker position to manner code: position 0 gives 1 (count),
                        // position 1 gives 2 (weight). Switching manner clears both currentUnit
                        // and tvUnit, so save asks for a unit again and a unit of the other manner
                        // cannot be kept.
                        int manner = position == 0 ? 1 : 2;
                        if (currentManner != manner) {
                            currentUnit = null;
                            tvUnit.setText("");
                        }
                        currentManner = manner;
                        tvManner.setText(TextViewUtil.valueOf(mannerList.get(position)));
                    }
                });
        // Preselects the row for the current manner, e.g. currentManner 2 selects row 1.
        mannerPW.setCurrentItem(currentManner == 1 ? 0 : 1);
    }

    /**
     * 初始化计数单位pickview数据
     */
    private void initSelectNumberUnitPopupWindow() {
        numberUnitPW = OptionPickerUtils.showByIPickerData(this,
                CompatUtil.getString(this, R.string.title_merchandise_unit), numberUnitList, new OnPickObjectItemListener<MerchandiseUnitResponse>() {
                    @Override
                    public void pickedItem(int TAG, int position, MerchandiseUnitResponse item) {
                        // currentUnit is what save writes into the result; tvUnit mirrors it and
                        // feeds save's empty-text check.
                        currentUnit = item;
                        tvUnit.setText(TextViewUtil.valueOf(currentUnit.getShowItem()));
                    }
                });

        // Preselects the current unit only when it is in this list by equals, so a unit of the
        // other manner leaves the picker on its default row.
        if (currentUnit != null && numberUnitList.contains(currentUnit)) {
            numberUnitPW.setCurrentItem(numberUnitList.indexOf(currentUnit));
        }
    }

    /**
     * 初始化称重单位pickview数据
     */
    private void initSelectWeightUnitPopupWindow() {
        weightUnitPW = OptionPickerUtils.showByIPickerData(this,
                CompatUtil.getString(this, R.string.title_merchandise_unit), weightUnitList, new OnPickObjectItemListener<MerchandiseUnitResponse>() {
                    @Override
                    public void pickedItem(int TAG, int position, MerchandiseUnitResponse item) {
                        currentUnit = item;
                        tvUnit.setText(TextViewUtil.valueOf(currentUnit.getShowItem()));
                    }
                });

        if (currentUnit != null && weightUnitList.contains(currentUnit)) {
            weightUnitPW.setCurrentItem(weightUnitList.indexOf(currentUnit));
        }
    }

    /**
     * 初始化当前Activity显示数据
     */
    public void initViewData() {
        setViewData();
    }

    private void setViewData() {
        // Before units load, a null incoming method leaves both labels empty; after a successful
        // load selectCalcPriceMethod has been filled, so this branch runs.
        if (selectCalcPriceMethod != null) {
            // Any calc method other than "NUMBER", including null, is treated as weight.
            if ("NUMBER".equals(selectCalcPriceMethod.getCalcMethod())) {
                currentManner = 1;
            } else {
                currentManner = 2;
            }
            tvManner.setText(TextViewUtil.valueOf(mannerList.get(currentManner == 1 ? 0 : 1)));
            tvUnit.setText(TextViewUtil.valueOf(selectCalcPriceMethod.getMerchandiseUnitName()));
        }
        tvCateName.setText(StringFormat.formatForRes(R.string.cate_name2, TextViewUtil.valueOf(cateName)));
    }

    public void initListener() {
    }

    @OnClick({R.id.rl_manner, R.id.rl_unit, R.id.btn_save, R.id.tv_unit_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_manner:
                // The first tap builds the picker through OptionPickerUtils; later taps reuse that
                // instance and show it at the bottom of the screen.
                if (mannerPW == null) {
                    initSelectMannerPopupWindow();
                } else {
                    mannerPW.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }

                break;
            case R.id.rl_unit:
                // The unit picker offered follows the current manner; if that manner's list is
                // empty, a tip is shown and break leaves the switch without opening a picker.
                if (currentManner == 1) {
                    if(numberUnitList.isEmpty()){
                        showToast(CompatUtil.getString(this,R.string.unit_is_empty_tips));
                        break;
                    }
                    if (numberUnitPW == null) {
                        initSelectNumberUnitPopupWindow();
                    } else {
                        numberUnitPW.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    }
                } else {
                    if(weightUnitList.isEmpty()){
                        showToast(CompatUtil.getString(this,R.string.unit_is_empty_tips));
                        break;
                    }
                    if (weightUnitPW == null) {
                        initSelectWeightUnitPopupWindow();
                    } else {
                        weightUnitPW.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            case R.id.btn_save:
                // With relateTo set, only a prompt with a close button is shown and no result is
                // returned.
                if (relateTo){
                    PromptDialogManager.show(this,R.string.pricing_manner_can_not_modify_tips,0,0,R.string.close,R.color.k4,null);
                }else{
                    if (TextUtils.isEmpty(tvManner.getText().toString())) {
                        showToast(CompatUtil.getString(this, R.string.please_select_manner));
                    } else if (TextUtils.isEmpty(tvUnit.getText().toString())) {
                        showToast(CompatUtil.getString(this, R.string.please_select_unit));
                    } else if (currentUnit == null) {
                        showToast(CompatUtil.getString(this, R.string.please_select_unit));
                    } else {
                        // The calc method in the result comes from the unit's own price method;
                        // each manner's picker offers only its own units, so it agrees with the
                        // manner shown.
                        setSelectCalcPriceMethodData(currentUnit);
                        Intent intent = new Intent();

                        intent.putExtra(RESULT_SELECT_PRICING_MANNER, selectCalcPriceMethod);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            case R.id.tv_unit_manage:
                // Opens DataManagerEntranceActivity; this screen stays registered for unit events
                // while it is open.
                IntentUtil.startActivity(this,DataManagerEntranceActivity.class,false);
                break;
            default:
                break;
        }
    }


    /**
     * Copies the unit's id, price-unit name and calc method into selectCalcPriceMethod, creating
     * it if none was passed; a null unit only logs. Example: a unit whose price method isWeight
     * accepts gives "WEIGHT", any other gives "NUMBER".
     */
    private void setSelectCalcPriceMethodData(MerchandiseUnitResponse unit) {
        if (unit == null) {
            Timber.e("setSelectCalcPriceMethodData。。。。。unit is !");
            return;
        }
        if (selectCalcPriceMethod == null) {
            selectCalcPriceMethod = new CalcPriceMethodResponse();
        }

        selectCalcPriceMethod.setMerchandiseUnitId(unit.getMerchandiseUnitId());
        selectCalcPriceMethod.setMerchandiseUnitName(unit.getPriceUnit());
        selectCalcPriceMethod.setCalcMethod(EnumMerchandise.CALCULATE_METHOD.isWeight(unit.getPriceMethod()) ? "WEIGHT" : "NUMBER");
    }

    @Override
    public void getMerchandiseUnitsSuccess(ArrayList<MerchandiseUnitResponse> unitList) {
        // A null or empty response returns early, keeping the previous lists and currentUnit.
        if (unitList == null || unitList.size() <= 0) {
            return;
        }
        numberUnitList.clear();
        weightUnitList.clear();
        for (int i = 0; i < unitList.size(); i++) {
            // Matches the incoming method's unit by id so the saved unit becomes current; if
            // several share the id, the last one wins.
            if (selectCalcPriceMethod != null && TextUtils.equals(selectCalcPriceMethod.getMerchandiseUnitId(), unitList.get(i).getMerchandiseUnitId())) {
                currentUnit = unitList.get(i);
            }
            if (EnumMerchandise.CALCULATE_METHOD.isWeight(unitList.get(i).getPriceMethod())) {
                weightUnitList.add(unitList.get(i));
            } else {
                numberUnitList.add(unitList.get(i));
            }
        }
        // With no match and no earlier choice, the first unit of the whole response is taken,
        // whatever its manner; setViewData below then switches the manner label to match it.
        if (currentUnit == null) {
            currentUnit = unitList.get(0);
        }
        // Writing the unit first makes setViewData show that unit's price-unit name and its
        // manner.
        setSelectCalcPriceMethodData(currentUnit);
        setViewData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
