// Stand-in for the cocos2d-android engine's director, which no registry here serves. It renders
// nothing: it keeps the running scene and, while not paused, calls the scheduled updates on a
// main-thread Handler at the animation interval.
package org.cocos2d.nodes;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector director = new CCDirector();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	View view;
	private CCScene runningScene;
	private double animationInterval = 1.0 / 60;
	private boolean paused;

	public static CCDirector sharedDirector() {
		return director;
	}

	public void attachInView(View view) {
		this.view = view;
	}

	public void setDeviceOrientation(int orientation) {
	}

	public void setDisplayFPS(boolean display) {
	}

	public void setAnimationInterval(double interval) {
		animationInterval = interval;
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
		scheduleFrame();
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void pause() {
		paused = true;
		handler.removeCallbacks(frame);
	}

	public void resume() {
		paused = false;
		scheduleFrame();
	}

	/** Stops the frames and drops the scene and the view; attachInView and runWithScene start again. */
	public void end() {
		handler.removeCallbacks(frame);
		runningScene = null;
		view = null;
	}

	/** The size of the attached view, which fills the window. */
	public CGSize winSize() {
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		return CGSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	/** Turns a point in view coordinates (y down) into the scene's (y up). */
	public CGPoint convertToGL(CGPoint point) {
		return CGPoint.ccp(point.x, winSize().height - point.y);
	}

	private void scheduleFrame() {
		handler.removeCallbacks(frame);
		if (runningScene != null && !paused) {
			handler.postDelayed(frame, (long) (animationInterval * 1000));
		}
	}

	private void frame() {
		for (CCNode child : runningScene.getChildren()) {
			if (child.scheduled) {
				child.update((float) animationInterval);
			}
		}
		scheduleFrame();
	}
}
