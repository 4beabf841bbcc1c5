/*
 * Registers a merchant from the login screen and then its first shop. The test sends the SMS code,
 * picks a service provider through the search screen and checks the code before registering the
 * merchant. A confirm dialog then opens the shop screen, and the new accounts are shown at the
 * end. Photo uploads are reported to the shop screen through onUploadImageComplete with media ids,
 * and the ids are sent in slot order. The remaining tests check the order of the input messages, a
 * failed code check, and how repeated or replaced photos count.
 */
package com.dravivan.app.ui.activity.user;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.app.ui.view.ProgressImageView;
import com.telvotra.app.ui.R;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.dravivan.app.AppTestSupport.click;
import static com.dravivan.app.AppTestSupport.follow;
import static com.dravivan.app.AppTestSupport.launch;
import static com.dravivan.app.AppTestSupport.prompt;
import static com.dravivan.app.AppTestSupport.text;
import static com.dravivan.app.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A merchant registers from the login screen, picks its service provider, then registers
 * its first shop and sees the accounts the server made; and the input checks on the way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class RegisterTest {

    /**
     * Paths for the SMS code, the code check, the agent search, and the merchant and shop
     * registrations.
     */
    private static final String SEND_CODE = "message/code/sendValidCode";
    private static final String CONFIRM_CODE = "message/code/confirmValidCode";
    private static final String AGENTS = "agents/allAgents";
    private static final String REGISTER_MERCHANT = "merchants/thirdParty/selfRegistMerchant";
    private static final String REGISTER_SHOP = "merchants/thirdParty/selfRegistShop";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport(folder);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Fills every merchant field except the SMS code and the service provider: name, single store,
     * company type, manager name, phone and email.
     */
    private MerchantRegisterActivity fillMerchant() {
        MerchantRegisterActivity merchant = launch(MerchantRegisterActivity.class, null);
        type(merchant, R.id.et_merchant_name, "川味小馆");
        ((RadioButton) merchant.findViewById(R.id.rbtn_store_type_single)).setChecked(true);
        ((RadioButton) merchant.findViewById(R.id.rbtn_merchant_type_com)).setChecked(true);
        type(merchant, R.id.et_merchant_manager_name, "张三");
        type(merchant, R.id.et_merchant_manager_phone, "13800138000");
        type(merchant, R.id.et_merchant_email, "zhangsan@example.com");
        return merchant;
    }

    @Test
    public void merchantThenShopRegistration() throws Exception {
        support.answer(SEND_CODE, "{\"success\":true}");
        support.answer(CONFIRM_CODE, "{\"validMode\":true}");
        support.answer(AGENTS, "[{\"agentId\":\"a-7\",\"agentName\":\"成都美食服务商\"}]");
        // The merchant registration answers with a bare JSON string, the new merchant id "m-100".
        support.answer(REGISTER_MERCHANT, "\"m-100\"");
        support.answer(REGISTER_SHOP, "{\"merchantAccount\":\"13800138000\",\"merchantPwd\":\"800138\","
                + "\"shopAccount\":\"13900139000\",\"shopPwd\":\"900139\"}");

        UserLoginActivity login = launch(UserLoginActivity.class, null);
        click(login, R.id.tv_register_shop);
        assertEquals(MerchantRegisterActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        MerchantRegisterActivity merchant = fillMerchant();

        // The service provider, searched by name and handed back.
        click(merchant, R.id.ll_service_provider);
        Intent search = shadowOf(merchant).getNextStartedActivity();
        ServiceProviderSearchActivity providers = launch(ServiceProviderSearchActivity.class, search);
        ((com.dravivan.app.ui.view.SearchEditText) providers.findViewById(R.id.set_service)).setText("成都");
        click(providers, R.id.tv_search);
        // The search term is sent URL-encoded under the parameter name keyWrod.
        assertEquals("keyWrod=" + java.net.URLEncoder.encode("成都", "UTF-8"), support.awaitRequest(AGENTS, 1).query);
        RecyclerView list = providers.findViewById(R.id.rv_services);
        AppTestSupport.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        click(AppTestSupport.row(list, 0));
        // Tapping a result finishes the search screen with the chosen provider as its result.
        assertTrue(providers.isFinishing());
        // The two screens were launched separately, so the search screen's result intent is handed
        // to the merchant screen by hand.
        shadowOf(merchant).receiveResult(search, Activity.RESULT_OK, shadowOf(providers).getResultIntent());
        assertEquals("成都美食服务商", text(merchant, R.id.tv_service_provider));

        // The SMS code, then the code check and the merchant's registration.
        click(merchant, R.id.btn_merchant_get_code);
        StubServer.Request codeRequest = support.awaitRequest(SEND_CODE, 1);
        // The code request names the manager's phone and the business code MERCHANT_REGISTER.
        assertTrue(codeRequest.body, codeRequest.body.contains("\"mobile\":\"13800138000\"")
                && codeRequest.body.contains("\"msgBizCode\":\"MERCHANT_REGISTER\""));
        Button getCode = merchant.findViewById(R.id.btn_merchant_get_code);
        AppTestSupport.await(() -> !getCode.isEnabled());
        // While disabled, the button counts down as digits followed by "秒".
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("\\d+秒"));
        type(merchant, R.id.et_merchant_code, "246810");
        click(merchant, R.id.btn_store_setting);
        assertTrue(support.awaitRequest(CONFIRM_CODE, 1).body.contains("\"code\":\"246810\""));
        // The merchant is registered only after the code check has been answered with validMode
        // true.
        StubServer.Request register = support.awaitRequest(REGISTER_MERCHANT, 1);
        // The company radio is sent as merchantType "0" and registType 1; the chosen provider's
        // agentId "a-7" goes with them.
        assertTrue(register.body, register.body.contains("\"merchantName\":\"川味小馆\"")
                && register.body.contains("\"merchantType\":\"0\"") && register.body.contains("\"registType\":1")
                && register.body.contains("\"contacts\":\"张三\"") && register.body.contains("\"agentId\":\"a-7\"")
                && register.body.contains("\"email\":\"zhangsan@example.com\""));

        // "Register a shop now?" leads to the shop's registration for this merchant.
        AppTestSupport.confirmDialog();
        Intent shopIntent = shadowOf(merchant).getNextStartedActivity();
        // The shop screen is opened for the merchant id from the registration answer.
        assertEquals("m-100", shopIntent.getStringExtra("key_id"));
        StoreRegisterActivity shop = launch(StoreRegisterActivity.class, shopIntent);
        type(shop, R.id.et_store_name, "川味小馆春熙路店");
        type(shop, R.id.et_store_address_detail, "春熙路8号");
        // The four photos' uploads (to the image host, outside this machine) end as the host
        // reports them.
        int[] photos = {R.id.piv_store_photo1, R.id.piv_store_photo2, R.id.piv_store_photo3, R.id.piv_store_photo4};
        for (int i = 0; i < photos.length; i++) {
            // Slots 1 to 4 report media ids 501 to 504.
            shop.onUploadImageComplete(shop.findViewById(photos[i]), 501 + i);
        }
        prompt(shop);
        click(shop, R.id.btn_store_register);
        StubServer.Request shopRequest = support.awaitRequest(REGISTER_SHOP, 1);
        assertTrue(shopRequest.body, shopRequest.body.contains("\"merchantId\":\"m-100\"")
                && shopRequest.body.contains("\"shopName\":\"川味小馆春熙路店\"")
                && shopRequest.body.contains("\"shopMediaIds\":[\"501\",\"502\",\"503\",\"504\"]"));
        // No manager phone: the shop registers without a code check of its own.
        assertEquals(1, support.requests(CONFIRM_CODE).size());

        // The shop registration answer's accounts and initial passwords are shown as they came.
        RegisterSuccessActivity result = follow(shop, RegisterSuccessActivity.class);
        assertEquals("商户账号：13800138000", text(result, R.id.tv_register_result_merchant));
        assertEquals("初始密码：800138", text(result, R.id.tv_register_result_merchant_psw));
        assertEquals("店长账号：13900139000", text(result, R.id.tv_register_result_manager));
        assertEquals("初始密码：900139", text(result, R.id.tv_register_result_manager_psw));
    }

    @Test
    public void merchantChecksShowTheirMessageInOrder() throws Exception {
        MerchantRegisterActivity merchant = fillMerchant();
        // Ten digits starting with 2 fails the phone format before any code request.
        type(merchant, R.id.et_merchant_manager_phone, "2380013800");
        click(merchant, R.id.btn_merchant_get_code);
        assertEquals("手机号格式不正确", prompt(merchant));

        type(merchant, R.id.et_merchant_manager_phone, "13800138000");
        click(merchant, R.id.btn_store_setting);
        assertEquals("请输入验证码", prompt(merchant));

        type(merchant, R.id.et_merchant_code, "246810");
        type(merchant, R.id.et_merchant_email, "zhangsan@");
        click(merchant, R.id.btn_store_setting);
        // "zhangsan@" is refused as an email.
        assertEquals("邮箱格式不正确", prompt(merchant));

        // An empty email passes, so the next message is the missing registration type.
        type(merchant, R.id.et_merchant_email, "");
        ((RadioButton) merchant.findViewById(R.id.rbtn_merchant_type_com)).setChecked(false);
        click(merchant, R.id.btn_store_setting);
        assertEquals("请选择注册类型", prompt(merchant));

        type(merchant, R.id.et_merchant_name, "");
        click(merchant, R.id.btn_store_setting);
        // With both the name emptied and the type unchecked, the name's message is shown, so the
        // name is checked first.
        assertEquals("请输入商户名称", prompt(merchant));
        // No check ever got as far as the server.
        assertTrue(support.requests(SEND_CODE).isEmpty() && support.requests(CONFIRM_CODE).isEmpty());
    }

    @Test
    public void wrongCodeStopsTheRegistration() throws Exception {
        // validMode false is the code check's refusal.
        support.answer(CONFIRM_CODE, "{\"validMode\":false}");
        MerchantRegisterActivity merchant = fillMerchant();
        type(merchant, R.id.et_merchant_code, "000000");
        click(merchant, R.id.btn_store_setting);
        support.awaitRequest(CONFIRM_CODE, 1);
        AppTestSupport.await(() -> "验证码校验失败".equals(prompt(merchant)));
        // Half a second of idling gives a registration request time to arrive if one had been
        // sent.
        AppTestSupport.idle(500);
        assertTrue(support.requests(REGISTER_MERCHANT).isEmpty());
    }

    @Test
    public void shopNeedsItsNameAndFourDistinctPhotos() throws Exception {
        StoreRegisterActivity shop = launch(StoreRegisterActivity.class, new Intent().putExtra("key_id", "m-100"));
        click(shop, R.id.btn_store_register);
        // The name is checked before the photos.
        assertEquals("请输入门店名称", prompt(shop));

        type(shop, R.id.et_store_name, "川味小馆春熙路店");
        click(shop, R.id.btn_store_register);
        assertEquals("请上传门店照片", prompt(shop));

        ProgressImageView photo1 = shop.findViewById(R.id.piv_store_photo1);
        // The same photo reported twice counts once.
        shop.onUploadImageComplete(photo1, 501);
        // Reporting the same id again for the same slot still leaves three photos, so four are
        // asked for.
        shop.onUploadImageComplete(photo1, 501);
        shop.onUploadImageComplete(shop.findViewById(R.id.piv_store_photo2), 502);
        shop.onUploadImageComplete(shop.findViewById(R.id.piv_store_photo3), 503);
        prompt(shop);
        click(shop, R.id.btn_store_register);
        assertEquals("请上传4张门店照片", prompt(shop));

        // With a manager phone, the manager's name and the code are asked for first.
        shop.onUploadImageComplete(shop.findViewById(R.id.piv_store_photo4), 504);
        prompt(shop);
        // A manager phone makes the manager's name and then the SMS code required.
        type(shop, R.id.et_store_manager_phone, "13900139000");
        click(shop, R.id.btn_store_register);
        assertEquals("请输入店长姓名", prompt(shop));
        type(shop, R.id.et_store_manager_name, "李四");
        click(shop, R.id.btn_store_register);
        assertEquals("请输入短信验证码", prompt(shop));
        // None of these checks reached the server or left the screen.
        assertTrue(support.requests(CONFIRM_CODE).isEmpty() && support.requests(REGISTER_SHOP).isEmpty());
        assertFalse(shop.isFinishing());
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    @Test
    public void aReplacedShopPhotoIsNoLongerSent() throws Exception {
        StoreRegisterActivity shop = launch(StoreRegisterActivity.class, new Intent().putExtra("key_id", "m-100"));
        type(shop, R.id.et_store_name, "川味小馆春熙路店");
        int[] photos = {R.id.piv_store_photo1, R.id.piv_store_photo2, R.id.piv_store_photo3, R.id.piv_store_photo4};
        // The first slot's photo is replaced three times: one photo, not four.
        for (int i = 0; i < photos.length; i++) {
            // Every report goes to slot 1, so each replaces the last: 501, 502 and 503 are dropped
            // and 504 stays.
            shop.onUploadImageComplete(shop.findViewById(photos[0]), 501 + i);
        }
        prompt(shop);
        click(shop, R.id.btn_store_register);
        assertEquals("请上传4张门店照片", prompt(shop));

        for (int i = 1; i < photos.length; i++) {
            shop.onUploadImageComplete(shop.findViewById(photos[i]), 600 + i);
        }
        prompt(shop);
        click(shop, R.id.btn_store_register);
        String body = support.awaitRequest(REGISTER_SHOP, 1).body;
        // Slot 1's last id 504, followed by 601 to 603 for slots 2 to 4.
        assertTrue(body, body.contains("\"shopMediaIds\":[\"504\",\"601\",\"602\",\"603\"]"));
    }
}
