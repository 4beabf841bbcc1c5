/*
 * Pairs a reflected field with its ViewAuthorityCheckTrace annotation, so the authority controller
 * can read the view from the field and its rules from the annotation without reflecting again.
 */
package com.lorvalin.jurisdiction.models;

import com.lorvalin.jurisdiction.annotation.ViewAuthorityCheckTrace;

import java.lang.reflect.Field;

public class FieldInfo {

    /**
     * The field must hold a View for the controller to use it.
     */
    private Field field;

    private ViewAuthorityCheckTrace viewAuthorityCheckTrace;

    public FieldInfo(Field field,ViewAuthorityCheckTrace viewAuthorityCheckTrace){
        this.field = field;
        this.viewAuthorityCheckTrace = viewAuthorityCheckTrace;
    }

    public Field getField() {
        return field;
    }

    public void setField(Field field) {
        this.field = field;
    }

    public ViewAuthorityCheckTrace getViewAuthorityCheckTrace() {
        return viewAuthorityCheckTrace;
    }

    public void setViewAuthorityList(ViewAuthorityCheckTrace viewAuthorityCheckTrace) {
        this.viewAuthorityCheckTrace = viewAuthorityCheckTrace;
    }
}
