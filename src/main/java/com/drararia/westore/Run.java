/*
 * Shared helpers: excuteJsonTask starts a JsonTask with its handler, checkRequestJson reads the
 * server's "rsp" flag and can alert the "data" message, and the rest check text the user typed.
 */
package com.drararia.westore;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.drararia.westore.http.JsonTask;
import com.drararia.westore.http.JsonTaskHandler;
import com.drararia.westore.util.Util;

import java.io.File;

import org.json.JSONObject;

/**
 * Runs the JSON tasks and checks their answers; small shared checks of user input.
 */
public class Run {

	/** Folder for the pictures prepared for upload; set by AgentApplication. */
	public static File doCacheFolder;

	public static void excuteJsonTask(JsonTask task, JsonTaskHandler handler) {
		// The thread pool executor lets several tasks run at once instead of queueing on
		// AsyncTask's serial executor.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, handler);
	}

	/**
	 * True when the server answered rsp "succ"; otherwise its "data" message is alerted.
	 */
	public static boolean checkRequestJson(Context context, JSONObject json) {
		return checkRequestJson(context, json, true);
	}

	public static boolean checkRequestJson(Context context, JSONObject json, boolean alertError) {
		if ("succ".equals(json.optString("rsp"))) {
			return true;
		}
		if (alertError) {
			alert(context, json.optString("data"));
		}
		return false;
	}

	public static void alert(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton("确定", null).show();
	}

	public static boolean containsEmoji(String text) {
		// Steps by code point, so a character stored as two chars is read whole; e.g. U+1F600
		// gives 0x1F600, which is at least 0x1F000. Empty text returns false.
		for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
			int c = text.codePointAt(i);
			if (c >= 0x1F000 || (c >= 0x2600 && c <= 0x27BF)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isChinesePhoneNumber(String text) {
		// matches needs the whole text to fit: 1, then 3 to 9, then nine digits, eleven in all;
		// "12000000000" fails on its second digit.
		return text.matches("1[3-9]\\d{9}");
	}

	public static String buildString(String... parts) {
		return Util.buildString(parts);
	}
}
