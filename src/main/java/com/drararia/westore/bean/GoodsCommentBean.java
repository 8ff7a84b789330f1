/*
 * Fills one product review from a JSON object in init. The timestamp in seconds becomes a
 * yyyy-MM-dd string, and the anonymity flag is read from a nested addon object; getters and
 * setters then expose the stored values.
 */
package com.drararia.westore.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsCommentBean extends BaseBean {
	
	private String author;//用户名
	private String comment;//评论内容
	private String spec_info;//商品规格
	private String author_avatar;//用户头像
	private boolean display;//是否匿名显示
	private String time;
	@Override
	protected void init(JSONObject jSon) throws JSONException {
		try {
			author = jSon.optString("author");
			comment = jSon.optString("comment");
			spec_info = jSon.optString("spec_info");
			author_avatar = jSon.optString("author_avatar");
			// Appending three zeros turns seconds into milliseconds, so 1500000000 becomes
			// 1500000000000; a missing time gives "000", which parses to 0.
			time = jSon.optString("time")+"000";
			Date d = new Date(Long.parseLong(time));
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			// The date is formatted in the default time zone, so the same timestamp can show a
			// different day elsewhere.
			time = sf.format(d);
			// Only the exact string YES sets true. With no addon object this line throws, the
			// catch swallows it, and display keeps its earlier value.
			display = jSon.optJSONObject("addon").optString("hidden_name").equals("YES");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean isDisplay() {
		return display;
	}
	public void setDisplay(boolean display) {
		this.display = display;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getSpec_info() {
		return spec_info;
	}
	public void setSpec_info(String spec_info) {
		this.spec_info = spec_info;
	}
	public String getAuthor_avatar() {
		return author_avatar;
	}
	public void setAuthor_avatar(String author_avatar) {
		this.author_avatar = author_avatar;
	}
	
	
}
