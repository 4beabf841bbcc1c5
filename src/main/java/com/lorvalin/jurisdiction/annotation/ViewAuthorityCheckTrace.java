/*
 * Runtime-retained field annotation describing how a view field is controlled by rule code or
 * function id: which properties to control, the visibility to apply, the default visibility and
 * whether the view is enabled.
 */
package com.lorvalin.jurisdiction.annotation;

import android.view.View;

import com.lorvalin.jurisdiction.models.ControlPropertyEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Annotation ViewAuthorityCheckTrace : 控件显示检测注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ViewAuthorityCheckTrace {

    String menuRuleCode() default "-1";

    @Visibility
    int visibility() default View.GONE;

    ControlPropertyEnum[] controlProperty() default {ControlPropertyEnum.Visibility};

    @Visibility
    int defVisibility() default View.VISIBLE;

    boolean enabled() default false;

    int fucId() default -1;

    // Source-only marker placed on the two visibility elements; it is discarded at compile time.
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.METHOD})
    public static @interface Visibility {
    }

}
