/*
 * Models one node of a permission-group tree received from the HTTP service and lets Android pass
 * it between components as a Parcelable. Each node carries its own id, code, name, channel, sort
 * order and remark, its permission list and a list of child groups of the same type. Writing to
 * and reading from a Parcel walk the same nine fields in the same fixed order. Child groups are
 * rebuilt through this class's own CREATOR, so the whole subtree travels in one parcel.
 */
package com.telvotra.httpservice.model.response.staff;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class AuthGroupResponse implements Parcelable {

    private String authChannel;
    private String groupCode;
    private String groupId;
    private String groupName;
    /**
     * Id of the enclosing group; the tree structure itself is held by childs, not rebuilt from
     * this value.
     */
    private String parentId;
    /**
     * Boxed so a missing sort value stays null rather than becoming 0.
     */
    private Integer sort;
    private String remark;
    private List<AuthResponse> authList;
    /**
     * Nested groups; serialized recursively, so parceling a node also parcels its whole subtree.
     */
    private List<AuthGroupResponse> childs;

    @Override
    public String toString() {
        // Prints authList and childs through their own toString, so the output grows with the
        // depth and size of the subtree.
        return "AuthGroupResponse{" +
                "authList=" + authList +
                ", childs=" + childs +
                ", authChannel='" + authChannel + '\'' +
                ", groupCode='" + groupCode + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", parentId='" + parentId + '\'' +
                ", sort=" + sort +
                ", remark='" + remark + '\'' +
                '}';
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a node with no groupId reports true for a
     * null argument; with groupId "7", passing "7" gives true and "8" gives false.
     */
    public boolean isChecked(String groupId) {
        return TextUtils.equals(groupId, this.groupId);
    }

    public List<AuthResponse> getAuthList() {
        return authList;
    }

    public void setAuthList(List<AuthResponse> authList) {
        this.authList = authList;
    }

    public List<AuthGroupResponse> getChilds() {
        return childs;
    }

    public void setChilds(List<AuthGroupResponse> childs) {
        this.childs = childs;
    }

    public String getAuthChannel() {
        return authChannel;
    }

    public void setAuthChannel(String authChannel) {
        this.authChannel = authChannel;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public AuthGroupResponse() {
    }

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly; reordering
        // or adding a field on only one side shifts every later value.
        dest.writeTypedList(this.authList);
        dest.writeTypedList(this.childs);
        dest.writeString(this.authChannel);
        dest.writeString(this.groupCode);
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.parentId);
        // writeValue stores a type tag with the value, so a null sort survives the round trip,
        // which writeInt could not do.
        dest.writeValue(this.sort);
        dest.writeString(this.remark);
    }

    protected AuthGroupResponse(Parcel in) {
        // createTypedArrayList reads back what writeTypedList wrote, using each element type's
        // CREATOR; childs recurses into this same constructor.
        this.authList = in.createTypedArrayList(AuthResponse.CREATOR);
        this.childs = in.createTypedArrayList(AuthGroupResponse.CREATOR);
        this.authChannel = in.readString();
        this.groupCode = in.readString();
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.parentId = in.readString();
        // Reads the tagged value written by writeValue and casts it back; a written null comes
        // back as null.
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remark = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances and arrays of this
     * type.
     */
    public static final Creator<AuthGroupResponse> CREATOR = new Creator<AuthGroupResponse>() {
        @Override
        public AuthGroupResponse createFromParcel(Parcel source) {
            return new AuthGroupResponse(source);
        }

        @Override
        public AuthGroupResponse[] newArray(int size) {
            return new AuthGroupResponse[size];
        }
    };
}
