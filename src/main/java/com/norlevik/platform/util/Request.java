/*
 * Builds form-encoded POST requests for the web service and sends one such request straight into a
 * WebView. The static factories each return a Request with an "act" parameter and a reqID that
 * lets the caller tell the responses apart. requestPost is separate from those objects: it posts
 * on a new thread and hands the response body back to the Handler's thread for rendering.
 */
package com.norlevik.platform.util;

import android.os.Handler;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class Request {
	static final String ACT_UPLOAD_IMG = "upload_img";
	static final String ACT_PAY = "pay";
	static final String ACT_PAY_PARAMS = "pay_info";
	public static final int REQUEST_IMG_STREAM = 0x01;
	public static final int REQUEST_PAY = 0x02;
	public static final int REQUEST_PAY_PARAMS = 0x03;
	public static final int REQUEST_test = 0x15b3;
	public JSONObject jObject;
	/**
	 * Stays -1 only if no constructor call sets it; every factory sets one of the REQUEST_
	 * constants.
	 */
	public int reqID = -1;// 请求标识符
	public String url = "";
	public List<NameValuePair> nameValuePairs;
	
	/**
	 * Sends the user id as a decimal string alongside the image data, with act set to upload_img.
	 */
	public static Request requestImg(int userId, String stream) {
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		nameValuePair.add(new BasicNameValuePair("act", ACT_UPLOAD_IMG));
		nameValuePair.add(new BasicNameValuePair("user_id", Integer.toString(userId)));
		nameValuePair.add(new BasicNameValuePair("photo_stream", stream));
		return new Request(REQUEST_IMG_STREAM, Constant.webservice_url, nameValuePair);
	}
	public static Request requestStatus(String orderId) {
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		nameValuePair.add(new BasicNameValuePair("act", ACT_PAY));
		nameValuePair.add(new BasicNameValuePair("order_id", orderId));
		return new Request(REQUEST_PAY, Constant.webservice_url, nameValuePair);
	}
	
	public static Request requestPayParams(String orderId) {
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		nameValuePair.add(new BasicNameValuePair("act", ACT_PAY_PARAMS));
		nameValuePair.add(new BasicNameValuePair("order_id", orderId));
		return new Request(REQUEST_PAY_PARAMS, Constant.webservice_url, nameValuePair);
	}
	/**
	 * The list is stored by reference, so later changes made by the caller show up in the request.
	 */
	public Request(int requestId, String url,
			List<NameValuePair> nameValuePairs) {
		super();
		this.reqID = requestId;
		this.url = url;
		this.nameValuePairs = nameValuePairs;

	}
	/**
	 * A Handler made with no arguments binds to the Looper of the thread that first loads this
	 * class, so that thread must have a Looper.
	 */
	static Handler handle = new Handler();
	public static void requestPost(final WebView web,final String url, String text_in) {
		// 准备要请求的数据
		JSONObject jsons = new JSONObject();
		try {
			// text_in is sent under the key "cli_id"; "xtjcw", for example, becomes the single
			// form field jsons={"cli_id":"xtjcw"}, URL-encoded as UTF-8.
			jsons.put("cli_id", text_in);
			final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("jsons", jsons.toString()));
			 new Thread(new Runnable() {
	                public void run() {
	                    HttpClient httpclient = new DefaultHttpClient();
	                    HttpPost httppost=new
	                    HttpPost(url);
	            try {
	                httppost.setEntity(new
	                        UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
	                HttpResponse response=httpclient.execute(httppost);
	                // The body is read fully into a String before the finally block shuts down the
	                // connection manager.
	                final String data =EntityUtils.toString(response.getEntity(),HTTP.UTF_8);// 服务器返回数据
	            	handle.post(new Runnable() {
	            		public void run() {
	            			// Passing url as the base URL makes relative links in the returned
	            			// HTML resolve against the posted address.
	            			web.loadDataWithBaseURL(url, data, "text/html","UTF-8",null); 
	            		}
	            	});
	            } catch (Exception e) {
	                // A network or parsing failure is only printed, so the WebView keeps its
	                // current content.
	                e.printStackTrace();
	            }finally{
	            	httpclient.getConnectionManager().shutdown();
	            }
	                }
	            }).start();
		} catch (Exception e) {
			// This outer catch covers a failure of the JSON put; network errors are handled inside
			// the thread.
			e.printStackTrace();
		}
	}
	
}
