/*
 * Reads one flash-sale row's type, name, image id and image url from JSON.
 */
package com.drararia.westore.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A flash-sale row: type 0 is a subject banner, 1 a goods tile.
 */
public class HomeFlashBean extends BaseBean {

	private int type;
	private String name;
	private String image_id;
	private String image_url;

	@Override
	protected void init(JSONObject json) throws JSONException {
		// optInt gives 0 when "type" is missing or not a number, so such a row counts as a subject
		// banner.
		type = json.optInt("type");
		name = json.optString("name");
		image_id = json.optString("image_id");
		image_url = json.optString("image_url");
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getImage_id() {
		return image_id;
	}

	public String getImage_url() {
		return image_url;
	}
}
