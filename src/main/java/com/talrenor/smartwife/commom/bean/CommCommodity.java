/*
 * Describes one commodity for transfer and Java serialization: identifiers, a category number,
 * picture and name strings, an integer price and a PriceDiff array. The full constructor and the
 * setters store values as given, and no method checks or computes them.
 */
package com.talrenor.smartwife.commom.bean;

import java.io.Serializable;

public class CommCommodity implements Serializable{
	private static final long serialVersionUID = 1L;
	private String ID;
	private int CategoryID;
	private String Picture;
	private String Name;
	private int Price;
	private String PV01;
	/**
	 * Kept by reference in the constructor, getter and setter, so changing an array a caller still
	 * holds also changes this commodity.
	 */
	private int[] PriceDiff;
	
	public CommCommodity() {
	}
	
	public CommCommodity(String ID, int categoryID, String picture, String name,
			int price, String pV01, int[] priceDiff) {
		super();
		this.ID = ID;
		CategoryID = categoryID;
		Picture = picture;
		Name = name;
		Price = price;
		PV01 = pV01;
		PriceDiff = priceDiff;
	}

	/**
	 * Static accessor for the serialization version, which is 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getCategoryID() {
		return CategoryID;
	}
	public String getID() {
		return ID;
	}
	public String getName() {
		return Name;
	}
	public String getPV01() {
		return PV01;
	}
	public String getPicture() {
		return Picture;
	}
	public int getPrice() {
		return Price;
	}
	public int[] getPriceDiff() {
		return PriceDiff;
	}
	public void setCategoryID(int categoryId) {
		CategoryID = categoryId;
	}
	public void setID(String id) {
		ID = id;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setPV01(String pV01) {
		PV01 = pV01;
	}
	public void setPicture(String picture) {
		Picture = picture;
	}
	public void setPrice(int price) {
		Price = price;
	}
	public void setPriceDiff(int[] priceDiff) {
		PriceDiff = priceDiff;
	}
}
