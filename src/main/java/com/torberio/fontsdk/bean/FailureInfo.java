/*
 * Carries an error code and message built from a JSON object's "error_code" and "error_msg" keys.
 * The file and string factories both funnel into createFailureInfoByJson. Text that is not valid
 * JSON therefore gives a FailureInfo with the defaults 0 and "" rather than an exception. The
 * three constants give fixed codes 101 to 103.
 */
package com.torberio.fontsdk.bean;

import com.torberio.fontsdk.util.FontFileUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json解析之后的错误信息类
 */
public class FailureInfo {
	public static final int NOT_SUPPORT             = 101;
	/** 字体包下载失败 */
	public static final int DOWNLOAD_FAILURE        = 102;
	/** 下载完成字体包文件不存在 */
	public static final int DOWNLOADED_FILES_NOT_EXISTS = 103;

	/** 错误信息的错误代码 */
	private int errorCode = 0;
	/** 错误信息的错误消息 */
	private String errorMessage = "";

	public FailureInfo() {
	}

	/**
	 * FailureInfo的构造函数
	 * 
	 * @param errorCode
	 *            json解析之后的错误信息
	 * @param errorMessage
	 *            json解析之后的错误消息
	 */
	public FailureInfo(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	/**
	 * Reads the file's text with FontFileUtils.readText and parses it the same way as
	 * createFailureInfoByString.
	 */
	public static FailureInfo createFailureInfoByFile(String filePath) {
		return   FailureInfo.createFailureInfoByString(FontFileUtils.readText(filePath));
	}

	

	/**
   * 创建错误信息类
   *
   * @param json json对象
   * @return FailureInfo 错误信息类
   */
  public static FailureInfo createFailureInfoByJson(JSONObject json) {
		FailureInfo info = new FailureInfo();
		// A null json, as passed on after a parse failure, leaves both defaults. Each key is read
		// only when present, so a missing key keeps its current value. For example,
		// {"error_code":5} gives code 5 and message "".
		if(json != null){
			if(json.has("error_code"))
				info.setErrorCode(json.optInt("error_code"));
			if(json.has("error_msg"))
				info.setErrorMessage(json.optString("error_msg"));
		}
		return info;

	}

	/**
	 * A JSONException is printed and leaves json null, which createFailureInfoByJson turns into a
	 * default FailureInfo.
	 */
	public static FailureInfo createFailureInfoByString(String str) {
		  JSONObject json = null;
	    try {
	      json = new JSONObject(str);
	    } catch (JSONException e) {
	      e.printStackTrace();
	    }
		return FailureInfo.createFailureInfoByJson(json);
		
	}

	/**
	 * 获取错误代码
	 * 
	 * @return int 错误代码
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * 获取错误信息
	 * 
	 * @return String 错误信息
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * 设置错误代码
	 * 
	 * @param errorCode
	 *            错误代码
	 */
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * 设置错误信息
	 * 
	 * @param errorMessage
	 *            错误信息
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
