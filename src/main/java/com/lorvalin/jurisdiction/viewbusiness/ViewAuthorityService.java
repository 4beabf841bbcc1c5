/*
 * Returns the annotated view fields of a context object. It reads ViewAuthorReflectCacheManager
 * first and falls back to ViewAuthorityReflectHandler, so reflection runs once per hash code.
 * get() wires the singleton with both collaborators, and the setters can replace them.
 */
package com.lorvalin.jurisdiction.viewbusiness;

import com.lorvalin.jurisdiction.models.FieldInfo;

import java.util.List;

public class ViewAuthorityService implements IViewAuthorityService<List<FieldInfo>>{

    private static ViewAuthorityService authorityService;

    private ViewAuthorityService(ICacheManager<List<FieldInfo>> cacheManager,IViewAuthorityReflectHandler<List<FieldInfo>> viewAuthorityReflectHandler){
        this.cacheManager=cacheManager;
        this.reflectHandler=viewAuthorityReflectHandler;
    }

    private ICacheManager<List<FieldInfo>> cacheManager;

    private IViewAuthorityReflectHandler<List<FieldInfo>> reflectHandler;

    public static synchronized ViewAuthorityService get(){
        if(authorityService==null){
            authorityService=new ViewAuthorityService(ViewAuthorReflectCacheManager.get(),ViewAuthorityReflectHandler.get());
        }
        return authorityService;
    }

    @Override
    public List<FieldInfo> execute(Object context) {
        // annotated fields are cached per object, keyed by its hash code
        List<FieldInfo> t = cacheManager.readCache(context.hashCode());
        // Any two objects with equal hash codes share one entry, whatever their classes.
        if (t == null) {
            t = reflectHandler.getViewAuthorityInfo(context);
        }
        // The list is written back on every call, hits included. The reflection handler never
        // returns null, so a stored list is reused from then on.
        cacheManager.writeCache(context.hashCode(), t);
        return t;
    }

    public ICacheManager<List<FieldInfo>> getCacheManager() {
        return cacheManager;
    }

    public void setCacheManager(ICacheManager<List<FieldInfo>> cacheManager) {
        this.cacheManager = cacheManager;
    }

    public IViewAuthorityReflectHandler<List<FieldInfo>> getReflectHandler() {
        return reflectHandler;
    }

    public void setReflectHandler(IViewAuthorityReflectHandler<List<FieldInfo>> reflectHandler) {
        this.reflectHandler = reflectHandler;
    }
}
