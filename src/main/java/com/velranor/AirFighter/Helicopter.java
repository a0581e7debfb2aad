/*
 * Enemy that steers toward its target, stays 50 above ground, faces it, and in sight range fires
 * bursts with pauses.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Helicopter extends Enemy{

	public Helicopter(Bitmap[] bmp,float x, float y,Entity anemy) {
		super(bmp,anemy);
		mLeft=true;
		mY=y;
		mX=x;
		mType=Main.HELICOPTER;
	}
	
	@Override
	public int getVal(){
		return 200;
	}
	
	@Override
	public void dispose(){
		super.dispose();
		// Frees a slot so landing pads may launch another helicopter.
		Helilandingpad.mCount--;
	}
	
	@Override
	public void update(float x, float y) {
		if(mEnemy.p!=null && !mEnemy.p.mDeath){
			super.update(x, y);
			if(this.mX<mEnemy.p.mX){
				mAcelx=0.05f;
			}else if(this.mX>mEnemy.p.mX){
				mAcelx=-0.05f;
			}
			if(this.mY<mEnemy.p.mY){
				mAcely=0.04f;
			}else if(this.mY>mEnemy.p.mY){
				mAcely=-0.04f;
			}
			if(this.mY>Main.groundLevel-50){
				mY=Main.groundLevel-50;
			}
			if(this.mX<mEnemy.p.mX){
				mLeft=false;
			}else{
				mLeft=true;
			}
			if(isSight(420)){
				// State 0 fires on every sixth update until counter(10) has allowed ten bullets,
				// then state 1 waits 51 updates; both states share the one wait timer.
				switch(mVehavier){
				case 0:
					if(wait(5)){
						if(counter(10)){
							Main.addProjectile(Main.BULLET, 5,this).shootTo(mX, mY+10, mEnemy.p.mX, mEnemy.p.mY, 5,1);
						}else{
							mVehavier++;
						}
					}
					break;
				case 1:
					if(wait(50)){
						mVehavier--;
					}
					break;	
				}
			}
		}
	}
}
