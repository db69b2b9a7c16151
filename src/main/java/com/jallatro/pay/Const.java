/*
 * Configuration object restored from serialized data, holding plain values for the game and its
 * payment channels plus maps from an amount and code type to product codes and names. Every lookup
 * joins its two arguments through key, so the maps must be stored under the same joined keys. The
 * notify URLs are rebuilt on each call from a system property.
 */
package com.jallatro.pay;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 计费配置，由 xo.const.bin2 反序列化得到。
 * 计费代码和名称按 "金额_商品代码" 查表，查不到时返回 null。
 * 通知地址的主机取自系统属性 server.address（默认本机）。
 */
public class Const implements Serializable {
	/**
	 * Changing this value makes data serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private boolean debug;
	private String gameName;

	// 联通沃商店
	private String unicomWoGameAppid;
	private String unicomWoGameCpCode;
	private String unicomWoGameCpId;
	private String unicomWoCompayName;
	private String unicomWoCompayPhone;
	private String unicomWoGameName;
	private String unicomWoPayAppKey;
	private HashMap<String, String> unicomWoProductCodes = new HashMap<String, String>();
	private HashMap<String, String> unicomWoProductNames = new HashMap<String, String>();

	// 电信爱游戏
	private String ct189PayAppKey;
	private HashMap<String, String> ct189ProductCodes = new HashMap<String, String>();

	// 电信天翼空间
	private HashMap<String, String> ctEstoreProductCodes = new HashMap<String, String>();
	private HashMap<String, String> ctEstoreProductNames = new HashMap<String, String>();

	/**
	 * Joins amount and code type with an underscore: rmb 6 and codeType "A" give "6_A", and a null
	 * codeType gives "6_null".
	 */
	private static String key(int rmb, String codeType) {
		return rmb + "_" + codeType;
	}

	/**
	 * Reads the property on every call and falls back to a default host, so a property set after
	 * loading still changes the returned URL.
	 */
	private static String serverUrl(String path) {
		return "http://" + System.getProperty("server.address", "127.0.0.1:8765") + path;
	}

	public boolean isDebug() {
		return debug;
	}

	public String getGameName() {
		return gameName;
	}

	public String getUnicomWoGameAppid() {
		return unicomWoGameAppid;
	}

	public String getUnicomWoGameCpCode() {
		return unicomWoGameCpCode;
	}

	public String getUnicomWoGameCpId() {
		return unicomWoGameCpId;
	}

	public String getUnicomWoCompayName() {
		return unicomWoCompayName;
	}

	public String getUnicomWoCompayPhone() {
		return unicomWoCompayPhone;
	}

	public String getUnicomWoGameName() {
		return unicomWoGameName;
	}

	/**
	 * Returns null when no entry has the joined key, as do the other map lookups below.
	 */
	public String getUnicomWoProductCode(int rmb, String codeType) {
		return unicomWoProductCodes.get(key(rmb, codeType));
	}

	public String getUnicomWoProductName(int rmb, String codeType) {
		return unicomWoProductNames.get(key(rmb, codeType));
	}

	public String getUnicomWoPayClientNotifyUrl() {
		return serverUrl("/androidads/wopaynotify.jsp");
	}

	public String getUnicomWoPayAppKey() {
		return unicomWoPayAppKey;
	}

	public String getCT189ProductCode(int rmb, String codeType) {
		return ct189ProductCodes.get(key(rmb, codeType));
	}

	public String getCT189PayClientNotifyUrl() {
		return serverUrl("/androidads/ct189paynotify.jsp");
	}

	public String getCT189PayAppKey() {
		return ct189PayAppKey;
	}

	public String getCTEstroreProductName(int rmb, String codeType) {
		return ctEstoreProductNames.get(key(rmb, codeType));
	}

	public String getCTEstroreProductCode(int rmb, String codeType) {
		return ctEstoreProductCodes.get(key(rmb, codeType));
	}
}
