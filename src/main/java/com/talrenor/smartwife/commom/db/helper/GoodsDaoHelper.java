/*
 * Stores CommCommodity objects, each with a count, as Goods rows keyed by commodity ID, and reads
 * them back as CommOrderItem objects. The four-element price-difference array is flattened into
 * PriceDiff1 to PriceDiff4 on write and rebuilt in the same order on read.
 */
package com.talrenor.smartwife.commom.db.helper;

import com.talrenor.smartwife.SmartWiftApp;
import com.talrenor.smartwife.commom.bean.CommCommodity;
import com.talrenor.smartwife.commom.bean.CommOrderItem;
import com.talrenor.smartwife.commom.db.Goods;
import com.talrenor.smartwife.commom.db.GoodsDao;
import com.support.common.log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDaoHelper
{
	private static GoodsDaoHelper mInstance;
	
	public static GoodsDaoHelper getInstance()
	{
		if(null == mInstance)
			mInstance = new GoodsDaoHelper();
		
		return mInstance;
	}
	
	
	/**
	 * 獲取GoodsDao
	 */
	public GoodsDao getGoodsDao()
	{
		return SmartWiftApp.getAppInstance().getDaoSession().getGoodsDao();
	}
	



	public void delete(String id)
	{
		Logger.info(this, "delete-ID:"+id);
		GoodsDao dao = getGoodsDao();
		dao.deleteByKey(id);
	}
	
	/**
	 * 添加更新
	 */
	public long insertOrReplace(CommCommodity c, int count)
	{
		Logger.info(this, "update-ID:"+c.getID());
		// The array needs at least four entries. Indices 0 to 3 go to PriceDiff1 to PriceDiff4,
		// and any further entries are dropped.
		int[] priceDiff = c.getPriceDiff();
		
		Goods goods = new Goods(count, c.getID(), c.getCategoryID(), c.getPicture(), 
				c.getName(), c.getPrice(), c.getPV01(), priceDiff[0], priceDiff[1],
				priceDiff[2], priceDiff[3]);
		
		GoodsDao dao = getGoodsDao();

		// Because rows are replaced by ID, saving the same commodity again overwrites its stored
		// count rather than adding to it.
		return dao.insertOrReplace(goods);
	}
	
	/**
	 * Loads all stored goods as order items keyed by commodity ID, or null if there are none.
	 */
	public Map<String, CommOrderItem> queryAll()
	{
		List<Goods> list = getGoodsDao().loadAll();
		
		// An empty table gives null rather than an empty map, so callers must check for null.
		if(null != list && list.size() > 0)
		{
			Map<String, CommOrderItem> goodsMap = new HashMap<String, CommOrderItem>();
			
			for(Goods goods : list)
			{
				CommCommodity c = new CommCommodity(goods.getID(), goods.getCatetoryID(), 
						 goods.getPicture(), goods.getName(), 
						 goods.getPrice(), goods.getPV01(), 
						 new int[]{goods.getPriceDiff1(), 
								goods.getPriceDiff2(), 
								goods.getPriceDiff3(), 
								goods.getPriceDiff4()});
				
				CommOrderItem item = new CommOrderItem(c, goods.getCount());
				
				// Stored IDs are unique keys, so no map entry is overwritten.
				goodsMap.put(c.getID(), item);
			}
			
			return goodsMap;
		}
		return null;
	}
	


	public void deleteAll()
	{
		getGoodsDao().deleteAll();
	}
}
