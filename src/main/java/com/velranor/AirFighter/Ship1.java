/*
 * Patrolling enemy worth 120 that reverses at the screen edges and, while visible and within sight
 * range 450 of its target, fires a BULLET on each wait(30). Disposing it decrements Hangar.count.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Ship1 extends Enemy
{
	Ship1(Bitmap [] bmp,float x,float y,Entity enemy)
	{
		super(bmp,enemy);
		mY=y;
		mX=x;
		mAcelx=-1;
		mLeft=true;
		damping=0.8f;
		mType=Main.SHIP1;
	}
	public int getVal() {
		return 120;
	}	

	public void dispose()
	{
		super.dispose();
		Hangar.count--;
	}
	public void update(float x,float y)
	{
		if(mEnemy.p!=null)
		{
			super.update(x,y);
			if(mX<=0.0f)
				mLeft=false;
			else
				if(mX>Main.screenWidth)
					mLeft=true;
	
			if(!mLeft)
				mAcelx=0.5f;
			else
				mAcelx=-0.5f;
			if(mVisible)
			{	
				if(isSight(450.0f))
				{
					mVehavier++;
					if(wait(30))
					{
						// Fires only when the target lies ahead: to the left while heading left,
						// to the right otherwise.
						if((mLeft && mX>mEnemy.p.mX )|| (!mLeft && mX<mEnemy.p.mX))
							Main.addProjectile(Main.BULLET,1.0f,this).shootTo(mX,mY,mEnemy.p.mX,mEnemy.p.mY,5.0f,2.0f);
					}
				}
			}
		}
	}
}
