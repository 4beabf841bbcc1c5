/*
 * Extracts view authority information of type E from an object by inspecting it.
 */
package com.lorvalin.jurisdiction.viewbusiness;

public interface IViewAuthorityReflectHandler<E> {

    E getViewAuthorityInfo(Object obj);
}
