/*
 * Defines the staff management contract: one presenter interface with five requests and three view
 * interfaces, each of which receives only the results of its own requests. Lists go to ManageView
 * and StaffRoleView, while update, add and delete all report to AddOrCompileView, so a single
 * add-or-edit screen handles all three write outcomes.
 */
package com.telvotra.app.presenter.staffmanage.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.staff.AuthShopRoleEntity;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;

import java.util.List;

/**
 * 员工管理协议
 */
public interface IStaffManagementContract{
    /**
     * Each method takes the view that will receive its result, so one presenter instance can serve
     * several screens.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 获取店员列表数据
         */
        void getStaffList(ManageView view);

        /**
         * 获取角色列表数据
         */
        void getRoleList(StaffRoleView view);

        /**
         * 更新店员数据
         */
        void updateStaff(AddOrCompileView view, StaffInfoEntity staffInfo);

        /**
         * 添加店员信息
         */
        void addStaff(AddOrCompileView view, StaffInfoEntity staffInfo);

        /**
         * 根据店员id删除店员
         */
        void deleteStaff(AddOrCompileView view, String staffId);
    }

    /**
     * 店员信息页面
     */
    interface ManageView extends IBaseView{
        /**
         * Called only when the response object is non-null; the list itself is passed exactly as
         * received.
         */
        void getStaffListSuccess(List<StaffInfoEntity> data);
    }

    /**
     * 员工设置角色部分
     */
    interface StaffRoleView extends IBaseView {
        /**
         * 获取角色列表成功
         */
        void getRoleListSuccess(List<AuthShopRoleEntity> data);
    }

    /**
     * 添加或者编辑页面
     */
    interface AddOrCompileView extends IBaseView{
        /**
         * 更新成功
         */
        void updateStaffSuccess();

        /**
         * 添加成功
         */
        void addStaffSuccess();

        /**
         * 删除成功
         */
        void deleteStaffSuccess();
    }
}
