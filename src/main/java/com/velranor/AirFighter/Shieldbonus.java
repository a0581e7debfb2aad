package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Shieldbonus extends Item
{
	Shieldbonus(Bitmap []bmp,float x,float y,Entity parent)
	{
		super(bmp, x,y, parent);
		mType=3;
	}
	public void dispose()
	{
	}
	/**
	 * Picking up the bonus calls set(3) on the parent's entity, cast to Heroe.
	 */
	void apply()
	{	
		((Heroe)mParent.p).set(3);
	}
}
