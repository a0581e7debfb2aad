package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Shieldbonus extends Item
{
	Shieldbonus(Bitmap []bmp,float x,float y,Entity parent)
	{
		super(bmp, x,y, parent);
		mType=Main.SHIELD;
	}
	public void dispose()
	{
	}
	/**
	 * Picking up the bonus calls set(Main.SHIELD) on the parent's entity, cast to Heroe.
	 */
	void apply()
	{	
		((Heroe)mParent.p).set(Main.SHIELD);
	}
}
