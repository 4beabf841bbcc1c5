/*
 * Sends print jobs through PrintTaskManager to a ServerSocket on the loopback interface that plays
 * the network printer. printer builds a config for a port. printAndWait submits a job and blocks
 * up to ten seconds for the listener's first result, which arrives on another thread, hence the
 * queue. The success test parses a receipt into bytes, prints, then accepts the connection and
 * compares every received byte. The failure tests take a port from a socket closed at once, so
 * nothing listens there and every connection is refused.
 */
package com.dravivan.print;

import com.dravivan.print.configs.WIFIPrinterConfig;
import com.dravivan.print.exception.PrintErrorEnum;
import com.dravivan.print.metadata.PrintBlock;
import com.dravivan.print.metadata.PrintText;
import com.dravivan.print.metadata.enums.FontStyle;
import com.dravivan.print.metadata.enums.HeightZoom;
import com.dravivan.print.metadata.enums.TextAlign;
import com.dravivan.print.metadata.enums.WidthZoom;
import com.dravivan.print.metadata.parsers.ParserFactory;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Prints a receipt through the library to a network printer that is a socket listener on this
 * machine, and checks the ESC/POS bytes it receives.
 */
public class NetworkReceiptPrintTest {

    private static WIFIPrinterConfig printer(int port) {
        WIFIPrinterConfig config = new WIFIPrinterConfig();
        config.setWifiIpAddress("127.0.0.1");
        config.setWifiPort(port);
        return config;
    }

    /**
     * tryAble is passed in so the refused-connection test can ask for a single final result.
     */
    private static PrintResult printAndWait(WIFIPrinterConfig config, byte[] content, boolean tryAble) throws Exception {
        final BlockingQueue<PrintResult> results = new LinkedBlockingQueue<>();
        PrintBaseModel<byte[]> job = new PrintBaseModel<>(config, content);
        job.setTryAble(tryAble);
        job.setListener(new IPrintListener() {
            @Override
            public void onPrintResult(PrintResult result, PrintBaseModel data) {
                results.add(result);
            }
        });
        PrintTaskManager.getInstance().printTask(job);
        // poll returns null after ten seconds without a result, which fails the test with a
        // message instead of hanging.
        PrintResult result = results.poll(10, TimeUnit.SECONDS);
        assertNotNull("no print result", result);
        return result;
    }

    @Test
    public void receiptReachesNetworkPrinterAsEscPos() throws Exception {
        // Port 0 lets the system pick a free port; a backlog of one is enough because the library
        // opens a single connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            WIFIPrinterConfig config = printer(server.getLocalPort());
            PrintBlock receipt = PrintBlock.PrintBlockBuilder.create()
                    .append(PrintText.PrintTextBuilder.create("小票").withTextAlign(TextAlign.CENTER)
                            .withFontStyle(FontStyle.BOLD).withWidthZoom(WidthZoom.MUL_2)
                            .withHeightZoom(HeightZoom.MUL_2).build())
                    .appendLine(PrintText.PrintTextBuilder.create("丁x1").build())
                    .appendLine(PrintText.PrintTextBuilder.create("28").withTextAlign(TextAlign.RIGHT)
                            .withWidthZoom(WidthZoom.MUL_3).withHeightZoom(HeightZoom.MUL_3).build())
                    .withFeedForward(3)
                    .cutAble(true)
                    .withConfig(config)
                    .build();
            // ParserFactory picks the parser for PrintBlock and this config; the parsed result is
            // the raw command bytes the job sends.
            byte[] content = (byte[]) ParserFactory.create(PrintBlock.class).create(config).parse(receipt);

            // The print finishes before accept is called: the connection waits in the backlog and
            // its bytes stay buffered until they are read below.
            PrintResult result = printAndWait(config, content, true);
            assertEquals(PrintResultEnum.SUCCESS, result.getPrintResult());

            ByteArrayOutputStream received = new ByteArrayOutputStream();
            // Bounds accept at five seconds, so a job that never connected fails the test instead
            // of blocking it.
            server.setSoTimeout(5000);
            try (Socket socket = server.accept(); InputStream in = socket.getInputStream()) {
                byte[] buf = new byte[256];
                // Reads until end of stream, which comes only once the library has closed its
                // side.
                for (int n; (n = in.read(buf)) != -1; ) {
                    received.write(buf, 0, n);
                }
            }
            // The 0x0A bytes come before the formatting of the second and third texts, so
            // appendLine breaks the line before its text and nothing follows the last text but the
            // feed and cut.
            byte[] expected = {
                    0x1B, 0x40, 0x1B, 0x32,                               // ESC @, ESC 2
                    0x1B, 0x45, 1, 0x1B, 0x61, 49, 0x1B, 0x2D, 0,         // bold, centre, no underline
                    0x1B, 0x21, 48, 0x1C, 0x21, 12,                       // double width and height
                    (byte) 0xD0, (byte) 0xA1, (byte) 0xC6, (byte) 0xB1,   // 小票 (GBK)
                    0x0A,
                    0x1B, 0x45, 0, 0x1B, 0x61, 0, 0x1B, 0x2D, 0,
                    0x1B, 0x21, 0, 0x1C, 0x21, 0,
                    (byte) 0xB6, (byte) 0xA1, 'x', '1',                    // 丁x1
                    0x0A,
                    0x1B, 0x45, 0, 0x1B, 0x61, 50, 0x1B, 0x2D, 0,
                    0x1D, 0x21, 0x22,                                     // GS ! triple width and height
                    '2', '8',
                    0x1B, 0x64, 3,                                        // feed 3 lines
                    0x1D, 0x56, 66, 2                                     // feed and cut
            };
            assertArrayEquals(expected, received.toByteArray());
        }
    }

    @Test
    public void refusedConnectionEndsInFailWithErrorMessage() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // Closing the socket frees the port, so the print below connects to a port with no
            // listener.
            port = closed.getLocalPort();
        }
        PrintResult result = printAndWait(printer(port), new byte[]{0x1B, 0x40}, false);
        // Only "not SUCCESS" is asserted for the result type; the message must match the
        // unknown-exception error's message.
        assertTrue(result.getPrintResult() != PrintResultEnum.SUCCESS);
        assertEquals(PrintErrorEnum.PRINT_UNKNOWN_EXCEPTION.getMessage(), result.getMessage());
    }

    @Test
    public void retryableJobIsRetriedUntilMaxTryTimesThenFails() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = closed.getLocalPort();
        }
        final BlockingQueue<PrintResult> results = new LinkedBlockingQueue<>();
        PrintBaseModel<byte[]> job = new PrintBaseModel<>(printer(port), new byte[]{0x1B, 0x40});
        // Two attempts allowed; tryAble keeps its default here, and the results below show that
        // the job is retried.
        job.setMaxTryTimes(2);
        job.setListener(new IPrintListener() {
            @Override
            public void onPrintResult(PrintResult result, PrintBaseModel data) {
                results.add(result);
            }
        });
        PrintTaskManager.getInstance().printTask(job);
        // The first refused attempt reports TRY_FAIL, not a final result.
        assertEquals(PrintResultEnum.TRY_FAIL, results.poll(10, TimeUnit.SECONDS).getPrintResult());
        // The check thread resubmits it; the second failure reaches maxTryTimes.
        assertEquals(PrintResultEnum.FAIL, results.poll(10, TimeUnit.SECONDS).getPrintResult());
        // The count shows two attempts were made, and the failed job is kept in the manager's fail
        // queue.
        assertEquals(2, job.getPrintCount());
        assertTrue(PrintTaskManager.getInstance().getFailQueue().contains(job));
    }
}
