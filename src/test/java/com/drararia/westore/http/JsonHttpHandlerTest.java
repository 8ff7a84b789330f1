/*
 * Pins down the status strings that both JsonHttpHandler send methods return on failure. They
 * return "500" when no connection can be made and "404" when the stub answers an unknown path with
 * an error.
 */
package com.drararia.westore.http;

import static org.junit.Assert.assertEquals;

import com.drararia.westore.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonHttpHandlerTest {

	@Test
	public void unreachableServerGives500AndServerErrorGives404() throws Exception {
		StubServer.start();
		JsonRequestBean request = new JsonRequestBean("mobileapi.index.index");
		// The stub's real address is kept so the second case can build a path on the same server.
		String api = request.url;

		// Nothing listens on port 1 of the loopback address, so the connection fails.
		request.url = "http://127.0.0.1:1/api";
		assertEquals("500", JsonHttpHandler.senddata_upload(request));
		assertEquals("500", JsonHttpHandler.senddata(request));

		// The stub answers an unknown path with an error status.
		request.url = api + "/missing";
		assertEquals("404", JsonHttpHandler.senddata_upload(request));
		assertEquals("404", JsonHttpHandler.senddata(request));
	}
}
