/*
 * Enemy worth 120 that drifts at the level speed until its target is within 400 units
 * horizontally, then chases it and fires a BULLET on each wait(30) while visible and facing it. It
 * does nothing once the target is null or dead; disposing it decrements Hangar.count.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Ship3 extends Enemy
{
	Ship3(Bitmap [] bmp,float x,float y,Entity enemy)
	{
		super(bmp,enemy);
		mY=y;
		mX=x;
		mAcelx=-1.0f;
		mLeft=true;
		damping=0.8f;
		mType=Main.SHIP3;
	}
	public int getVal() {
		return 120;
	}	
	public void dispose()
	{
		super.dispose();
		Hangar.count--;
	}
	/**
	 * Starts false and is only ever set to true, so the chase phase lasts for the rest of the
	 * ship's life.
	 */
	private boolean wakeup;
	public void update(float x,float y)
	{
		if(mEnemy.p!=null && !mEnemy.p.mDeath)
		{
			super.update(x,y);
			if(wakeup)
			{
				// Inside the ±40 band neither branch runs, so the previous acceleration carries
				// over on that axis.
				if( mY<mEnemy.p.mY-40.0f)
				{
					mAcely=0.5f;
				}
				else
					if( mY>mEnemy.p.mY+40.0f)
						mAcely=-0.5f;
				if(mX<mEnemy.p.mX-40.0f)
				{
					mAcelx=0.5f;
					mLeft=false;
					
				}
				else 
					if(mX>mEnemy.p.mX+40.0f)
					{
						mAcelx=-0.5f;
						mLeft=true;
					}
					if(mVisible)
					{	
						{
							mVehavier++;
							if(wait(30))
							{
								if((mLeft && mX>mEnemy.p.mX )|| (!mLeft && mX<mEnemy.p.mX))
									Main.addProjectile(Main.BULLET,1.0f,this).shootTo(mX,mY,mEnemy.p.mX,mEnemy.p.mY,5.0f,2.0f);
							}
						}
					}
				}
			else
			{
				mVelx=Main.mLevel.mSpeed;
				if(Math.abs(mX-mEnemy.p.mX)<=400.0)
				{
					wakeup=true;
				}
			}
			
		}
	}
}
