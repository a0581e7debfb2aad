/*
 * Immovable enemy with 500 health worth 10 points: it moves at the level's scroll speed, ignores
 * the ground, and is killed once it is off screen past the left, top or bottom edge.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Pilar extends Enemy {
	float x;
	Pilar(Bitmap bmp[],float x,float y,Entity enemy)
	{		
		super(bmp,enemy);
		mX = x;
		mY = y;
		// Mass 0 means zero inverse mass, so collisions push other objects but never this one.
		setMass(0);
		mHealth =500;
		mType = Main.PILLAR;
	}
	
	/*******************************************************************/
	public void dispose(){
		if (mVisible)
			Main.addExplotion(mX, mY);
		Main.mEnemy--;
		Main.mScore+=this.getVal();
	}
	/****************************************************************/
	public void update(float x,float y){
		mVelx = Main.mLevel.mSpeed;
		super.update(x, y);
		if (!mVisible){
			//off screen to the left, below or above
			if (rect.right <0 ||
					rect.top > Main.screenHeight || rect.bottom<0)
				mDeath=true;
		}
	}	
	/****************************************************************/
	protected boolean groundCollition()	{
		return false;
	}	
	public int getVal(){
		return 10;
	}	
	/****************************************************************/
}
