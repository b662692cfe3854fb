/*
 * Drives MainActivity under Robolectric with the stub cocos2d engine and ad SDK, checking the
 * interstitial logs, the scene's start sound and score, back handling, and a fresh scene after
 * stop and start. The director's frames are delayed posts on the main looper, so a test must idle
 * to let update run. SoundEngine and CCDirector are singletons kept across tests, so setUp clears
 * the recorded sounds and backPress before it builds the activity.
 */
package com.evvilix.pumkinbuster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private ActivityController<MainActivity> controller;
	private ShadowSoundPool sounds;

	@Before
	public void setUp() throws Exception
	{
		// soundPool is private in SoundEngine, so reflection fetches it to get the shadow that
		// records plays.
		Field soundPool = SoundEngine.class.getDeclaredField("soundPool");
		soundPool.setAccessible(true);
		sounds = shadowOf((SoundPool) soundPool.get(SoundEngine.sharedEngine()));
		sounds.clearPlayed();
		MainActivity.backPress = false;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Runs messages already due, such as callbacks posted with no delay.
		idle(0);
	}

	private static void idle(long millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static GameLayer game()
	{
		// Assumes the running scene's first child is the GameLayer, as GameLayer.scene builds it.
		return (GameLayer) CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** A touch at a point of the scene, whose y grows upwards. */
	private void touch(float x, float y)
	{
		// View y grows downwards, so height minus y turns the scene point into view coordinates,
		// and convertToGL turns it back.
		float height = CCDirector.sharedDirector().winSize().height;
		controller.get()._glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, height - y, 0));
	}

	@Test
	public void showsTheMainMenuInterstitialOnceAndNoneOnClosingIt()
	{
		// The stub's showInterstitial logs under the MobileCore tag with its trigger, so each log
		// line counts one interstitial.
		assertTrue(ShadowLog.getLogsForTag("MobileCore").stream().anyMatch(log -> log.msg.contains("MAIN_MENU")));
		assertEquals(1, ShadowLog.getLogsForTag("MobileCore").size());
		// The interstitial pauses the activity, and closing it resumes it.
		controller.pause().resume();
		idle(0);
		assertEquals(1, ShadowLog.getLogsForTag("MobileCore").size());
		// Quitting is expected to show one more interstitial, bringing the count to two.
		controller.get().quit();
		idle(0);
		assertEquals(2, ShadowLog.getLogsForTag("MobileCore").size());
	}

	@Test
	public void startsTheSceneWithItsSound()
	{
		assertEquals("Score: 0", game().scoreLabel.getString().toString());
		assertTrue(sounds.wasResourcePlayed(R.raw.starting));
	}

	@Test
	public void onlyATouchOnThePumpkinScoresAndMovesIt()
	{
		GameLayer game = game();
		CGPoint at = game.pumpkin.getPosition();
		// One full content width right of the centre lies half a width outside the bounding box,
		// so this touch misses.
		touch(at.x + game.pumpkin.getContentSize().width, at.y);
		assertEquals("Score: 0", game.scoreLabel.getString().toString());
		assertFalse(sounds.wasResourcePlayed(R.raw.slap));

		// The centre is inside the box, so this touch hits.
		touch(at.x, at.y);
		assertEquals("Score: 1", game.scoreLabel.getString().toString());
		assertTrue(sounds.wasResourcePlayed(R.raw.slap));
		// assertNotSame compares references, and movePumpkin always sets a new CGPoint, so this
		// passes even if the coordinates repeat.
		assertNotSame(at, game.pumpkin.getPosition());
	}

	@Test
	public void backGoesToTheStartMenu()
	{
		controller.get().onBackPressed();
		// 100 ms covers several frames at the stub's default interval of 1/60 s, so update has
		// run.
		idle(100);
		assertEquals(StartActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(sounds.wasResourcePlayed(R.raw.toggle));
		assertFalse(MainActivity.backPress);
	}

	@Test
	public void noUpdateRunsWhilePausedAndAFreshSceneRunsAfterStopAndStart()
	{
		// The test expects pausing the activity to pause the director, so no frame consumes
		// backPress.
		controller.pause();
		controller.get().onBackPressed();
		idle(100);
		assertTrue(MainActivity.backPress);

		CCScene before = CCDirector.sharedDirector().getRunningScene();
		// The restarted activity runs a new scene, and its update then consumes the leftover
		// backPress.
		controller.stop().start().resume();
		assertNotNull(CCDirector.sharedDirector().getRunningScene());
		assertNotSame(before, CCDirector.sharedDirector().getRunningScene());
		idle(100);
		assertFalse(MainActivity.backPress);
	}
}
