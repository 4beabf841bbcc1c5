/*
 * Sets out the printer settings screen's contract: the presenter inserts, deletes or updates a
 * printer, and the view hears back only on success, getting the printer on insert and update but
 * nothing on delete.
 */
package com.telvotra.app.presenter.printer;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.printer.PrinterResponse;

public interface IPrinterSettingContract {

    interface View extends IBaseView {
        void onDeleteSuccess();

        void onInsertSuccess(PrinterResponse printer);

        void onUpdateSuccess(PrinterResponse printer);
    }

    interface Presenter extends IBasePresenter {
        void insertPrinter(PrinterResponse entity);

        void deletePrinter(PrinterResponse entity);

        void updatePrinter(PrinterResponse entity);
    }

}
