/*
 * Enemy jet that, while not visible, heads toward mEnemy.p with acceleration 1.5 and picks a
 * random height. Once visible it climbs toward the target's height and fires missiles while the
 * target is ahead.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Jets extends Enemy{

	public Jets(Bitmap[] bmp, float x, float y, Entity anemy) {
		super(bmp,  anemy);
		mY=y;
		mX=x;
		mAcelx=-1;
		mLeft=true;
		damping=0.8f;
		mType=Main.JET;
	}

	@Override
	public int getVal() {
		return 120;
	}
	@Override
	public void dispose() {
		super.dispose();
		Hangar.count--;
	}
	public void update(float offsetX, float offsetY) {
		if(mEnemy.p==null||mEnemy.p.mDeath) return;
		super.update(offsetX, offsetY);
      if(!mVisible){
          if(mX<mEnemy.p.mX) {
              mLeft=false;
  			 mAcelx=1.5f;
  			 // The height is 300 plus a random share of offsetY, picked again on every update
  			 // while the jet is hidden.
  			 mY=(float) (Math.random()*offsetY+300);
          }
          else{
              mAcelx=-1.5f;
              mLeft=true;
              mY=(float) (Math.random()*offsetY+300);
          }
      }

		if(mVisible){
		if(mY>mEnemy.p.mY) mY-=1;
		if(isSight(450)){
			mVehavier++;
		 
			if(wait(30))
			{
		      if((mLeft&&mX>mEnemy.p.mX)||(!mLeft&&mX<mEnemy.p.mX)){
				  Main.addProjectile(Main.MISILE, 10, this).shootTo(mX, mY, mEnemy.p.mX, mEnemy.p.mY, 5, 1);
			  }
			}

		}}
	}

}
