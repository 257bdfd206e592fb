/*
 * Per-session holder of the three DAOs. It clones each DAO's shared config from the map the master
 * built and gives each clone an identity scope of the requested type. It then builds the DAOs on
 * those configs and registers each under its entity class, so the session's generic entity calls
 * reach the right DAO.
 */
package com.bj1580.fuse.dao;

import com.bj1580.fuse.bean.Advert;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.commnity.SearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userBasicInfoBeanDaoConfig;
    private final DaoConfig advertDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;

    private final UserBasicInfoBeanDao userBasicInfoBeanDao;
    private final AdvertDao advertDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map; a DAO class missing from the map makes get return null and the clone call
        // throw.
        userBasicInfoBeanDaoConfig = daoConfigMap.get(UserBasicInfoBeanDao.class).clone();
        userBasicInfoBeanDaoConfig.initIdentityScope(type);

        advertDaoConfig = daoConfigMap.get(AdvertDao.class).clone();
        advertDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        // Configs are fully set up before the DAOs are built, because each DAO takes its config in
        // its constructor.
        userBasicInfoBeanDao = new UserBasicInfoBeanDao(userBasicInfoBeanDaoConfig, this);
        advertDao = new AdvertDao(advertDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);

        registerDao(UserBasicInfoBean.class, userBasicInfoBeanDao);
        registerDao(Advert.class, advertDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
    }

    /**
     * Empties every identity scope, so later loads build new entity objects instead of returning
     * ones held from earlier reads.
     */
    public void clear() {
        userBasicInfoBeanDaoConfig.clearIdentityScope();
        advertDaoConfig.clearIdentityScope();
        searchHistoryBeanDaoConfig.clearIdentityScope();
    }

    public UserBasicInfoBeanDao getUserBasicInfoBeanDao() {
        return userBasicInfoBeanDao;
    }

    public AdvertDao getAdvertDao() {
        return advertDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

}
