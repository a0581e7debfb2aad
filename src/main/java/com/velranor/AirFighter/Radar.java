/*
 * Enemy worth 20 with no target entity; it steps its animation frame whenever wait(20) fires and
 * wraps past the last picture.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Radar extends Enemy
{
	Radar(Bitmap [] bmp,float x,float y)
	{
		super(bmp,null);
		
		mX=x;
		mY=y;
		mType=Main.RADAR;
	}
	public int getVal()
	{
		return 20;
	}
	public void update(float x,float y)
	{
		super.update(x,y);
		if(wait(20))
		{
			mFrame++;
		}
		if(mFrame>=m_pic.length)
			mFrame=0;
	}
}
