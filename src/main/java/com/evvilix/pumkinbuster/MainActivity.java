/*
 * Runs the game as a full-screen activity whose only view is a cocos2d GL surface. onCreate builds
 * the view, preloads three sounds and sets up the ad SDKs. Each onStart attaches the shared
 * director, configures it and runs the GameLayer scene, while pause, resume and stop are passed to
 * the director. Interstitial requests come from onCreate, onStart, pause, resume and quit, all
 * going through showFullScreenAdMob, which the adShowing flag gates. The activity stores itself in
 * the static context field and records a back press in backPress in place of the default back
 * handling.
 */
package com.evvilix.pumkinbuster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

public class MainActivity extends Activity {

	protected CCGLSurfaceView _glSurfaceView;
	private InterstitialAd interstitial;
	// Set while a shown interstitial is up: its pause and the resume that closing it brings ask for no other.
	private boolean adShowing = false;
	public static MainActivity context;
	public static boolean backPress = false;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which follows below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		_glSurfaceView = new CCGLSurfaceView(this);
		setContentView(_glSurfaceView);
		// Set before the sound preloads and the scene, both of which receive this static
		// reference.
		context=this;
		SoundEngine.sharedEngine().preloadSound(context, R.raw.slap);
		SoundEngine.sharedEngine().preloadSound(context, R.raw.starting);
		SoundEngine.sharedEngine().preloadSound(context, R.raw.toggle);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(GeneralClass.fullScreenBannerAdd);
		MobileCore.init(this, GeneralClass.mobile_core_hash, GeneralClass.MOBILE_DEBUG, MobileCore.AD_UNITS.INTERSTITIAL,MobileCore.AD_UNITS.STICKEEZ);
		showFullScreenAdMob();
	}
	/**
	 * While no interstitial is up, each call replaces the listener and asks for a new load. The ad
	 * shows only when a ready interstitial carries the MAIN_MENU trigger and none is up yet.
	 */
	private void showFullScreenAdMob() 
	{
		if (adShowing) return;
		// implement your listener
		MobileCore.setAdUnitEventListener(new AdUnitEventListener() 
		{
			@Override
			public void onAdUnitEvent(MobileCore.AD_UNITS eventType, EVENT_TYPE eventStatus, MobileCore.AD_UNIT_TRIGGER... rest) 
			{
				// Setting adShowing before the show call keeps a repeated MAIN_MENU trigger in the
				// same event from showing a second ad.
				if (eventType == MobileCore.AD_UNITS.INTERSTITIAL) 
				{
					if (eventStatus == EVENT_TYPE.AD_UNIT_READY) //The ad is ready,
					{
						for(MobileCore.AD_UNIT_TRIGGER myTrigger : rest)  //get all triggers related to this ready ad
						{
							if(myTrigger.equals(MobileCore.AD_UNIT_TRIGGER.MAIN_MENU) && !adShowing)  //check your trigger
							{
							adShowing = true;
							MobileCore.showInterstitial(
							MainActivity.this, MobileCore.AD_UNIT_TRIGGER.MAIN_MENU, null);
							}
						}
					} 
				}
			}
		});
		MobileCore.loadAdUnit(MobileCore.AD_UNITS.INTERSTITIAL,MobileCore.AD_UNIT_TRIGGER.MAIN_MENU);
	}
	public void onStart() 
	{
		super.onStart();
		CCDirector.sharedDirector().attachInView(_glSurfaceView);
		CCDirector.sharedDirector().setDeviceOrientation(2);
		CCDirector.sharedDirector().setDisplayFPS(false);
		// One sixtieth of a second per frame, a target of 60 frames per second.
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60.0f);
		// onStop ends the director, so every start runs GameLayer.scene again.
		CCDirector.sharedDirector().runWithScene(GameLayer.scene(context));
		openAd();
	}
	public void quit()
	{
		Intent i = new Intent(this, StartActivity.class);
		// CLEAR_TOP finishes the activities above StartActivity when it is already in the task,
		// this one included.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		showFullScreenAdMob();
	}
	public void onPause() 
	{
		super.onPause();
		CCDirector.sharedDirector().pause();
		showFullScreenAdMob();
	}
	public void onResume() 
	{
		super.onResume();
		CCDirector.sharedDirector().resume();
		showFullScreenAdMob();
		// Cleared only after the request above, so later pauses and calls can ask for an ad again.
		adShowing = false;
	}
	public void onStop() 
	{
		super.onStop();
		CCDirector.sharedDirector().end();
	}
	public void onBackPressed()
	{
		// super is never called, so the default back handling, which would finish the activity,
		// does not run; only the flag is set.
		backPress = true;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	     if(keyCode == KeyEvent.KEYCODE_BACK)
	     {
	    	 int repeatCount = event.getRepeatCount();
	     }
		// Every key, back included, still reaches the default handling.
		return super.onKeyDown(keyCode, event);
	}
	public void openAd()
	{
		showFullScreenAdMob();
		
	}
}
