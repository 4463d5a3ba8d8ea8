/*
 * Holds one delivery address as plain state: receiver, phone, detail text, a district ID, a
 * default flag and a list of DistrictInfo entries, each with its own ID, name and level. No method
 * checks or derives anything. Every getter returns exactly what its setter stored, and fields read
 * as null, 0 or false until set.
 */
package com.talrenor.smartwife.commom.bean;

import java.util.List;

public class CommAddress {
	private String AddressDetail;
	private String DistrictID;
	/**
	 * Each entry's Level can go through AddressLevel.fromLevel, which maps 2 to 5 and gives null
	 * for any other value.
	 */
	private List<DistrictInfo> DistrictInfo;
	private long ID;
	private boolean IsDefault;
	private String Phone;
	private String Receiver;
	
	public String getAddressDetail() {
		return AddressDetail;
	}
	
	public String getDistrictID() {
		return DistrictID;
	}
	
	public List<DistrictInfo> getDistrictInfo() {
		return DistrictInfo;
	}
	
	public long getID() {
		return ID;
	}
	
	public String getPhone() {
		return Phone;
	}
	
	public String getReceiver() {
		return Receiver;
	}
	
	public boolean isIsDefault() {
		return IsDefault;
	}
	
	public void setAddressDetail(String addressDetail) {
		AddressDetail = addressDetail;
	}
	
	public void setDistrictID(String districtId) {
		DistrictID = districtId;
	}
	
	public void setDistrictInfo(List<DistrictInfo> districtInfo) {
		DistrictInfo = districtInfo;
	}
	
	public void setID(long id) {
		ID = id;
	}
	
	public void setIsDefault(boolean isDefault) {
		IsDefault = isDefault;
	}
	
	public void setPhone(String phone) {
		Phone = phone;
	}
	
	public void setReceiver(String receiver) {
		Receiver = receiver;
	}

	/**
	 * Not static, so each instance is tied to an enclosing CommAddress and cannot be created
	 * without one.
	 */
	public class DistrictInfo {
		private String ID;
		private int Level;
		private String Name;
		public String getID() {
			return ID;
		}
		public int getLevel() {
			return Level;
		}
		public String getName() {
			return Name;
		}
		public void setID(String id) {
			ID = id;
		}
		public void setLevel(int level) {
			Level = level;
		}
		public void setName(String name) {
			Name = name;
		}
	}
}
