/*
 * Enums that pair each constant with a numeric code, a label, or Android string, color and image
 * resource ids. They cover operations, client terminals, member levels, managed data kinds, spice
 * levels, staff roles and table states. Values are set once in each constructor and read through
 * getters. In SoftwareType, STAFF_ROLE and STATUS_TABLE the codes do not match the ordinals, so a
 * lookup from a stored code must compare getCode or getType.
 */
package com.telvotra.app.common.constants;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.telvotra.app.ui.R;

/**
 * 存放关于接口关联的常量在此类中添加和修改
 */

public final class Enum {

    /**
     * 操作类型
     */
    public enum OPERATE {GET, NEW, EDIT, DELETE}

    /**
     * 操作端
     */
    public enum SoftwareType {
        /**
         * Codes run from 1 to 7, one above each ordinal, so IOS_TERMINAL has ordinal 0 but code 1.
         */
        IOS_TERMINAL(1, "ios"),
        ANDROID_TERMINAL(2, "android"),
        WIN_TERMINAL(3, "win"),
        POS_TERMINAL(4, "小pos"),
        /**
         * ANDROID_POS and IOS_POS carry the same name text, so only getCode (5 or 6) tells them
         * apart.
         */
        ANDROID_POS(5, "示例手机版"),
        IOS_POS(6, "示例手机版"),
        BIG_POS(7, "大pos"),
        ;
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        SoftwareType(int code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    /**
     * 会员级别
     */
    public enum TYPE_MEMBER {
        NON(0),//非会员
        NORMAL(1),//普通会员
        SPECIAL(2);//超级会员
        private int type;

        public int getType() {
            return type;
        }

        TYPE_MEMBER(int type) {
            this.type = type;
        }
    }

    /**
     * 管理器类型
     */
    public enum DATA_TYPE {
        /**
         * These values carry no explicit code; ordinal() follows declaration order, so inserting
         * an entry before SERVICE shifts the ordinals that follow it.
         */
        INTEGRAL,//积分
        UNIT,//单位
        TASTE,//口味目录
        MEMBER_TAG,//会员标签
        MERCHANDISE_TAG,//商品标签
        SERVICE//服务项目
    }

    /**
     * 辣度
     */
    public enum SCOVILLE {
        /**
         * NONE holds -1 where the others hold an icon id, and -1 is not a valid resource id, so
         * check getResId before loading an image. Each degree string equals its constant name, and
         * each position equals its ordinal.
         */
        NONE("NONE", "不辣", 0, -1),
        SLIGHT("SLIGHT", "微辣", 1, R.mipmap.icon_weila),
        MEDIUM("MEDIUM", "中辣", 2, R.mipmap.icon_zhongla),
        AWFUL("AWFUL", "特辣", 3, R.mipmap.icon_tela);
        String degree;
        String desc;
        int position;
        int resId;

        SCOVILLE(String degree, String desc, int position, int resId) {
            this.degree = degree;
            this.desc = desc;
            this.position = position;
            this.resId = resId;
        }

        public String getDegree() {
            return degree;
        }

        public String getDesc() {
            return desc;
        }

        public int getPosition() {
            return position;
        }

        public int getResId() {
            return resId;
        }
    }

    /**
     * 员工角色
     */
    public enum STAFF_ROLE {
        /**
         * Types 10000, 10001 and 10002 match Constants.STAFF_BOSS, STAFF_BUINOUR and
         * STAFF_CASHIER.
         */
        BOSS(10000, R.string.boss), BUINOUR(10001, R.string.shop_manager), CASHIER(10002, R.string.cashier);
        private int type;
        @StringRes
        private int stringRes;

        STAFF_ROLE(int type, @StringRes int stringRes) {
            this.type = type;
            this.stringRes = stringRes;
        }

        public int getType() {
            return type;
        }

        @StringRes
        public int getStringRes() {
            return stringRes;
        }
    }


    /**
     * 桌台状态
     */
    public enum STATUS_TABLE {
        FREE(0, R.string.desk_stuats_text_free, R.color.k1),
        WAIT_FOR_ORDER(1, R.string.desk_stuats_text_waitorder, R.color.e86779),
        WAIT_FOR_PLACE_ORDER(2, R.string.desk_stuats_text_place_order, R.color.fb967b),
        WAIT_FOR_PAY(3, R.string.desk_stuats_text_waitpay, R.color.g4a8cc8),
        /**
         * WAIT_FOR_CLEAN (type 5) is declared before WAIT_FOR_CALL (type 4), so their ordinals are
         * 4 and 5 while their types are 5 and 4. Never index values() by type. The two also share
         * one background color.
         */
        WAIT_FOR_CLEAN(5, R.string.desk_stuats_text_clean, R.color.e8ad3c),
        WAIT_FOR_CALL(4, R.string.desk_stuats_text_call, R.color.e8ad3c),
        WAIT_FOR_LOCK(6, R.string.desk_stuats_text_lock, R.color.k5);

        private int type;
        @StringRes
        private int stringRes;
        @ColorRes
        private int bgRes;

        STATUS_TABLE(int type, @StringRes int stringRes, @ColorRes int bgRes) {
            this.type = type;
            this.stringRes = stringRes;
            this.bgRes = bgRes;
        }

        public int getType() {
            return type;
        }

        public
        @ColorRes
        int getBgRes() {
            return bgRes;
        }

        public
        @StringRes
        int getStringRes() {
            return stringRes;
        }
    }
}
