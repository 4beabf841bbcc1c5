/*
 * Contract for the text a view shows for a function id, given the staff authorities.
 */
package com.lorvalin.jurisdiction.viewbusiness;

import com.telvotra.httpservice.model.response.staff.AuthResponse;

import java.util.List;

public interface IAuthorityText {
    String getTextByFuncId(List<AuthResponse> authResponses,int funcid,String roleId);
}
