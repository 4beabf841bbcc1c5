/*
 * Sends print jobs to a network printer at ip and port, with 9100 as the default port, through the
 * PrintTaskManager queue. print turns the models into xprinter command byte arrays; only TEXT
 * models produce output. It joins those arrays into one growing ByteBuffer and submits a single
 * WIFIPrintData job with top priority and one attempt. The job's CallBack moves the outcome onto
 * the Android main thread and reports SUCCESS or FAILURE to the caller's OnPrintListener. The
 * class is a lazily created singleton, so ip and port are shared by every caller and must be set
 * before printing.
 */
package com.telvotra.app.common.print;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.dravivan.print.IPrintListener;
import com.dravivan.print.PrintBaseModel;
import com.dravivan.print.PrintResult;
import com.dravivan.print.PrintResultEnum;
import com.dravivan.print.PrintTaskManager;
import com.telvotra.app.BaseApp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.xprinter.utils.DataForSendToPrinterXp58;
import net.xprinter.utils.DataForSendToPrinterXp80;

public class PrinterNet implements IPosPrinter {

    /**
     * volatile makes the double-checked locking in getInstance safe: other threads cannot see a
     * partly constructed instance.
     */
    private static volatile PrinterNet instance = null;


    private String ip;
    private int port=9100;

    public String getIp() {
        return ip;
    }

    /**
     * Returns this, so a call like getInstance().setIp(a).setPort(p) can be chained.
     */
    public PrinterNet setIp(String ip) {
        this.ip = ip;
        return this;
    }

    public int getPort() {
        return port;
    }

    public PrinterNet setPort(int port) {
        this.port = port;
        return this;
    }

    private PrinterNet() {
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two racing threads from each creating an instance.
     */
    public static PrinterNet getInstance() {
        if (instance == null) {
            synchronized (PrinterNet.class) {
                if (instance == null) {
                    instance = new PrinterNet();
                }
            }
        }

        return instance;
    }

    /**
     * The method body is empty.
     */
    @Override
    public void onDestroy() {


    }

    @Override
    public void print(List<PrinterModel> models, int times, OnPrintListener listener) {
        // A null or empty ip shows a toast and returns at once; the listener is not called, so the
        // caller gets no result.
        if (TextUtils.isEmpty(ip)) {
            BaseApp.getInstance().showToast("请设置打印机ip");
            return;
        }
        List<byte[]> list = getPrinterData(models);
        //请求数据字节数组缓冲区
        ByteBuffer byteRequestBuffer = ByteBuffer.allocate(1024);
        //把各段数据依次放入ByteBuffer对象中
        for (byte[] bytes : list) {
            // putData may return a new, larger buffer, so the reference must be reassigned or the
            // bytes written so far are lost.
            byteRequestBuffer = putData(byteRequestBuffer, bytes);
        }
        //长度
        int count = byteRequestBuffer.position();
        //切换为读模式
        ((Buffer) byteRequestBuffer).flip();
        //长度本地字节数组
        byte[] byteBufferArray = new byte[count];
        // The position recorded before flip equals the number of bytes written. flip sets the
        // limit to that count, so get copies exactly the command bytes and no unused capacity.
        byteRequestBuffer.get(byteBufferArray);
        // All models go out as one job carrying the whole byte array.
        WIFIPrintData wifiPrintData = new WIFIPrintData(ip, port, byteBufferArray);
        // Highest priority, a single attempt and no retry, so a failure is reported through
        // CallBack straight away.
        wifiPrintData.setPriority(Integer.MAX_VALUE);
        wifiPrintData.setMaxTryTimes(1);
        wifiPrintData.setTryAble(false);
        // CallBack receives models and times, but it only uses listener to report the result.
        wifiPrintData.setListener(new CallBack(models, times, listener));
        // Only queues the job; print returns before printing finishes, and the result arrives
        // later through CallBack.
        PrintTaskManager.getInstance().printTask(wifiPrintData);
    }

    //动态读取数据方法
    protected ByteBuffer putData(ByteBuffer buffer, byte[] bs) {
        // Example: a 1024-byte buffer holding 1000 bytes has 24 bytes left. Adding 50 bytes copies
        // the 1000 into a new 1050-byte buffer and then appends the 50, leaving it full, so the
        // next put copies again.
        ByteBuffer bb = buffer;
        int len = bs.length;
        // 如果bb 没有剩余空间可容纳 len 长的数据, 则得到一个容量更大的新 ByteBuffer
        // 新缓冲区的容量为已有数据长度加 len
        if (bb.remaining() < len) {
            int position = bb.position();
            ((Buffer) bb).flip();
            byte[] newBs = new byte[position];
            bb.get(newBs);
            bb = ByteBuffer.allocate(position + len);
            bb.put(newBs);
        }
        // When there is enough room, the bytes go into the same buffer and that buffer is
        // returned.
        bb.put(bs);
        return bb;
    }


    /**
     * Non-static inner class that keeps the caller's listener and reports this job's outcome to
     * it.
     */
    class CallBack implements IPrintListener {

        private List<PrinterModel> models;
        private int times;
        private OnPrintListener listener;

        public CallBack(List<PrinterModel> models, int times, OnPrintListener listener) {
            this.models = models;
            this.times = times;
            this.listener = listener;
        }

        @Override
        public void onPrintResult(final PrintResult result, PrintBaseModel pPrintBaseModel) {
            // The result is emitted from an io thread and observed on the main thread, so listener
            // always runs on the main thread whichever thread the print library calls back on.
            Observable.just(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // Any result other than PrintResultEnum.SUCCESS is reported as
                            // FAILURE.
                            if (result.getPrintResult().equals(PrintResultEnum.SUCCESS)) {

                                if (listener != null) {
                                    listener.onPrintResult(OnPrintListener.SUCCESS, "打印成功");
                                }
                                if (times - 1 > 0) {
                                }
                            } else {
                                if (listener != null) {
                                    listener.onPrintResult(OnPrintListener.FAILURE, "打印失败");
                                }
                            }
                        }
                    });


        }
    }

    /**
     * 把文本内容转换为打印指令，其余类型不打印
     */
    private List<byte[]> getPrinterData(List<PrinterModel> models) {

        // 存放各种配置数据
        List<byte[]> byteList = new ArrayList<>();
        // 初始化printer
        byteList.add(DataForSendToPrinterXp58.initializePrinter());
        // BITMAP, BLANK, BARCODE and QR_CODE models add no bytes. Emphasis and isTime are not read
        // here either.
        for (PrinterModel model : models) {
            // Each line of the content is printed separately. For example, "A\nB" becomes "A\n"
            // and "B\n", each followed by a one-line feed. Null content arrives as an empty string
            // and prints one empty line.
            if (model.getType() == PrinterModel.Type.TEXT) {
                //换行
                String[] datas = model.getContent().split("\n");

                // 选择汉字打印
                byteList.add(DataForSendToPrinterXp58.selectChineseCharModel());
                // 设置字符大小
                byteList.add(DataForSendToPrinterXp58.selectCharacterSize(getTextSize(model.getTextSize())));
                // 设置对齐方式
                byteList.add(DataForSendToPrinterXp58.selectAlignment(getTextAlign(model.getAlign())));
                // 设置行间距
                byteList.add(DataForSendToPrinterXp58.setLineSpaceing(12));

                // Size, alignment and line spacing are sent once per model, before its lines, so
                // they apply to every line of that model.
                for (String data : datas) {
                    // 添加需要打印的字符串数据
                    byteList.add(DataForSendToPrinterXp58.strTobytes(String.format(Locale.getDefault(), "%s\n", data)));
                    byteList.add(DataForSendToPrinterXp58.printAndFeedForward(1));
                }
            }
        }
        // After all models are done, the paper is fed ten lines and then the cut command from the
        // Xp80 helper is added.
        byteList.add(DataForSendToPrinterXp58.printAndFeedForward(10));
        // 切纸
        byteList.add(DataForSendToPrinterXp80.selectCutPagerModerAndCutPager(0x42, 0x02));
        return byteList;
    }


    /**
     * SMALL maps to 0 and BIG to 0x11; HIGH and null fall through to the initial 1.
     */
    private int getTextSize(PrinterModel.TextSize size) {
        int textSize = 1;
        if (size == PrinterModel.TextSize.SMALL) {
            //小
            textSize = 0;
        } else if (size == PrinterModel.TextSize.BIG) {
            //大字
            textSize = 0x11;
        }
        return textSize;
    }

    private int getTextAlign(PrinterModel.Align align) {
        // LEFT maps to 0 and CENTER to 1; RIGHT and null fall through to the initial 2.
        int textAlign = 2;
        if (align == PrinterModel.Align.LEFT) {
            textAlign = 0;
        } else if (align == PrinterModel.Align.CENTER) {
            textAlign = 1;
        }
        return textAlign;
    }

    /**
     * Returns null for a null or recycled bitmap, or for a target size that is not positive.
     * Otherwise it scales each axis separately. For example, 200x100 to 100x100 gives scale
     * factors 0.5 and 1.0 and a 100x100 result, filtered because the last argument is true.
     */
    public static Bitmap getZoomImage(Bitmap orgBitmap, double newWidth, double newHeight) {
        if (null == orgBitmap) {
            return null;
        }
        if (orgBitmap.isRecycled()) {
            return null;
        }
        if (newWidth <= 0 || newHeight <= 0) {
            return null;
        }
        // 获取图片的宽和高
        float width = orgBitmap.getWidth();
        float height = orgBitmap.getHeight();
        // 创建操作图片的矩阵
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 设置缩放比例
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBitamp = Bitmap.createBitmap(orgBitmap, 0, 0, (int) width,
                (int) height, matrix, true);
        return newBitamp;
    }


    @Override
    public void testConnet(OnPrintListener listener) {
        // Uses the same ip guard as print, so with no ip set the listener is never called.
        if (TextUtils.isEmpty(ip)) {
            BaseApp.getInstance().showToast("请设置打印机ip");
            return;
        }
        List<PrinterModel> models = new ArrayList<>();
        // The big, emphasized title is printed big, but its emphasis is not sent, because
        // getPrinterData ignores it.
        PrinterModel model = new PrinterModel("测试小票\n-------------\n设备正常！");
        model.setTextSize(PrinterModel.TextSize.BIG);
        model.setEmphasized(true);
        models.add(model);

        String test = "打印机IP地址：%s\n打印机端口：%s \n \n \n";
        // The port is an int, and %s formats it as decimal digits. After the split, the trailing "
        // \n \n \n" leaves two lines that hold only a space.
        PrinterModel info = new PrinterModel(String.format(test, ip, port));
        info.setAlign(PrinterModel.Align.LEFT);
        models.add(info);
        // Prints once through the normal print path, and the listener receives that job's outcome.
        print(models, 1, listener);
    }
}
