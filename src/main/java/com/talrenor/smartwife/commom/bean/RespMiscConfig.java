/*
 * Configuration response wrapping one nested ServerConfig object, which holds a CDN server string,
 * a KF phone string and an int PriceToSend.
 */
package com.talrenor.smartwife.commom.bean;

import com.support.framework.net.core.ResponseResult;

public class RespMiscConfig extends ResponseResult{

	
	/**
	 * The field has the same name as the nested type. Java keeps field names and type names apart,
	 * so the declaration and the accessors both resolve to the class below.
	 */
	private ServerConfig ServerConfig;

	public ServerConfig getServerConfig() {
		return ServerConfig;
	}

	public void setServerConfig(ServerConfig serverConfig) {
		ServerConfig = serverConfig;
	}
	
	public static final class ServerConfig {
		
		private String CDNServer;
		private String KFPhone;
		private int PriceToSend;
		public String getCDNServer() {
			return CDNServer;
		}
		public String getKFPhone() {
			return KFPhone;
		}
		public int getPriceToSend() {
			return PriceToSend;
		}
		public void setCDNServer(String cDNServer) {
			CDNServer = cDNServer;
		}
		public void setKFPhone(String kFPhone) {
			KFPhone = kFPhone;
		}
		public void setPriceToSend(int priceToSend) {
			PriceToSend = priceToSend;
		}
		
		
	}
	
}
