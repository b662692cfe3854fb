// Stand-in for ironSource's MobileCore ad SDK, which no registry here serves: it fetches and shows
// no ad. A loaded unit is reported ready at once, and showInterstitial only logs the trigger.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MobileCore {
	public enum LOG_TYPE { PRODUCTION }
	public enum AD_UNITS { INTERSTITIAL, STICKEEZ }
	public enum AD_UNIT_TRIGGER { MAIN_MENU }
	public interface CallbackResponse {}

	private static List<AD_UNITS> units = Collections.emptyList();
	private static AdUnitEventListener listener;

	public static void init(Activity activity, String hash, LOG_TYPE logType, AD_UNITS... adUnits) {
		units = Arrays.asList(adUnits);
	}

	public static void setAdUnitEventListener(AdUnitEventListener adUnitEventListener) {
		listener = adUnitEventListener;
	}

	public static void loadAdUnit(final AD_UNITS unit, final AD_UNIT_TRIGGER trigger) {
		final AdUnitEventListener ready = listener;
		if (ready != null && units.contains(unit)) {
			new Handler(Looper.getMainLooper()).post(() -> ready.onAdUnitEvent(unit, AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY, trigger));
		}
	}

	public static void showInterstitial(Activity activity, AD_UNIT_TRIGGER trigger, CallbackResponse callback) {
		Log.i("MobileCore", "showInterstitial " + trigger);
	}
}
