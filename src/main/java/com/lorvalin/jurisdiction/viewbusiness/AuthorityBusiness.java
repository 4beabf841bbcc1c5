/*
 * Decides whether a function id is granted by scanning the staff authority list for an entry whose
 * auth code, parsed as an integer, equals it.
 */
package com.lorvalin.jurisdiction.viewbusiness;

import android.text.TextUtils;

import com.telvotra.httpservice.model.response.staff.AuthResponse;

import java.util.List;

public class AuthorityBusiness implements IAuthorityBusiness {


    @Override
    public boolean hasAuthority(List<AuthResponse> authResponses, int funcId,String roleId) {
        boolean isAuthority=false;
        // funcId -1 means the view needs no authority check
        if(funcId==-1){
            isAuthority=true;
        }else if(authResponses!=null&&!authResponses.isEmpty()) {
                // The scan stops at the first match, and a non-numeric auth code makes
                // Integer.valueOf throw NumberFormatException. A null or empty list gives false
                // unless funcId is -1.
                for (AuthResponse authResponse:authResponses) {
                    if (TextUtils.isEmpty(authResponse.getAuthCode())) {
                        // entries without an auth code are skipped
                    }else if (Integer.valueOf(authResponse.getAuthCode()) == funcId) {
                        isAuthority = true;
                        break;
                    }
                }
        }
        return  isAuthority;
    }
}
