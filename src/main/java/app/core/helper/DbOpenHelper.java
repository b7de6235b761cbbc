package app.core.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garrorel.music.bean.DaoMaster;
import com.garrorel.music.bean.UserDaoBeanDao;

public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    // 更新表
    @Override
    public void onUpgrade(m.a.a.i.a db, int oldVersion, int newVersion) {
        h.f.a.a.a.a.g(db, new h.f.a.a.a.a.a_2() {
            @Override
            public void a(m.a.a.i.a db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void b(m.a.a.i.a db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }

        }, UserDaoBeanDao.class);//在此添加数据表的更新类 每多一张表，同理添加一个表的更新类
    }

}
