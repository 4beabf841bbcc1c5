/*
 * Robolectric tests of the printer list and the printer form, run against canned replies. setUp
 * stubs one stored kitchen printer and the insert call, and openList walks from the manager screen
 * to the list. Each test then continues from the list to the form. One test fills the form for a
 * new Wi-Fi printer, is refused on an out-of-range IP, then saves and checks the insert body. The
 * other opens the stored printer and deletes it after the confirm dialog.
 */
package com.dravivan.app.ui.activity.printer;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.printer.PrinterResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Printers: the list from the printer management screen; a Wi-Fi printer added (a bad IP
 * refused first); an existing one deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class PrinterSettingActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport(folder);
        support.answer("shop/printer/listShopPrinter", "[{\"printerId\":7,\"name\":\"后厨一号\",\"type\":\"KITCHEN\","
                + "\"brand\":\"4002\",\"ticketSize\":58,\"printWay\":1,\"wifiIpAddress\":\"127.0.0.2\",\"wifiPort\":9100}]");
        // The insert answers with a bare number.
        support.answer("shop/printer/insertShopPrinter", "8");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Shared by both tests; it returns the list screen that the manager's printer-device entry
     * opens.
     */
    private PrinterListActivity openList() throws Exception {
        PrinterManagerActivity manager = AppTestSupport.launch(PrinterManagerActivity.class, null);
        support.awaitRequest("shop/printer/listShopPrinter", 1);
        // the answer reaches the screen through the main looper
        AppTestSupport.settle();
        AppTestSupport.click(manager, R.id.tv_printer_device);
        return AppTestSupport.follow(manager, PrinterListActivity.class);
    }

    @Test
    public void addsAWifiPrinterAfterRefusingABadIp() throws Exception {
        PrinterListActivity list = openList();
        RecyclerView kitchen = list.findViewById(R.id.kitchen_recycler_view);
        // The stored printer shows as the first kitchen row.
        assertEquals("后厨一号", ((PrinterResponse) ((BaseQuickAdapter) kitchen.getAdapter()).getItem(0)).getName());

        // On the list screen, tv_save opens the form for a new printer.
        AppTestSupport.click(list, R.id.tv_save);
        PrinterSettingActivity setting = AppTestSupport.follow(list, PrinterSettingActivity.class);
        AppTestSupport.type(setting, R.id.et_printer_name, "吧台");
        AppTestSupport.click(setting, R.id.rb_printer_type_kitchen);
        AppTestSupport.click(setting, R.id.rb_printer_brand_xprinter);
        AppTestSupport.click(setting, R.id.rb_mm_80);
        AppTestSupport.click(setting, R.id.rb_thermal_printing);
        AppTestSupport.type(setting, R.id.et_printer_port, "9100");
        // An address that is no IPv4 one keeps the connection test off, and the save refuses it.
        AppTestSupport.type(setting, R.id.et_printer_ip_address, "127.0.0.300");
        // The last octet, 300, is above 255, which is what makes the address invalid and keeps the
        // test button disabled.
        assertFalse(setting.findViewById(R.id.tv_printer_device_test).isEnabled());
        AppTestSupport.click(setting, R.id.btn_save);
        assertEquals(setting.getString(R.string.printer_ip_error_tip), AppTestSupport.toast());

        // Retyping a valid address turns the test button back on.
        AppTestSupport.type(setting, R.id.et_printer_ip_address, "127.0.0.1");
        assertTrue(setting.findViewById(R.id.tv_printer_device_test).isEnabled());
        AppTestSupport.click(setting, R.id.btn_save);
        String body = support.awaitRequest("shop/printer/insertShopPrinter", 1).body;
        // ticketSize 80 comes from the 80 mm button, and brand "4002" from the xprinter button,
        // the same code the stored printer carries; the port is sent as a number, not a string.
        assertTrue(body, body.contains("\"name\":\"吧台\"") && body.contains("\"type\":\"KITCHEN\"")
                && body.contains("\"wifiIpAddress\":\"127.0.0.1\"") && body.contains("\"wifiPort\":9100")
                && body.contains("\"ticketSize\":80") && body.contains("\"brand\":\"4002\""));
        // The form closes after the insert reply arrives.
        AppTestSupport.await(setting::isFinishing);
    }

    @Test
    public void deletesAPrinterOnConfirm() throws Exception {
        PrinterListActivity list = openList();
        RecyclerView kitchen = list.findViewById(R.id.kitchen_recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) kitchen.getAdapter();
        assertEquals("后厨一号", ((PrinterResponse) adapter.getItem(0)).getName());
        // The tap on the first kitchen row, as the adapter reports it.
        list.onItemClick(adapter, null, 0);

        // The row tap opens the form filled in from that printer.
        PrinterSettingActivity setting = AppTestSupport.follow(list, PrinterSettingActivity.class);
        assertEquals("127.0.0.2", AppTestSupport.text(setting, R.id.et_printer_ip_address));
        // Delete asks first; only the confirmed dialog sends the request.
        AppTestSupport.click(setting, R.id.tv_delete);
        AppTestSupport.confirmDialog();
        // The delete names the printer by its id in the query.
        assertEquals("printerId=7", support.awaitRequest("shop/printer/deleteShopPrinter", 1).query);
        AppTestSupport.await(setting::isFinishing);
    }
}
