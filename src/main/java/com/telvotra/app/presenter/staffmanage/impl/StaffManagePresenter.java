/*
 * Sends staff list, role list, update, add and delete requests through StaffHttp and forwards each
 * successful, non-null response to the view object passed with that call, not to the view given to
 * the constructor. The subscription returned by every StaffHttp call goes to addHttpListener from
 * the base presenter. The two list calls pass the response's data list on as received; the three
 * write calls only signal success and drop the response body. The calls are independent of each
 * other, so no order between them is required.
 */
package com.telvotra.app.presenter.staffmanage.impl;

import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBaseView;
import com.telvotra.app.presenter.staffmanage.listener.IStaffManagementContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.StaffHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.staff.AuthShopRoleEntity;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;

import java.util.List;

/**
 * 员工管理 Presenter实现
 */
public class StaffManagePresenter extends BasePresentRx<IBaseView> implements IStaffManagementContract.Presenter {

    /**
     * The view given here is passed to the base class; every method below reports to the view
     * argument of its own call instead.
     */
    public StaffManagePresenter(IBaseView view) {
        super(view);
    }

    @Override
    public void getStaffList(IStaffManagementContract.ManageView view) {
        addHttpListener(StaffHttp.getStaffList(new CallBackIml<Response<List<StaffInfoEntity>>>() {
            @Override
            public void handlerSuccess(Response<List<StaffInfoEntity>> data) {
                // A null response sends nothing to the view, so the screen gets no callback in
                // that case; the list inside a non-null response is passed through without its own
                // check.
                if (data != null) {
                    view.getStaffListSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void getRoleList(IStaffManagementContract.StaffRoleView view) {
        addHttpListener(StaffHttp.getRoleList(new CallBackIml<Response<List<AuthShopRoleEntity>>>() {
            @Override
            public void handlerSuccess(Response<List<AuthShopRoleEntity>> data) {
                if (data != null) {
                    view.getRoleListSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void updateStaff(IStaffManagementContract.AddOrCompileView view, StaffInfoEntity staffInfo) {
        addHttpListener(StaffHttp.updateStaff(staffInfo, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // Only the response object is checked; its payload is ignored, since
                // updateStaffSuccess takes no arguments.
                if (data != null) {
                    view.updateStaffSuccess();
                }
            }
        }));
    }

    @Override
    public void addStaff(IStaffManagementContract.AddOrCompileView view, StaffInfoEntity staffInfo) {
        addHttpListener(StaffHttp.addStaff(staffInfo, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                if (data != null) {
                    view.addStaffSuccess();
                }
            }
        }));
    }

    @Override
    public void deleteStaff(IStaffManagementContract.AddOrCompileView view, String staffId) {
        // staffId is passed to StaffHttp as given, with no empty check in this method.
        addHttpListener(StaffHttp.deleteStaff(staffId, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                if (data != null) {
                    view.deleteStaffSuccess();
                }
            }
        }));
    }
}
