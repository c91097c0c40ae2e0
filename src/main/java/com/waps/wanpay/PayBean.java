/*
 * Plain data holder: each of the six fields has a getter and setter that read or write it
 * directly, with no checks. The fields are package-private, so classes in the same package can
 * also read and write them without the accessors.
 */
package com.waps.wanpay;

/**
 * One order handed to PayTools.Pay: the goods, the price in yuan and the order the server made.
 */
public class PayBean {
	String orderId;
	String userid;
	float price;
	String goodsName;
	String goodsDesc;
	String notifyUrl;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
}
