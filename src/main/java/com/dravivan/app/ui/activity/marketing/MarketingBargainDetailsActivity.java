/*
 * Drives a form for creating, editing, viewing and re-sending a bargain marketing activity.
 * handleIntent reads the operation type and an optional existing activity, setUpToolbar picks the
 * title from that type, and initView calls setViewShow, which shows, hides and enables widgets per
 * mode and copies the existing activity into the form and into the fields cutMode, cutNum, time,
 * goodIds, startCutAmounts and activityId. Three option pickers are built on first use and report
 * back through pickedItem by tag. The goods selector and the description editor report back
 * through onActivityResult. The save and finish buttons build a request with createRequest and
 * pass it to the presenter, and operateComplete and changeOperateType2Resend let the screen close
 * with RESULT_OK or switch to resend mode.
 */
package com.dravivan.app.ui.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.framework.view.widget.picker.OnPickStringItemListener;
import com.framework.view.widget.picker.OptionPickerView;
import com.dravivan.app.ui.activity.cate.CateSelectToAddActivity;
import com.dravivan.app.ui.activity.cate.CommonEditActivity;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.ConstantsIntent;
import com.telvotra.app.common.constants.ConstantsRequestCode;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.filter.LimitInputRangeTextWatcher;
import com.telvotra.app.presenter.marketing.IMarketBarginDetailsContract;
import com.telvotra.app.presenter.marketing.MarketBarginDetailsPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.httpservice.model.request.marketing.AddOrEditCutPricerRequest;
import com.telvotra.httpservice.model.response.marketing.MarketActivityDetailsResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the View side of the bargain details contract and as the single item listener shared
 * by all three option pickers, which pickedItem tells apart by tag.
 */
public class MarketingBargainDetailsActivity extends BaseActivity<IMarketBarginDetailsContract.Presenter, IMarketBarginDetailsContract.View> implements IMarketBarginDetailsContract.View, OnPickStringItemListener {
    @BindView(R.id.tv_type)
    CommonSettingView tvType;
    @BindView(R.id.tv_status)
    CommonSettingView tvStatus;
    @BindView(R.id.tv_bargain_type)
    CommonSettingView tvBargainType;
    @BindView(R.id.ll_start_money)
    LinearLayout llStartMoney;
    @BindView(R.id.et_input_price)
    EditText etInputPrice;
    @BindView(R.id.et_input_percent)
    EditText etInputPercent;
    @BindView(R.id.tv_goodname)
    TextView tvGoodname;
    @BindView(R.id.ll_activity_desc)
    LinearLayout llActivityDesc;
    @BindView(R.id.ll_bargain_good)
    LinearLayout llBargainGood;
    @BindView(R.id.tv_bargain_count)
    CommonSettingView tvBargainCount;
    @BindView(R.id.tv_lose_efficacy)
    TextView tvLoseEfficacy;
    @BindView(R.id.tv_activity_time)
    CommonSettingView tvActivityTime;
    @BindView(R.id.tv_halving_line)
    TextView tvHalvingLine;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    @BindView(com.dravivan.print.R.id.tv_finish)
    CustomBackgroundTextView tvFinish;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_activity_status)
    LinearLayout llActivityStatus;
    @BindView(R.id.et_activity_desc)
    TextView etActivityDesc;
    /**
     * Holds one of the EnumIntent TYPE_MANAGER_OPERATION type values, or 0 when the intent has no
     * such extra. It decides the title, which widgets are shown or enabled, and what the presenter
     * does on save.
     */
    private int operateType;
    /**
     * Holds the existing activity passed in the intent. When it is null the form starts empty and
     * the request carries no activity id.
     */
    private MarketActivityDetailsResponse cutPriceResponse;
    /**
     * Keeps its default of 0 when operateType matches none of NEW, EDIT or CHECK, for example
     * RESEND.
     */
    private int stringRes;
    /**
     * Each picker stays null until its dialog is first requested, then is reused.
     */
    private OptionPickerView bargainTypePicker, bargainCountPicker, bargainTimePicker;
    private List<String> types;
    private List<String> times;
    /**
     * times and timeStrs are parallel arrays: timeStrs holds the labels the picker shows, and
     * times holds the number at the same index.
     */
    private List<String> timeStrs;
    private AddOrEditCutPricerRequest request;

    /**
     * Mode 1 means the start amount is typed into the price field. Mode 2 means a goods item is
     * chosen and its sell price is used. The default of 1 matches the first entry of the type
     * array.
     */
    private int cutMode = 1;
    /**
     * Holds the id of the chosen goods item, or null when none is chosen or the selection came
     * back empty.
     */
    private String goodIds;

    private MerchandiseResponse merchandiseResponse;
    /**
     * cutNum and time mirror the picker choices and time is shown as minutes. activityId stays 0
     * unless an existing activity was passed in.
     */
    private int startCutAmounts, cutNum, time, activityId;
    /**
     * The three tags route picker callbacks in pickedItem. limitChar is the maximum description
     * length handed to the description editor.
     */
    private final int TAG_BARGAIN_TYPE = 1, TAG_BARGAIN_COUNT = 2, TAG_BARGAIN_TIME = 3, limitChar = 200;

    @NonNull
    @Override
    protected IMarketBarginDetailsContract.Presenter setPresent() {
        return new MarketBarginDetailsPresenter(this);
    }

    @NonNull
    @Override
    protected IMarketBarginDetailsContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_edit_event;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing operation type yields 0, which matches no known mode unless that enum uses 0.
        operateType = intent.getIntExtra("key_operatetype", 0);
        cutPriceResponse = intent.getParcelableExtra("key_cutpriceresponse");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // RESEND has no branch here, so a screen opened in that mode gets no title resource set.
        if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType())
            stringRes = R.string.marketing_add;
        else if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType())
            stringRes = R.string.manifest_marketing_edit;
        else if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType())
            stringRes = R.string.marketing_check;
        setToolBarView(stringRes, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setViewShow();
    }

    @Override
    public void setViewShow() {
        // NEW hides the status block and the finish button. CHECK and RESEND hide finish and
        // relabel the save button, so the two modes differ only in its text.
        if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
            tvLoseEfficacy.setVisibility(View.GONE);
            tvHalvingLine.setVisibility(View.GONE);
            llActivityStatus.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
        } else if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()) {
            tvLoseEfficacy.setVisibility(View.GONE);
            tvHalvingLine.setVisibility(View.GONE);
        } else if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType()) {
            tvLoseEfficacy.setVisibility(View.GONE);
            tvHalvingLine.setVisibility(View.GONE);
            tvSave.setText(StringFormat.formatForRes(R.string.marketing_edit_and_resend));
            tvFinish.setVisibility(View.GONE);
        } else if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.RESEND.getType()) {
            tvLoseEfficacy.setVisibility(View.GONE);
            tvHalvingLine.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
            tvSave.setText(StringFormat.formatForRes(R.string.common_save));
        }
        // In CHECK mode every editable input and picker row is disabled, so the user can only view
        // the activity or use the relabelled save button.
        tvBargainType.setEnabled(operateType != EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType());
        tvBargainCount.setEnabled(operateType != EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType());
        tvActivityTime.setEnabled(operateType != EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType());
        llActivityDesc.setEnabled(operateType != EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType());
        etInputPrice.setEnabled(operateType != EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType());
        etInputPercent.setEnabled(operateType != EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType());
        tvDesc.setVisibility(operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType() ? View.VISIBLE : View.GONE);
        // Attaches range watchers with bounds 0 to 999999 for the start price and 0 to 100 for the
        // discount percent.
        etInputPrice.addTextChangedListener(new LimitInputRangeTextWatcher(etInputPrice, 0.0, 999999.0, null, false, false));
        etInputPercent.addTextChangedListener(new LimitInputRangeTextWatcher(etInputPercent, 0.0, 100.0, null, false, false));
        if (cutPriceResponse != null) {
            tvType.setRightText(getString(R.string.marketing_bargain));
            // The status value is used directly as an index into the status label array. Cut mode
            // 1 maps to type index 0 and mode 2 to index 1.
            tvStatus.setRightText(getResources().getStringArray(R.array.marketint_bargian_status)[cutPriceResponse.getStatus()]);
            tvBargainType.setRightText(getResources().getStringArray(R.array.marketing_bargain_type)[cutPriceResponse.getCutMode() - 1]);
            // The stored start amount is in fen and is shown in yuan, so 1250 fen appears as 12.5
            // yuan.
            etInputPrice.setText(DataUtil.fen2YuanToString(cutPriceResponse.getStartCutAmounts()));
            etInputPercent.setText(String.valueOf(cutPriceResponse.getDiscount()));
            tvBargainCount.setRightText(String.valueOf(cutPriceResponse.getCutNum()));
            tvActivityTime.setRightText(StringFormat.formatForRes(R.string.common_minute, cutPriceResponse.getValidTimeLength()));
            etActivityDesc.setText(cutPriceResponse.getInstructions());
            cutMode = cutPriceResponse.getCutMode();
            if (cutMode == 1) {
                llStartMoney.setVisibility(View.VISIBLE);
                llBargainGood.setVisibility(View.GONE);
            } else {
                llStartMoney.setVisibility(View.GONE);
                llBargainGood.setVisibility(View.VISIBLE);
            }
            activityId = Integer.valueOf(cutPriceResponse.getCutPriceActivityId());
            // When the activity has goods, the goods row is shown and the price row hidden,
            // whatever cutMode said. The goods sell price becomes the start amount.
            if (cutPriceResponse.getGoods() != null) {
                llBargainGood.setVisibility(View.VISIBLE);
                llStartMoney.setVisibility(View.GONE);
                merchandiseResponse = cutPriceResponse.getGoods();
                goodIds = merchandiseResponse.getId();
                tvGoodname.setText(merchandiseResponse.getGoodsName());
                startCutAmounts = merchandiseResponse.getSellPrice();
            }
            // The current values are copied into the fields so that createRequest sends them
            // unchanged when the user never opens a picker.
            cutNum = cutPriceResponse.getCutNum();
            time = cutPriceResponse.getValidTimeLength();
        }
    }

    @Override
    public void showSelectBargainTypeDialog() {
        // The type list is read from resources only here, so onBargainTypeSelected relies on this
        // method having run first.
        if (bargainTypePicker == null) {
            types = Arrays.asList(getResources().getStringArray(R.array.marketing_bargain_type));
            bargainTypePicker = new OptionPickerView<>(this, types, StringFormat.formatForRes(R.string.activity_bargain_type), TAG_BARGAIN_TYPE);
            bargainTypePicker.setOnPickItemListener(this);
        }
        bargainTypePicker.showAtLocation(tvBargainType, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onBargainTypeSelected(String str) {
        tvBargainType.setRightText(str);
        // The first type entry maps to mode 1 and any other entry to mode 2. For example, picking
        // the entry at index 1 gives mode 2, which shows the goods row and hides the price row.
        cutMode = types.indexOf(str) == 0 ? 1 : 2;
        llBargainGood.setVisibility(cutMode == 1 ? View.GONE : View.VISIBLE);
        llStartMoney.setVisibility(cutMode == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSelectBargainCountDialog() {
        if (bargainCountPicker == null) {
            // Fills the choices with the strings "1" through "99". This runs only once, because
            // the picker is created only while it is null.
            for (int i = 0; i < 99; i++) {
                counts.add(String.valueOf(i + 1));
            }
            bargainCountPicker = new OptionPickerView<>(this, counts, StringFormat.formatForRes(R.string.activity_desc_bargain), TAG_BARGAIN_COUNT);
            bargainCountPicker.setOnPickItemListener(this);
        }
        bargainCountPicker.showAtLocation(tvBargainCount, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Initialised when the activity object is built, so the list exists before the count dialog
     * first fills it.
     */
    private List<String> counts = new ArrayList<>();

    @Override
    public void onBargainCountSelected(String str) {
        tvBargainCount.setRightText(str);
        // The picked string is always one of "1" to "99", so it parses straight to the cut count.
        cutNum = Integer.valueOf(str);
    }

    @Override
    public void showSelectEffectiveTimeDialog() {
        if (bargainTimePicker == null) {
            times = Arrays.asList(getResources().getStringArray(R.array.marketing_bargain_time_num));
            timeStrs = Arrays.asList(getResources().getStringArray(R.array.marketing_bargain_time));
            bargainTimePicker = new OptionPickerView<>(this, timeStrs, StringFormat.formatForRes(R.string.activity_desc_time), TAG_BARGAIN_TIME);
            bargainTimePicker.setOnPickItemListener(this);
        }
        bargainTimePicker.showAtLocation(tvActivityTime, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onEffectiveTimeSelected(String str) {
        tvActivityTime.setRightText(str);
        // Finds the label's position and reads the number at that position. Picking the label at
        // index 2 sets time to the integer value of times.get(2).
        time = Integer.valueOf(times.get(timeStrs.indexOf(str)));
    }

    @Override
    public void operateComplete() {
        // RESULT_OK tells the caller that the activity changed before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public AddOrEditCutPricerRequest createRequest() {
        // A new request is built on every call and also kept in the request field.
        request = new AddOrEditCutPricerRequest();
        request.setCutMode(cutMode);
        request.setCutNum(cutNum);
        // A new activity sends a null id, and an existing one sends its own id.
        request.setCutPriceActivityId(cutPriceResponse == null ? null : cutPriceResponse.getCutPriceActivityId());
        // An empty discount field sends 0. Otherwise the text is parsed as an integer percent.
        request.setDiscount(TextUtils.isEmpty(etInputPercent.getText()) ? 0 : Integer.parseInt(etInputPercent.getText().toString()));
        request.setGoodsId(goodIds);
        request.setInstructions(etActivityDesc.getText().toString());
        // Mode 2 sends the chosen goods sell price. Mode 1 turns the typed yuan into fen, so
        // "12.5" becomes 1250, and an empty field sends 0.
        request.setStartCutAmounts(cutMode == 2 ? startCutAmounts : TextUtils.isEmpty(etInputPrice.getText()) ? 0 : DataUtil.yuan2Fen(Double.valueOf(etInputPrice.getText().toString())));
        request.setValidTimeLength(time);
        return request;
    }

    @Override
    public void changeOperateType2Resend() {
        // Switches to RESEND and reruns setViewShow, which relabels the save button, hides finish
        // and reapplies the enabled states for the new mode.
        operateType = EnumIntent.TYPE_MANAGER_OPERATION.RESEND.getType();
        setViewShow();
    }

    @OnClick({R.id.tv_bargain_type, R.id.tv_bargain_count, R.id.tv_goodname, R.id.ll_bargain_good,
            R.id.tv_activity_time, R.id.tv_save, com.dravivan.print.R.id.tv_finish, R.id.ll_activity_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bargain_type:
                showSelectBargainTypeDialog();
                break;
            case R.id.tv_bargain_count:
                showSelectBargainCountDialog();
                break;
            case R.id.ll_bargain_good:
            case R.id.tv_goodname: {
                // Passes the current goods item, if any, to the selector and marks the request
                // with the bargain request code. The result comes back to onActivityResult under
                // 4129.
                Intent selectIntent = new Intent(this, CateSelectToAddActivity.class);
                if (merchandiseResponse != null) {
                    ArrayList<MerchandiseResponse> merchandiseResponses = new ArrayList<>();
                    merchandiseResponses.add(merchandiseResponse);
                    selectIntent.putParcelableArrayListExtra("merchandiseResponses", merchandiseResponses);
                }
                selectIntent.putExtra(ConstantsIntent.FLAG_REQUEST, ConstantsRequestCode.REQUEST_CODE_BARGAIN);
                selectIntent.putExtra("flag_title", getString(R.string.market_select_cate));
                startActivityForResult(selectIntent, 4129);
                break;
            }
            case R.id.tv_activity_time:
                showSelectEffectiveTimeDialog();
                break;
            case R.id.ll_activity_desc: {
                // Opens the shared text editor with the current description and a 200 character
                // limit. The edited text comes back under 8194.
                Intent editIntent = new Intent(this, CommonEditActivity.class);
                editIntent.putExtra("text_title", StringFormat.formatForRes(R.string.activity_detail_row_desc));
                editIntent.putExtra("text_desc", StringFormat.formatForRes(R.string.activity_detail_input_desc));
                editIntent.putExtra("maxlength", limitChar);
                editIntent.putExtra("rawData", etActivityDesc.getText().toString());
                startActivityForResult(editIntent, 8194);
                break;
            }
            case R.id.tv_save:
                // The presenter receives the mode, a freshly built request and the activity id,
                // and decides by mode whether to add, edit or resend.
                getPresent().onClickOperationButton(operateType, createRequest(), activityId);
                break;
            case com.dravivan.print.R.id.tv_finish:
                // In EDIT mode the finish button ends the existing activity by its id parsed as an
                // integer. In any other mode it behaves the same as save.
                if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()) {
                    getPresent().ending(Integer.valueOf(cutPriceResponse.getCutPriceActivityId()));
                } else {
                    getPresent().onClickOperationButton(operateType, createRequest(), activityId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void pickedItem(int TAG, int position, String item) {
        // Unknown tags are ignored. Each known tag comes from the picker built in the matching
        // show method.
        switch (TAG) {
            case TAG_BARGAIN_TYPE:
                onBargainTypeSelected(item);
                break;
            case TAG_BARGAIN_COUNT:
                onBargainCountSelected(item);
                break;
            case TAG_BARGAIN_TIME:
                onEffectiveTimeSelected(item);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4129:
                    // Only the first selected goods item is used. An empty or missing list clears
                    // goodIds but keeps the shown name and the last start amount.
                    List<MerchandiseResponse> getSelectMerchandiseDetails = data.getParcelableArrayListExtra("merchandiseResponses");
                    if (getSelectMerchandiseDetails != null && !getSelectMerchandiseDetails.isEmpty()) {
                        merchandiseResponse = getSelectMerchandiseDetails.get(0);
                        goodIds = merchandiseResponse.getId();
                        tvGoodname.setText(merchandiseResponse.getGoodsName());
                        startCutAmounts = merchandiseResponse.getSellPrice();
                    } else {
                        goodIds = null;
                    }
                    break;
                case 8194:
                    // Replaces the description with the edited text from the editor.
                    etActivityDesc.setText(data.getStringExtra("inputValue"));
                    break;
                default:
                    break;
            }

        }
    }
}
