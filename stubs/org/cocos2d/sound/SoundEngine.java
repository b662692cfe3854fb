// Stand-in for the cocos2d-android engine's sound engine (see CCDirector): raw resources are
// loaded into and played through android.media.SoundPool.
package org.cocos2d.sound;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

public class SoundEngine {
	private static final SoundEngine engine = new SoundEngine();
	private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(4).build();
	private final SparseIntArray soundIds = new SparseIntArray();

	public static SoundEngine sharedEngine() {
		return engine;
	}

	public void preloadSound(Context context, int resId) {
		if (soundIds.indexOfKey(resId) < 0) {
			soundIds.put(resId, soundPool.load(context, resId, 1));
		}
	}

	public void playEffect(Context context, int resId) {
		preloadSound(context, resId);
		soundPool.play(soundIds.get(resId), 1, 1, 1, 0, 1);
	}
}
