/* Stand-in for the AMap SDK: hands location requests on to Android's LocationManager. */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {
	private final LocationManager manager;
	private final Map<AMapLocationListener, LocationListener> forwarders = new HashMap<>();

	private LocationManagerProxy(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	/** minTime below 0 asks for one fix; with the provider off the listener gets a location whose error code is 1. */
	public void requestLocationData(String provider, final long minTime, float minDistance, final AMapLocationListener listener) {
		if (!manager.isProviderEnabled(provider)) {
			listener.onLocationChanged(new AMapLocation(provider, 1));
			return;
		}
		LocationListener forwarder = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				if (minTime < 0) {
					manager.removeUpdates(this);
				}
				listener.onLocationChanged(new AMapLocation(location));
			}
		};
		forwarders.put(listener, forwarder);
		manager.requestLocationUpdates(provider, Math.max(minTime, 0), minDistance, forwarder, Looper.getMainLooper());
	}

	public void removeUpdates(AMapLocationListener listener) {
		LocationListener forwarder = forwarders.remove(listener);
		if (forwarder != null) {
			manager.removeUpdates(forwarder);
		}
	}
}
