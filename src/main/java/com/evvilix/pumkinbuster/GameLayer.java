package com.evvilix.pumkinbuster;

import android.content.Context;
import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

import java.util.Random;

/**
 * The game: tap the pumpkin before it hops away. Each hit scores one and moves it to a new spot.
 */
public class GameLayer extends CCLayer
{
	private final Context context;
	private final Random random = new Random();
	final CCSprite pumpkin = CCSprite.sprite("pumpkin.png");
	final CCLabel scoreLabel;
	private int score = 0;

	public static CCScene scene(Context context)
	{
		CCScene scene = CCScene.node();
		scene.addChild(new GameLayer(context));
		return scene;
	}

	protected GameLayer(Context context)
	{
		this.context = context;
		CGSize winSize = CCDirector.sharedDirector().winSize();
		float textSize = new GeneralClass().getTextSize(context, 20);
		scoreLabel = CCLabel.makeLabel(context.getString(R.string.score, score), "DroidSans", textSize);
		scoreLabel.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height - textSize));
		addChild(pumpkin);
		addChild(scoreLabel);
		movePumpkin();
		setIsTouchEnabled(true);
		scheduleUpdate();
		SoundEngine.sharedEngine().playEffect(context, R.raw.starting);
	}

	/** Puts the pumpkin at a random spot where all of it is inside the window. */
	private void movePumpkin()
	{
		CGSize winSize = CCDirector.sharedDirector().winSize();
		CGSize size = pumpkin.getContentSize();
		pumpkin.setPosition(CGPoint.ccp(size.width / 2 + random.nextFloat() * (winSize.width - size.width),
				size.height / 2 + random.nextFloat() * (winSize.height - size.height)));
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		CGPoint touch = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		if (CGRect.containsPoint(pumpkin.getBoundingBox(), touch))
		{
			SoundEngine.sharedEngine().playEffect(context, R.raw.slap);
			score++;
			scoreLabel.setString(context.getString(R.string.score, score));
			movePumpkin();
		}
		return true;
	}

	/** Back in MainActivity only sets backPress; the game leaves on the next frame. */
	@Override
	public void update(float dt)
	{
		if (MainActivity.backPress)
		{
			MainActivity.backPress = false;
			SoundEngine.sharedEngine().playEffect(context, R.raw.toggle);
			MainActivity.context.quit();
		}
	}
}
