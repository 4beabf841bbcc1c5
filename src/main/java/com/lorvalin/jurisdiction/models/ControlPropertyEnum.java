/*
 * Lists the view properties that ViewAuthorityControlHelper may change for an annotated field.
 */
package com.lorvalin.jurisdiction.models;

public enum ControlPropertyEnum {
    Visibility,
    Text,
    Enable
}
