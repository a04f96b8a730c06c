/* Stand-in for the AMap SDK: receives fixes as AMapLocation. */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
	void onLocationChanged(AMapLocation location);
}
