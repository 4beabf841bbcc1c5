/*
 * Builds WeChat SDK response objects and turns them into intents by sending them through
 * MMessageActV2.send to the app's own entry activities. Each activity is then launched with the
 * intent Robolectric recorded. The pay entry must show a result text for success, user cancel and
 * any other code. Its over button finishes with RESULT_OK after success and with RESULT_CANCELED
 * otherwise. The share entry must toast the response's errStr.
 */
package com.telvotra.app.ui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.telvotra.app.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The WeChat entries take the answers that WeChat sends back (built and sent here through
 * the SDK's own channel, as WeChat would; no WeChat app is installed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class WXEntryTest {

    /** The intent WeChat's answer arrives with at the given entry. */
    private static Intent fromWeChat(BaseResp resp, Class<? extends Activity> entry) {
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields, errCode among them, into the extras the entry
        // activity reads them back from.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Package and class name address the app's own entry activity as the receiver, as WeChat
        // would.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        // The key WeChat marks its answers with.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.bundle = bundle;
        // Robolectric does not run the activity that send starts, but it records the started
        // intent, which is taken back on the next line.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails early if send aimed the intent at a different class than the entry asked for.
        assertEquals(entry.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static PayResp pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // A fixed prepay id; none of the assertions read it.
        resp.prepayId = "wx-prepay-1";
        return resp;
    }

    @Test
    public void payAnswersShowTheirOutcome() {
        // Launched with the recorded intent, so the activity receives the answer exactly as send
        // packed it.
        WXPayEntryActivity paid = AppTestSupport.launch(WXPayEntryActivity.class,
                fromWeChat(pay(BaseResp.ErrCode.ERR_OK), WXPayEntryActivity.class));
        assertEquals("支付成功", AppTestSupport.text(paid, R.id.pay_result_tv));
        // A click on the over view ends the screen; after a success it must finish with RESULT_OK.
        AppTestSupport.click(paid, R.id.over_tv);
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
        assertTrue(paid.isFinishing());

        // The controller is kept so that newIntent can later deliver a second answer to this same
        // instance.
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(pay(BaseResp.ErrCode.ERR_USER_CANCEL), WXPayEntryActivity.class)).setup();
        WXPayEntryActivity cancelled = controller.get();
        assertEquals("支付未完成", AppTestSupport.text(cancelled, R.id.pay_result_tv));
        // A later answer to the same screen (singleTop) updates it.
        controller.newIntent(fromWeChat(pay(-1), WXPayEntryActivity.class));
        assertEquals("支付失败", AppTestSupport.text(cancelled, R.id.pay_result_tv));
        AppTestSupport.click(cancelled, R.id.over_tv);
        // The last answer shown was a failure, so the over click finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }

    @Test
    public void shareAnswerIsShown() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.errStr = "分享已取消";
        // The share entry is expected to toast the errStr carried in the response.
        AppTestSupport.launch(WXEntryActivity.class, fromWeChat(resp, WXEntryActivity.class));
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
    }
}
