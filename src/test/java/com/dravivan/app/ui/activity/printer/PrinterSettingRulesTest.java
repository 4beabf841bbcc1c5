/*
 * Robolectric tests of the checks the printer form makes before it adds a printer. setUp opens the
 * form in NEW mode with one stored TAG printer passed in the intent. It fills in every field
 * except the name, so each test only types a name, taps save, and checks the message and that no
 * insert request went out.
 */
package com.dravivan.app.ui.activity.printer;

import android.content.Intent;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.framework.common.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.telvotra.app.common.constants.Enum.OPERATE;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CommonUtil;
import com.telvotra.httpservice.model.response.printer.PrinterResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The save rules of a new printer: no second printer of the same name, only one tag printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class PrinterSettingRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppTestSupport support;
    /**
     * The shared form, filled in setUp; each test only sets the name.
     */
    private PrinterSettingActivity setting;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport(folder);
        // The TypeToken keeps the generic list type, which Gson needs to build PrinterResponse
        // items rather than maps.
        ArrayList<PrinterResponse> printers = GsonUtil.gson().fromJson("[{\"printerId\":3,\"name\":\"标签机\",\"type\":\"TAG\","
                + "\"wifiIpAddress\":\"127.0.0.2\",\"wifiPort\":9100}]", new TypeToken<ArrayList<PrinterResponse>>() {
        }.getType());
        // OPERATE.NEW, stored under its simple name, opens the form for adding a printer.
        Intent intent = new Intent().putExtra(OPERATE.class.getSimpleName(), OPERATE.NEW)
                .putParcelableArrayListExtra(CommonUtil.getObjectListKey(PrinterResponse.class), printers);
        setting = AppTestSupport.launch(PrinterSettingActivity.class, intent);
        // The new printer is also TAG, the type the stored one already has.
        AppTestSupport.click(setting, R.id.rb_printer_type_tag);
        AppTestSupport.click(setting, R.id.rb_printer_brand_gprinter);
        AppTestSupport.click(setting, R.id.rb_mm_58);
        AppTestSupport.click(setting, R.id.rb_thermal_printing);
        AppTestSupport.type(setting, R.id.et_printer_ip_address, "127.0.0.1");
        AppTestSupport.type(setting, R.id.et_printer_port, "9100");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void refusesAnEmptyName() throws Exception {
        AppTestSupport.click(setting, R.id.btn_save);
        // Idles for 100 ms so the toast is shown before it is read.
        AppTestSupport.idle(100);
        assertEquals("请输入打印机名称", AppTestSupport.toast());
        assertFalse(setting.isFinishing());
        // No reply was stubbed for insert, and the empty request list shows that save stopped
        // before any request.
        assertTrue(support.requests("shop/printer/insertShopPrinter").isEmpty());
    }

    @Test
    public void refusesASecondPrinterOfTheSameName() throws Exception {
        // This name also breaks the one-tag rule, so getting the name message shows that the name
        // check runs first.
        AppTestSupport.type(setting, R.id.et_printer_name, "标签机");
        AppTestSupport.click(setting, R.id.btn_save);
        assertEquals("已有同名的打印机", AppTestSupport.prompt(setting));
        // Waits half a second so any late insert would be recorded before the check.
        AppTestSupport.idle(500);
        assertTrue(support.requests("shop/printer/insertShopPrinter").isEmpty());
    }

    @Test
    public void refusesASecondTagPrinter() throws Exception {
        // A new name passes the name check and leaves only the tag-count rule to fail.
        AppTestSupport.type(setting, R.id.et_printer_name, "新标签机");
        AppTestSupport.click(setting, R.id.btn_save);
        assertEquals("标签打印机数量已达上限", AppTestSupport.prompt(setting));
        AppTestSupport.idle(500);
        assertTrue(support.requests("shop/printer/insertShopPrinter").isEmpty());
    }
}
