/*
 * Lists, adds, deletes and updates printer records through PrinterApi. Each method passes the
 * built call and the caller's CallBack to subscribeWithLoading and returns its Disposable.
 * PrinterResponse serves both as the reply type and as the body sent for insert and update.
 */
package com.telvotra.httpservice.http;

import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.BaseHttp;
import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.api.PrinterApi;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.printer.PrinterResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PrinterHttp extends BaseHttp {
    /**
     * Whatever its name suggests, this returns a freshly created PrinterApi from the
     * RetrofitManager instance.
     */
    public static PrinterApi getPrinterHttp() {
        return RetrofitManager.getInstance().create(PrinterApi.class);
    }

    public static Disposable getPrinter(CallBack<Response<List<PrinterResponse>>> mResponseCallback) {
        return subscribeWithLoading(getPrinterHttp().listPrinter(), mResponseCallback);
    }

    public static Disposable insertPrinter(PrinterResponse printerResponse, CallBack<Response<Integer>> mResponseCallback) {
        // The reply carries an Integer, unlike update and delete, whose replies are typed as
        // Object.
        return subscribeWithLoading(getPrinterHttp().insertPrinter(printerResponse), mResponseCallback);
    }

    public static Disposable deletePrinter(long id, CallBack<Response<Object>> mResponseCallback) {
        return subscribeWithLoading(getPrinterHttp().deletePrinter(id), mResponseCallback);
    }

    public static Disposable updatePrinter(PrinterResponse printerResponse, CallBack<Response<Object>> mResponseCallback) {
        return subscribeWithLoading(getPrinterHttp().updatePrinter(printerResponse), mResponseCallback);
    }

    public static Disposable updatePrinterList(List<PrinterResponse> retPrinterResponseList, CallBack<Response<Object>> mResponseCallback) {
        // Sends the whole list in one request rather than one update call per printer.
        return subscribeWithLoading(getPrinterHttp().updatePrinterList(retPrinterResponseList), mResponseCallback);
    }
}
