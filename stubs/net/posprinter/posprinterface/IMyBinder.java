// Stand-in for the PosPrinter SDK's printer binder (net.posprinter.posprinterface.IMyBinder).
package net.posprinter.posprinterface;

import android.content.Context;

public interface IMyBinder {

    /** 连接 PosPrinterDev.GetUsbPathNames 给出的端口，结果回调 listener */
    void connectUsbPort(Context context, String usbPathName, UiExecute listener);

    /** 把数据原样发给已连接的打印机，结果回调 listener */
    void write(byte[] data, UiExecute listener);
}
