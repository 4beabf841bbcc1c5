/*
 * Prints over USB through a bound printer service whose binder reports results through callbacks.
 * Before writing, doPrint makes sure the service is bound and connects to the first USB printer
 * path found, unless that same device is already connected. Each step holds one shared lock while
 * starting an asynchronous call, then awaits the condition until the matching callback sets a
 * result flag and signals. The waits are capped at 30 s for binding, 10 s for connecting and 30 s
 * for printing. A flag still false after its wait means failure.
 */
package com.dravivan.print.factory;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.dravivan.print.PrintBaseModel;
import com.dravivan.print.exception.PrintException;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.UiExecute;
import net.posprinter.service.PosprinterService;
import net.posprinter.utils.PosPrinterDev;

public class XUsbPrinter implements IPrinter {

    private Context context;

    private IMyBinder binder;

    /**
     * Path of the device whose last connect succeeded. It is cleared on connect failure and on
     * service disconnect, which forces a fresh connect.
     */
    private String lastConnectedUsbDevice;

    private String currentUsbDevice;

    private ServiceConnection connection;

    protected AtomicBoolean serviceConnected;

    protected AtomicBoolean printResult;

    protected AtomicBoolean connectResult;

    protected UiExecute connectListener;

    protected UiExecute printListener;

    protected UiExecute disConnectListener;

    /**
     * Shared by the bind, connect and print waits, and by every callback that signals them.
     */
    protected ReentrantLock lock;

    protected Condition condition;

    public XUsbPrinter(Context context) {
        this.connection = new BindConnectionService();
        this.connectListener = new ConnectListener();
        this.printListener = new PrintListener();
        this.disConnectListener = new DisconnectListener();
        this.lock = new ReentrantLock();
        this.condition = lock.newCondition();
        this.context = context;
        this.serviceConnected = new AtomicBoolean(false);
        this.printResult = new AtomicBoolean(false);
        this.connectResult = new AtomicBoolean(false);
        // Blocks the constructing thread for up to 30 seconds until the service reports in.
        this.doBindService();
    }

    public Boolean connect() {
        Boolean result = this.doBindService();
        if (result) {
            result = this.doConnect();
        }
        return result;
    }

    protected Boolean doBindService() {
        if (binder != null && serviceConnected.get()) {
            return true;
        }
        try {
            lock.lock();

            Intent intent = new Intent(this.context, PosprinterService.class);
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // bindService returns before the service is up. await releases the lock so that
            // onServiceConnected can take it and signal. A timeout or an interruption falls
            // through to the flag check.
            condition.await(30, TimeUnit.SECONDS);

            if (serviceConnected.get()) {
                return true;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
        return false;
    }

    protected Boolean doConnect() {
        String nowUsbDev = getNowUsbDev();
        if (TextUtils.isEmpty(nowUsbDev)) {
            return false;
        }

        Boolean doConnect = false;

        if (lastConnectedUsbDevice != null) {
            // Example: with last device "A", current device "A" and a successful last connect, no
            // new connect is made. Current device "B", or a failed last connect, connects again.
            if (!(lastConnectedUsbDevice.equals(nowUsbDev) && connectResult.get())) {
                doConnect = true;
            }
        } else {
            doConnect = true;
        }
        if (doConnect) {
            try {
                lock.lock();
                // Cleared before the call so that a stale true from an earlier device cannot count
                // as success.
                connectResult.set(false);
                currentUsbDevice = nowUsbDev;
                binder.connectUsbPort(context, nowUsbDev, connectListener);
                // Checked before waiting in case the callback has already run, so the caller does
                // not wait out the full timeout for a signal that has passed.
                if (!connectResult.get()) {
                    try {
                        condition.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (!connectResult.get()) {
                    return false;
                }
            } finally {
                lock.unlock();
            }
        }

        return true;
    }

    private String getNowUsbDev() {
        String usbDevice = null;
        // Only the first path listed is used. A null or empty list gives null, which doConnect
        // treats as no printer.
        List<String> usbList = PosPrinterDev.GetUsbPathNames(context);
        if (usbList != null && usbList.size() >= 1) {
            usbDevice = usbList.get(0);
        }
        return usbDevice;
    }

    @Override
    public Boolean doPrint(PrintBaseModel printModel) throws PrintException {
        Boolean connected = this.connect();
        if (!connected) {
            return false;
        }
        try {
            lock.lock();
            // The model's content must be a byte array, otherwise the cast throws
            // ClassCastException.
            byte[] content = (byte[]) printModel.getPrintContent();
            printResult.set(false);
            binder.write(content, printListener);

            if (!printResult.get()) {
                try {
                    // Waits up to 30 seconds for PrintListener to report. A timeout leaves
                    // printResult false, and the job counts as failed.
                    condition.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (!printResult.get()) {
                return false;
            }
        } finally {
            lock.unlock();
        }
        return true;
    }

    class BindConnectionService implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // serviceConnected is set even when the binder is of another type; in that case binder
            // keeps its earlier value.
            if (service instanceof IMyBinder) {
                binder = (IMyBinder) service;
            }
            serviceConnected.set(true);
            try {
                lock.lock();
                condition.signal();
            } catch (IllegalMonitorStateException e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Forgetting the device makes the next doConnect reconnect once the service is bound
            // again.
            lastConnectedUsbDevice = null;
            serviceConnected.set(false);
            try {
                lock.lock();
                condition.signal();
            } catch (IllegalMonitorStateException e) {
                e.printStackTrace();

            } finally {
                lock.unlock();
            }
        }
    }

    class ConnectListener implements UiExecute {
        @Override
        public void onsucess() {
            connectResult.set(true);
            // Records the device only on success, so that doConnect can skip reconnecting to it
            // next time.
            lastConnectedUsbDevice = currentUsbDevice;
            try {
                lock.lock();
                condition.signal();
            } catch (IllegalMonitorStateException e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void onfailed() {
            connectResult.set(false);
            lastConnectedUsbDevice = null;
            try {
                lock.lock();
                condition.signal();
            } catch (IllegalMonitorStateException e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }
    }

    class DisconnectListener implements UiExecute {
        @Override
        public void onsucess() {
        }

        @Override
        public void onfailed() {
        }
    }

    class PrintListener implements UiExecute {
        @Override
        public void onsucess() {
            printResult.set(true);
            try {
                lock.lock();
                // Wakes every thread waiting on the shared condition, not only the print wait.
                condition.signalAll();
            } catch (IllegalMonitorStateException e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void onfailed() {
            // Leaves printResult false, so doPrint returns false after the wake-up instead of
            // waiting out the timeout.
            printResult.set(false);
            try {
                lock.lock();
                condition.signalAll();
            } catch (IllegalMonitorStateException e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }
    }
}
