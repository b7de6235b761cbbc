package com.garrorel.music.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import m.a.a.b;
import m.a.a.i.f_2;
import m.a.a.j.d_2;

public class DaoMaster extends b {
	public static final int SCHEMA_VERSION = 1;

	/**
	 * UserDaoBeanDao is the only table created here. Any new entity needs a line both here and in
	 * dropAllTables.
	 */
	public static void createAllTables(m.a.a.i.a db, boolean ifNotExists) {
		UserDaoBeanDao.createTable(db, ifNotExists);
	}

	public static void dropAllTables(m.a.a.i.a db, boolean ifExists) {
		UserDaoBeanDao.dropTable(db, ifExists);
	}

	/**
	 * Opens the named database through DevOpenHelper and returns a session that uses the Session
	 * identity scope.
	 */
	public static DaoSession newDevSession(Context context, String name) {
		return new DaoMaster(
				new DevOpenHelper(context, name).getWritableDb()).newSession();
	}

	public DaoMaster(SQLiteDatabase database) {
		this(new f_2(database));
	}

	public DaoMaster(m.a.a.i.a db) {
		// Registering here puts UserDaoBeanDao into daoConfigMap. DaoSession looks it up there and
		// fails if it is absent.
		super(db, SCHEMA_VERSION);
		registerDaoClass(UserDaoBeanDao.class);
	}

	@Override
	public DaoSession newSession() {
		return new DaoSession(this.db, d_2.Session,
				this.daoConfigMap);
	}

	@Override
	public DaoSession newSession(d_2 identityScopeType) {
		return new DaoSession(this.db, identityScopeType, this.daoConfigMap);
	}

	public static abstract class OpenHelper extends m.a.a.i.b {
		public OpenHelper(Context context, String name) {
			super(context, name, DaoMaster.SCHEMA_VERSION);
		}

		public OpenHelper(Context context, String name,
				SQLiteDatabase.CursorFactory cursorFactory) {
			super(context, name, cursorFactory, DaoMaster.SCHEMA_VERSION);
		}

		@Override // m.a.a.i.b
		public void onCreate(m.a.a.i.a db) {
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
		 * Any version change drops every table and then recreates it, so all stored rows are lost.
		 */
		@Override // m.a.a.i.b
		public void onUpgrade(m.a.a.i.a db, int oldVersion, int newVersion) {
			Log.i("greenDAO",
					new StringBuilder().append("Upgrading schema from version ")
							.append(oldVersion).append(" to ").append(newVersion)
							.append(" by dropping all tables").toString());
			DaoMaster.dropAllTables(db, true);
			onCreate(db);
		}
	}
}
