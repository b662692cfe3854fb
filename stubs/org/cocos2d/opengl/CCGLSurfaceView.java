// Stand-in for the cocos2d-android engine's GL view (see CCDirector): a plain view that draws
// nothing and hands each touch down to the running scene's touch-enabled layers.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CCScene scene = CCDirector.sharedDirector().getRunningScene();
		if (scene != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			for (CCNode child : scene.getChildren()) {
				if (child instanceof CCLayer && ((CCLayer) child).isTouchEnabled()) {
					((CCLayer) child).ccTouchesBegan(event);
				}
			}
		}
		return true;
	}
}
