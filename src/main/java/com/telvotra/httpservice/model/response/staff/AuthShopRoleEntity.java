/*
 * Groups a role's id, code and name with a count and a list of AuthResponse entries. It is
 * Parcelable: it writes the three strings, the int and then the nested list, and each AuthResponse
 * serialises itself. authCounts is a separately stored value; nothing here derives it from
 * authList.
 */
package com.telvotra.httpservice.model.response.staff;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 门店角色及其权限
 */
public class AuthShopRoleEntity implements Parcelable {

    private String roleId;
    private String roleCode;
    private String roleName;
    private int authCounts;
    private List<AuthResponse> authList;

    public AuthShopRoleEntity() {
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getAuthCounts() {
        return authCounts;
    }

    public void setAuthCounts(int authCounts) {
        this.authCounts = authCounts;
    }

    public List<AuthResponse> getAuthList() {
        return authList;
    }

    public void setAuthList(List<AuthResponse> authList) {
        this.authList = authList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roleId);
        dest.writeString(this.roleCode);
        dest.writeString(this.roleName);
        dest.writeInt(this.authCounts);
        // writeTypedList writes the size, then each element through its own writeToParcel. A null
        // list is recorded as such and comes back null; an empty one comes back as an empty list.
        dest.writeTypedList(this.authList);
    }

    protected AuthShopRoleEntity(Parcel in) {
        this.roleId = in.readString();
        this.roleCode = in.readString();
        this.roleName = in.readString();
        this.authCounts = in.readInt();
        // Needs AuthResponse.CREATOR to rebuild each element. It must be the last read, matching
        // writeToParcel, because the list sits at the end of the parcel data.
        this.authList = in.createTypedArrayList(AuthResponse.CREATOR);
    }

    public static final Creator<AuthShopRoleEntity> CREATOR = new Creator<AuthShopRoleEntity>() {
        @Override
        public AuthShopRoleEntity createFromParcel(Parcel source) {
            return new AuthShopRoleEntity(source);
        }

        @Override
        public AuthShopRoleEntity[] newArray(int size) {
            return new AuthShopRoleEntity[size];
        }
    };
}
