/*
 * Static settings shared across the app: a map feature flag, a mutable first-entry flag, the
 * client id and the endpoint addresses used by Request.
 */
package com.norlevik.platform.util;

public class Constant {
	  public static final String do_map = "no";//默认不支持高德地图
	  
	  /**
	   * This is mutable static state, so it lasts only as long as the process.
	   */
	  public static boolean	isInitEnter		= false;	// 是否已首次进入

	  public static final String cli_id = "xtjcw";
	  public static final String web_url="http://app.example/android.php";
	  public static final String webservice_url="http://app.example/android.php";
	  public static final String login_url="http://app.example/android.php#&/android.php/Index/login.html";
	  public static final String server_url="https://msp.alipay.com/x.htm";

}
