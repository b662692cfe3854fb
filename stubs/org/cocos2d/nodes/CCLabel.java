// Stand-in for the cocos2d-android engine's text label (see CCDirector): it keeps its text and
// draws nothing.
package org.cocos2d.nodes;

public class CCLabel extends CCNode {
	private CharSequence string;

	public static CCLabel makeLabel(String string, String fontName, float fontSize) {
		CCLabel label = new CCLabel();
		label.string = string;
		return label;
	}

	public void setString(CharSequence string) {
		this.string = string;
	}

	public CharSequence getString() {
		return string;
	}
}
