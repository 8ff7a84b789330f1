/*
 * Carries one string value returned by getBean; the field is public, so it can be reassigned.
 */
package com.drararia.westore.event;

public class LikeEvent {
	public String data;
	
	public LikeEvent(String data) {
		this.data = data;
	}

	public String getBean() {
		return data;
	}
}
