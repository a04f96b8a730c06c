/* Stand-in for the AMap SDK: the navigation view's callbacks. */
package com.amap.api.navi;

public interface AMapNaviViewListener {
	void onNaviTurnClick();

	void onNextRoadClick();

	void onScanViewButtonClick();

	void onLockMap(boolean isLock);

	void onNaviCancel();

	void onNaviSetting();

	void onNaviMapMode(int isLock);
}
