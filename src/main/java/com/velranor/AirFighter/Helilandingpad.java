/*
 * While its enemy lives and it is visible, launches helicopters 50 units above itself, up to mMax.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Helilandingpad extends Enemy{
	public static int mCount=0;
	int mMax=0;

	Helilandingpad(Bitmap[] bmp, float x, float y,int max) {
		super(bmp,null);
		mX=x;
		mY=y;
		mMax=max;
		this.setHealth(500);
		mType=Main.HELILANDINGPAD;
	}
	
	@Override
	public int getVal(){
		return 100;
	}
	

	@Override
	public void update(float x, float y) {
		if(mEnemy.p!=null && !mEnemy.p.mDeath){
			super.update(x, y);
			// mCount is static and lowered by Helicopter.dispose, so the cap counts live
			// helicopters from all pads.
			if(mVisible && (wait(100) | mCount==0)){
				if(mCount<mMax){
				    Main.addEntity(Main.HELICOPTER,mX,mY-50);
				    mCount++;
				}
			}
		}
	}
}
