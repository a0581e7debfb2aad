/*
 * Falling rock worth nothing, pulled down at 1.8 on every update; its first ground collision
 * starts a countdown, and it marks itself dead 49 updates later.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Rock extends Enemy
{
	int delay;
	public Rock(Bitmap[] bmp, float x, float y,Entity anemy) {
		super(bmp, anemy);
		mType=Main.ROCK;
		damping=0.8f;
		mX=x;
		mY=y;
		delay=50;
	}
	protected boolean groundCollition()
	{
		// delay stays at 50 until the rock touches ground, so 50 doubles as the not-yet-landed
		// flag and later collisions leave the countdown alone.
		if(delay==50)
			delay=49;
		return true;
	}
	public void update(float x, float y) 
	{
		super.update(x, y);
		mAcely=1.8f;
		if(delay<50)
		{
			delay--;
			if(delay<=0)
				mDeath=true;
		}
	}
	public int getVal() {
		return 0;
	}

}
