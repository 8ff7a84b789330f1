/*
 * Runs one JSON HTTP request off the UI thread. doInBackground signs the handler's request
 * parameters, sends the request and stores the reply in info. onPostExecute then hands info back
 * to the same handler on the UI thread, and isExcuting and isFinished track the run between those
 * two callbacks.
 */
package com.drararia.westore.http;

import android.os.AsyncTask;

import com.drararia.westore.util.Util;

import org.apache.http.NameValuePair;

public class JsonTask extends AsyncTask<JsonTaskHandler, Integer, JsonTaskHandler> {

	static final int ok = 200;

	public boolean isExcuting = false;
	public boolean isFinished = false;

	String info = "";

	// 运行在UI线程中，在调用doInBackground()之前执行
	@Override
	protected void onPreExecute() {
		isExcuting = true;
		isFinished = false;
	}

	// 后台线程中签名参数并发送请求
	@Override
	protected JsonTaskHandler doInBackground(JsonTaskHandler... handlers) {

		// Only the first handler is used; any extra handlers passed to execute are ignored.
		JsonTaskHandler handler = handlers[0];

		JsonRequestBean data = handler.task_request();

		// A sign parameter is added only when at least one parameter exists, and it is computed
		// before being appended.
		if (data.params.size() > 0) {
			String sign = data.signatureParams();
			data.addParams("sign", sign);
		}

		String nv = "";
		for (NameValuePair param : data.params) {
			nv = Util.buildString(nv, "&", param.getName(), "=",
					param.getValue());
		}
		Util.log(data.url, nv);

		// Any method other than exactly "GET", including null, is sent through senddata_upload.
		if ("GET".equals(data.method)) {
			info = JsonHttpHandler
					.senddata(data);
		} else {
			info = JsonHttpHandler
					.senddata_upload(data);
		}

		return handler;
	}

	// 运行在ui线程中，在调用publishProgress时触发
	@Override
	protected void onProgressUpdate(Integer... progresses) {
		System.out.println("" + progresses[0]);
	}

	// 运行在ui线程中，在doInBackground()执行完毕后执行
	@Override
	protected void onPostExecute(JsonTaskHandler handler) {
		Util.log(info);
		handler.task_response(info);

		isExcuting = false;
		isFinished = true;
	}

	// 任务被取消时在主线程调用
	@Override
	public void onCancelled() {
		super.onCancelled();

	}

}
