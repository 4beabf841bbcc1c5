/*
 * Defines the contract for exporting reports by email. The presenter fetches the staff email list
 * and sends a file or enterprise reports to addresses. The view is told when the staff list loads
 * and when an export succeeds.
 */
package com.telvotra.app.presenter.stat.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.reporting.ReportQueryRequest;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;

import java.util.List;

public interface IExportReportContract {

        interface View extends IBaseView {
                void exportToEmailSuccess();
                void getEmailListSuccess(List<StaffInfoEntity> list);
        }
        interface Presenter extends IBasePresenter {
                void getEmailList();
                /**
                 * Takes the target addresses as plain strings, together with a subject and a file
                 * path.
                 */
                void exportToEmail(List<String> emails, String subject, String filePath);
                void sendEnterpriseSalesPandectEmail(ReportQueryRequest user_id);
                void sendEnterpriseGoodsDetailsEmail(ReportQueryRequest request);
                void exportLmwEmail(String startDate, String endDate);
        }
}
