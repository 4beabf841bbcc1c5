/*
 * Class-retained marker listing function ids for methods and constructors; it cannot be read
 * through runtime reflection.
 */
package com.lorvalin.jurisdiction.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Annotation CheckAuthCode :校验权限检测注解
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface CheckAuthCode {

    int[] fucId();
}
