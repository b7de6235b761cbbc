package com.garrorel.music.bean;

import java.util.Map;

import m.a.a.c;
import m.a.a.j.d_2;
import m.a.a.k.a;

public class DaoSession extends c {
	private final a userDaoBeanDaoConfig;
	private final UserDaoBeanDao userDaoBeanDao;
	
	public DaoSession(m.a.a.i.a db, d_2 identityScopeType, Map<Class<? extends m.a.a.a<?, ?>>, a> map) {
		super(db);
		// map.get returns null if UserDaoBeanDao was never registered, and clone then throws
		// NullPointerException. Build sessions through DaoMaster.
		this.userDaoBeanDaoConfig = map.get(UserDaoBeanDao.class).clone();
		this.userDaoBeanDaoConfig.d(identityScopeType);
		this.userDaoBeanDao = new UserDaoBeanDao(this.userDaoBeanDaoConfig, this);
		registerDao(UserDaoBean.class, this.userDaoBeanDao);
	}
	
	public void clear() {
		this.userDaoBeanDaoConfig.a();
	}
	
	public UserDaoBeanDao getUserDaoBeanDao() {
		return this.userDaoBeanDao;
	}
}
