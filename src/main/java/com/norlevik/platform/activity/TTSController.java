/*
 * Speaks the navigator's guidance texts aloud through Android text-to-speech. One instance is kept
 * per application context. startSpeaking registers it as an AMapNavi listener, and from then on
 * each text handed to onGetNavigationText is queued for speech. The engine starts asynchronously,
 * and Chinese is chosen only once onInit reports success.
 */
package com.norlevik.platform.activity;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;

import java.util.Locale;

/*导航语音播报*/
public class TTSController implements AMapNaviListener, TextToSpeech.OnInitListener {
	private static TTSController ttsManager;
	private Context mContext;
	private TextToSpeech mTts;

	private TTSController(Context context) {
		mContext = context;
		mTts = new TextToSpeech(context, this);
	}

	public static synchronized TTSController getInstance(Context context) {
		// The stored context is the application context, so the check compares against that;
		// comparing the caller's activity context would rebuild the engine on every call.
		if (ttsManager == null || ttsManager.mContext != context.getApplicationContext()) {
			ttsManager = new TTSController(context.getApplicationContext());
		}
		return ttsManager;
	}

	/**
	 * 开始播报导航给出的语音文字
	 */
	public void startSpeaking() {
		AMapNavi.getInstance(mContext).setAMapNaviListener(this);
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			mTts.setLanguage(Locale.CHINA);
		}
	}

	@Override
	public void onGetNavigationText(int type, String text) {
		// QUEUE_ADD appends, so a new guidance text waits for the one still being spoken instead
		// of cutting it off.
		mTts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
	}
}
