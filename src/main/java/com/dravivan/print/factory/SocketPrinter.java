/*
 * Sends raw bytes to a network printer by opening a TCP connection, writing the buffer and closing
 * the connection for every job. Each host and port pair has its own lock, so a job for a printer
 * already in use is refused at once with false. A per-pair count of those refusals sets the next
 * connect timeout and is reset after a completed send.
 */
package com.dravivan.print.factory;

import com.dravivan.print.PrintBaseModel;
import com.dravivan.print.configs.IPrinterConfig;
import com.dravivan.print.configs.WIFIPrinterConfig;
import com.dravivan.print.exception.PrintErrorEnum;
import com.dravivan.print.exception.PrintException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SocketPrinter implements IPrinter {

    /**
     * One lock per "ip_port" key, created on first use and never removed. Because this is a plain
     * HashMap, every access goes through synchronized on the map.
     */
    protected static HashMap<String, Lock> connectLockMap;

    protected static ConcurrentHashMap<String, Integer> failedCountMap;

    static {
        connectLockMap = new HashMap<>();
        failedCountMap = new ConcurrentHashMap<>();
    }

    public static Boolean print(String ip, int port, byte[] tscData) throws PrintException {
        String key = ip + "_" + port;
        Integer fcount = 0;

        Lock lock = null;
        synchronized (connectLockMap) {
            if (connectLockMap.containsKey(key)) {
                lock = connectLockMap.get(key);
            }
            if (lock == null) {
                lock = new ReentrantLock();
                connectLockMap.put(key, lock);
            }
        }
        if (failedCountMap.containsKey(key)) {
            fcount = failedCountMap.get(key);
        }
        Boolean result = true;

        if (lock.tryLock()) {
            Socket socket = null;
            OutputStream os = null;
            try {
                socket = new Socket();
                SocketAddress socketAddress = new InetSocketAddress(ip, port);
                int timeoutValue = calcTimeout(fcount);
                socket.connect(socketAddress, timeoutValue);
                os = socket.getOutputStream();
                os.write(tscData);
                os.flush();

            } catch (IOException e) {
                // A thrown PrintException leaves before the counter update below, so a connect or
                // write failure neither raises nor resets the count.
                if (e instanceof SocketTimeoutException) {
                    throw new PrintException(PrintErrorEnum.PRINTER_LINK_TIME_OUT);
                }
                throw new PrintException(PrintErrorEnum.PRINT_UNKNOWN_EXCEPTION);
            } finally {
                try {
                    if (os != null) {
                        os.close();
                    }
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                } finally {
                    // Runs even when close fails, so the per-printer lock is always released.
                    lock.unlock();
                }
            }
        } else {
            result = false;
        }
        // Example: two refusals in a row leave the count at 2, so the next attempt gets a 1000 ms
        // connect timeout. One completed send puts the count back to 0.
        if (!result) {
            failedCountMap.put(key, ++fcount);
        } else {
            failedCountMap.put(key, 0);
        }
        return result;
    }

    // The more consecutive failures, the shorter the connect timeout
    private static int calcTimeout(int fail) {
        // Worked values: 0 failures give 5000 ms, 1 to 3 give 1000, 4 or 5 give 3000, and 6 or
        // more give 500.
        int timeout = 5000;
        if (fail > 0) {
            if (fail > 5) {
                timeout = 500;
            } else if (fail >= 1 && fail <= 3) {
                timeout = 1000;
            } else if (fail > 3 && fail <= 5) {
                timeout = 3000;
            }
        }
        return timeout;
    }

    @Override
    public Boolean doPrint(PrintBaseModel printModel) throws PrintException {

        if (printModel == null) {
            return false;
        }
        IPrinterConfig printerConfig = printModel.getConfig();
        if (!(printerConfig instanceof WIFIPrinterConfig)) {
            return false;
        }

        WIFIPrinterConfig wifiPrinterConfig = (WIFIPrinterConfig) printerConfig;
        Boolean result = false;

        try {
            // The port is unboxed to int and the content is cast to byte[], so the config must
            // have a port set and the model must carry a byte array.
            result = print(wifiPrinterConfig.getWifiIpAddress(), wifiPrinterConfig.getWifiPort(), (byte[]) printModel.getPrintContent());
        } catch (PrintException e) {
            throw e;
        }

        return result;
    }
}
