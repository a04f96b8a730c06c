/* Stand-in for the AMap SDK: a reverse geocode result (nothing asks for one). */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
