/*
 * Represents one delivery option for an order. It is filled from a JSON object whose five string
 * fields are copied as they are, plus two flags for the selected and the default choice.
 */
package com.drararia.westore.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配送方式 
 */
public class OrderExpressBean extends BaseBean {

	private String corp_id;
	private String dt_name;
	private String money;
	private String ordernum;
	private String shipping;// as 配送 name

	/**
	 * isSelect and isDefault are not read from JSON. They start false and change only through
	 * their setters.
	 */
	private boolean isSelect = false;

	private boolean isDefault = false;

	/**
	 * Running init again refreshes only the five JSON fields and leaves isSelect and isDefault as
	 * they were.
	 */
	@Override
	protected void init(JSONObject jObject) throws JSONException {

		corp_id = jObject.optString("corp_id");
		dt_name = jObject.optString("dt_name");
		// money stays a string; a missing key gives an empty string rather than null, as with each
		// optString call here.
		money = jObject.optString("money");
		ordernum = jObject.optString("ordernum");
		shipping = jObject.optString("shipping");
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public String getCorp_id() {
		return corp_id;
	}

	public void setCorp_id(String corp_id) {
		this.corp_id = corp_id;
	}

	public String getDt_name() {
		return dt_name;
	}

	public void setDt_name(String dt_name) {
		this.dt_name = dt_name;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getOrdernum() {
		return ordernum;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}

	public String getShipping() {
		return shipping;
	}

	public void setShipping(String shipping) {
		this.shipping = shipping;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

}
