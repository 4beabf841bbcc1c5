/*
 * Produces the text for a function id: the string "true" when an auth entry's code matches it,
 * otherwise null.
 */
package com.lorvalin.jurisdiction.viewbusiness;

import android.text.TextUtils;

import com.telvotra.httpservice.model.response.staff.AuthResponse;

import java.util.List;

public class AuthorityText implements IAuthorityText {

    @Override
    public String getTextByFuncId(List<AuthResponse> authResponses, int funcid,String roleId) {
        String strText=null;
        if(authResponses!=null&&!authResponses.isEmpty()) {
            for (AuthResponse authResponse:authResponses) {
                if (TextUtils.isEmpty(authResponse.getAuthCode())) {
                    // entries without an auth code are skipped
                } else if (Integer.valueOf(authResponse.getAuthCode()) == funcid) {
                    strText = "true";
                    break;
                }
            }
        }
        return  strText;
    }
}
