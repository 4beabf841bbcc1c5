/*
 * Lets the user create or edit one time-period discount: a daily start and end time, a discount
 * value, weekdays on which it repeats, the goods it covers, a counting mode and an on/off switch.
 * handleIntent reads the entry being edited and the list of all entries, then initView fills the
 * form and drops the edited entry from that list. The popup picker, the goods screen and the
 * weekday screen write their choices back into the fields and views. On save the presenter is
 * asked to add or edit, and it pulls the request through getCurPeriodReducedResponse, which
 * rejects any time range that overlaps another entry on a shared weekday.
 */
package com.dravivan.app.ui.activity.periodreduced;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DateUtil;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.activity.cate.CateSelectToAddActivity;
import com.dravivan.app.ui.view.SelectStartAndEndTimePopupWindow;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.ConstantsIntent;
import com.telvotra.app.common.constants.ConstantsRequestCode;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.filter.LimitInputRangeTextWatcher;
import com.telvotra.app.presenter.periodreduced.IPeriodReducedDetailsContract;
import com.telvotra.app.presenter.periodreduced.PeriodReducedDetailsPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.search.InputTextDetection;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.periodreduced.PeriodReducedResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the presenter's view, the input detector's listener, the switch's listener and the time
 * popup's listener, so all callbacks land on this one instance.
 */
public class PeriodReducedDetailsActivity extends BaseActivity<IPeriodReducedDetailsContract.Presenter, IPeriodReducedDetailsContract.View> implements IPeriodReducedDetailsContract.View, InputTextDetection.IDetectionListener, CustomSwitch.OnStateChangeListener, SelectStartAndEndTimePopupWindow.OnTimeItemSelectedListener {

    /**
     * Request code whose result carries a category list, as handled in onActivityResult; the goods
     * and weekday screens use the literals 4121 and 4131 instead.
     */
    public static final int REQUEST_CODE_SELECT_CATEGORY = 0x2001;
    @BindView(R.id.rl_pay_time_count)
    RelativeLayout rlPayTimeCount;
    @BindView(R.id.rl_order_time_count)
    RelativeLayout rlOrderTimeCount;
    @BindView(R.id.rl_period_reduced_start_time)
    RelativeLayout rlPeriodReducedStartTime;
    @BindView(R.id.rl_period_reduced_end_time)
    RelativeLayout rlPeriodReducedEndTime;
    @BindView(R.id.tv_period_reduced_start_time)
    TextView tvPeriodReducedStartTime;
    @BindView(R.id.tv_period_reduced_end_time)
    TextView tvperiodReducedEndTime;
    @BindView(R.id.et_period_reduced_discounts)
    EditText etPeriodReducedDiscounts;
    @BindView(R.id.tv_period_reduced_stauts)
    TextView tvPeriodReducedStauts;
    @BindView(R.id.switch_period_reduced)
    CustomSwitch switchPeriodReduced;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    @BindView(R.id.tv_period_reduced_fl)
    TextView tvPeriodReducedFl;
    @BindView(R.id.tv_delete)
    CustomBackgroundTextView tvDelete;
    @BindView(R.id.ll_period_reduced_switch)
    LinearLayout llPeriodReducedSwitch;
    @BindView(R.id.ll_period_reduced_fl)
    LinearLayout llPeriodReducedFl;
    @BindView(R.id.iv_pay_selected)
    ImageView ivPaySelected;
    @BindView(R.id.iv_order_selected)
    ImageView ivOrderSelected;
    @BindView(R.id.tv_echo_time)
    TextView tvEchoTime;


    /**
     * Entry shown in the form; in new mode it is an empty instance created in initView, so weekday
     * and category results still have an object to be stored on.
     */
    private PeriodReducedResponse curPeriodReducedResponse;
    /**
     * Other entries used only for the overlap check; may be null when the intent has no list.
     */
    private List<PeriodReducedResponse> periodReducedResponses;
    /**
     * Created on the first showTimePicker call and reused after that.
     */
    private SelectStartAndEndTimePopupWindow popupWindow;
    /**
     * Compared against the NEW type to choose the toolbar title, whether save adds or edits, and
     * which views are hidden.
     */
    private int operateType;

    /**
     * Times are seconds since midnight, the scale onItemSelected uses (hour * 3600 + minute * 60),
     * so the defaults are 8 h and 14 h until an entry or the picker replaces them.
     */
    private int startDate = 28800;
    private int endDate = 50400;

    /**
     * Weekday indices as strings, 1-based into R.array.weeks, e.g. "1" picks the first label.
     */
    private ArrayList<String> weeks = new ArrayList<>();

    /**
     * Both id lists are rebuilt from entry data or screen results and handed as-is to the request
     * object on save.
     */
    private List<String> categoryIds = new ArrayList<>();
    private List<String> goodsIds = new ArrayList<>();

    /**
     * Views whose text InputTextDetection watches; save stays disabled until all four hold text.
     */
    private List<TextView> editTexts = new ArrayList<>();


    @Override
    @NonNull
    protected IPeriodReducedDetailsContract.Presenter setPresent() {
        return new PeriodReducedDetailsPresenter(this);
    }

    @Override
    @NonNull
    protected IPeriodReducedDetailsContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_period_reduced_details;
    }


    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // With no extra the screen behaves as a new entry.
        operateType = intent.getIntExtra("key_operatetype", EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType());
        curPeriodReducedResponse = intent.getParcelableExtra("periodreducedresponse");
        periodReducedResponses = intent.getParcelableArrayListExtra("periodreducedresponses");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // The title depends on operateType, so handleIntent must have run before this.
        setToolBarView(operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()
                ? getString(R.string.period_reduced_add) : getString(R.string.period_reduced_edit), true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        switchPeriodReduced.setOnStateChangeListener(this);
        // The time views and the goods summary are plain TextViews, so filling them by picker or
        // result counts as input for the detector.
        editTexts.add(etPeriodReducedDiscounts);
        editTexts.add(tvPeriodReducedStartTime);
        editTexts.add(tvperiodReducedEndTime);
        editTexts.add(tvPeriodReducedFl);

        // Restricts typed discount values to the 0.1 to 9.9 range.
        etPeriodReducedDiscounts.addTextChangedListener(new LimitInputRangeTextWatcher(etPeriodReducedDiscounts, 0.1, 9.9, null, true,1));

        // Edit mode: the form is filled from the existing entry; the else branch prepares a new
        // one.
        if (curPeriodReducedResponse != null) {
            switchPeriodReduced.setOn(curPeriodReducedResponse.isOpen());
            ivPaySelected.setVisibility(curPeriodReducedResponse.getMode() == 1?View.VISIBLE:View.GONE);
            ivOrderSelected.setVisibility(curPeriodReducedResponse.getMode() == 2?View.VISIBLE:View.GONE);
            tvPeriodReducedStauts.setText(StringFormat.formatForRes(switchPeriodReduced.isOn() ? R.string.open : R.string.close));
            tvPeriodReducedStartTime.setText(DateUtil.change(curPeriodReducedResponse.getStartTime()));
            tvperiodReducedEndTime.setText(DateUtil.change(curPeriodReducedResponse.getEndTime()));
            // The stored discount is ten times the shown value, e.g. 85 shows as 8.5;
            // getCurPeriodReducedResponse multiplies by 10 again on save.
            etPeriodReducedDiscounts.setText(String.valueOf(curPeriodReducedResponse.getDiscount() / 10.0));
            startDate = curPeriodReducedResponse.getStartTime();
            endDate = curPeriodReducedResponse.getEndTime();

            if (TextUtils.isEmpty(curPeriodReducedResponse.getWeeks())) {
                tvEchoTime.setText(StringFormat.formatForRes(R.string.period_reduce_repetition_time_never));
            } else {

                // Weeks arrive as a comma-separated index string, e.g. "1,3" becomes labels
                // weekStrs[0] and weekStrs[2] shown as "label1,label3".
                List<String> getWeeks = Arrays.asList(curPeriodReducedResponse.getWeeks().split(","));
                if (getWeeks != null && !getWeeks.isEmpty()) {
                    weeks.addAll(getWeeks);
                }

                String[] weekStrs = getResources().getStringArray(R.array.weeks);

                int size = weeks.size();
                tvEchoTime.setText(null);

                for (int i = 0; i < size; i++) {
                    // Each index is 1-based, hence the minus one; an index outside the array
                    // length would throw here.
                    tvEchoTime.append(weekStrs[Integer.valueOf(weeks.get(i)) - 1]);

                    if (i != size - 1) {
                        tvEchoTime.append(",");
                    }
                }
            }

            // Only the ids are kept; the full category objects stay on curPeriodReducedResponse.
            if (curPeriodReducedResponse.getCategoryList() != null && !curPeriodReducedResponse.getCategoryList().isEmpty()) {
                for (CategoryResponse categoryResponse : curPeriodReducedResponse.getCategoryList()) {
                    categoryIds.add(categoryResponse.getId());
                }
            }

            if (curPeriodReducedResponse.getGoodsList() != null && !curPeriodReducedResponse.getGoodsList().isEmpty()) {
                for (MerchandiseResponse merchandiseResponse : curPeriodReducedResponse.getGoodsList()) {
                    goodsIds.add(merchandiseResponse.getId());
                }
            }


            // An empty goods list leaves the summary blank, which also keeps save disabled through
            // the input detector.
            tvPeriodReducedFl.setText(goodsIds.isEmpty() ? null : StringFormat.formatForRes(R.string.period_reduced_fl_set, String.valueOf(goodsIds.size())));

            // Removes the first entry with the same id so the overlap check on save does not
            // compare the entry with itself.
            if (periodReducedResponses != null) {
                for (Iterator<PeriodReducedResponse> iterator = periodReducedResponses.iterator(); iterator.hasNext(); ) {
                    PeriodReducedResponse getPeriodReducedResponse = iterator.next();
                    if (TextUtils.equals(getPeriodReducedResponse.getTimeDiscountId(), curPeriodReducedResponse.getTimeDiscountId())) {
                        iterator.remove();
                        break;
                    }
                }
            }
        } else {
            // A new entry cannot be toggled or deleted, and it starts switched on.
            llPeriodReducedSwitch.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            switchPeriodReduced.setOn(true);
            // Gives later results and getCurPeriodReducedResponse a non-null object; its id and
            // weeks stay null until set.
            curPeriodReducedResponse = new PeriodReducedResponse();
        }
        // Registered after the views are filled, so the first detection sees the loaded values.
        new InputTextDetection(tvSave, editTexts, getMainLooper(), this);

    }


    @OnClick({R.id.tv_save, R.id.tv_delete, R.id.rl_pay_time_count, R.id.rl_order_time_count, R.id.rl_period_reduced_start_time, R.id.rl_period_reduced_end_time, R.id.ll_period_reduced_fl, R.id.ll_echo_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The presenter is expected to call back getCurPeriodReducedResponse and, on success,
            // operatePeriodReducedSuccess.
            case R.id.tv_save:
                if (operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
                    getPresent().addPeriodReduced();
                } else {
                    getPresent().editPeriodReduced();
                }
                break;
            case R.id.tv_delete:
                // Only reachable in edit mode, since the delete view is hidden for new entries.
                getPresent().deletePeriodReduced(curPeriodReducedResponse.getTimeDiscountId());
                break;
            // The two rows act as a radio pair: exactly one check icon is left visible, and that
            // icon decides the saved mode.
            case R.id.rl_pay_time_count:
                ivPaySelected.setVisibility(View.VISIBLE);
                ivOrderSelected.setVisibility(View.GONE);
                break;
            case R.id.rl_order_time_count:
                ivPaySelected.setVisibility(View.GONE);
                ivOrderSelected.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_period_reduced_start_time:
                showTimePicker();
                break;
            // Both time rows open the same picker, which edits start and end together.
            case R.id.rl_period_reduced_end_time:
                showTimePicker();
                break;
            case R.id.ll_period_reduced_fl:
                Intent intent = new Intent(this, CateSelectToAddActivity.class);
                // The cast holds because goodsIds is always the ArrayList created at its
                // declaration.
                intent.putStringArrayListExtra("selectedGoodsIds", (ArrayList<String>) goodsIds);
                intent.putExtra("flag_title", getString(R.string.add_period_reduced_goods));
                intent.putExtra(ConstantsIntent.FLAG_REQUEST, ConstantsRequestCode.ADD_PERIOD_REDUCED_GOODS);
                // 4121 must match the goods case in onActivityResult.
                startActivityForResult(intent, 4121);
                break;
            case R.id.ll_echo_time:
                Intent echoTimeSetIntent = new Intent(this, PeriodReduceSelectEchoTimeActivity.class);
                echoTimeSetIntent.putStringArrayListExtra("weeks", weeks);
                // The current weekday list goes in as the preselection; the result comes back
                // under the same "weeks" key with code 4131.
                startActivityForResult(echoTimeSetIntent, 4131);
                break;
        }
    }

    /**
     * Shows the start and end picker preset to the current startDate and endDate.
     */
    private void showTimePicker() {
        if (popupWindow == null) {
            popupWindow = new SelectStartAndEndTimePopupWindow(this);
            popupWindow.setOnTimeItemSelectedListener(this);
        }

        popupWindow.showAtLocation(tvPeriodReducedStartTime, Gravity.BOTTOM, 0, 0);


        // The formatted time is split at its first colon into hour and minute for the wheels, so
        // the format must contain a colon.
        String StartTime = DateUtil.change(startDate);
        int startTimeIndex = StartTime.indexOf(":");
        int curStartHour = Integer.parseInt(StartTime.substring(0, startTimeIndex));
        int curStartMin = Integer.parseInt(StartTime.substring(startTimeIndex + 1, StartTime.length()));

        String endTime = DateUtil.change(endDate);
        int endTimeIndex = endTime.indexOf(":");
        int curEndHour = Integer.parseInt(endTime.substring(0, endTimeIndex));
        int curEndMin = Integer.parseInt(endTime.substring(endTimeIndex + 1, endTime.length()));

        // Set after showing, so the popup opens at the last accepted range rather than its own
        // default.
        popupWindow.setCurrentTime(curStartHour, curStartMin, curEndHour, curEndMin);
    }


    @Override
    public void onDetectionFinish(View v, boolean isAllInputValue) {

        // The && order matters: the discount is parsed only when every watched view has text, so
        // an empty field never reaches Double.valueOf; a value of 0 still keeps save off.
        tvSave.setEnabled(isAllInputValue && Double.valueOf(etPeriodReducedDiscounts.getText().toString()) > 0);
    }

    @Override
    public void operatePeriodReducedSuccess() {
        // RESULT_OK tells the caller that an add, edit or delete went through.
        setResult(RESULT_OK);
        finish();

    }

    /**
     * Builds a fresh request object from the form and returns null after a toast when its range
     * clashes with another entry, so callers must treat null as "do not send".
     */
    @Override
    public PeriodReducedResponse getCurPeriodReducedResponse() {
        PeriodReducedResponse periodReducedResponse = new PeriodReducedResponse();

        // Null in new mode, because the empty instance created in initView never gets an id.
        periodReducedResponse.setTimeDiscountId(curPeriodReducedResponse.getTimeDiscountId());

        periodReducedResponse.setWeeks(curPeriodReducedResponse.getWeeks());

        periodReducedResponse.setCategoryIds(categoryIds);

        periodReducedResponse.setGoodsIds(goodsIds);


        // Mode 1 when the pay icon is visible, otherwise 2.
        periodReducedResponse.setMode(ivPaySelected.getVisibility() == View.VISIBLE ? 1 : 2);

        periodReducedResponse.setType(1);

        periodReducedResponse.setStatus(switchPeriodReduced.isOn() ? 1 : 0);

        // Reverses the display scaling, e.g. 8.5 becomes 85.0.
        periodReducedResponse.setDiscount(Double.valueOf(etPeriodReducedDiscounts.getText().toString()) * 10);

        // Times are taken from the displayed text rather than startDate and endDate.
        periodReducedResponse.setStartTime(DateUtil.formatTurnSecond(tvPeriodReducedStartTime.getText().toString()));
        periodReducedResponse.setEndTime(DateUtil.formatTurnSecond(tvperiodReducedEndTime.getText().toString()));

        // Reject a time range that overlaps another entry on a shared weekday
        if (periodReducedResponses != null && !periodReducedResponses.isEmpty()) {
            // Only the first clash is reported, since the method returns at once.
            for (PeriodReducedResponse getPeriodReducedResponse : periodReducedResponses) {
                // Bounds are inclusive, so ranges that only touch clash too: 08:00 to 14:00 and
                // 14:00 to 16:00 share 14:00. The second test catches a range fully inside the new
                // one, e.g. new 08:00 to 18:00 around an existing 10:00 to 12:00.
                if ((periodReducedResponse.getStartTime() >= getPeriodReducedResponse.getStartTime() && periodReducedResponse.getStartTime() <= getPeriodReducedResponse.getEndTime())
                        || (periodReducedResponse.getEndTime() >= getPeriodReducedResponse.getStartTime() && periodReducedResponse.getEndTime() <= getPeriodReducedResponse.getEndTime())) {

                    if (checkoutWeeksRepeat(periodReducedResponse, getPeriodReducedResponse)) {
                        showToast(getString(R.string.period_reduced_time_select_hint));
                        return null;
                    }
                } else if ((getPeriodReducedResponse.getStartTime() >= periodReducedResponse.getStartTime() && getPeriodReducedResponse.getStartTime() <= periodReducedResponse.getEndTime())
                        || (getPeriodReducedResponse.getEndTime() >= periodReducedResponse.getStartTime() && getPeriodReducedResponse.getEndTime() <= periodReducedResponse.getEndTime())) {
                    // A time overlap only counts when the weekday sets also collide.
                    if (checkoutWeeksRepeat(periodReducedResponse, getPeriodReducedResponse)) {
                        showToast(getString(R.string.period_reduced_time_select_hint));
                        return null;
                    }
                }
            }
        }

        return periodReducedResponse;
    }

    /**
     * Returns true when both entries share a weekday index, or when both have no weekdays at all;
     * one empty and one set means no clash.
     */
    private boolean checkoutWeeksRepeat(PeriodReducedResponse periodReducedResponse, PeriodReducedResponse getPeriodReducedResponse) {

        boolean repeat = false;

        // Days are compared as strings, e.g. "1,3" and "3,5" clash on "3".
        if (!TextUtils.isEmpty(periodReducedResponse.getWeeks()) && !TextUtils.isEmpty(getPeriodReducedResponse.getWeeks())) {
            List<String> thisWeeks = Arrays.asList(periodReducedResponse.getWeeks().split(","));
            List<String> getWeeks = Arrays.asList(getPeriodReducedResponse.getWeeks().split(","));


            for (String str1 : thisWeeks) {
                for (String str2 : getWeeks) {
                    if (TextUtils.equals(str1, str2)) {
                        repeat = true;
                        // This leaves only the inner loop, but repeat stays true, so the result is
                        // still a clash.
                        break;
                    }
                }
            }
        } else {
            // Two entries with no repeat days are treated as clashing, and a toast is shown here
            // as well as by the caller.
            if (TextUtils.isEmpty(periodReducedResponse.getWeeks()) && TextUtils.isEmpty(getPeriodReducedResponse.getWeeks())) {
                showToast(getString(R.string.period_reduced_time_select_hint));
                repeat = true;
            }
        }


        return repeat;

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_CATEGORY:
                    // A new category choice replaces both id lists; goods come from each
                    // category's own goods ids.
                    List<CategoryResponse> categoryList = data.getExtras().getParcelableArrayList("selectCategory");

                    curPeriodReducedResponse.setCategoryList(categoryList);

                    // Cleared before refilling, so an empty or null list leaves no ids selected.
                    categoryIds.clear();
                    goodsIds.clear();


                    if (categoryList != null && !categoryList.isEmpty()) {
                        for (CategoryResponse categoryResponse : categoryList) {

                            if (categoryResponse.getGoodsIds() != null && !categoryResponse.getGoodsIds().isEmpty()) {

                                goodsIds.addAll(categoryResponse.getGoodsIds());
                            }

                            categoryIds.add(categoryResponse.getId());
                        }
                    }
                    break;
                // Goods picked directly replace the list and refresh the count summary, e.g. three
                // goods fill R.string.period_reduced_fl_set with "3".
                case 4121:
                    List<MerchandiseResponse> merchandiseResponses = data.getParcelableArrayListExtra("merchandiseResponses");
                    goodsIds.clear();

                    if (merchandiseResponses != null && !merchandiseResponses.isEmpty()) {
                        for (MerchandiseResponse merchandiseResponse : merchandiseResponses) {
                            goodsIds.add(merchandiseResponse.getId());
                        }
                    }

                    tvPeriodReducedFl.setText(goodsIds.isEmpty() ? null : StringFormat.formatForRes(R.string.period_reduced_fl_set, String.valueOf(goodsIds.size())));

                    break;
                // Weekday result: rebuilds the label text and the comma string stored on the entry
                // from the same list.
                case 4131:
                    tvEchoTime.setText(null);
                     // Replaces the field itself, so it may become null; the check below then
                     // shows "never".
                     weeks = data.getStringArrayListExtra("weeks");


                    if (weeks != null && !weeks.isEmpty()){
                        String[] weekStrs = getResources().getStringArray(R.array.weeks);

                        int size = weeks.size();
                        StringBuilder week = new StringBuilder();

                        for (int i = 0;i<size;i++){

                            String curPosition = weeks.get(i);
                            week.append(curPosition);

                            // Same 1-based lookup as initView, e.g. index "7" reads weekStrs[6].
                            tvEchoTime.append(weekStrs[Integer.valueOf(curPosition) - 1]);

                            if (i != size - 1){
                                tvEchoTime.append(",");
                                week.append(",");
                            }
                        }
                        // Saved as e.g. "2,4", the form that checkoutWeeksRepeat splits on commas.
                        curPeriodReducedResponse.setWeeks(week.toString());
                    }else {
                        // Clearing the weekdays sends null weeks, which the overlap check treats
                        // as no repeat days.
                        tvEchoTime.setText(StringFormat.formatForRes(R.string.period_reduce_repetition_time_never));
                        curPeriodReducedResponse.setWeeks(null);
                    }

                    break;
            }
        }
    }

    @Override
    public void onStateChange(CustomSwitch view, boolean isOn) {
        // Keeps the status label in step with the switch, as initView does when it loads an entry.
        tvPeriodReducedStauts.setText(StringFormat.formatForRes(isOn ? R.string.open : R.string.close));
    }

    @Override
    public void onItemSelected(int curStartHour, int curStartMin, int curEndHour, int curEndMin) {
        // Converts the picked time to seconds since midnight, e.g. 9:30 gives 9 * 3600 + 30 * 60 =
        // 34200.
        int getStartDate = curStartHour * 60 * 60 + curStartMin * 60;

        int getEndDate = curEndHour * 60 * 60 + curEndMin * 60;

        // Equal times or an end before the start are rejected with a toast and the previous range
        // is kept, so a range cannot pass midnight.
        if (getStartDate >= getEndDate) {
            showToast(getString(R.string.period_reduced_time_hint_1));
        } else {
            startDate = getStartDate;
            endDate = getEndDate;

            tvPeriodReducedStartTime.setText(DateUtil.change(startDate));
            tvperiodReducedEndTime.setText(DateUtil.change(endDate));
        }


    }
}
