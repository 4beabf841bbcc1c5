/*
 * Parameterless marker for methods and constructors, kept in class files but not visible to
 * runtime reflection.
 */
package com.lorvalin.jurisdiction.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface DebugTrace {
}
