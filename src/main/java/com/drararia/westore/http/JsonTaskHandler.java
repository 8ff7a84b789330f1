/*
 * Callers build a request through one method and hand its raw JSON reply text to the other.
 */
package com.drararia.westore.http;

/**
 * One request: task_request builds it on the worker thread, task_response gets the answer on the
 * UI thread.
 */
public interface JsonTaskHandler {

	JsonRequestBean task_request();

	void task_response(String json_str);
}
