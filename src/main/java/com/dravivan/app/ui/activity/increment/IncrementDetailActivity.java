/*
 * Shows how long the shop's value-added service remains valid and lists the paid rules the
 * merchant can buy. delayLoadData asks the presenter for the expiry state and, when a cached login
 * exists, for the merchant's rule config. The presenter answers through
 * getShopExpiredTimeSuccess/getShopExpiredTimeError and checkIncrementData, which fill the shared
 * fields result and rulesResponses. The pay button reads both fields to either activate the
 * service or open IncrementPayActivity. A successful payment triggers onActivityResult, which asks
 * for the expiry state again so the screen refreshes.
 */
package com.dravivan.app.ui.activity.increment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.adapter.IncrementDetailsAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.increment.IIncrementDetailContract;
import com.telvotra.app.presenter.increment.IncrementDetailPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.NoScrollGridView;
import com.telvotra.httpservice.model.response.merchant.AgentVasConfigResponse;
import com.telvotra.httpservice.model.response.merchant.AgentVasConfigRulesResponse;
import com.telvotra.httpservice.model.response.shop.ShopServiceTimeLeftResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class IncrementDetailActivity extends BaseActivity<IIncrementDetailContract.Presenter, IIncrementDetailContract.View> implements IIncrementDetailContract.View {
    @BindView(R.id.before_day_tv)
    TextView before_day_tv;
    @BindView(R.id.day_tv)
    TextView day_tv;
    @BindView(R.id.after_day_tv)
    TextView after_day_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.provider_tv)
    TextView provider_tv;
    @BindView(R.id.mobile_tv)
    TextView mobile_tv;
    @BindView(R.id.pay_btn)
    TextView pay_btn;
    @BindView(R.id.gd)
    NoScrollGridView gd;
    @BindView(R.id.more_iv)
    ImageView more_iv;
    @BindView(R.id.expandable_layout)
    ExpandableLayout expandableLayout;
    @BindView(R.id.charge_view)
    CardView chargeView;

    /**
     * Latest expiry response; null until the first success callback. updateUI and the pay button
     * both branch on it.
     */
    ShopServiceTimeLeftResponse result;

    IncrementDetailsAdapter adapter;

    /**
     * Rules shown in the grid and passed to the pay screen; after checkIncrementData only entries
     * with status 1 remain.
     */
    List<AgentVasConfigRulesResponse> rulesResponses = new ArrayList<>();

    /**
     * Image resource currently on more_iv; starts at icon_xiala and alternates with icon_huishou
     * on each toggle.
     */
    int moreBg = R.mipmap.icon_xiala;

    /**
     * Lets onActivityResult recognise the return from IncrementPayActivity.
     */
    private static final int REQUEST_CODE_GET_PAY_RESULT = 0x65;

    @Override
    @NonNull
    protected IIncrementDetailContract.Presenter setPresent() {
        return new IncrementDetailPresenter(this);
    }

    @Override
    @NonNull
    protected IIncrementDetailContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_increment_detail;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.title_increment, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();

        // The expiry request runs even with no cached login, while the rule request needs the
        // merchant id from that cache.
        getPresent().getShopExpiredTime();

        LoginResponse loginResponse = LoginResponse.getCacheUserInfo();
        if (null != loginResponse) {
            getPresent().checkIncrementData(loginResponse.getMerchantId());
            mobile_tv.setText(loginResponse.getServicePhone());
        }
    }

    /**
     * Picks texts and visibility from activatedStatus; any status other than ACTIVE, TRAIL or
     * TIME_OUT, or a null result, leaves the views as they were. ACTIVE with 0 days still shows
     * the countdown because the test is >= 0, while -1 falls through to the renewal text.
     */
    private void updateUI() {
        if (null != result) {
            if (TextUtils.equals("ACTIVE", result.getActivatedStatus())) {
                if (result.getDaysRemainning() >= 0) {//有效期
                    day_tv.setText(String.valueOf(result.getDaysRemainning()));
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // expiredTime is parsed as epoch milliseconds; a non-numeric value makes
                    // Long.valueOf throw NumberFormatException.
                    time_tv.setText(StringFormat.formatForRes(R.string.increment_youxiaoqi, simpleDateFormat.format(new Date(Long.valueOf(result.getExpiredTime())))));
                    pay_btn.setText(R.string.increment_renew);
                    time_tv.setVisibility(View.VISIBLE);
                    day_tv.setVisibility(View.VISIBLE);
                    before_day_tv.setText(getString(R.string.increment_remainning_day));
                    before_day_tv.setVisibility(View.VISIBLE);
                    after_day_tv.setVisibility(View.VISIBLE);
                } else {
                    pay_btn.setText(R.string.increment_renew);
                    before_day_tv.setText(getString(R.string.pos_manager_renewal_desc));
                    time_tv.setVisibility(View.GONE);
                    day_tv.setVisibility(View.GONE);
                    after_day_tv.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals("TRAIL", result.getActivatedStatus())) {//未激活
                pay_btn.setText(R.string.increment_jihuo);

                time_tv.setVisibility(View.GONE);
                day_tv.setVisibility(View.GONE);

                // The remaining trial days are formatted into the message instead of being shown
                // in day_tv.
                before_day_tv.setText(StringFormat.formatForRes(R.string.increment_weijihuo, result.getDaysRemainning()));
                after_day_tv.setVisibility(View.GONE);

            } else if (TextUtils.equals("TIME_OUT", result.getActivatedStatus())) {
                pay_btn.setText(R.string.increment_renew);
                before_day_tv.setText(getString(R.string.pos_manager_renewal_desc));
                time_tv.setVisibility(View.GONE);
                day_tv.setVisibility(View.GONE);
                after_day_tv.setVisibility(View.GONE);

            }


        }
    }

    /**
     * Flips between the two icons using moreBg, so the icon stays in step with expandableLayout
     * only if both are toggled together.
     */
    private void toogleMoreButton(ImageView btn) {
        if (moreBg == R.mipmap.icon_xiala) {
            moreBg = R.mipmap.icon_huishou;
            btn.setImageResource(moreBg);
        } else {
            moreBg = R.mipmap.icon_xiala;
            btn.setImageResource(moreBg);
        }
    }

    @OnClick({R.id.pay_btn, R.id.more_iv, R.id.mobile_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.mobile_tv:
                // An empty number (no cached login) makes the tap do nothing.
                if (!TextUtils.isEmpty(mobile_tv.getText())) {
                    // The permission is not requested here; without it the user only sees a toast
                    // and no call is placed.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        showToast(getString(R.string.increment_none_permission));
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile_tv.getText()));
                    startActivity(intent);
                }

                break;
            case R.id.more_iv:
                expandableLayout.toggle();
                toogleMoreButton(more_iv);
                break;
            case R.id.pay_btn:
                // A TRAIL status, or no expiry data at all, activates through the presenter; every
                // other status opens the pay screen.
                if (null != result) {
                    if (TextUtils.equals("TRAIL", result.getActivatedStatus())) {
                        getPresent().activatedValueAdded();
                    } else {
                        Intent intent = new Intent(IncrementDetailActivity.this, IncrementPayActivity.class);
                        // The cast holds because rulesResponses is created as an ArrayList.
                        intent.putParcelableArrayListExtra(AgentVasConfigRulesResponse.class.getSimpleName(), (ArrayList<? extends Parcelable>) rulesResponses);
                        startActivityForResult(intent, REQUEST_CODE_GET_PAY_RESULT);
                    }
                } else {
                    getPresent().activatedValueAdded();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_GET_PAY_RESULT:
                if (RESULT_OK == resultCode) {
                    // Posting to the decor view runs the refresh on the UI thread 200 ms after a
                    // successful payment.
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getPresent().getShopExpiredTime();
                        }
                    }, 200);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Every back press reports RESULT_OK to the caller, whatever happened on this screen.
        setResult(RESULT_OK);
        finish();
    }

    /*=============================Presenter View===================================*/
    @Override
    public void getShopExpiredTimeSuccess(ShopServiceTimeLeftResponse response) {
        result = response;
        updateUI();
    }

    @Override
    public void getShopExpiredTimeError() {
        // Without expiry data the pay button is disabled and restyled to look inactive.
        pay_btn.setEnabled(false);
        pay_btn.setBackgroundResource(R.drawable.shape_corners_4dp_stroke_x1_666666);
    }

    @Override
    public void checkIncrementData(AgentVasConfigResponse agentVasConfigResponse) {
        // New rules are appended to the list and every entry whose status is not 1 is then
        // removed. For example, incoming statuses 1, 0, 1 leave two rules. chargeView appears only
        // when at least one remains. pay_btn is made visible only if LoginResponse.isBossToCache()
        // is true and is never hidden here.
        if (null != agentVasConfigResponse) {
            if (null != agentVasConfigResponse.getRules() && !agentVasConfigResponse.getRules().isEmpty()) {
                if (null != rulesResponses) {
                    rulesResponses.addAll(agentVasConfigResponse.getRules());
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // the list is scanned.
                    for (Iterator<AgentVasConfigRulesResponse> responseIterator = rulesResponses.iterator(); responseIterator.hasNext(); ) {
                        AgentVasConfigRulesResponse nextRule = responseIterator.next();
                        if (nextRule.getStatus() != 1) {
                            responseIterator.remove();
                        }
                    }
                }
                chargeView.setVisibility(null == rulesResponses || rulesResponses.isEmpty() ? View.GONE : View.VISIBLE);
                if (null != rulesResponses && !rulesResponses.isEmpty()) {
                    if (LoginResponse.isBossToCache()) {
                        pay_btn.setVisibility(View.VISIBLE);
                    }
                }
                // The adapter gets the same list instance, so it shows the filtered rules.
                adapter = new IncrementDetailsAdapter(this, rulesResponses);
                gd.setAdapter(adapter);
            }
        }
    }
}
