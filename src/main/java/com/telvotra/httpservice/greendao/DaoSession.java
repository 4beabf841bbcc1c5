/*
 * Groups the four DAOs of one database connection. For each DAO it clones the shared DaoConfig,
 * gives the clone an identity scope of the requested type, builds the DAO on it and registers it
 * under its entity class. clear empties all four identity scopes, and the getters return the same
 * DAO instances for the life of the session.
 */
package com.telvotra.httpservice.greendao;

import com.telvotra.httpservice.model.custom.DBGoods;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.message.BaseMessageResponse;
import com.telvotra.httpservice.model.response.staff.AuthResponse;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig authResponseDaoConfig;
    private final DaoConfig baseMessageResponseDaoConfig;
    private final DaoConfig categoryResponseDaoConfig;
    private final DaoConfig dBGoodsDaoConfig;

    private final AuthResponseDao authResponseDao;
    private final BaseMessageResponseDao baseMessageResponseDao;
    private final CategoryResponseDao categoryResponseDao;
    private final DBGoodsDao dBGoodsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope, so cached entities are not
        // shared with other sessions built from the same map. A DAO class missing from the map
        // makes get return null and this call throw a NullPointerException.
        authResponseDaoConfig = daoConfigMap.get(AuthResponseDao.class).clone();
        authResponseDaoConfig.initIdentityScope(type);

        baseMessageResponseDaoConfig = daoConfigMap.get(BaseMessageResponseDao.class).clone();
        baseMessageResponseDaoConfig.initIdentityScope(type);

        categoryResponseDaoConfig = daoConfigMap.get(CategoryResponseDao.class).clone();
        categoryResponseDaoConfig.initIdentityScope(type);

        dBGoodsDaoConfig = daoConfigMap.get(DBGoodsDao.class).clone();
        dBGoodsDaoConfig.initIdentityScope(type);

        // The configs are prepared before this point because each DAO is built on its own
        // initialized config and keeps a reference to this session.
        authResponseDao = new AuthResponseDao(authResponseDaoConfig, this);
        baseMessageResponseDao = new BaseMessageResponseDao(baseMessageResponseDaoConfig, this);
        categoryResponseDao = new CategoryResponseDao(categoryResponseDaoConfig, this);
        dBGoodsDao = new DBGoodsDao(dBGoodsDaoConfig, this);

        // Maps each entity class to its DAO, so the base session's generic entity methods can find
        // the right one.
        registerDao(AuthResponse.class, authResponseDao);
        registerDao(BaseMessageResponse.class, baseMessageResponseDao);
        registerDao(CategoryResponse.class, categoryResponseDao);
        registerDao(DBGoods.class, dBGoodsDao);
    }
    
    /**
     * Drops cached entities from every identity scope, so later loads read from the database
     * again.
     */
    public void clear() {
        authResponseDaoConfig.clearIdentityScope();
        baseMessageResponseDaoConfig.clearIdentityScope();
        categoryResponseDaoConfig.clearIdentityScope();
        dBGoodsDaoConfig.clearIdentityScope();
    }

    public AuthResponseDao getAuthResponseDao() {
        return authResponseDao;
    }

    public BaseMessageResponseDao getBaseMessageResponseDao() {
        return baseMessageResponseDao;
    }

    public CategoryResponseDao getCategoryResponseDao() {
        return categoryResponseDao;
    }

    public DBGoodsDao getDBGoodsDao() {
        return dBGoodsDao;
    }

}
