/*
 * Collects the params of one API call in the order they were added, starting with "method".
 * JsonHttpHandler reads params, url and files to send the call, and signatureParams digests the
 * params.
 */
package com.drararia.westore.http;

import com.drararia.westore.AgentApplication;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * A call of the shop's mobile API: the API method is sent as the param "method".
 */
public class JsonRequestBean {

	List<NameValuePair> params = new ArrayList<NameValuePair>();
	/**
	 * Copied from AgentApplication when the bean is built, so a bean made before the application's
	 * onCreate gets null.
	 */
	String url = AgentApplication.apiUrl;
	/** The HTTP verb; only "GET" sends a query string, anything else posts. */
	String method = "POST";
	/** Sent as a multipart upload when set. */
	public File[] files;

	public JsonRequestBean(String apiMethod) {
		addParams("method", apiMethod);
	}

	/** A null value is sent as an empty one. */
	public JsonRequestBean addParams(String key, String value) {
		params.add(new BasicNameValuePair(key, value == null ? "" : value));
		return this;
	}

	/**
	 * MD5 (lower-case hex) of the params sorted by name, joined as name=value with "&".
	 */
	String signatureParams() {
		// Sorts a copy, so the send order in params is unchanged; the sort is stable, so params
		// with the same name keep their added order.
		List<NameValuePair> sorted = new ArrayList<NameValuePair>(params);
		Collections.sort(sorted, new Comparator<NameValuePair>() {
			@Override
			public int compare(NameValuePair a, NameValuePair b) {
				return a.getName().compareTo(b.getName());
			}
		});
		StringBuilder text = new StringBuilder();
		for (NameValuePair param : sorted) {
			// Values are joined raw, without URL encoding: method=x plus a=1 gives "a=1&method=x".
			text.append(text.length() == 0 ? "" : "&").append(param.getName()).append('=').append(param.getValue());
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
			// BigInteger(1, …) reads the digest as positive, and %032x pads it with leading zeros
			// to 32 hex digits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}
}
