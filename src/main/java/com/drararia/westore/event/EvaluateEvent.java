/*
 * Carries one string value, set in the constructor and returned by getBean.
 */
package com.drararia.westore.event;

public class EvaluateEvent {
	
	// 传递数据
	private String data;
	
	public EvaluateEvent(String data) {
		this.data = data;
	}

	public String getBean() {
		return data;
	}
}
