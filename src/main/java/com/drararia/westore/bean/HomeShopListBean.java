/*
 * Maps one goods entry of a home-page shop list from JSON into plain fields, read in a single init
 * pass and then served by getters and setters.
 */
package com.drararia.westore.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeShopListBean extends BaseBean {

	private static final long serialVersionUID = -6497182552793066417L;

	private String goods_id;
	
	private String bn;
	private String name;
	private String image_default_id;

	private String cost;
	private String mktprice;
	
	private int likes_num;
	private int is_like;
	
	
	/**
	 * Only opt getters are used here, so missing keys cause no exception despite the throws
	 * clause.
	 */
	@Override
	protected void init(JSONObject jSon) throws JSONException {
		goods_id = jSon.optString("goods_id");
		name = jSon.optString("name");
		bn = jSon.optString("bn");
		// Prices are kept as the raw JSON strings with no number parsing, so a missing key leaves
		// an empty string.
		cost = jSon.optString("cost");
		mktprice = jSon.optString("mktprice");
		image_default_id = jSon.optString("image_default_id");
		// optInt yields 0 when a key is missing or not a number, so 0 likes and an is_like of 0
		// also stand for absent data.
		likes_num = jSon.optInt("likes_num");
		is_like = jSon.optInt("is_like");
	}

	public int getLikes_num() {
		return likes_num;
	}

	public void setLikes_num(int likes_num) {
		this.likes_num = likes_num;
	}

	public int getIs_like() {
		return is_like;
	}

	public void setIs_like(int is_like) {
		this.is_like = is_like;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage_default_id() {
		return image_default_id;
	}

	public void setImage_default_id(String image_default_id) {
		this.image_default_id = image_default_id;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getBn() {
		return bn;
	}

	public void setBn(String bn) {
		this.bn = bn;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getMktprice() {
		return mktprice;
	}

	public void setMktprice(String mktprice) {
		this.mktprice = mktprice;
	}
	

	
}
