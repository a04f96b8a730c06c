/*
 * Shows the simple_view layout and at once starts GPS navigation on the app-wide AMapNavi, so a
 * drive route must already be calculated when this activity opens.
 */
package com.norlevik.platform.activity;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.norlevik.m.xtjcw.R;

/*导航界面*/
public class SimpleViewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_view);
		AMapNavi.getInstance(this).startNavi(AMapNavi.GPSNaviMode);//按算好的路线开始GPS导航
	}
}
