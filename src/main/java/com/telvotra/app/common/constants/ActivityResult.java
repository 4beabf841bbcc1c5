/*
 * Integer codes: two for requesting a new or edited record, three for reporting an add, update or
 * delete result.
 */
package com.telvotra.app.common.constants;

public class ActivityResult {
    public static final int REQUEST_NEW = 100;
    public static final int REQUEST_EDIT = 101;
    public static final int RESULT_ADD = 200;
    public static final int RESULT_UPDATE = 201;
    public static final int RESULT_DELETE = 202;
}
