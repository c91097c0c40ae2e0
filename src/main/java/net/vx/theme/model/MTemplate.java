/*
 * Represents a purchasable template with an id, cover, price and bought flag, and keeps the full
 * source JSON in data. Instances are built from a JSON array through parse. They travel between
 * Android components as Parcelables, with data flattened to its string form and parsed back on the
 * receiving side.
 */
package net.vx.theme.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTemplate implements Parcelable {

	public static final Creator<MTemplate> CREATOR = new Parcelable.Creator<MTemplate>() {
		public MTemplate createFromParcel(Parcel parcel) {
			return new MTemplate(parcel);

		}

		public MTemplate[] newArray(int size) {
			return new MTemplate[size];
		}
	};

	int id;
	String cover;
	int price;
	boolean isBuy;
	JSONObject data;
	

	public MTemplate() {
	}

	/**
	 * cover, id, price and is_buy are required, so a missing one throws before data is assigned.
	 */
	public MTemplate(JSONObject json) throws JSONException {
		this.cover = json.getString("cover");
		this.id = json.getInt("id");
		this.price = json.getInt("price");
		this.isBuy = json.getBoolean("is_buy");
		data = json;
	}

	public static List<MTemplate> parse(JSONArray json) throws JSONException {

		List<MTemplate> infoList = new ArrayList<MTemplate>();
		for (int i = 0; i < json.length(); i++) {
			infoList.add(new MTemplate(json.getJSONObject(i)));
		}
		return infoList;
	}

	public int describeContents() {
		return 0;
	}

	public String getCover() {
		return cover;
	}

	public JSONObject getData() {
		return data;
	}

	public int getId() {
		return id;
	}

	public int getPrice() {
		return price;
	}

	public boolean isBuy() {
		return isBuy;
	}

	/**
	 * Fields must be read in the same order writeToParcel writes them. isBuy travels as 1 or 0. If
	 * the data string fails to parse, the exception is printed and data stays null.
	 */
	private MTemplate(Parcel in) {
		this.id = in.readInt();
		this.cover = in.readString();
		this.price = in.readInt();
		this.isBuy = in.readInt() == 1;
		try {
			this.data = new JSONObject(in.readString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void setBuy(boolean isBuy) {
		this.isBuy = isBuy;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setData(JSONObject data) {
		this.data = data;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(cover);
		dest.writeInt(price);
		dest.writeInt(isBuy ? 1 : 0);
		dest.writeString(data.toString());
	}
}
