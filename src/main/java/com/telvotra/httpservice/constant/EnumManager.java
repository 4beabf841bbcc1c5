/*
 * Enums that map the string or integer codes exchanged with the server to local values, including
 * Android colour and string resource ids. The lookups in TableStatus and ShopSettingFeeMode scan
 * values() comparing the stored code. They fall back to a fixed default (FREE or PEOPLE) instead
 * of returning null or throwing, so callers get a usable result. The remaining enums wrap one code
 * behind a getter, and a few add a static test such as isOpen, isFee or isCustom.
 */
package com.telvotra.httpservice.constant;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.telvotra.httpservice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据相关的枚举都统一在这里放
 */
public final class EnumManager {


    /**
     * 收银台的餐台对应的状态
     */
    public enum TableStatus {
        /**
         * ALL has a transparent colour and uses one string id for both the count label and the
         * plain label.
         */
        ALL("ALL", android.R.color.transparent, R.string.table_status_all, R.string.table_status_all),
        FREE("FREE", android.R.color.white, R.string.table_status_free_with_count, R.string.table_status_free),
        WAIT_ORDER("WAIT_ORDER", R.color.fb967b,
                R.string.table_status_waiting_place_order_with_count, R.string.table_status_waiting_place_order),
        WAIT_REC("WAIT_REC", R.color.fa7b8c,
                R.string.table_status_waiting_order_with_count, R.string.table_status_waiting_order),
        /**
         * The server code is "WAIT_PAYMENT", not the constant name. Lookups must pass that string,
         * because getStatus("WAIT_FOR_PAY") matches nothing and returns FREE.
         */
        WAIT_FOR_PAY("WAIT_PAYMENT", R.color.g4a8cc8,
                R.string.table_status_waiting_pay_with_count, R.string.table_status_waiting_pay),
        WAIT_DESK_CLEAN("WAIT_DESK_CLEAN",
                R.color.e8ad3c, R.string.table_status_waiting_clean_with_count, R.string.table_status_waiting_clean),
        LOCKED("LOCKED", R.color.g666666,
                R.string.table_status_lock_with_count, R.string.table_status_lock),

        /**
         * The server code "WAIT_CALL_SERV" differs from the constant name, and both label slots
         * point at the same string. It shares its colour resource with CALL_SERVICE, so only the
         * label tells the two apart.
         */
        WAIT_CALL_SERVICE("WAIT_CALL_SERV", R.color.ef475e,
                R.string.table_status_waiting_food, R.string.table_status_waiting_food),

        CALL_SERVICE("CALL_SERVICE", R.color.ef475e,
                R.string.table_status_call_with_count, R.string.table_status_call),
        ;

        /**
         * Code as sent by the server; every static lookup below matches on this, never on name().
         */
        private String type;

        /**
         * Colour resource id handed out by both getColorRes overloads.
         */
        @ColorRes
        private int colorRes;

        /**
         * String id for the label form that includes a count; the plain label is statusRes.
         */
        @StringRes
        private int statusWithCountRes;

        @StringRes
        private int statusRes;

        /**
         * Argument order is type, colour, with-count label, plain label. Swapping the last two
         * compiles silently because both are plain ints.
         */
        TableStatus(String type, @ColorRes int colorRes, int statusWithCountRes, int statusRes) {
            this.type = type;
            this.colorRes = colorRes;
            this.statusWithCountRes = statusWithCountRes;
            this.statusRes = statusRes;
        }

        public String getType() {
            return type;
        }

        @ColorRes
        public int getColorRes() {
            return colorRes;
        }

        public int getStatusRes() {
            return statusRes;
        }

        public int getStatusWithCountRes() {
            return statusWithCountRes;
        }

        /**
         * Linear scan of all constants. TextUtils.equals accepts null and no type is null, so a
         * null or unknown code falls through to FREE. For example, "LOCKED" gives R.color.g666666,
         * while "" or null gives android.R.color.white.
         */
        public static int getColorRes(String tableStatus) {
            for (TableStatus status : values()) {
                if (TextUtils.equals(status.getType(), tableStatus)) {
                    return status.getColorRes();
                }
            }
            return FREE.getColorRes();
        }

        /**
         * Same scan and FREE fallback as getColorRes(String), returning the plain label id.
         */
        public static int getStatusRes(String tableStatus) {
            for (TableStatus status : values()) {
                if (TextUtils.equals(status.getType(), tableStatus)) {
                    return status.getStatusRes();
                }
            }
            return FREE.getStatusRes();
        }

        /**
         * Same scan and FREE fallback, returning the id of the label that includes a count.
         */
        public static int getStatusWithCountRes(String tableStatus) {
            for (TableStatus status : values()) {
                if (TextUtils.equals(status.getType(), tableStatus)) {
                    return status.getStatusWithCountRes();
                }
            }
            return FREE.getStatusWithCountRes();
        }

        /**
         * Returns the constant itself. Null and unknown codes map to FREE rather than null, so a
         * FREE result doesn't prove the server sent "FREE".
         */
        public static TableStatus getStatus(String tableStatus) {
            for (TableStatus status : values()) {
                if (TextUtils.equals(status.getType(), tableStatus)) {
                    return status;
                }
            }
            return FREE;
        }

        /**
         * Builds a new list on every call, ["FREE", "WAIT_ORDER"], so a caller can modify it
         * without affecting later calls. The entries are server code strings, meant for comparison
         * with a table's raw status.
         */
        public static List<String> getCanTakeOrderStatus() {
            List<String> canTakeOrderStatus = new ArrayList<>();
            canTakeOrderStatus.add(FREE.getType());
            canTakeOrderStatus.add(WAIT_ORDER.getType());
            return canTakeOrderStatus;
        }

        /**
         * Also a fresh list per call, holding ["FREE", "WAIT_DESK_CLEAN"].
         */
        public static List<String> getCanChangeDeskStatus() {
            List<String> canChangeStatus = new ArrayList<>();
            canChangeStatus.add(FREE.getType());
            canChangeStatus.add(WAIT_DESK_CLEAN.getType());
            return canChangeStatus;
        }
    }

    /**
     * 商户的付款模式枚举
     */
    public enum ShopSettingFeeMode {
        ORDER("ORDER_MODE", R.string.fee_mode_order_unit, R.string.fee_mode_order),
        PEOPLE("PEOPLE_MODE", R.string.fee_mode_people_unit, R.string.fee_mode_people),
        DESK("DESK_MODE", R.string.fee_mode_desk_unit, R.string.fee_mode_desk);
        private String mode;
        @StringRes
        private int unitRes;
        @StringRes
        private int showRes;

        /**
         * Arguments are the server code, the unit label string id and the display label string id.
         */
        ShopSettingFeeMode(String mode, int unitRes, int showRes) {
            this.mode = mode;
            this.unitRes = unitRes;
            this.showRes = showRes;
        }

        /**
         * Lookup by server code with a PEOPLE fallback. For example, "DESK_MODE" gives DESK, while
         * null or "HOURLY" gives PEOPLE.
         */
        public static ShopSettingFeeMode getMode(String feeMode) {
            for (ShopSettingFeeMode mode : values()) {
                if (TextUtils.equals(mode.getMode(), feeMode)) {
                    return mode;
                }
            }
            return PEOPLE;
        }

        /**
         * Reverse lookup from a display string id to the server code, so a choice identified by
         * its resource id can be sent back. An id matching no showRes yields "PEOPLE_MODE". This
         * overload returns a String, while getMode(String) returns the enum.
         */
        public static String getMode(int showRes) {
            for (ShopSettingFeeMode mode : values()) {
                if (mode.getShowRes() == showRes) {
                    return mode.getMode();
                }
            }
            return PEOPLE.getMode();
        }

        /**
         * Same scan and PEOPLE fallback as getMode(String), returning the unit label id.
         */
        public static int getUnitRes(String feeMode) {
            for (ShopSettingFeeMode mode : values()) {
                if (TextUtils.equals(mode.getMode(), feeMode)) {
                    return mode.getUnitRes();
                }
            }
            return PEOPLE.getUnitRes();
        }

        /**
         * Same scan and PEOPLE fallback, returning the display label id.
         */
        public static int getShowRes(String feeMode) {
            for (ShopSettingFeeMode mode : values()) {
                if (TextUtils.equals(mode.getMode(), feeMode)) {
                    return mode.getShowRes();
                }
            }
            return PEOPLE.getShowRes();
        }

        public String getMode() {
            return mode;
        }

        public int getUnitRes() {
            return unitRes;
        }

        public int getShowRes() {
            return showRes;
        }
    }

    /**
     * 自助下单枚举
     */
    public enum SelfHelpOrder {
        //手动下单
        SELF_HELP_ORDER_MANUAL(10071),
        //自动下单
        SELF_HELP_ORDER_AUTO(10072);

        /**
         * Integer value sent for this setting choice, read only through getValueCode.
         */
        private int valueCode;

        SelfHelpOrder(int valueCode) {
            this.valueCode = valueCode;
        }

        public int getValueCode() {
            return valueCode;
        }
    }

    /**
     * 结算经营模式枚举
     */
    public enum ShopSettingValueCode {
        //餐后付款
        BUSINESS_MODE_PAY_AFTER_EATING(10042),
        //餐前支付
        BUSINESS_MODE_AFTER_EATING_FIRST_PAY(10041);

        /**
         * Holds the same two codes as BUSINESS_MODE with the same pairing, so values read from
         * either enum compare equal as ints.
         */
        private int valueCode;

        ShopSettingValueCode(int valueCode) {
            this.valueCode = valueCode;
        }

        public int getValueCode() {
            return valueCode;
        }
    }

    /**
     * 商户配置设置模式
     */
    public enum ShopSettingDefaultStatus {
        DEFAULT("DEFAULT"),
        UN_DEFAULT("UN_DEFAULT");

        /**
         * Server string, identical to the constant name, so name() and getStatus() give the same
         * text.
         */
        private String status;

        ShopSettingDefaultStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * 商户配置类型
     */
    public enum ShopSettingType {
        SYSTEM("SYSTEM"),
        CUSTOM("CUSTOM");

        private String type;

        ShopSettingType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /**
         * Case-sensitive. Calling equals on the constant's string returns false for null, so
         * isCustom(null) and isCustom("custom") are both false.
         */
        public static boolean isCustom(String type) {
            return CUSTOM.getType().equals(type);
        }
    }

    /**
     * 商户配置的类型
     */
    public enum ShopSettingUsedType {
        /**
         * OTHER and FEE carry the same strings as in UsedTypeEnum, which adds NORMAL_RECEIPT.
         */
        OTHER("OTHER"),
        FEE("FEE");

        private String type;

        ShopSettingUsedType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /**
         * Same rule as isCustom: only the exact string "FEE" gives true.
         */
        public static boolean isFee(String type) {
            return FEE.getType().equals(type);
        }
    }

    /**
     * POS端的开启状态
     */
    public enum OpenStatus {
        OPEN("OPEN"), CLOSE("CLOSE");
        private String status;

        //是否为开启状态
        public static boolean isOpen(String isOpen) {

            // Exact, case-sensitive match, so null and "open" both give false.
            return OPEN.getStatus().equals(isOpen);

        }

        public static String getStatus(boolean isOpen) {

            // Inverse of isOpen: isOpen(getStatus(b)) equals b for both true and false.
            return isOpen ? OPEN.getStatus() : CLOSE.getStatus();

        }

        OpenStatus(String status) {

            this.status = status;

        }

        public String getStatus() {

            return status;

        }
    }

    /**
     * 消息中心，商家设置类型的业务数据类型
     */
    public enum ShopBizType {
        SHOP("SHOP"),
        MERCHANDISE("MERCHANDISE"),

        MARKETING("MARKETING"),

        MEMBER("MEMBER");
        /**
         * Server string, identical to the constant name.
         */
        private String type;

        ShopBizType(String type) {

            this.type = type;

        }
        public String getType() {

            return type;

        }
    }

    /**
     * 使用类型
     */
    public enum UsedTypeEnum {
        //公共类型
        OTHER("OTHER"),
        //费用算法
        FEE("FEE"),
        //普通单据
        NORMAL_RECEIPT("NORMAL_RECEIPT");

        /**
         * Server string, identical to the constant name.
         */
        private String usedType;

        UsedTypeEnum(String usedType) {
            this.usedType = usedType;
        }

        public String getUsedType() {
            return usedType;
        }
    }

    /**
     * 营业模式
     */
    public enum BUSINESS_MODE {
        //餐后付款
        BUSINESS_MODE_PAY(10042),
        //餐前支付
        BUSINESS_MODE_EAT(10041);

        /**
         * Read through getType() rather than getValueCode(), although the codes match
         * ShopSettingValueCode.
         */
        private int mode;

        BUSINESS_MODE(int mode) {
            this.mode = mode;
        }

        public int getType() {
            return mode;
        }

    }

    /**
     * 商家配置
     */
    public enum ShopSetting {

        /**
         * Codes 2001 to 2014 follow declaration order, but the constants after them are not sorted
         * by code. So ordinal() cannot stand in for getSettingCode().
         */
        STOCK_THRESHOLD(2001),

        PRODUCT_NUM(2002),

        MAKING_METHOD(2003),

        SPEC(2004),

        FEED(2005),

        STOCK(2006),

        ALIAS(2007),

        COST(2008),

        LABEL(2009),

        DOUBLE_DISHES(2010),

        OWN_SWITCH(2011),

        SALES_EXTRACT_AMOUNT(2012),

        RESET_ESTIMATE(2013),
        /**
         * 企业消息提醒
         */
        ENTERPRISE_MESSAGE_REMIND(2014),

        /**
         * 营业设置 餐台
         */
        TABLE(1001),
        /**
         * 营业设置 状态
         */
        STATUS(1002),
        /**
         * 营业设置 区域
         */
        AREA(1003),

        /**
         * 自助下单（厨打 餐台是否需要排号）
         */
        CUSTOM_NUMBER(1008),
        /**
         * 手动清桌
         */
        MANUALLY_CLEAR(1095),

        /**
         * 选择点单人数 自选人数
         */
        SELECT_ORDER_PEOPLES(1200),

        /**
         * 营业-经营方式
         */
        BUSINESS(1004),

        /**
         * 营业-餐位费收费规则
         */
        COVER_CHARGE(1005),

        /**
         * 经营 打包方式
         */
        BALE_CHARGE(1006),

        /**
         * 上下班设置
         */
        CHANGE_SHIFTS(1100),
        /**
         * 开票方式
         */
         INVOICE(1390),
        /**
         * 对外单据方式
         */
        EXTERNAL_RECEIPT_WAY(1370),
        /**
         * 基础设置中的POS机设置
         */
        POS_SETTING(1007),
        /**
         * 厨打机设置
         */
        KITCHEN_PRINTER(1009),

        /**
         * A trailing comma after the last constant is legal Java, so a new setting can be added
         * above this line without editing the previous one.
         */
        ;



        /**
         * Matching a server code to a constant means comparing getSettingCode() across values().
         */
        private int settingCode;

        ShopSetting(int settingCode) {

            this.settingCode = settingCode;

        }

        public int getSettingCode() {

            return settingCode;

        }
    }
}
