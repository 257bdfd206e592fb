package com.bj1580.fuse.dao;

import android.content.Context;

import com.bj1580.fuse.bean.Advert;
import com.bj1580.fuse.bean.AdvertBean;
import com.bj1580.fuse.bean.AdvertEnum;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.global.FuseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Description : greenDAO 数据库管理 (fuse-db)
 * <p>
 * Holds the one DaoSession of the app and the operations on the stored user and the advert cache.
 * The methods without a Context open the database with FuseApplication.mContext.
 */
public class DaoManager {
    private static final String DB_NAME = "fuse-db";

    private static volatile DaoManager mDaoManager;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        if (mDaoManager == null) {
            synchronized (DaoManager.class) {
                if (mDaoManager == null) {
                    mDaoManager = new DaoManager();
                }
            }
        }
        return mDaoManager;
    }

    /**
     * The database is opened on the first call and the same session is returned after that, so
     * the context only matters the first time. A null context falls back to
     * FuseApplication.mContext.
     */
    public synchronized DaoSession getmDaoSession(Context context) {
        if (mDaoSession == null) {
            Context ctx = context != null ? context : FuseApplication.mContext;
            if (ctx == null) {
                throw new IllegalStateException("DaoManager needs a Context before FuseApplication.mContext is set");
            }
            // The application context is kept, so the helper never holds on to an activity.
            Context appContext = ctx.getApplicationContext();
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext != null ? appContext : ctx, DB_NAME);
            mDaoMaster = new DaoMaster(helper.getWritableDb());
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }

    private DaoSession getSession() {
        return getmDaoSession(FuseApplication.mContext);
    }

    /**
     * 获取当前登录用户信息
     *
     * @return the stored user, or null when nobody is logged in
     */
    public UserBasicInfoBean getUserBasicInfoBean() {
        List<UserBasicInfoBean> users = getSession().getUserBasicInfoBeanDao().loadAll();
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * 保存登录用户信息. Any user stored before is removed first, so one row is kept. A null bean
     * is ignored.
     */
    public void insertUserBasicInfoBean(UserBasicInfoBean userBasicInfoBean) {
        saveUserBasicInfoBean(userBasicInfoBean);
    }

    /**
     * 更新登录用户信息. Replaces the stored row, or stores the bean when there is none. A null bean
     * is ignored and keeps the stored user.
     */
    public void updateUserBasicInfoBean(UserBasicInfoBean userBasicInfoBean) {
        saveUserBasicInfoBean(userBasicInfoBean);
    }

    /**
     * 删除登录用户信息 (logout)
     */
    public void deleteUserBasicInfoBean() {
        getSession().getUserBasicInfoBeanDao().deleteAll();
    }

    private void saveUserBasicInfoBean(final UserBasicInfoBean userBasicInfoBean) {
        if (userBasicInfoBean == null) {
            return;
        }
        final UserBasicInfoBeanDao dao = getSession().getUserBasicInfoBeanDao();
        // Deleting first also drops a row of another user id, which a plain replace would keep.
        getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                dao.deleteAll();
                dao.insertOrReplace(userBasicInfoBean);
            }
        });
    }

    /**
     * 读取某地区缓存的广告
     *
     * @return the cached adverts of the district by position, or null when the district has no
     * cache or its JSON cannot be parsed
     */
    public Map<AdvertEnum, List<AdvertBean>> findAvdert(int districtCode) {
        Advert advert = findAdvertRow(districtCode);
        if (advert == null || advert.getAdvert() == null) {
            return null;
        }
        try {
            return new Gson().fromJson(advert.getAdvert(), new TypeToken<Map<AdvertEnum, List<AdvertBean>>>() {
            }.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 缓存某地区的广告. The row of advert's district is replaced, and a new row is added for a
     * district not cached yet. advert takes the id of the row it is stored in.
     */
    public void insertOrUpdateAvdert(final Advert advert) {
        if (advert == null) {
            return;
        }
        final AdvertDao dao = getSession().getAdvertDao();
        getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                Advert old = findAdvertRow(advert.getDistrictCode());
                advert.setId(old == null ? null : old.getId());
                dao.insertOrReplace(advert);
            }
        });
    }

    private Advert findAdvertRow(int districtCode) {
        // DISTRICT_CODE is unique, so there is at most one row.
        return getSession().getAdvertDao().queryBuilder()
                .where(AdvertDao.Properties.DistrictCode.eq(districtCode))
                .unique();
    }
}
