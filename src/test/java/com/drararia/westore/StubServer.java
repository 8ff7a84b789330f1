/*
 * Controls an external Python stub of the shop's API for Robolectric tests. start launches the
 * process only if nothing answers on the API port and none was started, waits for it to listen,
 * then resets its data. state and the private call helper reach the stub over plain HTTP at the
 * API url's host and port. waitFor drives the Robolectric main looper while real background
 * threads finish their requests.
 */
package com.drararia.westore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/**
 * Starts the stub of the shop's server (stubs/server.py) once per test run, on the port of the
 * app's api_url setting, and reads its state.
 */
public final class StubServer {

	/**
	 * Shared by all tests in the JVM; it is non-null after the first launch, so later starts skip
	 * launching.
	 */
	private static Process process;

	private StubServer() {
	}

	/** Starts the stub if nothing listens yet, and resets its state to the seed. */
	public static synchronized void start() throws Exception {
		URI api = new URI(AgentApplication.apiUrl);
		// A stub already listening, e.g. from an earlier run, is reused rather than started again.
		if (!listening(api) && process == null) {
			process = new ProcessBuilder("python3", "stubs/server.py", String.valueOf(api.getPort()))
					.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
			final Process started = process;
			// Kills the child process when the test JVM exits, since nothing else stops it.
			Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
			// Polls up to 200 times at 50 ms, about 10 s; if the stub never listens, the reset
			// call below fails.
			for (int i = 0; i < 200 && !listening(api); i++) {
				Thread.sleep(50);
			}
		}
		// Runs on every start, so each test begins from the seed data whatever earlier tests
		// changed.
		call("/reset", "POST");
	}

	/** The stub's whole state. */
	public static JSONObject state() throws Exception {
		return new JSONObject(call("/state", "GET"));
	}

	/**
	 * Runs the main looper, moving its clock on, until the condition holds, for at most ten
	 * seconds; the clock must move because Volley hands pictures over 100 ms after they arrive.
	 */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Moves the paused main looper's clock by 20 ms and runs what became due, so delayed
			// posts get delivered.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met within 10 s");
			}
			// A real sleep gives the real worker threads time to finish their HTTP calls.
			Thread.sleep(20);
		}
	}

	private static boolean listening(URI api) {
		// Opening a TCP connection is the check; any failure counts as not listening.
		try (Socket socket = new Socket(api.getHost(), api.getPort())) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static String call(String path, String method) throws Exception {
		URI api = new URI(AgentApplication.apiUrl);
		// Only scheme, host and port come from the API url; its path is replaced by the given one.
		HttpURLConnection connection = (HttpURLConnection) new URL(api.getScheme(), api.getHost(), api.getPort(), path)
				.openConnection();
		connection.setRequestMethod(method);
		// getInputStream throws for error status codes, so a failing stub call fails the test.
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString(StandardCharsets.UTF_8);
		}
	}
}
