/*
 * Gets the device's current position, geocodes a destination address into coordinates, then asks
 * AMap to plan a driving route between them and opens SimpleViewActivity when planning succeeds.
 * The chain is driven by callbacks: onCreate starts a location request, the location listener
 * stores the start point and starts an async geocode, onGeocodeSearched stores the end point and
 * starts route calculation, and the route callbacks close the progress dialog. Every failure along
 * the way shows a toast and finishes the activity. Most navigation and view callbacks are empty.
 */
package com.norlevik.platform.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.norlevik.m.xtjcw.R;

import java.util.ArrayList;

/*高德导航*/
public class GdNaviLocation extends Activity implements AMapNaviListener, AMapNaviViewListener,GeocodeSearch.OnGeocodeSearchListener{
	private Context context;
	private ProgressDialog mRouteCalculatorProgressDialog;
	private ProgressDialog mGPSProgressDialog;
	private ProgressDialog	progDialog=null;// 搜索时进度条
	
	private TextView jwdTextView;// 当前经纬度

	/**
	 * Set true once a usable fix arrives; calculateRoute requests a location only while it is
	 * false.
	 */
	private boolean mIsGetGPS = false;
	
	private LocationManagerProxy mLocationManger;
	
	private NaviLatLng mNaviStart = new NaviLatLng();
	private NaviLatLng mNaviEnd = new NaviLatLng();
	/**
	 * calculateDriveRoute takes lists of points; onGeocodeSearched appends to these lists rather
	 * than replacing their contents.
	 */
	private ArrayList<NaviLatLng> mStartPoints = new ArrayList<NaviLatLng>();
	private ArrayList<NaviLatLng> mEndPoints = new ArrayList<NaviLatLng>();
	private String locationString="天安门";//要搜索的目的地地址
	
	private GeocodeSearch geocoderSearch;
	private String addressName;
	private String weizhi;//地址
	private String city="北京";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These reads always overwrite the initial values of locationString and city, with null
		// when the caller sets no such extra.
		locationString=getIntent().getStringExtra("location");//目的地地址
		city=getIntent().getStringExtra("city");
		// The listener is attached before any query is sent, so every geocode result reaches
		// onGeocodeSearched.
		geocoderSearch = new GeocodeSearch(this);
		geocoderSearch.setOnGeocodeSearchListener(this);
		progDialog = new ProgressDialog(this);
		
		context = this;
		setContentView(R.layout.test);
		// Starts the location, geocode and route chain; voice output is started right away,
		// whatever the chain's outcome.
		calculateRoute();
		TTSController.getInstance(this).startSpeaking();//开启导航语音播报
	}
	
	private void calculateRoute() {
		if (!mIsGetGPS) {
			// 获取当前位置信息
			mLocationManger = LocationManagerProxy.getInstance(this);
			// The fix is delivered to mLocationListener, and onDestroy removes the same listener.
			mLocationManger.requestLocationData(
					LocationProviderProxy.AMapNetwork, -1, 15, mLocationListener);
		} else {
			// 已有定位信息，重置标志
			mIsGetGPS =false;
		}
	}
	
	
	
	/**
	 * 显示搜索进度框
	 */
	public void showDialog() {
		progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progDialog.setIndeterminate(false);
		progDialog.setCancelable(true);
		progDialog.setMessage("正在获取地址");
		progDialog.show();
		}
	/**
	 * 隐藏搜索进度框
	 */
	public void dismissDialog() {
		if (progDialog != null) {
			progDialog.dismiss();
		}
	}
	
	
	
	/**
	 * 地址转经纬度
	 * @param name
	 */
	public void getLatlon(String name) {		
        // The query is limited to city, which comes from the intent in onCreate.
        GeocodeQuery query=new GeocodeQuery(name,city);// 第一个参数表示地址，第2个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        geocoderSearch.getFromLocationNameAsyn(query);// 异步地理编码请求
    }
	
	/**
	 * 显示进度框
	 */
	private void showGPSProgressDialog() {
		if (mGPSProgressDialog == null) {
			mGPSProgressDialog = new ProgressDialog(this);
		}
		mGPSProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mGPSProgressDialog.setIndeterminate(false);
		mGPSProgressDialog.setCancelable(true);
		mGPSProgressDialog.setMessage("定位中...");
		mGPSProgressDialog.show();
	}

	/**
	 * 隐藏进度框
	 */
	private void dissmissGPSProgressDialog() {
		if (mGPSProgressDialog != null) {
			mGPSProgressDialog.dismiss();
		}
	}
	
	
	/**
	 * The callbacks from here to onNaviInfoUpdated do nothing; only the two route calculation
	 * callbacks act.
	 */
	@Override
	public void onNaviTurnClick() {

	}

	@Override
	public void onNextRoadClick() {

	}

	@Override
	public void onScanViewButtonClick() {

	}

	@Override
	public void onLockMap(boolean isLock) {

	}

	@Override
	public void onNaviCancel() {

	}

	@Override
	public void onNaviSetting() {

	}

	@Override
	public void onNaviMapMode(int isLock) {

	}

	@Override
	public void onInitNaviFailure() {

	}

	@Override
	public void onInitNaviSuccess() {

	}

	@Override
	public void onStartNavi(int type) {

	}

	@Override
	public void onTrafficStatusUpdate() {

	}

	@Override
	public void onLocationChange(AMapNaviLocation location) {

	}

	@Override
	public void onGetNavigationText(int type, String text) {

	}

	@Override
	public void onEndEmulatorNavi() {

	}

	@Override
	public void onArriveDestination() {

	}

	@Override
	public void onCalculateRouteFailure(int errorInfo) {
		// The dialog was created in onGeocodeSearched just before route calculation began.
		showToast("规划失败,错误码"+errorInfo);
		mRouteCalculatorProgressDialog.dismiss();
		finish();
	}

	@Override
	public void onCalculateRouteSuccess() {
		mRouteCalculatorProgressDialog.dismiss();
		
		// On success the activity hands over to SimpleViewActivity and removes itself from the
		// back stack.
		Intent intent = new Intent(GdNaviLocation.this, SimpleViewActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onArrivedWayPoint(int wayPointIndex) {

	}

	@Override
	public void onGpsOpenStatus(boolean enabled) {

	}

	@Override
	public void onNaviInfoUpdate(NaviInfo naviInfo) {

	}

	@Override
	public void onReCalculateRouteForTrafficJam() {

	}

	@Override
	public void onReCalculateRouteForYaw() {

	}

	@Override
	@Deprecated
	public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering from the shared AMapNavi instance keeps it from calling back into this
		// destroyed activity.
		AMapNavi.getInstance(this).removeAMapNaviListener(this);
		mLocationManger.removeUpdates(mLocationListener);
	}
	
	private AMapLocationListener mLocationListener = new AMapLocationListener() {

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {

		}

		@Override
		public void onProviderDisabled(String provider) {

		}

		@Override
		public void onLocationChanged(Location location) {

		}

		@Override
		public void onLocationChanged(AMapLocation location) {
			// A fix counts only if it is non-null and its error code is 0; anything else ends the
			// activity before geocoding.
			if (location != null&&location.getAMapException().getErrorCode()==0) {
				mIsGetGPS = true;
				mNaviStart=new NaviLatLng(location.getLatitude(),location.getLongitude());//当前位置的经纬度
				// Latitude and longitude are joined with no separator, so 39.9 and 116.4 give
				// "位置39.9116.4".
				weizhi="位置"+mNaviStart.getLatitude()+mNaviStart.getLongitude();
				
				getLatlon(locationString);//目的地地址的经纬度
				
			}else{
				showToast("定位出现异常,无法导航");	
				finish();
			}
		}
	};

	private void showToast(final String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		// Only code 0 leads to a route; when several addresses match, the first one in the list is
		// used.
		if (rCode == 0) {
			if (result != null && result.getGeocodeAddressList()!=null
					&& result.getGeocodeAddressList().size() > 0) {
				GeocodeAddress address = result.getGeocodeAddressList().get(0);
				 addressName = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
	                    + address.getFormatAddress();
				 mNaviEnd=new NaviLatLng(address.getLatLonPoint() .getLatitude(),address.getLatLonPoint() .getLongitude());//目的地的经纬度
				 Log.d("获取的位置信息",addressName);
				 
				// 初始化算路起点和终点
				mStartPoints.add(mNaviStart);
				mEndPoints.add(mNaviEnd);
				
				String teString="开始地址"+mNaviStart.getLatitude()+mNaviStart.getLongitude()+"结束地址"+mNaviEnd.getLatitude()+mNaviEnd.getLongitude();
				
				 Log.d("位置",teString);
				 // 初始化对话框，并开始算路
				mRouteCalculatorProgressDialog = new ProgressDialog(context);
				mRouteCalculatorProgressDialog.setCancelable(true);
				// The listener is registered before the calculation starts so that the success or
				// failure callback reaches this activity.
				AMapNavi.getInstance(context).setAMapNaviListener(this);
				AMapNavi.getInstance(context).calculateDriveRoute(mStartPoints,mEndPoints, null, AMapNavi.DrivingDefault);
				mRouteCalculatorProgressDialog.show();
	            
			} else {
				showToast("抱歉，此地址无法导航");
				finish();
			}
		} else if (rCode == 27) {
			showToast("未知的主机，不能获取地址");
			finish();
		} else if (rCode == 32) {
			showToast("服务器异常");
			finish();
		} else {
			if (rCode == 21) {
				showToast("抱歉，操作异常");
			} else if (rCode == 22) {
				showToast("抱歉，连接存在异常，请检查网络是否通畅");
			} else if (rCode == 23) {
				showToast("连接超时");
			} else if (rCode == 24) {
				showToast("抱歉,找不到对应的地址");
			} else if (rCode == 25) {
				showToast("抱歉，发生异常");
			} else if (rCode == 26) {
				showToast("抱歉，访问的地址有错误");
			} else if (rCode == 28) {
				showToast("抱歉，连接服务器失败");
			} else if (rCode == 30) {
				showToast("抱歉，网络通讯发生异常");
			} else if (rCode == 31) {
				showToast("抱歉，服务器异常");
			} else if (rCode == 33) {
				showToast("抱歉，服务返回信息失败");
			} else if (rCode == 34) {
				showToast("抱歉，服务维护中，请稍后");
			} else if (rCode == 36) {
				showToast("抱歉，请求有误");
			} else{
				showToast("抱歉，服务出错");
			}
			finish();
		}
	}

	/**
	 * Only forward geocoding is used, so this reverse-geocoding callback is empty.
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		
	}
	
}
