// Stand-in for the cocos2d-android engine's scene graph node (see CCDirector): children, a
// position and a scheduled update, drawn by nothing.
package org.cocos2d.nodes;

import org.cocos2d.types.CGPoint;

import java.util.ArrayList;
import java.util.List;

public class CCNode {
	private final List<CCNode> children = new ArrayList<>();
	private CGPoint position = CGPoint.ccp(0, 0);
	boolean scheduled;

	public void addChild(CCNode child) {
		children.add(child);
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public void setPosition(CGPoint position) {
		this.position = position;
	}

	public CGPoint getPosition() {
		return position;
	}

	/** The director calls update(dt) each frame from now on. */
	public void scheduleUpdate() {
		scheduled = true;
	}

	public void update(float dt) {
	}
}
