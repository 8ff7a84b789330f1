/*
 * Holds one home-page shop section parsed from JSON. init copies the name, type and eng strings
 * and turns the info array into a new list of HomeShopItemBean entries, each filled by its own
 * init. img_url and isCheckedImg are not read from JSON and change only through their setters.
 */
package com.drararia.westore.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeShopBean extends BaseBean {

	private static final long serialVersionUID = -6497182552793066417L;

	private String name;
	private String type;
	private String eng;
	private String img_url;
	private boolean isCheckedImg = false;
	private ArrayList<HomeShopItemBean> itemList = new ArrayList<HomeShopBean.HomeShopItemBean>();

	@Override
	protected void init(JSONObject jSon) throws JSONException {
		name = jSon.optString("name");
		type = jSon.optString("type");
		eng = jSon.optString("eng");
		JSONArray jsonArray = jSon.optJSONArray("info");
		ArrayList<HomeShopItemBean> info = new ArrayList<HomeShopBean.HomeShopItemBean>();
		// A missing or non-array info gives zero passes and an empty list; an element that is not
		// an object makes getJSONObject throw out of init.
		for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
			HomeShopItemBean itemBean = new HomeShopItemBean();
			itemBean.init(jsonArray.getJSONObject(i));
			info.add(itemBean);
		}
		// The new list replaces the old one, so calling init again does not add to earlier items.
		this.setItemList(info);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getEng() {
		return eng;
	}

	public void setEng(String eng) {
		this.eng = eng;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public boolean isCheckedImg() {
		return isCheckedImg;
	}

	public void setIsCheckedImg(boolean isCheckedImg) {
		this.isCheckedImg = isCheckedImg;
	}

	public ArrayList<HomeShopItemBean> getItemList() {
		return itemList;
	}

	public void setItemList(ArrayList<HomeShopItemBean> itemList) {
		this.itemList = itemList;
	}

	/**
	 * As a non-static inner class, each item needs an enclosing HomeShopBean, which init supplies
	 * through this.
	 */
	public class HomeShopItemBean extends BaseBean {

		private String name;
		private String id;

		@Override
		protected void init(JSONObject jSon) throws JSONException {
			name = jSon.optString("name");
			id = jSon.optString("id");
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}
}
