// Stands in for GreenDaoUpgradeHelper (MigrationHelper), JitPack only: keeps table rows across a schema upgrade.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MigrationHelper {
    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (!tableExists(db, table)) continue;
            db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + table + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + table + "\"");
            saved.add(table);
        }
        // A null listener fails here, unlike the library, which then drops and recreates the
        // tables through the given DAO classes itself.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : saved) {
            String temp = table + TEMP_SUFFIX;
            Map<String, Boolean> oldColumns = columns(db, temp);
            List<String> copied = new ArrayList<>();
            List<String> values = new ArrayList<>();
            List<Object> args = new ArrayList<>();
            for (Map.Entry<String, Boolean> column : columns(db, table).entrySet()) {
                if (oldColumns.containsKey(column.getKey())) {
                    copied.add("\"" + column.getKey() + "\"");
                    values.add("\"" + column.getKey() + "\"");
                } else if (column.getValue()) { // a new NOT NULL column without a default gets 0
                    copied.add("\"" + column.getKey() + "\"");
                    values.add("?");
                    args.add(0);
                }
            }
            if (!copied.isEmpty()) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + TextUtils.join(",", copied) + ") SELECT "
                        + TextUtils.join(",", values) + " FROM \"" + temp + "\"", args.toArray());
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    // Column name -> whether it is NOT NULL without a default value.
    private static Map<String, Boolean> columns(Database db, String table) {
        Map<String, Boolean> columns = new LinkedHashMap<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            int name = cursor.getColumnIndex("name");
            int notNull = cursor.getColumnIndex("notnull");
            int defaultValue = cursor.getColumnIndex("dflt_value");
            while (cursor.moveToNext()) {
                columns.put(cursor.getString(name), cursor.getInt(notNull) == 1 && cursor.isNull(defaultValue));
            }
        }
        return columns;
    }

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }
}
