/*
 * One selectable entry read from corp_id and name, plus an isSelect flag that init leaves
 * untouched, false until setIsSelect is called.
 */
package com.drararia.westore.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A choice in a selection dialog, e.g. a logistics company.
 */
public class DialogSelectBean extends BaseBean {

	private String corp_id;
	private String name;
	private boolean isSelect = false;

	@Override
	protected void init(JSONObject json) throws JSONException {
		// optString gives "" for a missing key.
		corp_id = json.optString("corp_id");
		name = json.optString("name");
	}

	public String getCorp_id() {
		return corp_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
