/*
 * Serializable holder of four strings: StartDate, DisCount and two SendDateDesc texts. It extends
 * no ResponseResult, so it carries no result fields of its own.
 */
package com.talrenor.smartwife.commom.bean;

import java.io.Serializable;

public class RespSendDate  implements Serializable {

	/**
	 * Fixed version id, so serialized instances stay readable while the field layout stays
	 * compatible; change it only when the layout changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;
	private String StartDate;
	
	private String DisCount;
	
	private String SendDateDesc;
	
	private String SendDateDesc2;

	public String getStartDate() {
		return StartDate;
	}

	public String getDisCount() {
		return DisCount;
	}
	
	public String getSendDateDesc() {
		return SendDateDesc;
	}
	
	public String getSendDateDesc2() {
		return SendDateDesc2;
	}
	
	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public void setDisCount(String disCount) {
		DisCount = disCount;
	}

	public void setSendDateDesc(String sendDateDesc) {
		SendDateDesc = sendDateDesc;
	}

	public void setSendDateDesc2(String sendDateDesc2) {
		SendDateDesc2 = sendDateDesc2;
	}
	
	
	
}
