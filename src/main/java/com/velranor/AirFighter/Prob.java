/*
 * Helper that rides beside the hero, side pixels above or below it and 5 px ahead, cycling three
 * animation frames. It periodically fires bullets owned by the hero, aimed 105 px left or right
 * depending on mLeft.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Prob extends Entity{
	private int mSide;
	Prob(Bitmap[] bmp,float x,float y,int side,Entity entity){
		super(bmp);
		mX=x;
		mY=y;
		mParent.p = entity;
		mType= side>0 ? Main.PROBRIGHT : Main.PROBLEFT;
		mSide=side;
	}
	
	/********************************************************************/
	protected boolean isHit(Entity obj){
		// Objects sharing its parent pass through without a hit.
		if (obj.mParent.p==mParent.p) return false;
		return super.isHit(obj);
	}
	/********************************************************************/
	public void update(float x,float y){
		
		super.update(x, y);						
		mParent.p = Main.hero;
		
		if (mParent.p !=null){
			mY=mParent.p.mY+mSide;
			mX=mParent.p.mX+5;
			
			mFrame++;
			if (mFrame>=3)
				mFrame=0;
		
			if (wait(10)){
				if (this.mLeft)				
					Main.addProjectile(Main.BULLET, 5, Main.hero).shootTo(mX,mY,mX-105,mY,20,1);
				else
					Main.addProjectile(Main.BULLET, 5, Main.hero).shootTo(mX,mY,mX+105,mY,20,1);
			}
		}
	}
	/*******************************************************************/
	
}
