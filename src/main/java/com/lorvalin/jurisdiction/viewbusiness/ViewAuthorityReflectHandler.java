/*
 * Finds the fields of an object that carry ViewAuthorityCheckTrace and wraps each one, with its
 * annotation, in a FieldInfo. ViewAuthorityService calls it when its cache has no entry.
 */
package com.lorvalin.jurisdiction.viewbusiness;

import com.lorvalin.jurisdiction.annotation.ViewAuthorityCheckTrace;
import com.lorvalin.jurisdiction.models.FieldInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ViewAuthorityReflectHandler  implements IViewAuthorityReflectHandler<List<FieldInfo>> {

    private static ViewAuthorityReflectHandler viewAuthorityControlHelper;

    private ViewAuthorityReflectHandler(){}

    /**
     * Lazily creates the one shared instance, which holds no per-call state.
     */
    public static synchronized ViewAuthorityReflectHandler get(){
        if(viewAuthorityControlHelper==null){
            viewAuthorityControlHelper=new ViewAuthorityReflectHandler();
        }
        return viewAuthorityControlHelper;
    }
    @Override
    public List<FieldInfo> getViewAuthorityInfo(Object context) {
        Class<? extends Object> clazz = context.getClass();
        // getDeclaredFields returns only fields declared by the runtime class itself, so annotated
        // fields in superclasses are not found, and their order is unspecified.
        Field[] fields = clazz.getDeclaredFields();

        // An object with no annotated fields yields an empty list, not null.
        List<FieldInfo> fieldInfos=new ArrayList<>();
        FieldInfo fieldInfo;
        ViewAuthorityCheckTrace viewAuthority;
        for(Field f:fields){
            viewAuthority = f.getAnnotation(ViewAuthorityCheckTrace.class);
            if(viewAuthority!=null){
                fieldInfo= new FieldInfo(f, viewAuthority);
                fieldInfos.add(fieldInfo);
            }
        }
        return fieldInfos;
    }
}
