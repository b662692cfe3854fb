// Stand-in for the cocos2d-android engine's sprite (see CCDirector): it draws nothing, and takes
// its size from its image in assets. Its position is its centre.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class CCSprite extends CCNode {
	private CGSize contentSize;

	public static CCSprite sprite(String filename) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.sharedDirector().view.getContext().getAssets().open(filename)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		CCSprite sprite = new CCSprite();
		sprite.contentSize = CGSize.make(options.outWidth, options.outHeight);
		return sprite;
	}

	public CGSize getContentSize() {
		return contentSize;
	}

	public CGRect getBoundingBox() {
		CGPoint position = getPosition();
		return CGRect.make(CGPoint.ccp(position.x - contentSize.width / 2, position.y - contentSize.height / 2), contentSize);
	}
}
