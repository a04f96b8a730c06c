/* Stand-in for the AMap SDK: the navigation view is a plain View here, as no map is rendered. */
package com.amap.api.navi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AMapNaviView extends View {
	public AMapNaviView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
