/* Stand-in for the AMap SDK: AMap's network provider is Android's. */
package com.amap.api.location;

import android.location.LocationManager;

public class LocationProviderProxy {
	public static final String AMapNetwork = LocationManager.NETWORK_PROVIDER;
}
