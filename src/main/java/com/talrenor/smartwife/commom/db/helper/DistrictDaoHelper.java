/*
 * Wraps the District DAO from the application's DaoSession behind a lazily created shared
 * instance. It adds lookups by level, by parent ID and by name, plus bulk replacement. Name-based
 * lookups first turn a name into an ID with queryID, then select child rows whose Up column equals
 * that ID. The DAO is fetched from the session on each call, so the only state the helper keeps is
 * its instance.
 */
package com.talrenor.smartwife.commom.db.helper;

import de.greenrobot.dao.query.QueryBuilder;

import android.text.TextUtils;

import com.talrenor.smartwife.SmartWiftApp;
import com.talrenor.smartwife.commom.db.District;
import com.talrenor.smartwife.commom.db.DistrictDao;
import com.support.common.log.Logger;

import java.util.List;

public class DistrictDaoHelper
{

	private static DistrictDaoHelper mInstance;
	
	public static DistrictDaoHelper getInstance()
	{
		if(null == mInstance)
			mInstance = new DistrictDaoHelper();
		
		return mInstance;
	}
	
	
	/**
	 * 獲取DistrictDao
	 */
	public DistrictDao getDistrictDao()
	{
		return SmartWiftApp.getAppInstance().getDaoSession().getDistrictDao();
	}
	
	public long insert(District dis)
	{
		DistrictDao dao = getDistrictDao();
		return dao.insertOrReplace(dis);
	}
	
	public long insert(String id, int level, String name, String up, String upname)
	{
		Logger.info(this, "name:"+name);

		District dis = new District(id, level, name, up, upname);
		
		DistrictDao dao = getDistrictDao();

		return dao.insertOrReplace(dis);
	}

	/**
	 * 查找地址
	 */
	public List<District> queryByName(int level, String upName){
		Logger.info(this, "query---level:"+level+",upName:"+upName);
		
		// The parent is looked up by name one level higher. If the name is empty or has no match,
		// upID is the empty string, and the child filter uses it as is.
		String upID = queryID(upName, level-1);

		return getDistrictDao().queryBuilder()
				.where(DistrictDao.Properties.Level.eq(level),
				DistrictDao.Properties.Up.eq(upID)).list();
	
	}	
	
	/**
	 * 查找地址
	 */
	public List<District> queryById(int level, String upID){
		Logger.info(this, "query---level:"+level+",upID:"+upID);
		
		return getDistrictDao().queryBuilder()
				.where(DistrictDao.Properties.Level.eq(level),
				DistrictDao.Properties.Up.eq(upID)).list();
	}	
	
	/**
	 * 查找地址
	 */
	public List<District> query(int level){
		Logger.info(this, "query---level:"+level);
		
		return getDistrictDao().queryBuilder()
				.where(DistrictDao.Properties.Level.eq(level)).list();
	
	}	

	/**
	 * 根據name查ID
	 * @param name
	 */
	public String queryID(String name)
	{
		String id = "";
		if(TextUtils.isEmpty(name))
			return id;
		
		DistrictDao dao = getDistrictDao();

		QueryBuilder<District> queryBuilder = dao.queryBuilder()
				.where(DistrictDao.Properties.Name.eq(name));
		
		// When several districts share the name, the first row returned wins; when none match, the
		// result is the empty string, not null.
		if(null != queryBuilder.list() && queryBuilder.list().size() > 0)
		{
			id = queryBuilder.list().get(0).getID();
		}
		return id;
	}
	
	/**
	 * 根據name查ID
	 * @param name
	 */
	public String queryID(String name, int level)
	{
		String id = "";
		if(TextUtils.isEmpty(name))
			return id;
		
		DistrictDao dao = getDistrictDao();

		// Adding the level tells apart districts that have the same name at different levels.
		QueryBuilder<District> queryBuilder = dao.queryBuilder()
				.where(DistrictDao.Properties.Name.eq(name),
				DistrictDao.Properties.Level.eq(level));
		
		if(null != queryBuilder.list() && queryBuilder.list().size() > 0)
		{
			id = queryBuilder.list().get(0).getID();
		}
		return id;
	}

	public void insert(List<District> list) {

		DistrictDao dao = this.getDistrictDao();
		
		// Replaces the whole table: every existing row is deleted before the list goes in. Plain
		// insert, unlike insertOrReplace, fails on a key that appears twice in the list.
		dao.deleteAll();
		
		for(District dis : list)
		{
			dao.insert(dis);
		}
	}
	
	public boolean isDistrictExist(String district)
	{
		// Only level-4 districts are searched, and names are compared exactly.
		List<District> query = query(4);
		if(query != null)
		{
			for(District dis : query)
			{
				if(district.equals(dis.getName()))
				{
					
					return true;
				}
			}
		}
		
		return false;
	}
	
	
	public void deleteAll()
	{
		DistrictDao dao = this.getDistrictDao();
		dao.deleteAll();
	}

	public boolean isOnlyTianhe() {
		
		List<District> query = query(4);
		// An empty level-4 set counts as true, as does a set that holds exactly one district whose
		// name is the literal below.
		if(query == null || query.isEmpty())
			return true;
		
		if(query.size() ==1 && query.get(0).getName().equals("天河区"))
			return true;
		
		return false;

	}
}
