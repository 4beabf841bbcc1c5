/*
 * Defines the menu rule actions, each an int code with a label, and a static lookup that turns a
 * stored code back into a constant.
 */
package com.telvotra.httpservice.constant;

public class EnumShop {
    public enum MenuRuleActionEnum {
        RULE_ACTION_UNLIMITED(0,"无限制的"),

        RULE_ACTION_INVISIBLE(1,"不可见"),
        RULE_ACTION_NOT_CLICKABLE(2,"不可点击"),
        RULE_ACTION_NOTIFICATION_CLICK(3,"点击提示");

        private int code;
        private String message;

        MenuRuleActionEnum(int code,String message){
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }
        public String getMessage() {
            return message;
        }



        /**
         * Scans values() for an equal code. get(3) gives RULE_ACTION_NOTIFICATION_CLICK; any code
         * outside 0 to 3 returns null, which callers must handle.
         */
        public static MenuRuleActionEnum get(int code){
            for (MenuRuleActionEnum mraae:values()){
                if (mraae.getCode() == code){
                    return mraae;
                }
            }
            return null;
        }

    }
}
