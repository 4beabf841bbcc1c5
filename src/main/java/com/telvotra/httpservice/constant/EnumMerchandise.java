/*
 * Enums translating server string codes for merchandise: shelve and sell-out state, category, tag
 * binding, package and SKU types, template delete timing and removal status. Most wrap a single
 * string code behind a getter. MERCHANDISE_CATEGORY also carries an int code. CALCULATE_METHOD
 * pairs its string with an int id and converts both ways, defaulting to NUMBER for anything other
 * than WEIGHT.
 */
package com.telvotra.httpservice.constant;

import android.text.TextUtils;

public final class EnumMerchandise {

    /**
     * 商品货品上下架状态
     */
    public enum MERCHANDISE_SHELVE_STATE {
        /**
         * 下架
         */
        OFF_LINE("OFF_LINE"),

        /**
         * 上架
         */
        ON_LINE("ON_LINE");

        private String status;

        private MERCHANDISE_SHELVE_STATE(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }


    }

    /**
     * 商品售罄状态
     */
    public enum MERCHANDISE_SELL_STATE {
        AVAILABLE("AVAILABLE"),
        SELL_OUT("SELL_OUT");

        private String status;

        private MERCHANDISE_SELL_STATE(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

    }

    /**
     * 商品分类
     */
    public enum MERCHANDISE_CATEGORY {
        /**
         * Each constant pairs an int code with a display label; getStatus returns that label, not
         * a state.
         */
        QUICK_MENU(10000, "快捷菜单"),
        MEMBER_PRICE(10001, "会员价美食");

        private String status;
        private int code;

        private MERCHANDISE_CATEGORY(int code, String status) {
            this.status = status;
            this.code = code;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * 商品绑定标签的状态
     */
    public enum MERCHANDISE_TAGBELONGTYPE {
        /**
         * 归属于某一个标签,绑定
         */
        BELONG("BELONG"),

        /**
         * 取消归属于某一个标签，解绑
         */
        UN_BELONG("UN_BELONG");

        private String status;

        MERCHANDISE_TAGBELONGTYPE(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Shares COMPOSE_MORE_SELECT, DOUBLE_FIXED and DOUBLE_ANY with MERCHANDISE_SKU_PROPERTY_TYPE,
     * where MASTER_SLAVE appears split into COMBO_MASTER and COMBO_SLAVE.
     */
    public enum MERCHANDISE_PACKAGE_TYPE {
        NONE("NONE"),
        MASTER_SLAVE("MASTER_SLAVE"),
        COMPOSE_MORE_SELECT("COMPOSE_MORE_SELECT"),
        DOUBLE_FIXED("DOUBLE_FIXED"),
        DOUBLE_ANY("DOUBLE_ANY");
        private String packageType;

        MERCHANDISE_PACKAGE_TYPE(String packageType) {
            this.packageType = packageType;
        }

        public String getPackageType() {
            return packageType;
        }
    }

    public enum MERCHANDISE_SKU_PROPERTY_TYPE {
        NORMAL("NORMAL"),
        COMBO_MASTER("COMBO_MASTER"),
        COMBO_SLAVE("COMBO_SLAVE"),
        COMPOSE_MORE_SELECT("COMPOSE_MORE_SELECT"),
        DOUBLE_FIXED("DOUBLE_FIXED"),
        DOUBLE_ANY("DOUBLE_ANY");
        private String skuPropertyType;

        MERCHANDISE_SKU_PROPERTY_TYPE(String skuPropertyType) {
            this.skuPropertyType = skuPropertyType;
        }

        public String getSkuPropertyType() {
            return skuPropertyType;
        }
    }

    public enum MERCHANDISE_SKU_TYPE {
        NONE("NONE"),
        SINGLE("SINGLE"),
        COMPOSE("COMPOSE"),
        PACKAGE("PACKAGE");

        private String skuType;

        MERCHANDISE_SKU_TYPE(String skuType) {
            this.skuType = skuType;
        }

        public String getSkuType() {
            return skuType;
        }
    }

    /**
     * The day count exists only inside the string; nothing here parses it into a number.
     */
    public enum CATE_TEMPLATE_DELETE_TYPE {
        DELETE_IMMEDIATELY("DELETE_IMMEDIATELY"),
        DELETE_AFTER_1_DAYS("DELETE_AFTER_1_DAYS"),
        DELETE_AFTER_2_DAYS("DELETE_AFTER_2_DAYS"),
        DELETE_AFTER_3_DAYS("DELETE_AFTER_3_DAYS");

        private String deleteType;

        CATE_TEMPLATE_DELETE_TYPE(String deleteType) {
            this.deleteType = deleteType;
        }

        public String getDeleteType() {
            return deleteType;
        }
    }

    public enum CATE_REMOVE_STATUS {
        /**
         * 已删除
         */
        REMOVED("REMOVED"),
        /**
         * 回收站
         */
        RECYCLE("RECYCLE"),

        /**
         * 激活,上架
         */
        ACTIVE("ACTIVE"),

        /**
         * 下架
         */
        INVISIBLE("INVISIBLE");

        private String removeStatus;

        CATE_REMOVE_STATUS(String removeStatus) {
            this.removeStatus = removeStatus;
        }

        public String getRemoveStatus() {
            return removeStatus;
        }
    }

    public enum CALCULATE_METHOD{
        NUMBER("NUMBER", 1),
        WEIGHT("WEIGHT", 2);
        /**
         * Package-private fields, read directly by the static helpers below.
         */
        String method;
        int id;

        CALCULATE_METHOD(String method, int id){
            this.method = method;
            this.id = id;
        }

        public String getMethod() {
            return method;
        }

        public int getId() {
            return id;
        }

        /**
         * Only an exact "WEIGHT" gives 2; null, "" or any other text gives NUMBER's id, 1.
         */
        public static int getId(String method){
            return TextUtils.equals(WEIGHT.method, method) ? WEIGHT.id : NUMBER.id;
        }
        /**
         * Uses the same match as getId, so isWeight(m) is true exactly when getId(m) is 2.
         */
        public static boolean isWeight(String method){
            return TextUtils.equals(WEIGHT.method, method);
        }

        /**
         * Any id other than 2 maps to "NUMBER", for example 0 or 7. So getId(getMethod(x)) is
         * always 1 or 2.
         */
        public static String getMethod(int id) {
            return WEIGHT.id == id ? WEIGHT.method : NUMBER.method;
        }
    }
}
