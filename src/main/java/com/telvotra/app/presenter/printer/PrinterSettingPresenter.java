/*
 * Sends printer create, delete and update requests through PrinterHttp and reports each success to
 * the view. Every request's Disposable is passed to addHttpListener. Only the success callbacks
 * are overridden here, so failures fall to CallBackIml's own handling.
 */
package com.telvotra.app.presenter.printer;

import com.framework.presenter.BasePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.PrinterHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.printer.PrinterResponse;

import io.reactivex.disposables.Disposable;

public class PrinterSettingPresenter extends BasePresentRx<IPrinterSettingContract.View> implements IPrinterSettingContract.Presenter {


    public PrinterSettingPresenter(IPrinterSettingContract.View aView) {
        super(aView);
    }


    @Override
    public void insertPrinter(PrinterResponse entity) {
        Disposable disposable = PrinterHttp.insertPrinter(entity, new CallBackIml<Response<Integer>>() {
            @Override
            public void handlerSuccess(Response<Integer> data) {
                // The server returns the new printer's id. It is written onto the caller's entity,
                // and then that same object is handed to the view.
                entity.setPrinterId(data.getData());
                getPresentView().onInsertSuccess(entity);
            }
        });
        addHttpListener(disposable);
    }

    @Override
    public void deletePrinter(PrinterResponse entity) {


        // entity must be non-null, and only its printer id is sent.
        Disposable disposable = PrinterHttp.deletePrinter(entity.getPrinterId(), new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                getPresentView().onDeleteSuccess();
            }
        });
        addHttpListener(disposable);
    }

    @Override
    public void updatePrinter(PrinterResponse entity) {
        Disposable disposable = PrinterHttp.updatePrinter(entity, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // The view receives the entity as it was sent, and the response body is ignored.
                getPresentView().onUpdateSuccess(entity);
            }
        });

        addHttpListener(disposable);
    }
}
