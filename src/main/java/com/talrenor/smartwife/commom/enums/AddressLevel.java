/*
 * Maps four address levels to a label and a numeric level, and maps a number back to a constant
 * through fromLevel.
 */
package com.talrenor.smartwife.commom.enums;

public enum AddressLevel {
	LEVEL_PROVINCE("省", 2),
	LEVEL_CITY("市", 3),
	LEVEL_DISTRICT("区", 4),
	LEVEL_STREET("街道", 5);
	
	private String label;
	private int level;
	
	AddressLevel(String label, int level) {
		this.label = label;
		this.level = level;
	}
	
	/**
	 * Scans values() in declaration order. For example, 4 gives LEVEL_DISTRICT, while 1 or 6 give
	 * null.
	 */
	public static AddressLevel fromLevel(int level) {
		for(AddressLevel addressLevel : AddressLevel.values()) {
			if(addressLevel.getLevel() == level) {
				return addressLevel;
			}
		}
		return null;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
