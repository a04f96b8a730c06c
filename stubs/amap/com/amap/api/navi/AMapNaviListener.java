/* Stand-in for the AMap SDK: the navigator's callbacks; a listener overrides those it needs. */
package com.amap.api.navi;

import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;

/**
 * Callbacks here have empty default bodies, unlike the AMap SDK, where a listener must implement
 * every one.
 */
public interface AMapNaviListener {
	default void onInitNaviFailure() {}

	default void onInitNaviSuccess() {}

	default void onStartNavi(int type) {}

	default void onTrafficStatusUpdate() {}

	default void onLocationChange(AMapNaviLocation location) {}

	default void onGetNavigationText(int type, String text) {}

	default void onEndEmulatorNavi() {}

	default void onArriveDestination() {}

	default void onCalculateRouteFailure(int errorInfo) {}

	default void onCalculateRouteSuccess() {}

	default void onArrivedWayPoint(int wayPointIndex) {}

	default void onGpsOpenStatus(boolean enabled) {}

	default void onNaviInfoUpdate(NaviInfo naviInfo) {}

	default void onReCalculateRouteForTrafficJam() {}

	default void onReCalculateRouteForYaw() {}

	@Deprecated
	default void onNaviInfoUpdated(AMapNaviInfo naviInfo) {}
}
