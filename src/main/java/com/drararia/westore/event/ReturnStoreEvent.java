/*
 * Carries one string value returned by getBean; the field is public, so it can be reassigned.
 */
package com.drararia.westore.event;

public class ReturnStoreEvent {
	public String data;
	
	public ReturnStoreEvent(String data) {
		this.data = data;
	}

	public String getBean() {
		return data;
	}
}
