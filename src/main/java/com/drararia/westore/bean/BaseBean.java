/*
 * Beans subclass this and fill their fields in init from one JSON object; toModelList builds a
 * list of them from JSON array text.
 */
package com.drararia.westore.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the beans: each reads itself from one JSON object.
 */
public abstract class BaseBean implements Serializable {

	protected abstract void init(JSONObject json) throws JSONException;

	/**
	 * One bean of the given class for each object of the JSON array text.
	 */
	public static <T extends BaseBean> ArrayList<T> toModelList(String jsonArray, Class<T> cls)
			throws JSONException {
		// Text that is not an array throws JSONException; "[]" gives an empty list.
		JSONArray array = new JSONArray(jsonArray);
		ArrayList<T> list = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			T bean;
			try {
				bean = cls.newInstance();
			} catch (ReflectiveOperationException e) {
				// Wrapped as unchecked; init runs on each new bean only after construction, so the
				// constructor gets no JSON.
				throw new IllegalArgumentException(cls + " needs a public no-arg constructor", e);
			}
			bean.init(array.getJSONObject(i));
			list.add(bean);
		}
		return list;
	}
}
