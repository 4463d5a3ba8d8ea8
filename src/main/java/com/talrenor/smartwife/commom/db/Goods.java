/*
 * Plain data object for an item. It holds ID, a category id, a picture, a name, an Integer Price,
 * a PV01 string, four PriceDiff values and a count. DaoSession registers a GoodsDao for this
 * class. Every numeric field is a boxed Integer and may be null.
 */
package com.talrenor.smartwife.commom.db;

public class Goods {

	/**
	 * count comes first in the full constructor's argument list and in toString; nothing else in
	 * this class reads it.
	 */
	private Integer count;
	
	private String ID;
	private Integer CatetoryID;
	private String Picture;
	private String Name;
    private Integer Price;
    private String PV01;
    private Integer PriceDiff1;
    private Integer PriceDiff2;
    private Integer PriceDiff3;
    private Integer PriceDiff4;

    public Goods() {
    }

    public Goods(String ID) {
        this.ID = ID;
    }

    /**
     * Argument order is count, ID, CatetoryID, Picture, Name, Price, PV01, then PriceDiff1 to
     * PriceDiff4. Several neighbouring arguments share a type, so swapped positional values still
     * compile and silently land in the wrong field.
     */
    public Goods(Integer count, String ID, Integer catetoryID, String picture,
			String name, Integer price, String pV01, Integer priceDiff1,
			Integer priceDiff2, Integer priceDiff3, Integer priceDiff4) {
		super();
		this.count = count;
		this.ID = ID;
		CatetoryID = catetoryID;
		Picture = picture;
		Name = name;
		Price = price;
		PV01 = pV01;
		PriceDiff1 = priceDiff1;
		PriceDiff2 = priceDiff2;
		PriceDiff3 = priceDiff3;
		PriceDiff4 = priceDiff4;
	
	}

	public Integer getCatetoryID() {
		return CatetoryID;
	}

	public Integer getCount() {
		return count;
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

	public Integer getPrice() {
		return Price;
	}

	public Integer getPriceDiff1() {
		return PriceDiff1;
	}

	public Integer getPriceDiff2() {
		return PriceDiff2;
	}

	public Integer getPriceDiff3() {
		return PriceDiff3;
	}

	public Integer getPriceDiff4() {
		return PriceDiff4;
	}

	public void setCatetoryID(Integer catetoryID) {
		CatetoryID = catetoryID;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setID(String iD) {
		ID = iD;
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

	public void setPrice(Integer price) {
		Price = price;
	}

	public void setPriceDiff1(Integer priceDiff1) {
		PriceDiff1 = priceDiff1;
	}

	public void setPriceDiff2(Integer priceDiff2) {
		PriceDiff2 = priceDiff2;
	}

	public void setPriceDiff3(Integer priceDiff3) {
		PriceDiff3 = priceDiff3;
	}

	public void setPriceDiff4(Integer priceDiff4) {
		PriceDiff4 = priceDiff4;
	}

	/**
	 * String concatenation prints null fields as the word null, so this does not throw on a
	 * half-filled object.
	 */
	@Override
	public String toString() {
		return "Goods [count=" + count + ", ID=" + ID + ", CatetoryID="
				+ CatetoryID + ", Picture=" + Picture + ", Name=" + Name
				+ ", Price=" + Price + ", PV01=" + PV01 + ", PriceDiff1="
				+ PriceDiff1 + ", PriceDiff2=" + PriceDiff2 + ", PriceDiff3="
				+ PriceDiff3 + ", PriceDiff4=" + PriceDiff4 + "]";
	}

	
}
