/*
 * Process-wide singleton that stores the current staff member's permission list in the greenDAO
 * AuthResponse table and returns results through CallBack on the caller's thread before each
 * method returns. Each call fetches the DAO from GreenDaoManager's session, so that session must
 * be ready first; writing replaces the whole table rather than merging.
 */
package com.telvotra.httpservice.cache;

import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.greendao.AuthResponseDao;
import com.telvotra.httpservice.greendao.GreenDaoManager;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.staff.AuthResponse;

import java.util.List;

/**
 * 当前员工的权限缓存 (数据库 AUTH_RESPONSE 表)
 */
public class UserCache {

    private static volatile UserCache instance;

    private UserCache() {
    }

    public static UserCache getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads once it is published.
        if (instance == null) {
            synchronized (UserCache.class) {
                if (instance == null) {
                    instance = new UserCache();
                }
            }
        }
        return instance;
    }

    private AuthResponseDao getAuthDao() {
        return GreenDaoManager.getInstance().getSession().getAuthResponseDao();
    }

    /**
     * 以新的权限列表替换缓存的权限, 完成后回调 handlerSuccess
     */
    public void insertOrUpdateAuth(List<AuthResponse> authResponses, CallBack<Response<List<AuthResponse>>> callBack) {
        // Everything is deleted first, so a null or empty list leaves the table empty; the delete
        // and the insert are separate calls, not one transaction.
        getAuthDao().deleteAll();
        if (authResponses != null && !authResponses.isEmpty()) {
            getAuthDao().insertOrReplaceInTx(authResponses);
        }
        if (callBack != null) {
            // The callback receives the list as passed in, null included, not what is read back
            // from the table.
            callBack.handlerSuccess(new Response<>(authResponses));
        }
    }

    /**
     * 读取缓存的权限列表
     */
    public void getAuthResponList(CallBack<Response<List<AuthResponse>>> callBack) {
        if (callBack != null) {
            // Reads every row of the table on each call; nothing is held in memory between calls.
            callBack.handlerSuccess(new Response<>(getAuthDao().loadAll()));
        }
    }
}
