// Stand-in for the PosPrinter SDK's printer service (net.posprinter.service.PosprinterService). Its
// binder stands in for the device: it opens a TCP socket to the port's host:port and sends what it
// is given there, reporting success or failure through UiExecute.
package net.posprinter.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.UiExecute;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class PosprinterService extends Service {

    private final PrinterBinder binder = new PrinterBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        binder.close();
        super.onDestroy();
    }

    static class PrinterBinder extends Binder implements IMyBinder {

        private Socket socket;

        @Override
        public synchronized void connectUsbPort(Context context, String usbPathName, UiExecute listener) {
            close();
            try {
                // The port name is split at its last colon as host:port, not treated as a USB
                // device path as in the SDK.
                int colon = usbPathName.lastIndexOf(':');
                Socket s = new Socket();
                s.connect(new InetSocketAddress(usbPathName.substring(0, colon),
                        Integer.parseInt(usbPathName.substring(colon + 1))), 5000);
                socket = s;
            } catch (IOException | RuntimeException e) {
                listener.onfailed();
                return;
            }
            listener.onsucess();
        }

        @Override
        public synchronized void write(byte[] data, UiExecute listener) {
            try {
                OutputStream os = socket.getOutputStream();
                os.write(data);
                os.flush();
            } catch (IOException | RuntimeException e) {
                close();
                listener.onfailed();
                return;
            }
            listener.onsucess();
        }

        synchronized void close() {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                socket = null;
            }
        }
    }
}
