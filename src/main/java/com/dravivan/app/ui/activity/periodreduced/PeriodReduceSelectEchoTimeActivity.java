/*
 * Lets the user tick weekdays for a repeating schedule and hands the ticks back as day numbers.
 * handleIntent reads a "weeks" list of strings. initView lines up the seven check boxes from
 * Monday to Sunday and ticks each listed day. onBackPressed turns the ticked boxes back into
 * strings and returns them as the result in place of a plain back.
 */
package com.dravivan.app.ui.activity.periodreduced;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.CheckBox;

import butterknife.BindView;

import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;

import java.util.ArrayList;
import java.util.List;

public class PeriodReduceSelectEchoTimeActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {

    @BindView(R.id.cb_monday)
    CheckBox cbMonday;

    @BindView(R.id.cb_tuesday)
    CheckBox cbTuesday;

    @BindView(R.id.cb_wednesday)
    CheckBox cbWednesday;

    @BindView(R.id.cb_thursday)
    CheckBox cbThursday;

    @BindView(R.id.cb_friday)
    CheckBox cbFriday;

    @BindView(R.id.cb_saturday)
    CheckBox cbSaturday;

    @BindView(R.id.cb_sunday)
    CheckBox cbSunday;


    /**
     * Order matters: index 0 is Monday and index 6 is Sunday, which matches day numbers 1 to 7.
     */
    List<CheckBox> checkBoxList = new ArrayList<>();
    List<String> weeks;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx<>();
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_select_echo_time;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        weeks = intent.getStringArrayListExtra("weeks");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.period_reduce_repetition_time, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        checkBoxList.add(cbMonday);
        checkBoxList.add(cbTuesday);
        checkBoxList.add(cbWednesday);
        checkBoxList.add(cbThursday);
        checkBoxList.add(cbFriday);
        checkBoxList.add(cbSaturday);
        checkBoxList.add(cbSunday);

        if (weeks != null && !weeks.isEmpty()) {
            for (String position : weeks) {
                // Day number n ticks the box at index n - 1, so "1" is Monday and "7" is Sunday. A
                // non-numeric string throws NumberFormatException, and a number outside 1..7
                // throws IndexOutOfBoundsException.
                checkBoxList.get(Integer.valueOf(position) - 1).setChecked(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The boxes are walked in order, so the result is ascending: Monday and Friday ticked give
        // ["1", "5"]. With nothing ticked, an empty list is still returned.
        List<String> weeksResult = new ArrayList<>();
        for (int i = 0; i < checkBoxList.size(); i++) {
            if (checkBoxList.get(i).isChecked()) {
                weeksResult.add(String.valueOf(i + 1));
            }
        }
        Intent intent = new Intent();
        // The cast holds because weeksResult is created as an ArrayList above.
        intent.putStringArrayListExtra("weeks", (ArrayList<String>) weeksResult);
        setResult(RESULT_OK, intent);
        finish();
    }
}
