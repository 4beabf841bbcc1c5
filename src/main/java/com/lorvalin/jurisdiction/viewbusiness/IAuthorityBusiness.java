/*
 * Contract for deciding, from the staff authority list, whether a function id is granted.
 */
package com.lorvalin.jurisdiction.viewbusiness;

import com.telvotra.httpservice.model.response.staff.AuthResponse;

import java.util.List;

public interface IAuthorityBusiness  {

    boolean hasAuthority(List<AuthResponse> authResponses, int funcId,String roleId);
}
