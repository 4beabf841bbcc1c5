/*
 * Edits a pair of money amounts, a limit and a discount, and returns them to the caller in a
 * result Intent. handleIntent reads both starting values from extras, and initView shows them in
 * two text fields. initView also hands the fields to an InputTextDetection, whose
 * onDetectionFinish callback toggles the save button. Saving checks that the limit exceeds the
 * discount, then puts both values back under the same two keys and finishes with RESULT_OK.
 */
package com.dravivan.app.ui.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DataUtil;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.filter.LimitInputRangeTextWatcher;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.search.InputTextDetection;
import com.telvotra.app.widget.CustomBackgroundTextView;

import java.util.ArrayList;
import java.util.List;

public class MarketingDiscountWayActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView,
        InputTextDetection.IDetectionListener {
    /**
     * Extra keys used both for the incoming starting values and for the values placed in the
     * result Intent.
     */
    public static final String LIMIT_MONEY = "limit_money";
    public static final String DISCOUNT_MONEY = "discount_money";
    @BindView(R.id.et_limit_money)
    EditText etLimitMoney;
    @BindView(R.id.et_discount_money)
    EditText etDiscountMoney;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    /**
     * Starting values from the launching Intent; they are only used to prefill the two fields.
     */
    private int limitMoney, discountMoney;
    private List<TextView> editTexts = new ArrayList<>();

    @Override
    @NonNull
    protected IBasePresenter setPresent() {
        return new BasePresentRx(this);
    }

    @Override
    @NonNull
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_marketing_discount_way;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra reads as 0, and 0 is treated as unset, so the matching field is left
        // empty.
        limitMoney = intent.getIntExtra(LIMIT_MONEY, 0);
        discountMoney = intent.getIntExtra(DISCOUNT_MONEY, 0);
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.marketing_discount_way, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Each field gets its own LimitInputRangeTextWatcher built with the same arguments.
        etLimitMoney.addTextChangedListener(new LimitInputRangeTextWatcher(etLimitMoney, 1, 999999, null, true, true));
        etDiscountMoney.addTextChangedListener(new LimitInputRangeTextWatcher(etDiscountMoney, 1, 999999, null, true,
                true));
        editTexts.add(etLimitMoney);
        editTexts.add(etDiscountMoney);
        etLimitMoney.setText(limitMoney > 0 ? DataUtil.fen2YuanToString(limitMoney) : null);
        etDiscountMoney.setText(discountMoney > 0 ? DataUtil.fen2YuanToString(discountMoney) : null);
        // The detector is not kept in a field; it reports back through onDetectionFinish on this
        // activity, which is passed as its listener.
        new InputTextDetection(tvSave, editTexts, getMainLooper(), this);
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Both fields are parsed as doubles and the limit must be strictly greater, so for example
        // a limit of 50 and a discount of 50 only shows the hint toast and nothing is returned.
        if (Double.valueOf(etLimitMoney.getText().toString()) <= Double.valueOf(etDiscountMoney.getText().toString())) {
            showToast(getString(R.string.marketing_way_hint));
        } else {
            Intent intent = new Intent();
            // Values are converted with DataUtil.yuan2Fen before being returned under the same
            // keys that handleIntent read.
            intent.putExtra(MarketingDiscountWayActivity.LIMIT_MONEY, DataUtil.yuan2Fen
                    (Double.valueOf(etLimitMoney.getText().toString())));
            intent.putExtra(MarketingDiscountWayActivity.DISCOUNT_MONEY, DataUtil.yuan2Fen
                    (Double.valueOf(etDiscountMoney.getText().toString())));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onDetectionFinish(View view, boolean isAllInputValue) {
        // The save button's enabled state simply follows the flag the detector passes for the two
        // watched fields.
        tvSave.setEnabled(isAllInputValue);
    }
}
