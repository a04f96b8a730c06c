/* Stand-in for the AMap SDK: geocodes from a small table of named places instead of AMap's servers.
   The answer comes later on the main thread: rCode 0 with the places found (none for an unknown name), 24 for a blank name. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
	private static final Object[][] PLACES = { // name, city, latitude, longitude
			{ "天安门", "北京", 39.908692, 116.397477 },
			{ "北京西站", "北京", 39.894897, 116.321508 },
			{ "外滩", "上海", 31.240271, 121.490317 },
			{ "广州塔", "广州", 23.105968, 113.324520 } };
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGeocodeSearchListener listener;

	public interface OnGeocodeSearchListener {
		void onGeocodeSearched(GeocodeResult result, int rCode);

		void onRegeocodeSearched(RegeocodeResult result, int rCode);
	}

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationNameAsyn(final GeocodeQuery query) {
		handler.post(() -> {
			if (query.name == null || query.name.trim().isEmpty()) {
				listener.onGeocodeSearched(null, 24);
				return;
			}
			List<GeocodeAddress> found = new ArrayList<>();
			for (Object[] place : PLACES) {
				if (place[0].equals(query.name.trim()) && (query.city == null || place[1].equals(query.city))) {
					found.add(new GeocodeAddress(new LatLonPoint((Double) place[2], (Double) place[3]), place[1] + "市" + place[0]));
				}
			}
			listener.onGeocodeSearched(new GeocodeResult(found), 0);
		});
	}
}
