/*
 * Maps UserDaoBean objects to the USER_DAO_BEAN SQLite table through greenDAO's AbstractDao hooks:
 * bindValues writes, readKey and readEntity read, and updateKeyAfterInsert copies a new row id
 * back. Column order is fixed (0 = _id, 1 = KID_ID), so the Properties ordinals, bind slots 1 and
 * 2, and cursor offsets offset + 0 and offset + 1 must change together.
 */
package com.garrorel.music.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_DAO_BEAN".
*/
public class UserDaoBeanDao extends AbstractDao<UserDaoBean, Long> {

    public static final String TABLENAME = "USER_DAO_BEAN";

    /**
     * Properties of entity UserDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property KidId = new Property(1, String.class, "kidId", false, "KID_ID");
    }


    public UserDaoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "USER_DAO_BEAN"
        // ..., so repeated creation is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DAO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KID_ID\" TEXT NOT NULL UNIQUE );"); // 1: kidId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DAO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserDaoBean entity) {
        // Clearing first matters when a statement is reused: with a null id, slot 1 then stays
        // NULL, so SQLite assigns the next AUTOINCREMENT key instead of reusing an old binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // KID_ID is NOT NULL UNIQUE, so inserting a second entity with the same kidId fails with a
        // constraint error.
        stmt.bindString(2, entity.getKidId());
    }

    /**
     * Same binding for the raw Android statement type; both overloads must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserDaoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getKidId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserDaoBean readEntity(Cursor cursor, int offset) {
        UserDaoBean entity = new UserDaoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1) // kidId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserDaoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKidId(cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UserDaoBean entity, long rowId) {
        // Writes the SQLite rowid into the entity, so hasKey becomes true and later key-based
        // calls use this id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserDaoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserDaoBean entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
