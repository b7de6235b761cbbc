/*
 * Configures the greenDAO schema, version 1, with UserDaoBeanDao as its one DAO, and hands out
 * DaoSession objects bound to one database. Callers wrap a database in a DaoMaster and call
 * newSession, or use newDevSession, which first opens a writable database through DevOpenHelper.
 * The helpers create the tables on first open; DevOpenHelper handles an upgrade by dropping every
 * table and recreating it, losing the stored rows.
 */
package com.garrorel.music.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
	public static final int SCHEMA_VERSION = 1;

	public static void createAllTables(Database db, boolean ifNotExists) {
		UserDaoBeanDao.createTable(db, ifNotExists);
	}

	public static void dropAllTables(Database db, boolean ifExists) {
		UserDaoBeanDao.dropTable(db, ifExists);
	}

	public static DaoSession newDevSession(Context context, String name) {
		return new DaoMaster(
				new DevOpenHelper(context, name).getWritableDb()).newSession();
	}

	public DaoMaster(SQLiteDatabase database) {
		this(new StandardDatabase(database));
	}

	/**
	 * Registering fills daoConfigMap, whose entry DaoSession clones; a DAO not registered here has
	 * no config there.
	 */
	public DaoMaster(Database db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(UserDaoBeanDao.class);
	}

	/**
	 * Session scope caches entities, so within one session the same key yields the same object.
	 */
	@Override
	public DaoSession newSession() {
		return new DaoSession(this.db, IdentityScopeType.Session,
				this.daoConfigMap);
	}

	@Override
	public DaoSession newSession(IdentityScopeType identityScopeType) {
		return new DaoSession(this.db, identityScopeType, this.daoConfigMap);
	}

	public static abstract class OpenHelper extends DatabaseOpenHelper {
		public OpenHelper(Context context, String name) {
			super(context, name, DaoMaster.SCHEMA_VERSION);
		}

		public OpenHelper(Context context, String name,
				SQLiteDatabase.CursorFactory cursorFactory) {
			super(context, name, cursorFactory, DaoMaster.SCHEMA_VERSION);
		}

		@Override // DatabaseOpenHelper
		public void onCreate(Database db) {
			Log.i("greenDAO",
					new StringBuilder().append("Creating tables for schema version ")
							.append(SCHEMA_VERSION).toString());
			DaoMaster.createAllTables(db, false);
		}
	}

	public static class DevOpenHelper extends OpenHelper {
		public DevOpenHelper(Context context, String name) {
			super(context, name);
		}

		public DevOpenHelper(Context context, String name,
				SQLiteDatabase.CursorFactory cursorFactory) {
			super(context, name, cursorFactory);
		}

		/**
		 * Tables are dropped with ifExists true, so a missing table is skipped, and only then does
		 * onCreate rebuild them.
		 */
		@Override // DatabaseOpenHelper
		public void onUpgrade(Database db, int oldVersion, int newVersion) {
			Log.i("greenDAO",
					new StringBuilder().append("Upgrading schema from version ")
							.append(oldVersion).append(" to ").append(newVersion)
							.append(" by dropping all tables").toString());
			DaoMaster.dropAllTables(db, true);
			onCreate(db);
		}
	}
}
