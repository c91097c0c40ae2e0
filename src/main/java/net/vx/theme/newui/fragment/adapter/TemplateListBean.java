/*
 * Holds one template record parsed from JSON and exposes it through plain getters and setters. The
 * constructor fills every field with optXxx lookups, so missing or mistyped keys fall back to
 * defaults instead of throwing. parse turns a JSON array into a list of these beans in array
 * order.
 */
package net.vx.theme.newui.fragment.adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateListBean {
    private int price;
    private String package_size;
    private int flag;
    private String author;
    private int downloads;
    private String cover;
    private int id;
    private boolean is_buy;

    public TemplateListBean(JSONObject object){
        // A missing price becomes -1, which the adapter treats as share-to-unlock. Missing
        // downloads show as 100. The id defaults to 0, is_buy to false and author to an empty
        // string.
        int _price = object.optInt("price", -1);
        String _packag_size = object.optString("package_size","");
        int _flag = object.optInt("flag",0);
        String _author = object.optString("author");
        int _downloads = object.optInt("downloads",100);
        String _cover = object.optString("cover","");
        int _id = object.optInt("id");
        boolean _is_buy = object.optBoolean("is_buy");

        price = _price;
        package_size = _packag_size;
        flag = _flag;
        author = _author;
        downloads = _downloads;
        cover = _cover;
        id = _id;
        is_buy = _is_buy;
    }

    /**
     * An empty array gives an empty list. Any element that is not a JSON object makes
     * getJSONObject throw, so no partial list is returned.
     */
    public static List<TemplateListBean> parse(JSONArray jsonArray) throws JSONException{
        List<TemplateListBean> list = new ArrayList<>();
        for(int i =0;i<jsonArray.length();i++){
            TemplateListBean bean = new TemplateListBean(jsonArray.getJSONObject(i));
            list.add(bean);
        }
        return  list;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPackage_size() {
        return package_size;
    }

    public void setPackage_size(String package_size) {
        this.package_size = package_size;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getDownloads() {
        return downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIs_buy() {
        return is_buy;
    }

    public void setIs_buy(boolean is_buy) {
        this.is_buy = is_buy;
    }
}
