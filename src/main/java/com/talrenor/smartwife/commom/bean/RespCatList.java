/*
 * Extends ResponseResult with a list of category nodes. Each Data node has a name, an int ID and
 * its own SubCategories list of further Data nodes, forming a tree of any depth.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RespCatList extends ResponseResult {
	private List<Data> data;

	public List<Data> getData() {
		return data;
	}

	/**
	 * Accepts only an ArrayList, while the getter returns the wider List type.
	 */
	public void setData(ArrayList<Data> data) {
		this.data = data;
	}
	
	/**
	 * Static nested class, so nodes can be created without an enclosing RespCatList.
	 */
	public static final class Data implements Serializable{
		private static final long serialVersionUID = 1L;
		private String CategoryName;
		private int ID;
		private List<Data> SubCategories;
		public String getCategoryName() {
			return CategoryName;
		}
		public int getID() {
			return ID;
		}
		public List<Data> getSubCategories() {
			return SubCategories;
		}
		public void setCategoryName(String categoryName) {
			CategoryName = categoryName;
		}
		public void setID(int id) {
			ID = id;
		}
		public void setSubCategories(List<Data> subCategories) {
			SubCategories = subCategories;
		}
	}
}
