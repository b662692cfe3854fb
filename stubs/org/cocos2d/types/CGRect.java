// Stand-in for the cocos2d-android engine's rectangle type (see CCDirector).
package org.cocos2d.types;

public class CGRect {
	public CGPoint origin;
	public CGSize size;

	public static CGRect make(CGPoint origin, CGSize size) {
		CGRect rect = new CGRect();
		rect.origin = origin;
		rect.size = size;
		return rect;
	}

	public static boolean containsPoint(CGRect rect, CGPoint point) {
		return point.x >= rect.origin.x && point.x <= rect.origin.x + rect.size.width
				&& point.y >= rect.origin.y && point.y <= rect.origin.y + rect.size.height;
	}
}
