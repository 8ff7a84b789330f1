/*
 * Carries one string value, set in the constructor and returned by getBean.
 */
package com.drararia.westore.event;

public class CommonEvent {

	// 传递数据
	private String data;

	public CommonEvent(String data) {
		this.data = data;
	}

	public String getBean() {
		return data;
	}
}
