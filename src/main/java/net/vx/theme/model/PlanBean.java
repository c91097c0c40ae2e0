/*
 * Represents one plan with a code, name, value, cost, coupon and id. Plans are built from a JSON
 * array through parse and passed between components as Parcelables. toString lists every field on
 * one line.
 */
package net.vx.theme.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanBean implements Parcelable {
	private String code;
	private String name;
	private int value;
	private int cost;
	private int coupon;
	private int id;

	/**
	 * Reads in the same order writeToParcel writes, with coupon before value and cost. Both sides
	 * must change together, or later fields take the wrong values.
	 */
	PlanBean(Parcel in) {
		code = in.readString();
		name = in.readString();
		coupon = in.readInt();
		value = in.readInt();
		cost = in.readInt();
		id = in.readInt();
	}

	/**
	 * code and name are required and throw when missing. The integer fields use optInt, so a
	 * missing one becomes 0.
	 */
	public PlanBean(JSONObject json) throws JSONException {
		code = json.getString("code");
		name = json.getString("name");
		coupon = json.optInt("coupon");
		value = json.optInt("value");
		cost = json.optInt("cost");
		id = json.optInt("id");
	}

	public static final Creator<PlanBean> CREATOR = new Creator<PlanBean>() {
		
		@Override
		public PlanBean[] newArray(int size) {
			return new PlanBean[size];
		}
		
		@Override
		public PlanBean createFromParcel(Parcel source) {
			return new PlanBean(source);
		}
	};
	
	/**
	 * Any element that is not an object, or that lacks code or name, aborts the whole parse with
	 * JSONException.
	 */
	public static ArrayList<PlanBean> parse(JSONArray arr) throws JSONException {
		ArrayList<PlanBean> infoList = new ArrayList<PlanBean>();
		for (int i = 0; i < arr.length(); i++) {
			infoList.add(new PlanBean(arr.getJSONObject(i)));	
		}
		return infoList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getCode() {
		return code;
	}

	public int getCost() {
		return cost;
	}

	public int getCoupon() {
		return coupon;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("code = ").append(code).append(" ,name = ").append(name)
				.append(" ,value = ").append(value).append(" ,cost = ")
				.append(cost).append(" ,id = ").append(id)
				.append(" ,coupon = ").append(coupon);
		return sb.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
		dest.writeString(name);
		dest.writeInt(coupon);
		dest.writeInt(value);
		dest.writeInt(cost);
		dest.writeInt(id);
	}
}
