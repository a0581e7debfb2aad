/*
 * Falling barrel under 0.98 gravity and mass 100; Main.mBarrel counts live barrels, raised here
 * and lowered in dispose.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Oil extends Entity{

	Oil(Bitmap[] pic, float x, float y) {
		super(pic);
		setHealth(10);
		mX = x;
		mY = y;
		mAcely = 0.98f;
		mType = Main.OIL;
		mResistence = 0.0f;
		setMass(100);
		Main.mBarrel ++;
	}
	
	public void dispose(){
		Main.mBarrel--;
	}

}
