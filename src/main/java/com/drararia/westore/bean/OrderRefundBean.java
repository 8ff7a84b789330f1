/*
 * Reads one after-sales record: five text fields straight from JSON and, when present, the "items"
 * array parsed into nested OrderRefundShopBean entries. Amounts, counts and statuses stay as the
 * server's strings.
 */
package com.drararia.westore.bean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An after-sales (refund) record of an order, with the order's items.
 */
public class OrderRefundBean extends BaseBean {

	private String order_id;
	private String cur_amount;
	private String type;
	private String title;
	private String afterrec_status;
	/**
	 * Starts empty, so a record without "items" still returns a usable list.
	 */
	private ArrayList<OrderRefundShopBean> orderRefundShopList = new ArrayList<OrderRefundShopBean>();

	@Override
	protected void init(JSONObject json) throws JSONException {
		order_id = json.optString("order_id");
		cur_amount = json.optString("cur_amount");
		type = json.optString("type");
		title = json.optString("title");
		afterrec_status = json.optString("afterrec_status");
		if (json.has("items")) {
			// getString returns the array as text, which toModelList parses again; a value that is
			// not an array throws JSONException after the five fields above are already set.
			orderRefundShopList = toModelList(json.getString("items"), OrderRefundShopBean.class);
		}
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getCur_amount() {
		return cur_amount;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAfterrec_status() {
		return afterrec_status;
	}

	public void setAfterrec_status(String afterrec_status) {
		this.afterrec_status = afterrec_status;
	}

	public ArrayList<OrderRefundShopBean> getOrderRefundShopList() {
		return orderRefundShopList;
	}

	/**
	 * One item line, with product_bn, num, name and price kept as strings; public and static, so
	 * toModelList can build it with newInstance.
	 */
	public static class OrderRefundShopBean extends BaseBean {

		private String product_bn;
		private String num;
		private String name;
		private String price;

		@Override
		protected void init(JSONObject json) throws JSONException {
			product_bn = json.optString("product_bn");
			num = json.optString("num");
			name = json.optString("name");
			price = json.optString("price");
		}

		public String getProduct_bn() {
			return product_bn;
		}

		public String getNum() {
			return num;
		}

		public String getName() {
			return name;
		}

		public String getPrice() {
			return price;
		}
	}
}
