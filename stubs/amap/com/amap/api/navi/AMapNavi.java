/* Stand-in for the AMap SDK: one navigator per app. A driving route is the straight line from start to end,
   answered later on the main thread; navigation on it reports a text made from the route. */
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
	public static final int DrivingDefault = 0;
	public static final int GPSNaviMode = 1;
	private static AMapNavi instance;
	private final Context app;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
	private float routeLength = -1;

	private AMapNavi(Context app) {
		this.app = app;
	}

	public static synchronized AMapNavi getInstance(Context context) {
		if (instance == null || instance.app != context.getApplicationContext()) {
			instance = new AMapNavi(context.getApplicationContext());
		}
		return instance;
	}

	public void setAMapNaviListener(AMapNaviListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeAMapNaviListener(AMapNaviListener listener) {
		listeners.remove(listener);
	}

	/** Fails with code 1 where the start or end is no valid coordinate. */
	public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
		// wayPoints and strategy are ignored in this stub, unlike AMap, which plans the route
		// through the way points by the chosen strategy.
		final NaviLatLng start = from.get(0), end = to.get(to.size() - 1);
		handler.post(() -> {
			routeLength = -1;
			if (valid(start) && valid(end)) {
				float[] length = new float[1];
				Location.distanceBetween(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude(), length);
				routeLength = length[0];
			}
			for (AMapNaviListener listener : listeners) {
				if (routeLength < 0) {
					listener.onCalculateRouteFailure(1);
				} else {
					listener.onCalculateRouteSuccess();
				}
			}
		});
		return true;
	}

	private static boolean valid(NaviLatLng point) {
		return Math.abs(point.getLatitude()) <= 90 && Math.abs(point.getLongitude()) <= 180;
	}

	public boolean startNavi(int naviMode) {
		if (routeLength < 0) {
			return false;
		}
		for (AMapNaviListener listener : listeners) {
			listener.onStartNavi(naviMode);
			listener.onGetNavigationText(1, "开始导航，全程" + Math.round(routeLength) + "米");
		}
		return true;
	}
}
