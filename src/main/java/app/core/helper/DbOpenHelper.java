/*
 * Opens the greenDAO database and, on a schema version change, migrates it through MigrationHelper
 * rather than simply dropping it, using DaoMaster to drop and recreate the tables.
 */
package app.core.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garrorel.music.bean.DaoMaster;
import com.garrorel.music.bean.UserDaoBeanDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    // 更新表
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The listener lets the migration drop and recreate every generated table through
        // DaoMaster. Only the DAO classes passed as the last argument have their rows carried into
        // the new tables, so a table left out of that list comes back empty.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }

        }, UserDaoBeanDao.class);//在此添加数据表的更新类 每多一张表，同理添加一个表的更新类
    }

}
