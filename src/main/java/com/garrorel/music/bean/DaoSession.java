/*
 * Builds the per-session DAO for the user table: it clones the config that DaoMaster registered,
 * so each session gets its own identity scope, then registers the DAO under the UserDaoBean entity
 * class. clear empties that scope, dropping cached entities without touching the database.
 */
package com.garrorel.music.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
	private final DaoConfig userDaoBeanDaoConfig;
	private final UserDaoBeanDao userDaoBeanDao;
	
	public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
		super(db);
		this.userDaoBeanDaoConfig = map.get(UserDaoBeanDao.class).clone();
		this.userDaoBeanDaoConfig.initIdentityScope(identityScopeType);
		this.userDaoBeanDao = new UserDaoBeanDao(this.userDaoBeanDaoConfig, this);
		registerDao(UserDaoBean.class, this.userDaoBeanDao);
	}
	
	public void clear() {
		this.userDaoBeanDaoConfig.clearIdentityScope();
	}
	
	public UserDaoBeanDao getUserDaoBeanDao() {
		return this.userDaoBeanDao;
	}
}
