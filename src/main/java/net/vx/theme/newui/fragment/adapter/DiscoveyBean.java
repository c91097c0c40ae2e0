/*
 * Describes one discover tile by its type, label, icon URL, target URL and visibility flag. parse
 * turns a server JSON array into beans, each set to type 10 so DiscoverAdapter treats it as a
 * web-link tile.
 */
package net.vx.theme.newui.fragment.adapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveyBean {

    private int type;
    private String name;
    private String imageUrl;
    private String targetUrl;
    private int visable ;
    
    
    public DiscoveyBean(){
    	
    }
    /**
     * optString and optInt do not throw: a missing name or URL becomes an empty string and a
     * missing visible becomes 0.
     */
    public DiscoveyBean(JSONObject obj){
    	name = obj.optString("name");
    	imageUrl= obj.optString("imageUrl");
    	visable = obj.optInt("visible");
    	// entries from the server are user-defined
    	type = 10;
    	targetUrl = obj.optString("targetUrl");
    }
    
    /**
     * Any element that is not a JSON object makes getJSONObject throw, which aborts the whole
     * parse.
     */
    public static ArrayList<DiscoveyBean> parse(JSONArray array) throws JSONException{
    	ArrayList<DiscoveyBean> beans = new ArrayList<DiscoveyBean>();
    	for(int i= 0 ; i<array.length();i++){
    		beans.add(new DiscoveyBean(array.getJSONObject(i)));
    	}
    	return beans;
    }
    
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVisable() {
        return visable;
    }

    public void setVisable(int visable) {
        this.visable = visable;
    }
}
