/*
 * Lazily opens one greenDAO database file, coral.db, and keeps its DaoMaster in static fields, so
 * the database is opened once per process. init must run first, because getDaoMaster hands the
 * stored context to DbOpenHelper when it creates the database.
 */
package app.core.helper;

import android.content.Context;

import com.garrorel.music.bean.DaoMaster;

public class DbManager {

    public volatile static DbManager instance = null;
    public static DaoMaster daoMaster;
    public static DbOpenHelper helper;

    public Context context;

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取DaoMaster
     */
    public DaoMaster getDaoMaster() {
        // Only the first call opens the database; later calls, and later init calls with another
        // context, reuse the static DaoMaster.
        if (daoMaster == null) {
            helper = new DbOpenHelper(context, "coral.db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public void init(Context context) {
        this.context = context;
        getDaoMaster();
    }
}
