/*
 * Walks the value-added service screens against a stub server. The detail screen loads the status
 * and the charge rules and offers a renew or activate button. The pay screen shows the chosen
 * rule's price and creates an order per payment method. The result screen reports the outcome back
 * through activity results. Intents are taken from the shadows and launched by hand, and results
 * are fed back by hand, so the order of steps in each test follows the real flow: detail, then
 * pay, then result, then back.
 */
package com.dravivan.app.ui.activity.increment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.ChainTestSupport;
import com.telvotra.app.ui.R;
import com.telvotra.app.ui.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.dravivan.app.ui.activity.ChainTestSupport.click;
import static com.dravivan.app.ui.activity.ChainTestSupport.launch;
import static com.dravivan.app.ui.activity.ChainTestSupport.prompt;
import static com.dravivan.app.ui.activity.ChainTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The value-added service's status and charge rules, and paying for one. Nothing is ever
 * paid here (WeChat Pay finds no WeChat app, the Alipay stand-in answers "cancelled"), so the
 * service stays expired and the screens say so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class IncrementTest {

    /**
     * STATUS loads the service state, RULES the charge rules offered, and BUY creates a payment
     * order.
     */
    private static final String STATUS = "shop/value/added/getShopExpiredTime";
    private static final String RULES = "agents/vas/merchant/m-1";
    private static final String BUY = "order/pay/quickBuy";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ChainTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new ChainTestSupport(folder);
        ChainTestSupport.login("0");
        // Amounts are in hundredths. r1 (36500) and r2 (60000) are on, with status 1; r3 (80000)
        // is off, with status 0.
        support.answer(RULES, "{\"rules\":[{\"ruleId\":\"r1\",\"type\":\"1\",\"saleCharge\":36500,\"status\":1},"
                + "{\"ruleId\":\"r2\",\"type\":\"2\",\"saleCharge\":60000,\"status\":1},{\"ruleId\":\"r3\",\"type\":\"3\",\"saleCharge\":80000,\"status\":0}]}");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Registers the package on the application's package manager, so later lookups by name find it
     * installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Signed, as every installed app is, but not by the maker the WeChat SDK checks for.
        info.signatures = new Signature[]{new Signature("0102")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void anExpiredServicePaidForStaysExpiredAsNothingIsPaid() throws Exception {
        // TIME_OUT with 0 days left is the expired state, shown with a renew button.
        support.answer(STATUS, "{\"activatedStatus\":\"TIME_OUT\",\"daysRemainning\":0}");
        IncrementDetailActivity detail = launch(IncrementDetailActivity.class, null);
        support.awaitRequests(STATUS, 1);
        ChainTestSupport.await(() -> ((GridView) detail.findViewById(R.id.gd)).getAdapter() != null);
        assertEquals("服务已到期，请续费", text(detail, R.id.before_day_tv));
        assertEquals("立即续费", text(detail, R.id.pay_btn));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_btn).getVisibility());
        // Only the rules that are on are offered.
        assertEquals(2, ((GridView) detail.findViewById(R.id.gd)).getAdapter().getCount());

        click(detail, R.id.pay_btn);
        // The pay button starts the pay screen. Its intent is launched by hand and kept so the
        // result can be delivered to the detail screen later.
        Intent payIntent = shadowOf(detail).getNextStartedActivity();
        IncrementPayActivity pay = launch(IncrementPayActivity.class, payIntent);
        // The first offered rule, r1, starts selected: 36500 appears as ¥365.00.
        assertEquals("¥365.00", text(pay, R.id.price_tv));
        ListView rules = pay.findViewById(R.id.lv);
        // Position 1 is r2, so the price becomes 60000, shown as ¥600.00.
        rules.performItemClick(null, 1, 1);
        assertEquals("¥600.00", text(pay, R.id.price_tv));

        // WeChat Pay: no WeChat app here.
        click(pay, R.id.pay_tv);
        assertEquals("请安装微信", prompt(pay));
        // With no WeChat app the check fails before any order is created.
        assertTrue(support.requests(BUY).isEmpty());

        // With a WeChat app the order is made and handed to the real SDK, which reaches no
        // WeChat client: nothing comes back, nothing is paid.
        install("com.tencent.mm");
        support.answer(BUY, "{\"bizData\":\"{\\\"appid\\\":\\\"wx1\\\",\\\"partnerid\\\":\\\"p1\\\",\\\"prepayid\\\":\\\"pre1\\\","
                + "\\\"packagevalue\\\":\\\"Sign=WXPay\\\",\\\"noncestr\\\":\\\"n1\\\",\\\"timestamp\\\":\\\"1700000000\\\",\\\"sign\\\":\\\"s1\\\"}\"}");
        click(pay, R.id.pay_tv);
        String body = support.awaitRequests(BUY, 1).get(0).body;
        // paymentType 2 is the WeChat path. The order carries r2's charge and its ruleId as data.
        assertTrue(body, body.contains("\"paymentType\":2") && body.contains("\"amount\":60000") && body.contains("\"data\":\"r2\""));
        ChainTestSupport.idle(500);
        // Nothing is started after the SDK hand-off, so the pay screen stays where it is.
        assertNull(shadowOf(pay).getNextStartedActivity());

        // Alipay through its stand-in: the payment is not completed.
        click(pay, R.id.pay_ali_rb);
        install("com.eg.android.AlipayGphone");
        // For Alipay, bizData is a plain order string rather than the JSON WeChat needs.
        support.answer(BUY, "{\"bizData\":\"alipay-order-1\"}");
        click(pay, R.id.pay_tv);
        String aliBody = support.awaitRequests(BUY, 2).get(1).body;
        // paymentType 1 is the Alipay path, recorded as the second BUY request.
        assertTrue(aliBody, aliBody.contains("\"paymentType\":1"));
        ChainTestSupport.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent resultIntent = shadowOf(pay).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), resultIntent.getComponent().getClassName());
        // The result screen receives pay_code -2, which it shows as not completed.
        assertEquals(-2, resultIntent.getIntExtra("pay_code", 0));
        WXPayEntryActivity result = launch(WXPayEntryActivity.class, resultIntent);
        assertEquals("支付未完成", text(result, R.id.pay_result_tv));
        click(result, R.id.over_tv);
        // Closing the result screen reports RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(result).getResultCode());

        // The cancelled result is handed back by hand: the pay screen finishes, then the detail
        // screen receives the pay screen's own result code.
        shadowOf(pay).receiveResult(resultIntent, Activity.RESULT_CANCELED, null);
        assertTrue(pay.isFinishing());
        shadowOf(detail).receiveResult(payIntent, shadowOf(pay).getResultCode(), null);
        ChainTestSupport.idle(500);
        // There is still only one status request: a cancelled payment does not reload the status,
        // so the expired text stays.
        assertEquals(1, support.requests(STATUS).size());
        assertEquals("服务已到期，请续费", text(detail, R.id.before_day_tv));
    }

    @Test
    public void aTrialIsActivatedAndThenShowsItsDaysLeft() throws Exception {
        // TRAIL with 15 days gives the free-trial text and an activate button.
        support.answer(STATUS, "{\"activatedStatus\":\"TRAIL\",\"daysRemainning\":15}");
        IncrementDetailActivity detail = launch(IncrementDetailActivity.class, null);
        ChainTestSupport.await(() -> "立即激活".equals(text(detail, R.id.pay_btn)));
        assertEquals("未激活，可免费试用15天", text(detail, R.id.before_day_tv));

        // Both replies are set before the click, so the activation and any status reload return
        // the active state.
        support.answer(STATUS, "{\"activatedStatus\":\"ACTIVE\",\"daysRemainning\":15,\"expiredTime\":\"1767240000000\"}");
        support.answer("shop/value/added/activatedValueAdded", "{\"activatedStatus\":\"ACTIVE\",\"daysRemainning\":15,\"expiredTime\":\"1767240000000\"}");
        click(detail, R.id.pay_btn);
        support.awaitRequests("shop/value/added/activatedValueAdded", 1);
        // Waits for the day count to show 15; the label and the validity line change with it.
        ChainTestSupport.await(() -> "15".equals(text(detail, R.id.day_tv)));
        assertEquals("剩余", text(detail, R.id.before_day_tv));
        assertTrue(text(detail, R.id.time_tv).startsWith("有效期至：2026-01-01"));
    }

    @Test
    public void aFailedStatusDisablesPaying() throws Exception {
        // A code "0" reply with null data makes the status load fail, which leaves the pay button
        // disabled.
        support.answerRaw(STATUS, "{\"code\":\"0\",\"msg\":\"服务异常\",\"data\":null}");
        IncrementDetailActivity detail = launch(IncrementDetailActivity.class, null);
        ChainTestSupport.await(() -> !detail.findViewById(R.id.pay_btn).isEnabled());
    }
}
