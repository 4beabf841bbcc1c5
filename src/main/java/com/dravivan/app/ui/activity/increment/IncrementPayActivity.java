/*
 * Sells one value-added service rule, chosen from a list handed over in the launching Intent, and
 * pays for it with WeChat or Alipay. handleIntent copies the rules, initView preselects the first
 * and shows its price, and the row click and adapter callback keep at most one rule in
 * selectRulesResponse. The pay button checks that the chosen wallet app is installed and calls the
 * presenter's quickBuy with type 2 (WeChat) or 1 (Alipay); quickBuySuccess then starts the
 * matching SDK. WXPayEntryActivity shows the outcome, and its result is passed back to this
 * activity's caller before it finishes.
 */
package com.dravivan.app.ui.activity.increment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.GsonUtil;
import com.dravivan.app.ui.adapter.IncrementPayModeAdapter;
import com.dravivan.app.ui.entity.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.increment.IIncrementPayContract;
import com.telvotra.app.presenter.increment.IncrementPayPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.ui.wxapi.WXPayEntryActivity;
import com.telvotra.app.widget.NoScrollListView;
import com.telvotra.httpservice.model.request.order.QuickBuyRequest;
import com.telvotra.httpservice.model.response.WXPayReq;
import com.telvotra.httpservice.model.response.merchant.AgentVasConfigRulesResponse;
import com.telvotra.httpservice.model.response.order.OrderPayResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 增值支付
 */
public class IncrementPayActivity extends BaseActivity<IIncrementPayContract.Presenter, IIncrementPayContract.View> implements IIncrementPayContract.View, IncrementPayModeAdapter.OnCheckStatusChangeListener {
    /**
     * Message code that the aliPay worker thread puts on its message, so mHandler knows msg.obj
     * holds the raw string returned by PayTask.pay.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.pay_wx_rb)
    RadioButton pay_wx_rb;
    @BindView(R.id.lv)
    NoScrollListView lv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    IncrementPayModeAdapter adapter;
    /**
     * Rule that will be bought; it is null when the user has deselected every row, and
     * createQuickBuyRequest then returns null.
     */
    AgentVasConfigRulesResponse selectRulesResponse;
    /**
     * Request code for launching WXPayEntryActivity; onActivityResult acts only on this code.
     */
    private final int REQUEST_CODE_GET_PAY_RESULT = 101;

    @NonNull
    @Override
    protected IIncrementPayContract.Presenter setPresent() {
        return new IncrementPayPresenter(this);
    }

    @NonNull
    @Override
    protected IIncrementPayContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_increment_pay;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.title_increment, true);
    }


    /**
     * Filled only by handleIntent. Each entry carries its own selected flag, which the adapter
     * reads, so the flags and selectRulesResponse must always be changed together.
     */
    List<AgentVasConfigRulesResponse> agentVasConfigRulesResponses = new ArrayList<>();
    boolean hasSelected = false;

    /**
     * 初始化参数
     *
     * @param intent
     */
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The extra is keyed by the simple class name of AgentVasConfigRulesResponse; a missing
        // extra leaves the list empty.
        List<AgentVasConfigRulesResponse> agentVasConfigRulesResponses = intent.getParcelableArrayListExtra(AgentVasConfigRulesResponse.class.getSimpleName());
        if (agentVasConfigRulesResponses != null) {
            // Adds to the existing field instead of replacing it, so the field is never null.
            this.agentVasConfigRulesResponses.addAll(agentVasConfigRulesResponses);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // wxPay sends nothing while api is null, so the WeChat API is created here, before any
        // order can return.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // With an empty list no adapter is set and the price text stays blank.
        if (agentVasConfigRulesResponses != null && !agentVasConfigRulesResponses.isEmpty()) {
            // Preselecting the first rule lets the pay button work without a tap: the first rule
            // becomes selectRulesResponse and its sale charge is shown, formatted by
            // DataUtil.fen2YuanToString.
            agentVasConfigRulesResponses.get(0).setSelected(true);
            selectRulesResponse = agentVasConfigRulesResponses.get(0);
            price_tv.setText("¥" + DataUtil.fen2YuanToString(agentVasConfigRulesResponses.get(0).getSaleCharge()));
            adapter = new IncrementPayModeAdapter(this, agentVasConfigRulesResponses);
            adapter.setOnCheckStatusChangeListener(this);
            lv.setAdapter(adapter);
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int selPosition, long id) {
                // Price and selection are cleared first, so tapping the row that is already
                // selected leaves nothing selected and an empty price.
                price_tv.setText("");
                hasSelected = false;
                selectRulesResponse = null;
                if (agentVasConfigRulesResponses.get(selPosition).isSelected()) {
                    agentVasConfigRulesResponses.get(selPosition).setSelected(false);
                } else {
                    // Clearing every flag before setting one keeps the selection single: tapping
                    // row 2 while row 0 is selected unsets row 0, sets row 2, and shows row 2's
                    // charge.
                    for (AgentVasConfigRulesResponse entity : agentVasConfigRulesResponses) {
                        entity.setSelected(false);
                    }
                    agentVasConfigRulesResponses.get(selPosition).setSelected(true);
                    selectRulesResponse = agentVasConfigRulesResponses.get(selPosition);
                    hasSelected = true;
                    price_tv.setText("¥" + DataUtil.fen2YuanToString(agentVasConfigRulesResponses.get(selPosition).getSaleCharge()));
                }
                // Redraws the rows so they show the changed flags.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.pay_tv)
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.pay_tv:
                // Payment type 2 means WeChat and 1 means Alipay; quickBuySuccess branches on the
                // same numbers, so the two places must stay in step.
                if (pay_wx_rb.isChecked()) { //选择微信支付
                    if (isPackageAvilible(this, wxPackageName))
                        getPresent().quickBuy(2);
                    else
                        showToast("请安装微信");
                } else { //选择支付宝
                    if (isPackageAvilible(this, aLipayPackageName))
                        getPresent().quickBuy(1);
                    else
                        showToast("请安装支付宝");
                }
                break;
        }
    }


    private void wxPay() {
        // Needs both the signed request built in quickBuySuccess and the API from initView;
        // checkArgs rejects a request with missing fields, and then nothing is sent.
        if (payReq != null && api != null) {
            if (payReq.checkArgs()) api.sendReq(payReq);
        }
    }


    /**
     * 选中变化
     *
     * @param selPosition
     */
    @Override
    public void onCheckedChanged(int selPosition) {
        // Same toggle as the row click in initView, reached from the adapter's own check control,
        // so either path leaves the same state.
        price_tv.setText("");
        hasSelected = false;
        selectRulesResponse = null;
        if (agentVasConfigRulesResponses.get(selPosition).isSelected()) {
            agentVasConfigRulesResponses.get(selPosition).setSelected(false);
        } else {
            for (AgentVasConfigRulesResponse entity : agentVasConfigRulesResponses) {
                entity.setSelected(false);
            }
            agentVasConfigRulesResponses.get(selPosition).setSelected(true);
            selectRulesResponse = agentVasConfigRulesResponses.get(selPosition);
            hasSelected = true;
            price_tv.setText("¥" + DataUtil.fen2YuanToString(agentVasConfigRulesResponses.get(selPosition).getSaleCharge()));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may update views and start activities with results posted from the Alipay worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the raw string from PayTask.pay into its result and status
                    // parts.
                    PayResult payResult = new PayResult((String) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                    String resultInfo = payResult.getResult();						// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Intent intent = new Intent(IncrementPayActivity.this, WXPayEntryActivity.class);
                    // For example, status 6001 puts pay_code -2 into the Intent and opens
                    // WXPayEntryActivity for REQUEST_CODE_GET_PAY_RESULT; 9000 gives 0, any
                    // unknown status gives -1, and 8000 opens nothing and only shows a toast.
                    switch (resultStatus) {
                        case "9000":
                            //支付成功
                            intent.putExtra("pay_code", 0);
                            startActivityForResult(intent, REQUEST_CODE_GET_PAY_RESULT);
                            break;
                        case "6001":
                            //用户取消
                            intent.putExtra("pay_code", -2);
                            startActivityForResult(intent, REQUEST_CODE_GET_PAY_RESULT);
                            break;
                        case "8000":
                            //支付结果确认中
                            showToast("支付结果确认中");
                            break;
                        default:
                            //支付失败
                            intent.putExtra("pay_code", -1);
                            startActivityForResult(intent, REQUEST_CODE_GET_PAY_RESULT);
                            //其他支付异常
                            break;
                    }
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000"))
                            showToast("支付结果确认中");
                    }
                    break;
                }
            }
        }
    };


    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and hands its
     * result to mHandler instead of touching the UI itself.
     */
    public void aliPay() {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(IncrementPayActivity.this);
                // aliPayInfo must already hold the order string stored by quickBuySuccess; true
                // asks the SDK to show its loading view while it works.
                String result = alipay.pay(aliPayInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from WXPayEntryActivity closes this screen: RESULT_OK is passed on as OK, and
        // every other code, including a back press, as canceled.
        switch (requestCode) {
            case REQUEST_CODE_GET_PAY_RESULT:
                Intent intent = new Intent();
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    setResult(Activity.RESULT_CANCELED, intent);
                }
                finish();
                break;
        }
    }


    @Override
    public QuickBuyRequest createQuickBuyRequest(int paymentType) {
        // Stays null when no login is cached or no rule is selected, for example after the user
        // taps the selected row again.
        QuickBuyRequest request = null;
        LoginResponse loginResponse = LoginResponse.getCacheUserInfo();
        if (loginResponse != null && selectRulesResponse != null) {
            request = new QuickBuyRequest();
            // Amount and rule id come from the selected rule, merchant and shop ids from the
            // cached login, and paymentType is the 1 or 2 passed on from onViewClicked.
            request.setAmount(selectRulesResponse.getSaleCharge());
            request.setBizType(1);
            request.setMerchantId(loginResponse.getMerchantId());
            request.setPaymentChannel(6);
            request.setPaymentScene(8);
            request.setPaymentType(paymentType);
            request.setData(selectRulesResponse.getRuleId());
            request.setShopId(loginResponse.getShopId());
        }
        return request;
    }

    @Override
    public void quickBuySuccess(OrderPayResponse orderPayResponse, int paymentType) {
        // bizData is JSON for WeChat, copied field by field into the SDK's PayReq, but a plain
        // order string for Alipay; every type other than 2 takes the Alipay path.
        if (paymentType == 2) {
            WXPayReq wxPayReq = GsonUtil.gson().fromJson(orderPayResponse.getBizData(), WXPayReq.class);
            payReq = new PayReq();
            payReq.packageValue = wxPayReq.getPackagevalue();
            payReq.appId = wxPayReq.getAppid();
            payReq.nonceStr = wxPayReq.getNoncestr();
            payReq.timeStamp = wxPayReq.getTimestamp();
            payReq.partnerId = wxPayReq.getPartnerid();
            payReq.prepayId = wxPayReq.getPrepayid();
            payReq.sign = wxPayReq.getSign();
            wxPay();
        } else {
            aliPayInfo = orderPayResponse.getBizData();
            aliPay();
        }
    }

    private String aliPayInfo;
    public IWXAPI api;
    private PayReq payReq;
    private String wxPackageName = "com.tencent.mm";
    private String aLipayPackageName = "com.eg.android.AlipayGphone";

    /**
     * Scans all installed packages for an exact name match; a null package list counts as not
     * installed.
     */
    public boolean isPackageAvilible(Context context, String checkPackageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(checkPackageName)) {
                    return true;
                }
            }
        }
        return false;
    }

}
