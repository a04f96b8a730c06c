/*
 * Checks Request against a local AndroidPhp server and checks what its request builders produce.
 * The post test polls for up to about ten seconds (500 × 20 ms) until the WebView has a page. It
 * then checks that the page was loaded on the main thread, with the posted URL as its base, and
 * that it names client xtjcw. The builder test checks each builder's request id, URL and ordered
 * fields.
 */
package com.norlevik.platform.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidphp.AndroidPhp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
	@Test
	public void requestPostShowsServerPageForClient() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from getAddress.
		HttpServer server = AndroidPhp.start(0);
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/android.php";
		final Thread[] loadThread = new Thread[1];
		WebView web = new WebView(RuntimeEnvironment.getApplication()) {
			@Override
			public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
				// Records the loading thread, so the test can prove the result was handed back to
				// the main thread before touching the WebView.
				loadThread[0] = Thread.currentThread();
				super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
			}
		};
		Request.requestPost(web, url, Constant.cli_id);
		LoadDataWithBaseURL page = null;
		for (int i = 0; i < 500 && page == null; i++) {
			Thread.sleep(20);
			// The sleep gives the request time to finish; idling then runs whatever it posted back
			// to the main looper.
			shadowOf(Looper.getMainLooper()).idle();
			page = shadowOf(web).getLastLoadDataWithBaseURL();
		}
		// The server is stopped before any assertion, so a failed check cannot leave the port
		// bound.
		server.stop(0);
		assertEquals(Looper.getMainLooper().getThread(), loadThread[0]);
		assertEquals(url, page.baseUrl);
		assertTrue(page.data, page.data.contains("Client xtjcw"));
	}

	@Test
	public void buildersCarryActAndFields() {
		Request img = Request.requestImg(7, "abc");
		assertEquals(Request.REQUEST_IMG_STREAM, img.reqID);
		assertEquals(Constant.webservice_url, img.url);
		// The expected string also fixes the field order, with act first.
		assertEquals("[act=upload_img, user_id=7, photo_stream=abc]", img.nameValuePairs.toString());
		Request status = Request.requestStatus("o1");
		assertEquals(Request.REQUEST_PAY, status.reqID);
		assertEquals("[act=pay, order_id=o1]", status.nameValuePairs.toString());
		Request params = Request.requestPayParams("o2");
		assertEquals(Request.REQUEST_PAY_PARAMS, params.reqID);
		assertEquals(Constant.webservice_url, params.url);
		assertEquals("[act=pay_info, order_id=o2]", params.nameValuePairs.toString());
	}
}
