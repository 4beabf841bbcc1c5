/*
 * Edits or creates one price adjustment plan, which holds a name, a goods selection, a raise or
 * lower amount and the weekdays it repeats on. The intent carries the plan and the other existing
 * plans; when no plan is passed, the screen builds a new one set to raise. Goods and weekdays are
 * picked in other activities and written back into the plan in onActivityResult. The raise/lower
 * choice switches which amount field is enabled and which one the input detection watches. On
 * save, getAdjustPriceEntity copies the form into the plan or returns null when it clashes with
 * another plan, and operationSuccess hands RESULT_OK back to the caller.
 */
package com.dravivan.app.ui.activity.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.activity.cate.CateSelectToAddActivity;
import com.dravivan.app.ui.activity.periodreduced.PeriodReduceSelectEchoTimeActivity;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.ConstantsIntent;
import com.telvotra.app.common.filter.LimitInputRangeTextWatcher;
import com.telvotra.app.presenter.cate.impl.AdjustPriceDetailsPresenter;
import com.telvotra.app.presenter.cate.listener.IAdjustPriceDetailsContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.search.InputTextDetection;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.httpservice.model.response.merchandise.AdjustPriceEntity;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 调价计划详情
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class AdjustPriceDetailsActivity extends BaseActivity<IAdjustPriceDetailsContract.Presenter, IAdjustPriceDetailsContract.View> implements IAdjustPriceDetailsContract.View, InputTextDetection.IDetectionListener {
    /**
     * Request code for the goods picker. REQUEST_SELECTED_MERCHANT_CODE is not used as a request
     * code here; it is sent to the picker as the FLAG_REQUEST extra.
     */
    private static final int REQUEST_SELECTED_MERCHANT = 4121;
    /**
     * Request code for the weekday picker, handled in onActivityResult.
     */
    private static final int REQUEST_SELECTED_WEEK = 4131;
    private static final int REQUEST_SELECTED_MERCHANT_CODE = 4132;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.common_select_goods)
    CommonSettingView commonSelectGoods;
    @BindView(R.id.img_raise_price)
    ImageView imgRaisePrice;
    @BindView(R.id.et_raise_price)
    EditText etRaisePrice;
    @BindView(R.id.img_depreciate)
    ImageView imgDepreciate;
    @BindView(R.id.et_depreciate)
    EditText etDepreciate;
    @BindView(R.id.tv_echo_time)
    TextView tvEchoTime;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    @BindView(R.id.tv_delete)
    CustomBackgroundTextView tvDelete;

    /**
     * The plan shown on screen. It comes from the intent when editing or is built in initView when
     * adding, and picker results and getAdjustPriceEntity change it in place.
     */
    private AdjustPriceEntity adjustPriceEntity;
    /**
     * The other plans, used only for the name and goods/weekday conflict checks in
     * getAdjustPriceEntity.
     */
    private List<AdjustPriceEntity> adjustPriceEntityList;
    /**
     * Fields watched from the start. Only the name is added here; the active amount field is added
     * or swapped later.
     */
    private List<TextView> editTexts = new ArrayList<>();
    /**
     * Decides between the presenter's edit call and its add call on save.
     */
    private boolean isEdit = false;
    /**
     * Labels from R.array.weeks, indexed by weekday value minus one in setWeeksShow.
     */
    private List<String> weekStrs;
    private InputTextDetection inputTextDetection;

    @NonNull
    @Override
    protected IAdjustPriceDetailsContract.Presenter setPresent() {
        return new AdjustPriceDetailsPresenter(this);
    }

    @NonNull
    @Override
    protected IAdjustPriceDetailsContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_adjust_price_details;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra leaves this null, which puts initView into add mode.
        adjustPriceEntity = intent.getParcelableExtra("adjustPriceEntity");
        adjustPriceEntityList = intent.getParcelableArrayListExtra("adjustPriceEntitys");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Both amount fields get a watcher built with 0.01 and 999.99 as bounds and 2 as the last
        // argument.
        etDepreciate.addTextChangedListener(new LimitInputRangeTextWatcher(etDepreciate, 0.01, 999.99, null, true, 2));
        etRaisePrice.addTextChangedListener(new LimitInputRangeTextWatcher(etRaisePrice, 0.01, 999.99, null, true, 2));
        editTexts.add(etName);
        // This activity is passed as the listener, so detection results come back in
        // onDetectionFinish.
        inputTextDetection = new InputTextDetection(tvSave, editTexts, getMainLooper(), this);

        // Must be loaded before setWeeksShow runs in the edit branch below.
        weekStrs = Arrays.asList(getResources().getStringArray(R.array.weeks));

        if (adjustPriceEntity != null) {
            //修改
            setToolBarView(R.string.adjust_price_edit_plan, true);
            isEdit = true;

            etName.setText(adjustPriceEntity.getAdjustPricePlanName());
            // Only the field that matches the stored operate type is filled.
            // setOpterationTypeViewShow then sets the enabled state, the backgrounds and which
            // field is watched.
            if (adjustPriceEntity.operateTypeIsPlus()) {
                etRaisePrice.setText(DataUtil.fen2YuanToString(adjustPriceEntity.getAmount()));
                etRaisePrice.setEnabled(true);
            } else {
                etDepreciate.setText(DataUtil.fen2YuanToString(adjustPriceEntity.getAmount()));
                etRaisePrice.setEnabled(true);
            }
            // Shows the goods count, and a null id list counts as 0.
            commonSelectGoods.setRightText(StringFormat.formatForRes(R.string.set_goods_num, String.valueOf(adjustPriceEntity.getGoodsIds() == null ? 0 : adjustPriceEntity.getGoodsIds().size())));
            setWeeksShow();
            setOpterationTypeViewShow();

            adjustPriceEntityList.remove(adjustPriceEntity);
        } else {
            //新增
            setToolBarView(R.string.adjust_price_add_plan, true);

            // The raise field is watched from the start because the new plan defaults to PLUS
            // below.
            inputTextDetection.addTextView(etRaisePrice);
            etRaisePrice.setEnabled(true);

            // A new plan has no planId to delete.
            tvDelete.setVisibility(View.GONE);
            adjustPriceEntity = new AdjustPriceEntity();
            adjustPriceEntity.setOperateType("PLUS");
            // Starts with an empty weekday list, so the conflict loop and the weekday picker get a
            // non-null list.
            adjustPriceEntity.setDayOfWeeks(new ArrayList<String>());
        }
    }

    @OnClick({R.id.common_select_goods, R.id.ll_depreciate, R.id.ll_raise_price, R.id.tv_save, R.id.tv_delete, R.id.ll_echo_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_select_goods:
                Intent intent = new Intent(AdjustPriceDetailsActivity.this, CateSelectToAddActivity.class);
                // Passes the current ids so the picker can start from them. The cast needs
                // getGoodsIds to hold an ArrayList or null.
                intent.putStringArrayListExtra("selectedGoodsIds", (ArrayList<String>) adjustPriceEntity.getGoodsIds());
                intent.putExtra("flag_title", getString(R.string.adjust_price_add));
                intent.putExtra(ConstantsIntent.FLAG_REQUEST, REQUEST_SELECTED_MERCHANT_CODE);
                startActivityForResult(intent, REQUEST_SELECTED_MERCHANT);
                break;
            case R.id.ll_depreciate:
                // Switching type changes only the stored type and the views; any amount text
                // already typed in either field stays.
                adjustPriceEntity.setOperateType("MINUS");
                setOpterationTypeViewShow();
                break;
            case R.id.ll_echo_time:
                Intent intent1 = new Intent(AdjustPriceDetailsActivity.this, PeriodReduceSelectEchoTimeActivity.class);
                intent1.putStringArrayListExtra("weeks", (ArrayList<String>) adjustPriceEntity.getDayOfWeeks());
                startActivityForResult(intent1, REQUEST_SELECTED_WEEK);
                break;
            case R.id.ll_raise_price:
                adjustPriceEntity.setOperateType("PLUS");
                setOpterationTypeViewShow();
                break;
            case R.id.tv_delete:
                // Reachable only in edit mode, since the delete button is hidden when adding.
                getPresent().deleteAdjustPrice(adjustPriceEntity.getPlanId());
                break;
            case R.id.tv_save:
                // isEdit was fixed in initView by whether a plan came in the intent.
                if (isEdit) {
                    getPresent().editAdjustPrice();
                } else {
                    getPresent().addAdjustPrice();
                }

                break;
        }
    }

    /**
     * Writes the weekday labels into tvEchoTime, or the never text when there are none; a null or
     * empty list is also replaced by a fresh list so later code can add to it. For example,
     * weekdays ["1","3"] show the first and third entries of weekStrs joined by a comma. Values
     * must be numeric strings from 1 to weekStrs.size(), or Integer.valueOf or get throws.
     */
    private void setWeeksShow() {
        // Cleared first because the loop below only appends.
        tvEchoTime.setText("");
        if (adjustPriceEntity.getDayOfWeeks() == null || adjustPriceEntity.getDayOfWeeks().isEmpty()) {
            adjustPriceEntity.setDayOfWeeks(new ArrayList<String>());
            tvEchoTime.setText(StringFormat.formatForRes(R.string.period_reduce_repetition_time_never));
        } else {
            for (int i = 0; i < adjustPriceEntity.getDayOfWeeks().size(); i++) {
                tvEchoTime.append(weekStrs.get(Integer.valueOf(adjustPriceEntity.getDayOfWeeks().get(i)) - 1));
                // A comma goes between labels but not after the last one.
                if (i != adjustPriceEntity.getDayOfWeeks().size() - 1) {
                    tvEchoTime.append(",");
                }
            }
        }
    }

    /**
     * Applies the stored operate type to the form: the chosen option gets the selected icon and
     * the stroked background, and its field is enabled while the other is disabled. The enabled
     * state matters later, because getAdjustPriceEntity reads both the operate type and the amount
     * from whichever field is enabled.
     */
    private void setOpterationTypeViewShow(){
        boolean isPlus = adjustPriceEntity.operateTypeIsPlus();
        imgRaisePrice.setImageDrawable(ContextCompat.getDrawable(this, isPlus ? R.mipmap.ic_xuanz : R.mipmap.ic_weixuan02));
        etRaisePrice.setBackground(ContextCompat.getDrawable(this, isPlus ? R.drawable.shape_corners_4dp_stroke_b2b2b2_solid_f2f4fa : R.drawable.shape_corners_4dp_solid_f2f4fa));
        etRaisePrice.setEnabled(isPlus);

        imgDepreciate.setImageDrawable(ContextCompat.getDrawable(this, isPlus ? R.mipmap.ic_weixuan02 : R.mipmap.ic_xuanz));
        etDepreciate.setBackground(ContextCompat.getDrawable(this, isPlus ? R.drawable.shape_corners_4dp_solid_f2f4fa : R.drawable.shape_corners_4dp_stroke_b2b2b2_solid_f2f4fa));
        etDepreciate.setEnabled(!isPlus);

        // Swaps the watched field so only the active amount counts toward the save check, then
        // re-runs the check with the new set.
        inputTextDetection.addTextView(isPlus ? etRaisePrice : etDepreciate);
        inputTextDetection.removeTextView(isPlus ? etDepreciate : etRaisePrice);
        inputTextDetection.runCheck(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECTED_MERCHANT:

                    // Picker results replace the selection rather than adding to it. A missing or
                    // empty list leaves zero goods, which keeps save disabled through
                    // onDetectionFinish.
                    List<MerchandiseResponse> merchandiseResponses = data.getParcelableArrayListExtra("merchandiseResponses");
                    if (adjustPriceEntity.getGoodsIds() == null) {
                        adjustPriceEntity.setGoodsIds(new ArrayList<String>());
                    } else {
                        adjustPriceEntity.getGoodsIds().clear();
                    }
                    if (merchandiseResponses != null && !merchandiseResponses.isEmpty()) {
                        for (MerchandiseResponse merchandiseResponse : merchandiseResponses) {
                            adjustPriceEntity.getGoodsIds().add(merchandiseResponse.getId());
                        }
                    }

                    commonSelectGoods.setRightText(StringFormat.formatForRes(R.string.set_goods_num, String.valueOf(adjustPriceEntity.getGoodsIds() == null ? 0 : adjustPriceEntity.getGoodsIds().size())));
                    // Re-checked here because the save button also depends on goods being
                    // selected.
                    inputTextDetection.runCheck(0);

                    break;
                case REQUEST_SELECTED_WEEK:
                    if (adjustPriceEntity.getDayOfWeeks() == null) {
                        adjustPriceEntity.setDayOfWeeks(new ArrayList<String>());
                    } else {
                        adjustPriceEntity.getDayOfWeeks().clear();
                    }
                    // Weekdays are also replaced rather than appended, and the label is then
                    // rebuilt.
                    adjustPriceEntity.getDayOfWeeks().addAll(data.getStringArrayListExtra("weeks"));
                    setWeeksShow();
                    break;
            }
        }
    }

    @Override
    public void operationSuccess() {
        // RESULT_OK makes AdjustPriceListActivity fetch its list again on resume.
        setResult(Activity.RESULT_OK);
        this.finish();
    }

    @Override
    public AdjustPriceEntity getAdjustPriceEntity() {

        // Returns null after a toast when the plan conflicts with another one. Plans conflict if
        // their names are equal, or if they share at least one weekday and at least one goods id.
        // A plan with no weekdays never conflicts on goods.
        // The typed name is what the name check compares.
        adjustPriceEntity.setAdjustPricePlanName(etName.getText().toString());
        if (adjustPriceEntityList != null && !adjustPriceEntityList.isEmpty()) {
            for (AdjustPriceEntity adjustPriceEntity1 : adjustPriceEntityList) {

                if (TextUtils.equals(adjustPriceEntity1.getAdjustPricePlanName(), adjustPriceEntity.getAdjustPricePlanName())) {
                    showToast(getString(R.string.adjust_price_add_hint1));
                    return null;
                }

                // Example: another plan has weekdays ["1","5"] and goods ["a"], and this plan has
                // ["5"] with ["a","b"]. Weekday "5" matches, so hadSameWeek is set, then goods "a"
                // matches and the second hint is shown. If this plan had ["2"] instead, no weekday
                // would match and the goods would not be compared.
                boolean hadSameWeek = false;
                if (adjustPriceEntity1.getDayOfWeeks() != null && !adjustPriceEntity1.getDayOfWeeks().isEmpty()) {
                    outLoop:
                    for (String week1 : adjustPriceEntity1.getDayOfWeeks()) {
                        for (String week2 : adjustPriceEntity.getDayOfWeeks()) {
                            if (TextUtils.equals(week1, week2)) {
                                hadSameWeek = true;
                                // The labeled break leaves both loops at the first shared weekday.
                                break outLoop;
                            }
                        }
                    }

                    if (hadSameWeek && adjustPriceEntity1.getGoodsIds() != null && !adjustPriceEntity1.getGoodsIds().isEmpty()) {
                        for (String goodsId1 : adjustPriceEntity1.getGoodsIds()) {
                            for (String goodsId2 : adjustPriceEntity.getGoodsIds()) {
                                if (TextUtils.equals(goodsId1, goodsId2)) {
                                    showToast(getString(R.string.adjust_price_add_hint2));
                                    return null;
                                }
                            }
                        }
                    }

                }

            }
        }
        // The operate type is taken from which amount field is enabled, not from the stored value.
        // The amount is read from that same field and converted with DataUtil.yuan2Fen.
        adjustPriceEntity.setOperateType(etRaisePrice.isEnabled() ? "PLUS" : "MINUS");
        adjustPriceEntity.setAdjustPricePlanName(etName.getText().toString());
        adjustPriceEntity.setAmount(DataUtil.yuan2Fen(Double.valueOf(etRaisePrice.isEnabled() ? etRaisePrice.getText().toString() : etDepreciate.getText().toString())));
        return adjustPriceEntity;
    }

    @Override
    public void onDetectionFinish(View view, boolean isAllInputValue) {
        // Save also needs at least one selected goods id, so that is combined here with the
        // detection result.
        boolean selectedGoods = adjustPriceEntity.getGoodsIds() != null && !adjustPriceEntity.getGoodsIds().isEmpty();
        tvSave.setEnabled(selectedGoods && isAllInputValue);
    }

}
