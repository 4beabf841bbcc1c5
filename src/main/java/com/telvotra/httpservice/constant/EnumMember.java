/*
 * Wraps the member discount types as strings equal to their constant names, read with
 * getMemberDiscountType.
 */
package com.telvotra.httpservice.constant;

/**
 * 商家会员
 */
public final class EnumMember {

    /**
     * 会员折扣类型
     */
    public enum MEMBER_DISCOUNT_TYPE {

        /**
         * 会员价折扣
         */
        MEMBER_PRICE_BENEFIT("MEMBER_PRICE_BENEFIT"),

        /**
         * 会员等级折扣
         */
        MEMBER_LEVEL_DISCOUNT("MEMBER_LEVEL_DISCOUNT"),

        /**
         * 不折扣
         */
        NONE_DISCOUNT("NONE_DISCOUNT")


        ;

        /**
         * Server string for the discount type, the same text as name().
         */
        private String memberDiscountType;

        MEMBER_DISCOUNT_TYPE(String memberDiscountType) {

            this.memberDiscountType = memberDiscountType;

        }

        public String getMemberDiscountType() {

            return memberDiscountType;

        }
    }
}
