/*
 * Holds the id, name, image id and special_detail read from one JSON object; missing keys become
 * "".
 */
package com.drararia.westore.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A subject, or a goods of a subject.
 */
public class HomeSubjectBean extends BaseBean {

	private String id;
	private String name;
	private String image_id;
	private String special_detail;

	@Override
	protected void init(JSONObject json) throws JSONException {
		id = json.optString("id");
		name = json.optString("name");
		// HomeSubjectAdapter passes this value as the picture URL.
		image_id = json.optString("image_id");
		special_detail = json.optString("special_detail");
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImage_id() {
		return image_id;
	}

	public String getSpecial_detail() {
		return special_detail;
	}
}
