/*
 * A Robolectric test that runs the printer form's test print against a server socket on the
 * loopback address. setUp opens the socket, and the test reads from it on a background thread.
 * Meanwhile the form is filled with that socket's port and the test button is tapped. The bytes
 * received are then checked for ESC/POS commands and GBK-encoded lines, and for their order.
 */
package com.dravivan.app.ui.activity.printer;

import android.content.Intent;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.telvotra.app.common.constants.Enum.OPERATE;
import com.telvotra.app.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Printing through com.dravivan.print: the printer setting names a socket listener on this
 * machine, and its test print sends the ESC/POS commands built from the ticket's lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class PrinterTestPrintTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppTestSupport support;
    /**
     * Listens on the loopback address; the test reads the print job from it.
     */
    private ServerSocket printer;

    @Before
    public void setUp() throws Exception {
        support = new AppTestSupport(folder);
        // Port 0 takes any free port, read back later with getLocalPort, and the backlog is 1
        // because one connection is expected.
        printer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
    }

    @After
    public void tearDown() throws Exception {
        // Closing the server socket also ends a still-blocked accept, so a failed run does not
        // leave the reading thread waiting.
        printer.close();
        support.stop();
    }

    @Test
    public void printsTheTestTicketToTheNetworkPrinter() throws Exception {
        // Accepts one connection and reads until the sender closes it, so the bytes are complete
        // only once the print side closes the socket.
        CompletableFuture<byte[]> received = CompletableFuture.supplyAsync(() -> {
            try (Socket socket = printer.accept(); InputStream in = socket.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        Intent intent = new Intent().putExtra(OPERATE.class.getSimpleName(), OPERATE.NEW);
        PrinterSettingActivity setting = AppTestSupport.launch(PrinterSettingActivity.class, intent);
        AppTestSupport.type(setting, R.id.et_printer_name, "前台");
        AppTestSupport.click(setting, R.id.rb_printer_type_kitchen);
        AppTestSupport.click(setting, R.id.rb_printer_brand_gprinter);
        AppTestSupport.click(setting, R.id.rb_mm_58);
        AppTestSupport.click(setting, R.id.rb_thermal_printing);
        AppTestSupport.type(setting, R.id.et_printer_ip_address, "127.0.0.1");
        AppTestSupport.type(setting, R.id.et_printer_port, String.valueOf(printer.getLocalPort()));
        AppTestSupport.click(setting, R.id.tv_printer_device_test);

        // Waits at most ten seconds; a print that never connects or never closes fails here with a
        // timeout.
        byte[] bytes = received.get(10, TimeUnit.SECONDS);
        // The ticket text is sent in GBK, so the expected lines are encoded the same way before
        // searching.
        Charset gbk = Charset.forName("GBK");
        // ESC @ first; the big bold title line; the address line; feed and cut last.
        assertArrayEquals(new byte[]{0x1B, 0x40}, Arrays.copyOf(bytes, 2));
        // GS ! 0x11 sets the character size to double width and double height.
        assertTrue(indexOf(bytes, new byte[]{0x1D, 0x21, 0x11}) >= 0);
        assertTrue(indexOf(bytes, "测试小票\n".getBytes(gbk)) >= 0);
        // The port line has a space before its newline, matched exactly as sent.
        assertTrue(indexOf(bytes, ("打印机端口：" + printer.getLocalPort() + " \n").getBytes(gbk)) >= 0);
        // The IP line must come after the device-normal line.
        assertTrue(indexOf(bytes, "打印机IP地址：127.0.0.1\n".getBytes(gbk)) > indexOf(bytes, "设备正常！\n".getBytes(gbk)));
        // The last seven bytes: ESC d 10 feeds ten lines, then GS V 66 2 feeds the paper and cuts.
        assertArrayEquals(new byte[]{0x1B, 0x64, 10, 0x1D, 0x56, 66, 2}, Arrays.copyOfRange(bytes, bytes.length - 7, bytes.length));

        // The test button turns back on once the print has finished.
        AppTestSupport.await(() -> setting.findViewById(R.id.tv_printer_device_test).isEnabled());
        assertEquals("打印成功", AppTestSupport.prompt(setting));
    }

    /**
     * Returns the first index where part appears in data, or -1. The loop bound keeps i + j inside
     * data, and an empty part matches at 0.
     */
    private static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
