/*
 * Returns view authority information of type T for a given context object.
 */
package com.lorvalin.jurisdiction.viewbusiness;

public interface IViewAuthorityService<T> {

    T execute(Object context);
}
