/*
 * Carrier enemy (health 300, worth 120) that steers fully onto the screen and then spawns SHIP3
 * ships at its top edge; it only acts while its target is alive. Disposing it decrements
 * Hangar.count.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class carguero extends Enemy
{
	carguero(Bitmap [] bmp,float x,float y,Entity enemy)
	{
		super(bmp,enemy);
		mY=y;
		mX=x;
		mAcelx=-1;
		mLeft=true;
		damping=0.8f;
		this.setHealth(300);
		mType=Main.CARGUERO;
		this.mResistence=1.0f;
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
		if(mEnemy.p!=null && !mEnemy.p.mDeath)
		{
			super.update(x,y);
			// State 0 steers until fully on screen. State 1 launches one SHIP3 and
			// stops accelerating. State 2 launches another at each wait(200).
			switch(mVehavier)
			{
			case 0:
				// Uses the bounding rect, so it keeps moving until the whole sprite is inside the
				// screen before state 1 starts launching.
				if(rect.left<0)
				{
					this.mAcelx=0.5f;
					this.mLeft=false;
				}
				else
				if(rect.right>Main.screenWidth)
				{
					this.mAcelx=-0.5f;
					this.mLeft=true;
				}
				else
				mVehavier++;
				break;
			case 1:
			{
				Main.addEntity(Main.SHIP3,mX,this.rect.top );
				this.mAcelx=0.0f;
				this.mVehavier++;
			}
				break;
			case 2:
				if(wait(200))
					Main.addEntity(Main.SHIP3,mX,this.rect.top);
				break;
			case 3:
				break;
			}
		}
	}
}
