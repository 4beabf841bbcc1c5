/*
 * Builds a test receipt for a network printer, turns it into printer command bytes and hands them
 * to the print task manager as one job. testPrinter queues its work on a serial executor, so test
 * requests run one after another on a single background thread, in arrival order. getPrinterData
 * turns the receipt models into command chunks, putData joins them into one byte array, and the
 * result travels in a WIFIPrintData job whose CallBack reports the outcome. Results reach the
 * caller's OnPrintListener on the Android main thread, with code 0 for success and -1 otherwise.
 */
package com.telvotra.app.common.print;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.support.annotation.NonNull;

import com.dravivan.print.IPrintListener;
import com.dravivan.print.PrintBaseModel;
import com.dravivan.print.PrintResult;
import com.dravivan.print.PrintResultEnum;
import com.dravivan.print.PrintTaskManager;
import com.telvotra.httpservice.model.custom.PrinterEnum;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.xprinter.utils.DataForSendToPrinterXp58;
import net.xprinter.utils.DataForSendToPrinterXp80;

public class PrinterTask {

    /**
     * Created lazily by get and shared by all callers afterwards.
     */
    private static PrinterTask INSTANCE = null;

    /**
     * One worker thread for the whole class; SerialExecutor feeds it one task at a time.
     */
    private static final ExecutorService THREAD_POOL_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Queues testPrinter work so each job finishes before the next starts, even when tasks are
     * added while one is running.
     */
    private SerialExecutor sDefaultExecutor = new SerialExecutor();

    private PrinterTask(Context context) {

    }

    /**
     * Creates the instance on the first call, inside a lock on the class; the second null check
     * stops two threads that both passed the first check from each creating one. The context
     * passed on later calls has no effect, because the instance already exists.
     */
    public static PrinterTask get(Context context) {
        if (INSTANCE == null) {
            synchronized (PrinterTask.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PrinterTask(context);
                }
            }
        }
        return INSTANCE;
    }

    /*测试打印机*/
    public void testPrinter(final PrinterEnum.UsedPrinter usedPrinter, final String ip, final int port, final BluetoothDevice device, final OnPrintListener listener) {

        // The whole job, including building the bytes, runs on the background worker rather than
        // on the caller's thread.
        sDefaultExecutor.execute(new Runnable() {

            @Override
            public void run() {

                // Only the InternetPrinter choice yields a printer; any other choice takes the
                // unsupported branch and reports -1 to the listener.
                IPosPrinter printer = usedPrinter == PrinterEnum.UsedPrinter.InternetPrinter ? PrinterNet.getInstance().setIp(ip).setPort(port) : null;

                if (printer == null) {
                    callbackOnMainThread(listener, -1, "该设备暂不支持打印");
                } else {
                    /*测试小票数据*/
                    List<PrinterModel> data = new ArrayList<>();

                    PrinterModel testData = new PrinterModel("测试小票\n-------------\n设备正常！");
                    testData.setTextSize(PrinterModel.TextSize.BIG);
                    testData.setEmphasized(true);
                    data.add(testData);

                    // Splitting this text on newlines gives four lines, the IP line, the port line
                    // and two single spaces, because String.split drops only trailing empty
                    // strings and these segments are not empty.
                    PrinterModel ipContent = new PrinterModel(String.format("打印机IP地址：%s\n打印机端口：%s \n \n \n", ip, port));
                    ipContent.setAlign(PrinterModel.Align.LEFT);
                    data.add(ipContent);
                    List<byte[]> bytes = getPrinterData(data);

                    // Starts at 1024 bytes; putData reallocates when a chunk does not fit, so this
                    // size is not a limit.
                    ByteBuffer buffer = ByteBuffer.allocate(1024);

                    for (byte[] datum : bytes) {
                        buffer = putData(buffer, datum);
                    }
                    // position is the number of bytes written; flip then lets get copy exactly
                    // those bytes from the start.
                    int size = buffer.position();
                    ((Buffer) buffer).flip();
                    final byte[] resultData = new byte[size];
                    buffer.get(resultData);

                    /*在此处指定打印机配置*/
                    WIFIPrintData wifiPrintData = new WIFIPrintData(ip, port, resultData);
                    // Uses the largest int value as this job's priority.
                    wifiPrintData.setPriority(Integer.MAX_VALUE);

                    wifiPrintData.setMaxTryTimes(1);//打印失败最大重试次数

                    wifiPrintData.setTryAble(false);//不可以自动重试
                    // times is 1 for a single test print, and the listener is wrapped so results
                    // are delivered on the main thread.
                    wifiPrintData.setListener(new CallBack(data, 1, listener));

                    PrintTaskManager.getInstance().printTask(wifiPrintData);
                }
            }
        });
    }

    /*生成打印指令*/
    private List<byte[]> getPrinterData(List<PrinterModel> data) {
        // Command order is one printer initialize, then for each TEXT model a settings block
        // (character model, size, alignment, line spacing 12) followed by each line with a newline
        // and a one-line feed; models of other types add nothing. The job ends with a 10-line feed
        // and a cut command from the Xp80 helper.
        List<byte[]> byteData = new ArrayList<>();
        byteData.add(DataForSendToPrinterXp58.initializePrinter());
        for (PrinterModel printerModel : data) {
            if (printerModel.getType() == PrinterModel.Type.TEXT) {
                String[] lines = printerModel.getContent().split("\n");
                byteData.add(DataForSendToPrinterXp58.selectChineseCharModel());
                byteData.add(DataForSendToPrinterXp58.selectCharacterSize(getTextSize(printerModel.getTextSize())));
                byteData.add(DataForSendToPrinterXp58.selectAlignment(getTextAlign(printerModel.getAlign())));
                byteData.add(DataForSendToPrinterXp58.setLineSpaceing(12));
                for (String line : lines) {
                    byteData.add(DataForSendToPrinterXp58.strTobytes(String.format(Locale.getDefault(), "%s\n", line)));
                    byteData.add(DataForSendToPrinterXp58.printAndFeedForward(1));
                }
            }
        }
        byteData.add(DataForSendToPrinterXp58.printAndFeedForward(10));//换行
        byteData.add(DataForSendToPrinterXp80.selectCutPagerModerAndCutPager(66, 2));//切纸
        return byteData;
    }

    /**
     * SMALL maps to 0x0000 and BIG to 0x0011; any other value, including null, maps to 0x0001.
     */
    private int getTextSize(PrinterModel.TextSize textSize) {
        return textSize == PrinterModel.TextSize.SMALL ? 0x0000 : textSize == PrinterModel.TextSize.BIG ? 0x0011 : 0x0001;
    }

    /**
     * LEFT maps to 0 and CENTER to 1; anything else, including null, maps to 2.
     */
    private int getTextAlign(PrinterModel.Align align) {

        return align == PrinterModel.Align.LEFT ? 0x0000 : align == PrinterModel.Align.CENTER ? 0x0001 : 0x0002;
    }

    /**
     * Appends data and returns the buffer to keep using, which is a new one when the old one was
     * too small, so callers must assign the result. A new buffer is sized to the bytes so far plus
     * data. For example, at position 1000 in a 1024 buffer with a 50-byte chunk, 24 remaining is
     * less than 50, so 1000 bytes are copied into a new 1050-byte buffer and the chunk follows,
     * leaving no room, and the next chunk reallocates again.
     */
    protected ByteBuffer putData(ByteBuffer allData, byte[] data) {
        int dataSize = data.length;
        int surplusSize = allData.remaining();
        if (surplusSize < dataSize) {
            int size = allData.position();
            ((Buffer) allData).flip();
            byte[] temp = new byte[size];
            allData.get(temp);
            allData = ByteBuffer.allocate(size + dataSize);
            allData.put(temp);
            allData.put(data);
        } else {
            allData.put(data);
        }
        return allData;
    }

    /*回调*/
    class CallBack implements IPrintListener {

        private List<PrinterModel> models;

        /**
         * Number of prints requested; testPrinter passes 1.
         */
        private int times;

        private OnPrintListener listener;

        public CallBack(List<PrinterModel> models, int times, OnPrintListener listener) {
            this.models = models;
            this.times = times;
            this.listener = listener;
        }

        /**
         * The print library calls this with the job's result. The Observable emits on an io thread
         * and observes on the main thread, so the listener runs on the main thread. Any result
         * other than SUCCESS is reported as -1, not only an explicit failure.
         */
        @Override
        public void onPrintResult(final PrintResult result, PrintBaseModel model) {

            Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (result.getPrintResult().equals(PrintResultEnum.SUCCESS)) {
                        if (listener != null) {
                            listener.onPrintResult(0, "打印成功");
                        }
                        if (times - 1 <= 0) {
                        }
                    } else {
                        if (listener != null) {
                            listener.onPrintResult(-1, "打印失败");
                        }
                    }
                }
            });

        }
    }

    /**
     * Uses the same main-thread delivery as CallBack, for outcomes known before any job is sent; a
     * null listener is ignored.
     */
    private void callbackOnMainThread(final OnPrintListener listener, final int code, final String msg) {

        Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {

            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (listener != null) {
                    listener.onPrintResult(code, msg);
                }
            }
        });
    }

    /*一个先进先出的线程池*/
    private static class SerialExecutor implements Executor {
        /**
         * Wrapped tasks waiting in arrival order, guarded by the executor's lock.
         */
        final ArrayDeque<Runnable> mTasks = new ArrayDeque<Runnable>();
        /**
         * The task currently handed to the worker, or null when the executor is idle; execute
         * treats null as the signal to start the chain.
         */
        Runnable mActive;

        /**
         * Wraps r so that when it ends, normally or by exception, the next queued task starts;
         * this chaining keeps tasks strictly one at a time.
         */
        @Override
        public synchronized void execute(@NonNull final Runnable r) {
            mTasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            if (mActive == null) {
                scheduleNext();
            }
        }

        /**
         * Runs on the caller's thread or from the worker's finally block. It takes the next task,
         * if there is one, and submits it; an empty queue leaves mActive null so the next execute
         * restarts the chain.
         */
        synchronized void scheduleNext() {
            if ((mActive = mTasks.poll()) != null) {
                THREAD_POOL_EXECUTOR.execute(mActive);
            }
        }
    }
}
