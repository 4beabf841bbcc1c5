/*
 * Defines the codes that classify messages: the business data type and its change subtypes, the
 * business type, the source system and its sub type, and whether a callback is needed. Every code
 * except the callback flag is numeric text held as a String. Compare them with string equality,
 * not as numbers; for example, MESSAGE_SYS_TYPE.ORDER is the string "600".
 */
package com.telvotra.httpservice.constant;

/**
 * 消息的枚举类
 */
public final class EnumMessage {


    /**
     * 业务数据类型
     */
    public enum MESSAGE_DATA_TYPE {
        /**
         * 菜品分类
         */
        CATE("1"),

        ;

        private String businessDataType;

        MESSAGE_DATA_TYPE(String businessDataType) {
            this.businessDataType = businessDataType;
        }

        public String getBusinessDataType() {
            return businessDataType;
        }
    }

    /**
     * 分类数据变更的业务数据子类型设定
     */
    public enum  MESSAGE_CATE_CHANGE_TYPE {
        /**
         * 菜品分类
         */
        CATE("1"),
        /**
         * 表单分类
         */
        CLASSIFY("2"),

        /**
         * 主营类目
         */
        CHARGE("3"),
        /**
         * 菜品模板
         */
        FOOD_TEMPLATE("4"),

        /**
         * 商家配置
         */
        SHOP_SETTING("6")
        ;

        /**
         * Codes are "1" to "4" and "6"; no constant here uses "5".
         */
        private String businessDataSubType;

        MESSAGE_CATE_CHANGE_TYPE(String businessDataSubType) {
            this.businessDataSubType = businessDataSubType;
        }

        public String getBusinessDataSubType() {
            return businessDataSubType;
        }
    }


    /**
     * 消息业务类型定义
     */
    public enum MESSAGE_BIZ_TYPE {
        /**
         * 商家pos请求更新和接收消息
         */
        POS_UPDATE("1001"),

        /**
         * 退出登录
         */
        POS_LOGIN_DISABLED("1201"),

        /**
         * 菜品估清
         */
        CATE_SOLD_OUT("101"),

        /**
         * 登录异常
         */
        LOGIN_ABNORMAL("1202"),

        /**
         * 授权变更
         */
        AUTH("201"),

        /**
         * 会员优惠设置
         */
        UPDATE_MEMBER_DISCOUNT("301"),

        ;

        /**
         * Named subType, but it holds each business type code, such as "1201" or "101"; compare
         * with equals.
         */
        private String subType;

        MESSAGE_BIZ_TYPE(String subType) {
            this.subType = subType;
        }

        public String getSubType() {
            return subType;
        }
    }


    /**
     * 消息系统标识定义
     */
    public enum MESSAGE_SYS_TYPE {
        /**
         * 菜品
         *
         */
        CATE("100"),
        /**
         * 商品
         *
         */
        MERCHANDISE("200"),
        /**
         * 会员模块
         *
         */
        MEMBER("300"),
        /**
         *  商家模块
         *
         */
        SHOP("400"),
        /**
         * 用户模块
         *
         */
        USER("500"),
        /**
         * 订单模块
         *
         */
        ORDER("600"),
        /**
         * 支付模块
         *
         */
        PAY("700"),
        /**
         * 报表模块
         *
         */
        REPORTING("800"),
        /**
         * 对账模块
         *
         */
        RECONCILIATION("900"),
        /**
         * 运营模块
         *
         */
        OPERATION("1000"),
        /**
         * 日志
         */
        DATA_LOG("1100"),

        /**
         *  登录
         */
        LOGIN("1200")
        ;




        /**
         * Codes step by 100 from "100" to "1200". Sorted as strings they order differently than as
         * numbers; for example, "1000" sorts before "200".
         */
        private String type;

        MESSAGE_SYS_TYPE(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     *  二级消息标识
     */
    public enum MEESAGE_SYS_SUB_TYPE {
        /**
         * 菜品品类列表
         */
        CATE("1101"),
        ;


        /**
         * The single code "1101" is text, so it never equals the int 1101 without conversion.
         */
        private String subType;

        MEESAGE_SYS_SUB_TYPE(String subType) {
            this.subType = subType;
        }

        public String getSubType() {
            return subType;
        }
    }

    public enum NEED_CALL_BACK_STATE {
        NEED(1),
        NO_NEED(0);
        /**
         * 1 for NEED, 0 for NO_NEED, held as an int so it compares directly with a numeric flag.
         */
        private int isNeedCallBack;
        NEED_CALL_BACK_STATE(int isNeedCallBack){
            this.isNeedCallBack = isNeedCallBack;
        }

        public int getIsNeedCallBack() {
            return isNeedCallBack;
        }
    }

}
