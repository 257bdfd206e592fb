/*
 * greenDAO mapping between UserBasicInfoBean and USER_BASIC_INFO_BEAN, a table of thirteen
 * columns. It creates and drops the table, binds each field to a numbered slot of an insert or
 * update statement, and turns cursor rows back into beans, either new ones or by refilling an
 * existing one. The Properties ordinals, the CREATE TABLE column order, the bind slot (ordinal +
 * 1) and the cursor offset (offset + ordinal) describe one layout. A column that is added or moved
 * must be changed in every one of these places together.
 */
package com.bj1580.fuse.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bj1580.fuse.bean.UserBasicInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BASIC_INFO_BEAN", keyed by the user id.
 */
public class UserBasicInfoBeanDao extends AbstractDao<UserBasicInfoBean, Long> {

    public static final String TABLENAME = "USER_BASIC_INFO_BEAN";

    /**
     * Properties of entity UserBasicInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id maps to the _id primary key column; being a Long, it can be null on a bean not yet
         * stored.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        /**
         * Sex is kept as text in this table, unlike the int sex of OriginalPosterBean.
         */
        public final static Property Sex = new Property(3, String.class, "sex", false, "SEX");
        public final static Property Logo = new Property(4, String.class, "logo", false, "LOGO");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property CardCode = new Property(6, String.class, "cardCode", false, "CARD_CODE");
        public final static Property DrivingPermitted = new Property(7, String.class, "drivingPermitted", false, "DRIVING_PERMITTED");
        /**
         * SchoolId is the only nullable integer column besides the key; NULL means no school id
         * was bound.
         */
        public final static Property SchoolId = new Property(8, Long.class, "schoolId", false, "SCHOOL_ID");
        public final static Property SchoolName = new Property(9, String.class, "schoolName", false, "SCHOOL_NAME");
        public final static Property SchoolContentTag = new Property(10, String.class, "schoolContentTag", false, "SCHOOL_CONTENT_TAG");
        /**
         * Auth is the only primitive property and so the only NOT NULL column; it is stored as 0
         * or 1.
         */
        public final static Property Auth = new Property(11, boolean.class, "auth", false, "AUTH");
        public final static Property Authentication = new Property(12, String.class, "authentication", false, "AUTHENTICATION");
    }


    public UserBasicInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public UserBasicInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but AUTH accepts NULL; _id as INTEGER PRIMARY KEY is the SQLite rowid, so a
        // NULL id on insert gets a new rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BASIC_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"SEX\" TEXT," + // 3: sex
                "\"LOGO\" TEXT," + // 4: logo
                "\"PHONE\" TEXT," + // 5: phone
                "\"CARD_CODE\" TEXT," + // 6: cardCode
                "\"DRIVING_PERMITTED\" TEXT," + // 7: drivingPermitted
                "\"SCHOOL_ID\" INTEGER," + // 8: schoolId
                "\"SCHOOL_NAME\" TEXT," + // 9: schoolName
                "\"SCHOOL_CONTENT_TAG\" TEXT," + // 10: schoolContentTag
                "\"AUTH\" INTEGER NOT NULL ," + // 11: auth
                "\"AUTHENTICATION\" TEXT);"); // 12: authentication
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BASIC_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBasicInfoBean entity) {
        // Bindings from the previous entity are cleared first; each null field is then skipped and
        // stays NULL, where it would otherwise keep the last entity's value in that slot.
        stmt.clearBindings();

        // Slot numbers are ordinal + 1: id goes to slot 1, and authentication, ordinal 12, goes to
        // slot 13.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The string fields, name through schoolContentTag and authentication, are bound with
        // bindString only when present, in slots 2 to 8, 10, 11 and 13.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String cardCode = entity.getCardCode();
        if (cardCode != null) {
            stmt.bindString(7, cardCode);
        }

        String drivingPermitted = entity.getDrivingPermitted();
        if (drivingPermitted != null) {
            stmt.bindString(8, drivingPermitted);
        }

        // schoolId is bound with bindLong like id; a null leaves slot 9 NULL, which reads back as
        // a null Long.
        Long schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindLong(9, schoolId);
        }

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(10, schoolName);
        }

        String schoolContentTag = entity.getSchoolContentTag();
        if (schoolContentTag != null) {
            stmt.bindString(11, schoolContentTag);
        }
        // auth is always bound, as 1L for true and 0L for false, to match the NOT NULL column.
        stmt.bindLong(12, entity.isAuth() ? 1L: 0L);

        String authentication = entity.getAuthentication();
        if (authentication != null) {
            stmt.bindString(13, authentication);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBasicInfoBean entity) {
        // Mirror of the DatabaseStatement overload for the platform SQLiteStatement; a change to
        // one must be made in the other, or the two paths would write different rows.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String cardCode = entity.getCardCode();
        if (cardCode != null) {
            stmt.bindString(7, cardCode);
        }

        String drivingPermitted = entity.getDrivingPermitted();
        if (drivingPermitted != null) {
            stmt.bindString(8, drivingPermitted);
        }

        Long schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindLong(9, schoolId);
        }

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(10, schoolName);
        }

        String schoolContentTag = entity.getSchoolContentTag();
        if (schoolContentTag != null) {
            stmt.bindString(11, schoolContentTag);
        }
        stmt.bindLong(12, entity.isAuth() ? 1L: 0L);

        String authentication = entity.getAuthentication();
        if (authentication != null) {
            stmt.bindString(13, authentication);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read; with offset 0 it is the row's first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserBasicInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, and each nullable column is checked with isNull so
        // that SQL NULL becomes a Java null. Without the check, the Long columns would be read
        // through getLong, which cannot return null.
        UserBasicInfoBean entity = new UserBasicInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cardCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // drivingPermitted
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // schoolId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // schoolName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // schoolContentTag
            cursor.getShort(offset + 11) != 0, // auth
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // authentication
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserBasicInfoBean entity, int offset) {
        // Refills an existing bean in place, field by field in column order, so the caller's
        // object takes the row's current values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCardCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDrivingPermitted(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSchoolId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setSchoolName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSchoolContentTag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // auth is read as a short and any nonzero value means true, so the 1 or 0 written by
        // bindValues round-trips; AUTH is NOT NULL, so there is no isNull check.
        entity.setAuth(cursor.getShort(offset + 11) != 0);
        entity.setAuthentication(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserBasicInfoBean entity, long rowId) {
        // The rowid SQLite assigned becomes the bean's id; when the bean already had an id, the
        // rowid equals it because _id is the rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserBasicInfoBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserBasicInfoBean entity) {
        // Unlike getKey, this reads the id without a null check; a bean with a null id counts as
        // not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
