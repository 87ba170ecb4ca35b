/*
 * startServer starts a fresh server and sets the proxy properties before any call. stopServer
 * clears them, shuts the server down and resets the shared singletons. Subclasses queue bodies
 * with answer() before running code, read each posted request back with request(), and wait with
 * await() or Callback.await() until results reach the main looper.
 */
package com.mx.torvazo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.campus.conmon.GetInterFace;
import com.campus.conmon.GetNetData;
import com.campus.conmon.HttpGetNetData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Base of the tests that reach the campus web services: MockWebServer stands in for them through
 * the JVM's HTTP proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WebServiceTest {
	/**
	 * A new server for each test, since JUnit builds a new test object per test method.
	 */
	protected MockWebServer server = new MockWebServer();

	@Before
	public void startServer() throws Exception {
		server.start();
		// Plain http requests then go through the proxy, so calls to any host land here, and the
		// request line keeps the full target URL.
		System.setProperty("http.proxyHost", server.getHostName());
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@After
	public void stopServer() throws Exception {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.shutdown();
		resetSingletons();
	}

	/** EventBus and ImageLoader outlive a test in its sandbox */
	public static void resetSingletons() throws Exception {
		java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		// With the static default instance cleared, the next EventBus.getDefault() builds a new
		// bus.
		bus.set(null, null);
		ImageLoader.getInstance().destroy();
	}

	protected void answer(String body) {
		server.enqueue(new MockResponse().setBody(body));
	}

	/** The next request: its request line, then its decoded form body */
	protected String[] request() throws Exception {
		// Waits up to 10 seconds and fails the test when nothing arrives; both parts are
		// URL-decoded so assertions can match plain text and quotes.
		RecordedRequest r = server.takeRequest(10, TimeUnit.SECONDS);
		assertNotNull("no request", r);
		return new String[] { URLDecoder.decode(r.getRequestLine(), "UTF-8"), URLDecoder.decode(r.getBody().readUtf8(), "UTF-8") };
	}

	/** Runs the main looper until the condition holds, 10 s at most */
	protected static void await(BooleanSupplier done) throws Exception {
		// 500 rounds of a 20 ms sleep cap the wait at about 10 s; a timeout returns quietly and
		// leaves it to the caller's assertions to fail.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// One more idle delivers anything posted during the last round.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Records the answer that a call hands to its callback */
	public static class Callback implements GetInterFace.HttpInterface, HttpGetNetData.HttpGetInterFace {
		public GetNetData.GETDATA_STATE state;
		public String result;
		/**
		 * Set by onStart, so a test can check that the call announced its start even when it
		 * failed.
		 */
		public boolean started;

		@Override
		public void onStart() {
			started = true;
		}

		@Override
		public void onResult(GetNetData.GETDATA_STATE state, String result, String type) {
			// The type argument is dropped, so both callback interfaces record results the same
			// way.
			onResult(state, result);
		}

		@Override
		public void onResult(GetNetData.GETDATA_STATE state, String result) {
			this.state = state;
			this.result = result;
		}

		public Callback await() throws Exception {
			// Returns once state is non-null; if no result comes within the wait, state stays
			// null.
			WebServiceTest.await(() -> state != null);
			return this;
		}
	}
}
