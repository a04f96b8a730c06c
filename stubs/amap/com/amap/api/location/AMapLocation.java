/* Stand-in for the AMap SDK: a location fix from Android's LocationManager, with an error code (0: a fix). */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	private final AMapException exception;

	public AMapLocation(Location location) {
		super(location);
		exception = new AMapException(0);
	}

	public AMapLocation(String provider, int errorCode) {
		super(provider);
		exception = new AMapException(errorCode);
	}

	public AMapException getAMapException() {
		return exception;
	}

	public static class AMapException {
		private final int errorCode;

		AMapException(int errorCode) {
			this.errorCode = errorCode;
		}

		public int getErrorCode() {
			return errorCode;
		}
	}
}
