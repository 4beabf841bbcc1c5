/*
 * Runtime-retained marker on methods and constructors intercepted by the auth-code aspect; fucId
 * is compared with the user's numeric auth codes.
 */
package com.lorvalin.jurisdiction.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Annotation AuthCodeCheckTrace :校验权限检测注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface AuthCodeCheckTrace {

    String businessType() default "no_type";

    int fucId() default -1;
}
