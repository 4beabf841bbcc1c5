/*
 * Enums for desk display that map a status or role string to Android color or image resource ids
 * and a description text. Each string code equals its constant name, so valueOf on a received code
 * returns the matching constant. For an unknown code valueOf throws IllegalArgumentException, and
 * for null it throws NullPointerException. Fields are set once in each constructor and exposed
 * only through getters.
 */
package com.telvotra.app.common.constants;

import android.support.annotation.ColorRes;

import com.telvotra.app.ui.R;

/**
 * 桌台 相关常量
 */

public final class EnumShopDesk {

    /**
     * 桌台呼叫状态
     */
    public enum  DESK_CALL_STATUS{
        /**
         * Both values use the same color and differ only in their description, which is empty for
         * NOT_CALL. getBgRes returns that shared color.
         */
        HAD_CALL("HAD_CALL", R.color.ef475e, "呼叫"), NOT_CALL("NOT_CALL", R.color.ef475e, "");
        private String status;

        private int statusColor;

        private String stautsDesc;

        DESK_CALL_STATUS(String status, int statusColor, String stautsDesc) {
            this.status = status;
            this.statusColor = statusColor;
            this.stautsDesc = stautsDesc;
        }

        public String getCallStatus(){
            return status;
        }

        public int getBgRes(){
            return statusColor;
        }

        public String getStautsDesc(){
            return stautsDesc;
        }

    }

    /**
     * 桌台 会员类型
     */
    public enum  DESK_MEMBER_ROLE{
        /**
         * NONE holds -1 instead of a drawable id; since -1 is not a valid resource id, test for it
         * before setting an image.
         */
        NONE("NONE", -1), SUPER_MEMBER("SUPER_MEMBER", R.mipmap.icon_table_vip),
        MEMBER("MEMBER", R.mipmap.icon_table_member);
        private String memberRole;

        private int drawableRes;

        DESK_MEMBER_ROLE(String memberRole, int drawableRes) {
            this.memberRole = memberRole;
            this.drawableRes = drawableRes;
        }

        public String getMemberRole(){
            return memberRole;
        }

        public int getDrawableRes(){
            return drawableRes;
        }

    }

    /**
     * 桌台 子状态
     */
    public enum  DESK_USED_SUB_STATUS{
        /**
         * Both entries share one color; NONE differs only by its empty description.
         */
        WAIT("WAIT", R.color.e8ad3c, "待叫起"), NONE("NONE", R.color.e8ad3c, "");
        private String usedSubStatus;
        private int usedSubStatusBgRes;
        private String usedSubStatusDesc;

        DESK_USED_SUB_STATUS(String usedSubStatus, int usedSubStatusBgRes, String usedSubStatusDesc) {
            this.usedSubStatus = usedSubStatus;
            this.usedSubStatusBgRes = usedSubStatusBgRes;
            this.usedSubStatusDesc = usedSubStatusDesc;
        }

        public String getUsedSubStatus(){
            return usedSubStatus;
        }

        public
        @ColorRes
        int getUsedSubStatusBgRes(){
            return usedSubStatusBgRes;
        }

        public
        String getUsedSubStatusDesc(){
            return usedSubStatusDesc;
        }
    }

    /**
     * 桌台状态
     */
    public enum  DESK_USED_STATUS{
        /**
         * The first four entries share the icon_tableinfo_kongxian image. WAIT_CALL_SERV and
         * WAIT_DESK_CLEAN share a background color with DESK_USED_SUB_STATUS.WAIT, and
         * WAIT_CALL_SERV uses the same description text as that sub-status.
         */
        WAIT_CALL_SERV("WAIT_CALL_SERV", R.color.e8ad3c, "待叫起", R.mipmap.icon_tableinfo_kongxian),
        CALL_SERVICE("CALL_SERVICE", R.color.ef475e, "呼叫", R.mipmap.icon_tableinfo_kongxian),
        /**
         * ALL takes the framework's transparent color rather than an app color, so it draws no
         * background.
         */
        ALL("ALL", android.R.color.transparent, "全部", R.mipmap.icon_tableinfo_kongxian),
        FREE("FREE", R.color.white, "空闲", R.mipmap.icon_tableinfo_kongxian),
        WAIT_REC("WAIT_REC", R.color.e86779, "待接单", R.mipmap.icon_tableinfo_daijiedan),
        WAIT_PAYMENT("WAIT_PAYMENT", R.color.g4a8cc8, "待结账", R.mipmap.icon_tableinfo_daijiezhang),
        WAIT_DESK_CLEAN("WAIT_DESK_CLEAN", R.color.e8ad3c, "待清台", R.mipmap.icon_tableinfo_daiqingtai),
        LOCKED("LOCKED", R.color.k5, "锁定", R.mipmap.icon_tableinfo_suoding),
        WAIT_ORDER("WAIT_ORDER", R.color.fb967b, "待点单", R.mipmap.icon_tableinfo_daidiandan);

        private String usedStatus;
        private int usedStatusBgRes;
        private String usedStatusDesc;
        private int usedStatusIcon;

        DESK_USED_STATUS(String usedStatus, int usedStatusBgRes, String usedStatusDesc, int usedStatusIcon) {
            this.usedStatus = usedStatus;
            this.usedStatusBgRes = usedStatusBgRes;
            this.usedStatusDesc = usedStatusDesc;
            this.usedStatusIcon = usedStatusIcon;
        }

        public String getUsedStatus(){
            return usedStatus;
        }

        public
        @ColorRes
        int getBgRes(){
            return usedStatusBgRes;
        }

        public
        String getUsedStatusDesc(){
            return usedStatusDesc;
        }

        public
        int getUsedStatusIcon(){
            return usedStatusIcon;
        }
    }
}
