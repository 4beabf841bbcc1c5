// Stand-in for jzxiang TimePickerDialog's Type: which wheels a time picker shows.
package com.jzxiang.pickerview.data;

/**
 * Holds only HOURS_MINS; the library's Type also has ALL, YEAR_MONTH_DAY and other wheel sets.
 */
public enum Type {
    /** Hour and minute wheels. */
    HOURS_MINS
}
