/*
 * Groups the order constants as nested enums, each pairing a constant with the string or number
 * stored for it; some also carry a display label or an icon resource. Most are value holders read
 * through their getters. In this file only ENUM_DISCOUNT_TYPE_NODE (by typeNode string) and
 * SupportCouponTimeTypeEnum (by int code) map a stored value back to a constant, and both return
 * null when nothing matches. ENUM_DISCOUNT_TYPE_NODE also builds, on each call, lists of the
 * discount kinds that may be stacked with or that exclude the receiving kind.
 */
package com.telvotra.httpservice.constant;

import com.telvotra.httpservice.R;

import java.util.ArrayList;
import java.util.List;

public final class EnumOrder {

    //UN_PAY:未支付,PAYING:支付中,PAY_SUCCESS:支付成功,PAY_FAIL:支付失败
    public enum PAY_STATUS {
        /**
         * Each stored string equals its constant name, so valueOf on a stored value and
         * getPayStatus give matching results.
         */
        UN_PAY("UN_PAY"),PAYING("PAYING"),PAY_SUCCESS("PAY_SUCCESS"),PAY_FAIL("PAY_FAIL");


        private String payStatus;

        PAY_STATUS(String payStatus){
            this.payStatus = payStatus ;
        }

        public String getPayStatus() {
            return payStatus;
        }
    }


    public enum ATTR_CODE {
        /**
         * "SKU"||"COOKING_METHOD"||"CUSTOM_REMARK"||"FLAVOR"||"SNACK"||"PACKAGE"
         */
        SKU("SKU"), COOKING_METHOD("COOKING_METHOD"), CUSTOM_REMARK("CUSTOM_REMARK")
        , FLAVOR("FLAVOR"), SNACK("SNACK"), PACKAGE("PACKAGE");
        private String attrCode;

        ATTR_CODE(String attrCode) {
            this.attrCode = attrCode;
        }

        public String getAttrCode() {
            return attrCode;
        }
    }


    /**
     * Stored values need not match constant names: H5 stores "MERCHANDISE", which is also the
     * value of ORDER_BIZ_TYPE.MERCHANDISE. Convert with getOrderSource rather than name() or
     * valueOf.
     */
    public enum ORDER_SOURCE {
        /**
         * 订单来源，H5表示商家点餐订单、POS表示POS端订单、QUICK表示快捷收银订单、QR_CODE为收款码订单、RECHARGE会员充值
         */
        H5("MERCHANDISE", "H5下单"), POS("POS", "pos下单"), QUICK("QUICK", "快捷收银"), QR_CODE("QR_CODE", "收款码"), RECHARGE("RECHARGE", "会员充值"),
        OTHER("OTHER", "其他"), VALUE_ADD("VALUE_ADD","增值服务"), LMW("LMW", "撩美味"), ENTERPRISE_RESERVE("ENTERPRISE_RESERVE","团餐"),
        ;

        private String orderSource;

        /**
         * Human-readable label for the source, kept separate from the stored code in orderSource.
         */
        private String desc;

        ORDER_SOURCE(String orderSource, String desc) {
            this.orderSource = orderSource;
            this.desc = desc;
        }

        public String getOrderSource() {
            return orderSource;
        }


        public String getDesc() {
            return desc;
        }
    }

    public enum ORDER_BIZ_TYPE {
        /**
         * 订单业务类型 MERCHANDISE:普通商品订单|MONEY:快捷收银订单
         * |MEMBER_RECHARGE:会员充值订单|VALUE_ADD:增值服务订单
         */
        MERCHANDISE("MERCHANDISE"), MONEY("MONEY"), MEMBER_RECHARGE("MEMBER_RECHARGE"), VALUE_ADD("VALUE_ADD");

        private String orderBizType;

        ORDER_BIZ_TYPE(String orderBizType) {
            this.orderBizType = orderBizType;
        }

        public String getOrderBizType() {
            return orderBizType;
        }
    }

    /**
     * Each constant carries a stored type string, an Android drawable id from R.mipmap, a display
     * name and an int code. Codes are not ordinals: the first eleven constants have codes 0 to 10,
     * matching their ordinals. PAYMENT_TYPE_EXTERNAL_GATHERING has ordinal 11 but code 14, and
     * PAYMENT_TYPE_APP_PAY has ordinal 12 but code 11. No constant has 12 or 13, so map by
     * getPaymentTypeCode, never by ordinal().
     */
    public enum PAYMENT_TYPE_CODE {
        /**
         * PAYMENT_TYPE_ALIPAY（支付宝） | PAYMENT_TYPE_WECHAT（微信） |
         * PAYMENT_TYPE_YINLIANQIANBAO（银联钱包） | PAYMENT_TYPE_SWIPECARD（刷卡） | PAYMENT_TYPE_CASH
         * （现金）
         */
        PAYMENT_TYPE_UNKNOWN("PAYMENT_TYPE_UNKNOWN",R.mipmap.icon_zhifubao,"未知",0),
        PAYMENT_TYPE_ALIPAY("PAYMENT_TYPE_ALIPAY",R.mipmap.icon_zhifubao,"支付宝",1),
        PAYMENT_TYPE_WECHAT("PAYMENT_TYPE_WECHAT",R.mipmap.icon_weixin,"微信",2), PAYMENT_TYPE_YINLIANQIANBAO("PAYMENT_TYPE_YINLIANQIANBAO",R.mipmap.icon_shuaka,"银联钱包",3) ,
        PAYMENT_TYPE_SWIPECARD("PAYMENT_TYPE_SWIPECARD",R.mipmap.icon_shuaka,"刷卡" ,4), PAYMENT_TYPE_CASH("PAYMENT_TYPE_CASH",R.mipmap.icon_xianjin,"现金",5),
        PAYMENT_TYPE_CLOUD("PAYMENT_TYPE_CLOUD",R.mipmap.icon_shuaka,"云闪付" ,6), PAYMENT_TYPE_QRCODE("PAYMENT_TYPE_QRCODE",R.mipmap.icon_xianjin,"付款码",7),
        PAYMENT_TYPE_MEMBER("PAYMENT_TYPE_MEMBER",R.mipmap.icon_xianjin,"会员余额",8), PAYMENT_TYPE_COUPON("PAYMENT_TYPE_COUPON",R.mipmap.icon_yufuquan,"优惠券",9)
        , PAYMENT_TYPE_MEI_TUAN_COUPON("PAYMENT_TYPE_MEI_TUAN_COUPON",R.mipmap.icon_yufuquan,"美团代金券",10)
        , PAYMENT_TYPE_EXTERNAL_GATHERING("PAYMENT_TYPE_EXTERNAL_GATHERING",R.mipmap.icon_yufuquan,"外部收款",14)
        , PAYMENT_TYPE_APP_PAY("PAYMENT_TYPE_APP_PAY",R.mipmap.icon_xianjin,"APP支付",11);

        private String paymentType;
        private String paymentTypeName;
        /**
         * Android resource id, not an identifier of the payment kind. YINLIANQIANBAO, SWIPECARD
         * and CLOUD all use icon_shuaka, and UNKNOWN reuses the ALIPAY icon, so an icon cannot be
         * mapped back to one constant.
         */
        private int payForLogoRes;
        /**
         * Numeric code that matches EnumStat.PAYMENT_TYPE_CODE.payWay for the kinds both enums
         * list. For example, PAYMENT_TYPE_CASH and CASH are both 5, and
         * PAYMENT_TYPE_EXTERNAL_GATHERING and EXRECEIPT are both 14.
         */
        private int paymentTypeCode;

        /**
         * Arguments come in the order type, icon, name, code, which differs from the field order.
         * Icon and code are both int, so swapping them in a new constant compiles without
         * complaint.
         */
        PAYMENT_TYPE_CODE(String paymentType, int payForLogoRes, String paymentTypeName,int paymentTypeCode) {
            this.paymentType = paymentType;
            this.payForLogoRes = payForLogoRes;
            this.paymentTypeName = paymentTypeName;
            this.paymentTypeCode=paymentTypeCode;
        }

        public String getPaymentType() {
            return paymentType;
        }

        /**
         * Returns the display name (paymentTypeName), not the stored type string.
         */
        public String getTypeName() {
            return paymentTypeName;
        }

        public int getPayForLogoRes() { return payForLogoRes; }

        public void get(int paymentTypeCode){
            this.paymentTypeCode = paymentTypeCode;
        }

        public int getPaymentTypeCode() {
            return paymentTypeCode;
        }
    }


    /**
     * Packing flag; each stored value equals its constant name.
     */
    public enum PACK_STATUS {
        /**"PACK","UN_PACK"
         *
         */
        PACK("PACK"), UN_PACK("UN_PACK");
        private String packStatus;


        PACK_STATUS(String packStatus){
            this.packStatus = packStatus ;
        }

        public String getPackStatus() {
            return packStatus;
        }

    }


    /**
     * Invoice flag with stored values "YES" and "NO", equal to the constant names.
     */
    public enum INVOICE_STATUS {
        /**"YES","NO"
         *
         */
        YES("YES"), NO("NO");
        private String invoiceStatus;


        INVOICE_STATUS(String invoiceStatus){
            this.invoiceStatus = invoiceStatus ;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

    }


    /**
     * REFUND_STATUS.APPLY stores "APPLY", while ORDER_TYPE.APPLY stores "EAT_FIRST". The constant
     * names are the same but the enums are separate types with different stored values.
     */
    public enum REFUND_STATUS {
        /**
         订单的退款状态,NORMAL:正常状态,APPLY:申请退款,SUCCESS:退款成功,FAIL:退款失败
         */
        NORMAL("NORMAL"), APPLY("APPLY"), SUCCESS("SUCCESS"), FAIL("FAIL");
        private String refundStatus;


        REFUND_STATUS(String refundStatus){
            this.refundStatus = refundStatus ;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

    }

    /**
     * Says whether a refund covers the whole amount or part of it. The second value is a display
     * label only.
     */
    public enum REFUND_AMOUNT_TYPE {
        /**
         * ALL 全额 PART  部分金额
         */
        ALL("ALL", "全额"), PART("PART", "部分金额");

        private String refundAmountType;
        private String refundAmountTypeDesc;

        REFUND_AMOUNT_TYPE(String refundAmountType, String refundAmountTypeDesc) {
            this.refundAmountType = refundAmountType;
            this.refundAmountTypeDesc = refundAmountTypeDesc;
        }

        public String getRefundAmountType() {
            return refundAmountType;
        }

        public String getRefundAmountTypeDesc() {
            return refundAmountTypeDesc;
        }
    }



    /**
     * Stored strings equal constant names, so valueOf works directly on a stored status.
     */
    public enum ORDER_STATUS {
        /**
         * 订单状态
         * 订单:WAIT_REC|WAIT_PAY|FINISHED:已完成|REFUND:部分退款或全部退款|CANCEL:作废
         */
        WAIT_REC("WAIT_REC"), WAIT_PAY("WAIT_PAY"), FINISHED("FINISHED"),REFUND("REFUND"), CANCEL("CANCEL");
        private String orderStatus;

        ORDER_STATUS(String orderStatus) {
            this.orderStatus = orderStatus;
        }
        public String getOrderStatus() {
            return orderStatus;
        }
    }

    /**
     * Constant names differ from stored values: APPLY stores "EAT_FIRST" and SUCCESS stores
     * "PAY_FIRST". ORDER_TYPE.valueOf("EAT_FIRST") therefore throws IllegalArgumentException, so
     * match stored text against getOrderType instead.
     */
    public enum ORDER_TYPE {
        /**
         * "NORMAL","EAT_FIRST","PAY_FIRST"
         */
        NORMAL("NORMAL"), APPLY("EAT_FIRST"), SUCCESS("PAY_FIRST");
        private String orderType;


        ORDER_TYPE(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderType() {
            return orderType;
        }
    }


    /**
     * Each discount kind has an int code, a stored typeNode string and a display description.
     * Lookup goes by typeNode. The code plays no part in the stacking or exclusion lists. Codes
     * are not declared in ascending order: the LIZI_ kinds (72 to 77) come after CUSTOM_DIS (111).
     */
    public enum ENUM_DISCOUNT_TYPE_NODE {
        FULL_DIS(21,"FULL_DIS","整单折扣"),FULL_CUT(22, "FULL_CUT", "整单满减"),

        SINGLE_DIS(31,"SINGLE_DIS","单品折扣"),CATEGORY_DIS(32,"CATEGORY_DIS","分类折扣"),TIME_DISCOUNT(33,"TIME_DISCOUNT","分时优惠"),
        SINGLE_BARGAIN(42, "SINGLE_BARGAIN", "单品砍价"), FULL_BARGAIN(43,"FULL_BARGAIN","整单砍价"),
        MEMBER_PRICE(51,"MEMBER_PRICE","会员价"), MEMBER_LEVEL(52, "MEMBER_LEVEL", "会员等级折扣"),ZERO(61,"ZERO","抹零"),CASH_COUPON(71,"CASH_COUPON","代金券"),
        PARTNER_MEMBER_LEVEL(81,"PARTNER_MEMBER_LEVEL","股东会员等级优惠"),

        CUSTOM_ERASE_ODD(91,"CUSTOM_ERASE_ODD","自定义减免"),
        FREE_DISH(101, "FREE_DISH", "赠菜优惠"),
        CUSTOM_DIS(111,"CUSTOM_DIS","自定义折扣"),

        LIZI_CASH_COUPON(72,"LIZI_CASH_COUPON","李子代金券"),LIZI_NOOB_CASH_COUPON(76,"LIZI_NOOB_CASH_COUPON","李子新手代金券")
        ,LIZI_REWARD_CASH_COUPON(77,"LIZI_REWARD_CASH_COUPON","李子奖励代金券"),LIZI_SCAN_CASH_COUPON(73,"LIZI_SCAN_CASH_COUPON","扫码红包")
        ,LIZI_SHARE_COUPON(74,"LIZI_SHARE_COUPON","分享红包");


        String typeNode;
        int code;

        public String getTypeNode() {
            return typeNode;
        }

        public int getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        String description;

        ENUM_DISCOUNT_TYPE_NODE(int code, String typeNode, String description){
            this.code = code;
            this.typeNode = typeNode;
            this.description = description;
        }

        /**
         * Scans values() in declaration order and compares each typeNode with equals, returning
         * the first hit. The comparison is case-sensitive, so "FULL_DIS" gives FULL_DIS but
         * "full_dis" gives null. A null argument also gives null, so callers must null-check the
         * result.
         */
        public static ENUM_DISCOUNT_TYPE_NODE getEnumToTypeNode(String typeNode){
            for (ENUM_DISCOUNT_TYPE_NODE item:values()){
                if (item.getTypeNode().equals(typeNode)){
                    return item;
                }
            }
            return null;
        }

        /**
         * 获取优惠叠加列表
         * @return
         */
        public List<ENUM_DISCOUNT_TYPE_NODE> getSuperpositionList(){
            // Builds a new ArrayList on each call, so a caller may modify the result without
            // affecting later calls. Every non-empty list includes the receiving kind itself; for
            // example, TIME_DISCOUNT gives [TIME_DISCOUNT, CASH_COUPON, ZERO]. FULL_DIS,
            // SINGLE_DIS, CATEGORY_DIS, CUSTOM_ERASE_ODD, FREE_DISH, CUSTOM_DIS and the five LIZI_
            // kinds hit the default branch and get an empty list.
            List<ENUM_DISCOUNT_TYPE_NODE> list = new ArrayList<>();
            switch (this){
                case FULL_CUT:
                    list.add(FULL_CUT);
                    list.add(CASH_COUPON);
                    list.add(ZERO);
                    break;

                case TIME_DISCOUNT:
                    list.add(TIME_DISCOUNT);
                    list.add(CASH_COUPON);
                    list.add(ZERO);
                    break;

                case MEMBER_PRICE:
                    list.add(MEMBER_PRICE);
                    list.add(SINGLE_BARGAIN);
                    list.add(FULL_BARGAIN);
                    list.add(CASH_COUPON);
                    list.add(ZERO);
                    break;
                // Entries keep their add order. Here the bargain kinds come before MEMBER_LEVEL
                // itself, so callers relying on position see a different layout from the other
                // cases.
                case MEMBER_LEVEL:
                    list.add(SINGLE_BARGAIN);
                    list.add(FULL_BARGAIN);
                    list.add(MEMBER_LEVEL);
                    list.add(CASH_COUPON);
                    list.add(ZERO);
                    break;
                // ZERO and CASH_COUPON return the same nine entries, the widest set in this
                // method.
                case ZERO:
                    list.add(FULL_CUT);
                    list.add(TIME_DISCOUNT);
                    list.add(MEMBER_PRICE);
                    list.add(SINGLE_BARGAIN);
                    list.add(FULL_BARGAIN);
                    list.add(MEMBER_LEVEL);
                    list.add(CASH_COUPON);
                    list.add(ZERO);
                    list.add(PARTNER_MEMBER_LEVEL);
                    break;
                case CASH_COUPON:
                    list.add(FULL_CUT);
                    list.add(TIME_DISCOUNT);
                    list.add(MEMBER_PRICE);
                    list.add(SINGLE_BARGAIN);
                    list.add(FULL_BARGAIN);
                    list.add(MEMBER_LEVEL);
                    list.add(CASH_COUPON);
                    list.add(ZERO);
                    list.add(PARTNER_MEMBER_LEVEL);
                    break;
                case PARTNER_MEMBER_LEVEL:
                    list.add(PARTNER_MEMBER_LEVEL);
                    list.add(ZERO);
                    break;
                case SINGLE_BARGAIN:
                    list.add(MEMBER_PRICE);
                    list.add(SINGLE_BARGAIN);
                    list.add(MEMBER_LEVEL);
                    list.add(CASH_COUPON);
                    list.add(ZERO);
                    break;
                case FULL_BARGAIN:
                    list.add(MEMBER_PRICE);
                    list.add(FULL_BARGAIN);
                    list.add(MEMBER_LEVEL);
                    list.add(CASH_COUPON);
                    list.add(ZERO);
                    break;

                default:
                    break;
            }
            return list;
        }

        /**
         * 优惠互斥 （如 满减与会员等级折扣互斥）
         * @return
         */
        public List<ENUM_DISCOUNT_TYPE_NODE> getMutexList(){
            // Also returns a new list on each call. The relation is symmetric across all cases:
            // whenever kind A lists B, B's case lists A. For example, CASH_COUPON lists only
            // PARTNER_MEMBER_LEVEL, and PARTNER_MEMBER_LEVEL lists CASH_COUPON. The switch has no
            // default, so ZERO and every other kind without a case return an empty list.
            List<ENUM_DISCOUNT_TYPE_NODE> list = new ArrayList<>();
            switch (this){

                case FULL_CUT:
                    list.add(TIME_DISCOUNT);
                    list.add(SINGLE_BARGAIN);
                    list.add(FULL_BARGAIN);
                    list.add(MEMBER_PRICE);
                    list.add(MEMBER_LEVEL);
                    list.add(PARTNER_MEMBER_LEVEL);
                    break;
                case TIME_DISCOUNT:
                    list.add(FULL_CUT);
                    list.add(SINGLE_BARGAIN);
                    list.add(FULL_BARGAIN);
                    list.add(MEMBER_PRICE);
                    list.add(MEMBER_LEVEL);
                    list.add(PARTNER_MEMBER_LEVEL);
                    break;
                case MEMBER_PRICE:
                    list.add(FULL_CUT);
                    list.add(TIME_DISCOUNT);
                    list.add(MEMBER_LEVEL);
                    list.add(PARTNER_MEMBER_LEVEL);
                    break;
                case MEMBER_LEVEL:
                    list.add(FULL_CUT);
                    list.add(TIME_DISCOUNT);
                    list.add(MEMBER_PRICE);
                    list.add(PARTNER_MEMBER_LEVEL);
                    break;
                case SINGLE_BARGAIN:
                    list.add(FULL_CUT);
                    list.add(TIME_DISCOUNT);
                    list.add(FULL_BARGAIN);
                    list.add(PARTNER_MEMBER_LEVEL);
                    break;
                case FULL_BARGAIN:
                    list.add(FULL_CUT);
                    list.add(TIME_DISCOUNT);
                    list.add(SINGLE_BARGAIN);
                    list.add(PARTNER_MEMBER_LEVEL);
                    break;
                case CASH_COUPON:
                    list.add(PARTNER_MEMBER_LEVEL);
                    break;
                // PARTNER_MEMBER_LEVEL excludes seven kinds, the most of any case. Only ZERO among
                // the kinds handled elsewhere is left out.
                case PARTNER_MEMBER_LEVEL:
                    list.add(FULL_CUT);
                    list.add(TIME_DISCOUNT);
                    list.add(SINGLE_BARGAIN);
                    list.add(FULL_BARGAIN);
                    list.add(MEMBER_PRICE);
                    list.add(MEMBER_LEVEL);
                    list.add(CASH_COUPON);
                    break;
            }
            return list;
        }
    }

    /**
     * Codes step by 1000 from 1000 to 10000, except VALUE_ADDED_RENEW, which sits at 1001 beside
     * VALUE_ADDED. This enum offers no code-to-constant lookup, so callers must scan values()
     * themselves.
     */
    public enum ItemTypeEnum{
        VALUE_ADDED(1000,"增值服务商品开通"),
        VALUE_ADDED_RENEW(1001,"增值服务商品续费"),
        NORMAL(2000,"普通商品"),
        PACKAGE(3000,"套餐"),
        FEE(4000,"费用商品"),
        TEMP_DISH(5000,"临时菜"),
        FREE_DISH(6000,"赠菜"),
        TEMP_FREE_DISH(7000,"临时赠菜"),
        SNACK(8000,"加料"),
        QUICK(9000,"快捷收银"),
        QR_CODE(10000,"店铺收款码");

        int code;
        String desc;

        ItemTypeEnum(int code,String desc){
            this.code = code;
            this.desc = desc;
        }

        public int getCode(){
            return code;
        }

        public String getDesc(){
            return desc;
        }

    }


    /**
     * Two kinds of fund flow, with codes 1 and 2 and display labels.
     */
    public enum CirculationTypeEnum {

        SEPARATE(1,"分账"),

        SUBSIDY(2,"补贴");

        int code;
        String desc;
        CirculationTypeEnum(int code,String desc){
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }
    }



    /**
     * Each time slot carries an int code from 0 to 2, a display label and a type string equal to
     * its constant name.
     */
    public enum SupportCouponTimeTypeEnum{
        NONE(0,"无","NONE"),
        IDLE_TIME(1,"闲时","IDLE_TIME"),
        BUSY_TIME(2,"忙时","BUSY_TIME");

        int code;
        String desc;
        String type;

        SupportCouponTimeTypeEnum(int code, String desc, String type){
            this.code = code;
            this.desc = desc;
            this.type = type;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Linear scan by code: getToCode(1) returns IDLE_TIME, and any code outside 0 to 2 returns
         * null. Check the result before calling getType or getDesc on it.
         */
        public static SupportCouponTimeTypeEnum getToCode(int code){
            for(SupportCouponTimeTypeEnum item:SupportCouponTimeTypeEnum.values()){
                if (item.getCode() == code){
                    return item;
                }
            }
            return null;
        }

        public String getType() {
            return type;
        }
    }


    /**
     * Each constant carries an int type equal to its declaration position, 0 to 7.
     */
    public enum OrderItemShow{
        GOODS(0),
        TIMETYPE(1),
        TIMETYPE_DESC(2),
        NORMAL_BLACK(3),
        NORMAL_GARY(4),
        ACTUAL_INCOME_AMOUT(5),
        SUBSIDY_AMOUT_ITEM(6),
        LINE(7);


        private int type;
         OrderItemShow(int type){
            this.type = type;
        }
    }



}
