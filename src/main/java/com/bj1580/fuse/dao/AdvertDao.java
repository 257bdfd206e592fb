/*
 * greenDAO mapping between Advert entities and the ADVERT table: it creates and drops the table,
 * binds an entity to insert and update statements and reads rows back from cursors. Properties
 * ordinals, the CREATE TABLE column order, bind slots (ordinal + 1) and cursor offsets follow one
 * layout and must change together.
 */
package com.bj1580.fuse.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bj1580.fuse.bean.Advert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADVERT". DISTRICT_CODE is unique, one cached advert JSON per district.
 */
public class AdvertDao extends AbstractDao<Advert, Long> {

    public static final String TABLENAME = "ADVERT";

    /**
     * Properties of entity Advert.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * districtCode is a primitive int, so the column is NOT NULL and never needs an isNull
         * check.
         */
        public final static Property DistrictCode = new Property(1, int.class, "districtCode", false, "DISTRICT_CODE");
        public final static Property Advert = new Property(2, String.class, "advert", false, "ADVERT");
    }


    public AdvertDao(DaoConfig config) {
        super(config);
    }

    public AdvertDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DISTRICT_CODE is UNIQUE, so SQLite rejects a plain insert of a second row for the same
        // district.
        db.execSQL("CREATE TABLE " + constraint + "\"ADVERT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DISTRICT_CODE\" INTEGER NOT NULL UNIQUE ," + // 1: districtCode
                "\"ADVERT\" TEXT);"); // 2: advert
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVERT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Advert entity) {
        // The statement is reused, so old bindings are cleared; a skipped null id then stays NULL
        // and SQLite assigns the next rowid, and a null advert stays NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound: the int cannot be null, as the NOT NULL column requires.
        stmt.bindLong(2, entity.getDistrictCode());

        String advert = entity.getAdvert();
        if (advert != null) {
            stmt.bindString(3, advert);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Advert entity) {
        // Same bindings for the platform SQLiteStatement; both overloads must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDistrictCode());

        String advert = entity.getAdvert();
        if (advert != null) {
            stmt.bindString(3, advert);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the reader start partway into a wider row; the key is the first column after
        // it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Advert readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; DISTRICT_CODE is read without an isNull check because the
        // column is NOT NULL.
        Advert entity = new Advert( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // districtCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // advert
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Advert entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDistrictCode(cursor.getInt(offset + 1));
        entity.setAdvert(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(Advert entity, long rowId) {
        // The rowid is written back as the id, so later updates or deletes of this object reach
        // the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Advert entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Advert entity) {
        // A null id means the entity was never stored; unlike getKey, entity itself must not be
        // null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
