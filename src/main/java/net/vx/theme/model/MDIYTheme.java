/*
 * Holds one DIY theme entry: an integer id and template id, plus strings for thumbnail, launcher,
 * chatting and chatlist, each of the last three paired with a Front variant. All of them are set
 * and read through plain accessors. The class does no parsing, so callers fill it field by field.
 */
package net.vx.theme.model;

import org.json.JSONObject;

public class MDIYTheme {
	int id;
	String thumbnail;
	String launcher;
	String launcherFront;
	String chatting;
	String chattingFront;
	String chatlist;
	String chatlistFront;
	int template_id;
	
	/**
	 * Starts as an empty JSON object, and no setter writes to it, so any content comes from
	 * callers changing the object returned by getData.
	 */
	JSONObject data=new JSONObject();

	public String getChatlist() {
		return chatlist;
	}

	public String getChatlistFront() {
		return chatlistFront;
	}

	public String getChatting() {
		return chatting;
	}

	public String getChattingFront() {
		return chattingFront;
	}

	public JSONObject getData() {
		return data;
	}

	public int getId() {
		return id;
	}

	public String getLauncher() {
		return launcher;
	}

	public String getLauncherFront() {
		return launcherFront;
	}

	public int getTemplate_id() {
		return template_id;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setChatlist(String chatlist) {
		this.chatlist = chatlist;
	}

	public void setChatlistFront(String chatlistFront) {
		this.chatlistFront = chatlistFront;
	}

	public void setChatting(String chatting) {
		this.chatting = chatting;
	}

	public void setChattingFront(String chattingFront) {
		this.chattingFront = chattingFront;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLauncher(String launcher) {
		this.launcher = launcher;
	}

	public void setLauncherFront(String launcherFront) {
		this.launcherFront = launcherFront;
	}

	public void setTemplate_id(int template_id) {
		this.template_id = template_id;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	@Override
	public String toString() {
		// Prints only the JSON held in data, not the fields above, so values passed to the setters
		// do not appear in this text.
		return data.toString();
	}
	
	
}
