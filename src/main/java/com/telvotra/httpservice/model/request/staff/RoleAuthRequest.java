/*
 * Describes a change to one role's permissions: the role's id and name, a list of permission ids
 * to grant and a list to withdraw. Nothing here stops an id from appearing in both lists, or
 * either list from being null or empty.
 */
package com.telvotra.httpservice.model.request.staff;

import java.util.List;

/**
 * 修改角色权限
 */
public class RoleAuthRequest {

    private String roleId;
    private String roleName;
    private List<String> selectAuthIds;
    private List<String> cancelAuthIds;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public List<String> getSelectAuthIds() {
        return selectAuthIds;
    }

    public void setSelectAuthIds(List<String> selectAuthIds) {
        this.selectAuthIds = selectAuthIds;
    }

    public List<String> getCancelAuthIds() {
        return cancelAuthIds;
    }

    public void setCancelAuthIds(List<String> cancelAuthIds) {
        this.cancelAuthIds = cancelAuthIds;
    }
}
