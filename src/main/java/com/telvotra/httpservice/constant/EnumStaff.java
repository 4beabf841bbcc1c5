/*
 * Maps each staff role to a stored camelCase code, such as SHOP_MANAGER to "shopManager", so
 * converting must go through getRoleCode rather than name().
 */
package com.telvotra.httpservice.constant;

public final class EnumStaff {

    public enum ROLE_CODE {
        ADMIN("admin"),SHOP_MANAGER("shopManager"),CASHIER("cashier");


        private String roleCode;

        ROLE_CODE(String roleCode){
            this.roleCode = roleCode;
        }

        public String getRoleCode() {
            return roleCode;
        }
    }




}
