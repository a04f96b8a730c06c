/*
 * Drives GdNaviLocation under Robolectric, first along the success path: the address is geocoded,
 * a location fix arrives, a route is planned, and the navigation screen opens and speaks guidance.
 * Then it covers four failures, each of which must show a toast and finish the activity. The AMap
 * classes answer on the main looper, so navigate idles that looper after feeding the fix.
 */
package com.norlevik.platform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.amap.api.navi.AMapNaviView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GdNaviLocationTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Opens GdNaviLocation as the app does, feeds it a fix (NaN: the network provider is off) and runs what it posted. */
	private GdNaviLocation navigate(String address, double latitude) {
		LocationManager locationManager = app.getSystemService(LocationManager.class);
		// With the provider off, LocationManagerProxy answers at once with error code 1, so a NaN
		// latitude needs no simulated fix.
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, !Double.isNaN(latitude));
		Intent intent = new Intent(app, GdNaviLocation.class).putExtra("location", address).putExtra("city", "北京");
		GdNaviLocation activity = Robolectric.buildActivity(GdNaviLocation.class, intent).setup().get();
		if (!Double.isNaN(latitude)) {
			Location fix = new Location(LocationManager.NETWORK_PROVIDER);
			fix.setLatitude(latitude);
			fix.setLongitude(116.3);
			shadowOf(locationManager).simulateLocation(fix);
		}
		// Geocoding, route calculation and the forwarded fix all run from the main looper; idling
		// it lets the activity finish or start the next screen before returning.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void navigatesToAddressAndSpeaksGuidance() {
		assertTrue(navigate("天安门", 39.9).isFinishing());
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(SimpleViewActivity.class.getName(), next.getComponent().getClassName());

		SimpleViewActivity navigation = Robolectric.buildActivity(SimpleViewActivity.class, next).setup().get();
		ViewGroup content = navigation.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof AMapNaviView);
		// 8391 is the straight-line distance AMapNavi measures from the fix 39.9,116.3 to 天安门 at
		// 39.908692,116.397477, rounded to whole metres.
		assertEquals("开始导航，全程8391米", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
	}

	@Test
	public void failuresToastAndFinish() {
		// 火星基地 is not in GeocodeSearch's table, so its search succeeds with no address; a blank
		// name gets rCode 24; latitude 100 is no valid coordinate, so the route fails with code 1;
		// NaN turns the provider off.
		assertToastAndFinish("抱歉，此地址无法导航", navigate("火星基地", 39.9));
		assertToastAndFinish("抱歉,找不到对应的地址", navigate(" ", 39.9));
		assertToastAndFinish("规划失败,错误码1", navigate("天安门", 100));
		assertToastAndFinish("定位出现异常,无法导航", navigate("天安门", Double.NaN));
	}

	private static void assertToastAndFinish(String toast, GdNaviLocation activity) {
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
