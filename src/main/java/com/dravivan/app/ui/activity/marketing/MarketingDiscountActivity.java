/*
 * Screen that creates, edits or shows a discount activity made of a threshold amount and a
 * deduction amount (held in fen, shown in yuan), a start date, an end date and a description.
 * handleIntent reads the mode and any existing activity before initView shapes the screen for that
 * mode and fills the fields from it. Row clicks open a sub-screen or a shared date picker, and
 * their results come back through onActivityResult or the picker callback to update the shown text
 * and the stored amounts and dates. An InputTextDetection watching the dates and the discount row
 * drives whether save is enabled. Save and remove go to the presenter, which builds its request
 * from getFullDiscountRequest and ends the screen through operationDiscountSuccess.
 */
package com.dravivan.app.ui.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.activity.cate.CommonEditActivity;
import com.dravivan.app.ui.utils.TimePickerViewBuilder;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.presenter.marketing.IMarketDiscountContract;
import com.telvotra.app.presenter.marketing.MarketDiscountPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.search.InputTextDetection;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.httpservice.model.request.marketing.FullDiscountRequest;
import com.telvotra.httpservice.model.response.marketing.MarketActivityDetailsResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MarketingDiscountActivity extends BaseActivity<IMarketDiscountContract.Presenter, IMarketDiscountContract.View> implements IMarketDiscountContract.View, InputTextDetection.IDetectionListener {

    /**
     * Request code for the discount-way screen. 0x2001 is 8193, one below the literal 8194 used
     * for the description editor, so onActivityResult can tell the two apart.
     */
    public static final int ACTIVITY_WAY = 0x2001;

    @BindView(R.id.ll_activity_way)
    LinearLayout llActivityWay;
    @BindView(R.id.ll_activity_start_time)
    LinearLayout llActivityStartTime;
    @BindView(R.id.ll_activity_end_time)
    LinearLayout llActivityEndTime;
    @BindView(R.id.ll_activity_desc)
    LinearLayout llActivityDesc;
    @BindView(R.id.ll_activity_status)
    LinearLayout llActivityStatus;
    @BindView(R.id.ll_activity_type)
    LinearLayout llActivityType;

    @BindView(R.id.tv_activity_status)
    TextView tvActivityStatus;

    @BindView(R.id.tv_activity_way)
    TextView tvActivityWay;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_activity_desc)
    TextView tvActivityDesc;

    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.tv_remove)
    CustomBackgroundTextView tvRemove;

    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    @BindView(R.id.tv_activity_type)
    TextView tvActivityType;
    /**
     * Matched against the NEW, EDIT and CHECK type values. It is read from the intent with a
     * default of 0.
     */
    private int operateType;
    /**
     * Both amounts are in fen. They come from the existing activity or from the discount-way
     * screen, and they are sent unchanged in the request.
     */
    private int discountMoney;
    private int limitMoney;
    private int stringRes;
    private TimePickerView pvTime;
    /**
     * 0 means the picker is choosing the start date and 1 the end date. It is set just before the
     * shared picker is shown.
     */
    private int timeType;
    /**
     * Kept as Date values so the picker can reject a start later than the end, or an end earlier
     * than the start. Both stay null until they are loaded or picked.
     */
    private Date startDate;
    private Date endDate;
    private InputTextDetection inputTextDetection;
    private List<TextView> editTexts = new ArrayList<>();
    /**
     * Null when no activity was passed. In any mode other than NEW, getFullDiscountRequest reads
     * its id.
     */
    private MarketActivityDetailsResponse discountResponse;

    @NonNull
    @Override
    protected IMarketDiscountContract.Presenter setPresent() {
        return new MarketDiscountPresenter(this);
    }

    @NonNull
    @Override
    protected IMarketDiscountContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_marketing_discount;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        operateType = intent.getIntExtra("key_operatetype", 0);
        discountResponse = intent.getParcelableExtra("key_cutpriceresponse");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The screen is shaped for the mode before the values are filled in.
        setViewShow();
        if (discountResponse != null) {
            limitMoney = discountResponse.getSatisfy();
            discountMoney = discountResponse.getMinus();
            // The fen values are turned into yuan text before formatting; for example, 10000 fen
            // becomes 100 yuan.
            tvActivityWay.setText(StringFormat.formatForRes(R.string.marketing_discount_way_set,
                    new Object[]{DataUtil.fen2YuanToString(limitMoney), DataUtil.fen2YuanToString(discountMoney)}));
            tvStartTime.setText(DateUtil.getStringTime(discountResponse.getStartTime(), "yyyy-MM-dd"));
            tvEndTime.setText(DateUtil.getStringTime(discountResponse.getEndTime(), "yyyy-MM-dd"));
            // The text shows only the day, but the full timestamps are kept for the range checks
            // in the picker.
            startDate = new Date(discountResponse.getStartTime());
            endDate = new Date(discountResponse.getEndTime());
            tvActivityDesc.setText(discountResponse.getInstructions());
            // The status value is used directly as an index into the status string array.
            tvActivityStatus.setText(getResources().getStringArray(R.array.marketint_bargian_status)[discountResponse.getStatus()]);
        }
        // Only the two dates and the discount row are watched. The description is not among them,
        // so it can stay empty when saving.
        editTexts.add(tvEndTime);
        editTexts.add(tvStartTime);
        editTexts.add(tvActivityWay);
        inputTextDetection = new InputTextDetection<>(tvSave, editTexts, getMainLooper(), this);
    }

    private void setViewShow() {
        if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
            //新增页面
            stringRes = R.string.marketing_add;
            tvRemove.setVisibility(View.GONE);
            llActivityStatus.setVisibility(View.GONE);
            llActivityWay.setEnabled(true);
            llActivityStartTime.setEnabled(true);
            llActivityEndTime.setEnabled(true);
            llActivityDesc.setEnabled(true);
            tvSave.setText(R.string.common_save);
            tvActivityStatus.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
            tvActivityType.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
            tvActivityWay.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
            tvStartTime.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
            tvEndTime.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
            tvActivityDesc.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
        } else if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()) {
            //编辑页面
            stringRes = R.string.manifest_marketing_edit;
        } else if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType()) {
            //查看详情页面
            stringRes = R.string.marketing_check;
            // In CHECK mode the screen is read-only: rows are disabled and text is greyed. Save is
            // relabelled so that pressing it turns the screen into a new, editable copy.
            tvRemove.setVisibility(View.GONE);
            llActivityWay.setEnabled(false);
            llActivityStartTime.setEnabled(false);
            llActivityEndTime.setEnabled(false);
            llActivityDesc.setEnabled(false);
            tvSave.setText(R.string.marketing_edit_and_resend);
            tvActivityStatus.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            tvActivityType.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            tvActivityWay.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            tvStartTime.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            tvEndTime.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            tvActivityDesc.setTextColor(ContextCompat.getColor(this, R.color.g999999));
        }
        setToolBarView(stringRes, true);
    }

    @OnClick({R.id.ll_activity_way, R.id.ll_activity_start_time, R.id.ll_activity_end_time, R.id.ll_activity_desc, R.id.tv_save,
            R.id.tv_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_activity_way: {
                Intent intent = new Intent(this, MarketingDiscountWayActivity.class);
                // The current amounts are passed so the way screen can prefill them. The new
                // values come back under ACTIVITY_WAY.
                intent.putExtra("limit_money", limitMoney);
                intent.putExtra("discount_money", discountMoney);
                startActivityForResult(intent, ACTIVITY_WAY);
            }
            break;
            case R.id.ll_activity_start_time: {
                // The timeType must be set before showing, because the single picker's callback
                // reads it when a date is chosen.
                timeType = 0;
                showTimePicker();
            }
            break;
            case R.id.ll_activity_end_time: {
                timeType = 1;
                showTimePicker();
            }
            break;
            case R.id.ll_activity_desc: {
                Intent intent = new Intent(this, CommonEditActivity.class);
                intent.putExtra("text_title", StringFormat.formatForRes(R.string.activity_detail_row_desc));
                intent.putExtra("text_desc", StringFormat.formatForRes(R.string.activity_detail_input_desc));
                // The editor is limited to 200 characters and starts from the current description.
                // Its result returns under 8194.
                intent.putExtra("maxlength", 200);
                intent.putExtra("rawData", tvActivityDesc.getText().toString());
                startActivityForResult(intent, 8194);
            }
            break;
            case R.id.tv_remove: {
                getPresent().removeDiscount();
            }
            break;
            case R.id.tv_save: {
                if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
                    getPresent().addDiscount();
                } else if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()) {
                    getPresent().editDiscount();
                } else if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType()) {
                    // In CHECK mode nothing is sent. The mode switches to NEW, so the next save
                    // calls addDiscount, and the request it builds carries no existing id.
                    operateType = EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType();
                    setViewShow();
                }
            }
            break;
        }
    }

    private void showTimePicker() {
        // The picker is built only on first use and then reused for both dates.
        if (pvTime == null) {
            // The lower bound of the range is the current day.
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
            startCalendar.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH));
            startCalendar.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            Calendar endCalendar = Calendar.getInstance();
            // The upper bound of the range is about a hundred years ahead.
            endCalendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) + 100);
            endCalendar.set(Calendar.MONTH, 12);
            endCalendar.set(Calendar.DAY_OF_MONTH, 31);
            pvTime = new TimePickerViewBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (timeType == 0) {
                        // A start equal to the end is accepted. A start later than the chosen end
                        // shows a hint and leaves the start unchanged.
                        if (endDate == null || date.getTime() <= endDate.getTime()) {
                            startDate = date;
                            tvStartTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
                        } else {
                            showToast(getString(R.string.marketing_time_hint1));
                            return;
                        }
                    } else {
                        // Likewise, an end earlier than the chosen start is rejected with a hint.
                        if (startDate == null || date.getTime() >= startDate.getTime()) {
                            endDate = date;
                            tvEndTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
                        } else {
                            showToast(getString(R.string.marketing_time_hint2));
                            return;
                        }
                    }
                    // Reached only after a date is accepted, since a rejected pick returns before
                    // the save-button check runs again.
                    inputTextDetection.runCheck(0);
                }
            }).setTitleText(getString(R.string.market_select_date)).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(startCalendar, endCalendar).build();
            // The picker opens on today's date only when it is first built.
            pvTime.setDate(Calendar.getInstance());
        }
        pvTime.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sub-screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8194: {
                    tvActivityDesc.setText(data.getStringExtra("inputValue"));
                }
                break;
                case ACTIVITY_WAY: {
                    // A missing extra falls back to 0 fen.
                    limitMoney = data.getIntExtra("limit_money", 0);
                    discountMoney = data.getIntExtra("discount_money", 0);
                    tvActivityWay.setText(StringFormat.formatForRes(R.string.marketing_discount_way_set,
                            new Object[]{DataUtil.fen2YuanToString(limitMoney), DataUtil.fen2YuanToString(discountMoney)}));
                }
                break;
            }
        }
    }

    @Override
    public void onDetectionFinish(View v, boolean isAllInputValue) {
        // The detector's result is the only thing here that toggles save.
        tvSave.setEnabled(isAllInputValue);
    }

    @Override
    public void operationDiscountSuccess() {
        // RESULT_OK tells the caller that the discount list changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public FullDiscountRequest getFullDiscountRequest() {
        // Both branches fill the same fields from the screen, and only the non-NEW branch adds the
        // existing id.
        FullDiscountRequest fullDiscountRequest = new FullDiscountRequest();
        if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
            fullDiscountRequest.setMinus(discountMoney);
            fullDiscountRequest.setSatisfy(limitMoney);
            fullDiscountRequest.setInstructions(tvActivityDesc.getText().toString());
            // The day text is joined with a time-of-day string resource and parsed to a timestamp,
            // so start and end fall at those resources' times within their days.
            fullDiscountRequest.setStartTime(DateUtil.getLongTime(tvStartTime.getText().toString() + " " + getString(R.string.marketing_discount_zero)));
            fullDiscountRequest.setEndTime(DateUtil.getLongTime(tvEndTime.getText().toString() + " " + getString(R.string.marketint_discoung_24_hour)));
        } else {
            // In EDIT mode this is the id of the activity passed in, which must not be null here.
            fullDiscountRequest.setFullDiscountId(discountResponse.getFullDiscountId());
            fullDiscountRequest.setMinus(discountMoney);
            fullDiscountRequest.setSatisfy(limitMoney);
            fullDiscountRequest.setInstructions(tvActivityDesc.getText().toString());
            fullDiscountRequest.setStartTime(DateUtil.getLongTime(tvStartTime.getText().toString() + " " + getString(R.string.marketing_discount_zero)));
            fullDiscountRequest.setEndTime(DateUtil.getLongTime(tvEndTime.getText().toString() + " " + getString(R.string.marketint_discoung_24_hour)));
        }
        return fullDiscountRequest;
    }
}
