/*
 * Performs the HTTP calls for a JsonRequestBean and turns every outcome into a string: the body on
 * status 200, SERVER_ERROR on any other status and NETWORK_ERROR when the exchange throws
 * IOException. Both senders build a request and pass it to execute. execute opens a fresh client
 * for that one call and closes it together with the response.
 */
package com.drararia.westore.http;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

/**
 * Sends a request and returns the body: "500" when the server can't be reached, "404" when it
 * answers with an error status.
 */
class JsonHttpHandler {

	static final String NETWORK_ERROR = "500";
	static final String SERVER_ERROR = "404";

	static String senddata(JsonRequestBean data) {
		// Params are URL-encoded as UTF-8: method mobileapi.goods.detail and goods_id 7 become
		// url?method=mobileapi.goods.detail&goods_id=7.
		return execute(new HttpGet(data.url + "?" + URLEncodedUtils.format(data.params, StandardCharsets.UTF_8)));
	}

	static String senddata_upload(JsonRequestBean data) {
		HttpPost post = new HttpPost(data.url);
		// Without files the params go as a urlencoded form; with files they go as multipart.
		if (data.files == null) {
			post.setEntity(new UrlEncodedFormEntity(data.params, StandardCharsets.UTF_8));
		} else {
			MultipartEntityBuilder builder = MultipartEntityBuilder.create();
			ContentType text = ContentType.create("text/plain", StandardCharsets.UTF_8);
			for (NameValuePair param : data.params) {
				builder.addTextBody(param.getName(), param.getValue(), text);
			}
			for (File file : data.files) {
				if (file != null) {
					// Every file part has the name "file"; null slots in the array are skipped.
					builder.addBinaryBody("file", file);
				}
			}
			post.setEntity(builder.build());
		}
		return execute(post);
	}

	private static String execute(HttpUriRequest request) {
		// Plain http only: the platform's own old org.apache.http.conn.ssl classes shadow
		// httpclient's, so its TLS socket factory can't be loaded.
		try (CloseableHttpClient client = HttpClients.custom().setConnectionManager(new BasicHttpClientConnectionManager(
				RegistryBuilder.<ConnectionSocketFactory>create().register("http", PlainConnectionSocketFactory.INSTANCE).build()))
				.build();
				CloseableHttpResponse response = client.execute(request)) {
			// Any status but 200, even another 2xx, gives SERVER_ERROR without reading the body.
			if (response.getStatusLine().getStatusCode() != 200) {
				return SERVER_ERROR;
			}
			return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// An https address also ends here: only "http" is registered, and the unknown scheme
			// fails as an IOException.
			return NETWORK_ERROR;
		}
	}
}
