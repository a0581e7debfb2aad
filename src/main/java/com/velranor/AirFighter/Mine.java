/*
 * Enemy that drifts with the level scroll and, once it is no more than 200 px to the right of its
 * target, bursts into a ring of bullets and dies.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Mine extends Enemy {
	public Mine(Bitmap bmp[],float x,float y,Entity anemy)
	{		
		super(bmp,anemy);
		mX=x;mY=y;
		mLeft=true;
		damping = 0.80f;
		mType = Main.MINE;
		setHealth(100);
	}	
	
	public int getVal(){
		return 0;
	}
	/*******************************************************************/
	public void dispose(){
		if (mVisible)
			Main.addExplotion(mX, mY);
		Main.mEnemy--;
		Main.mScore+=this.getVal();
	}
	/****************************************************************/
	void createCircleBullet(int count,float radius){
		// count must be 1 to 360; with 20 the step is 18 degrees, giving bullets at 0, 18 ... 342.
		int step = 360/count;
		
		for(int i=0;i<360;i+=step){
			float vx,vy;
			// Dividing by 57.29577951 turns degrees into radians; after normalising, vx, vy is
			// just the cosine and sine of the angle.
			vx = (float) (mX + radius*Math.cos(i/57.29577951))-mX;
			vy = (float) (mY + radius*Math.sin(i/57.29577951))-mY;
			float mag = (float) Math.sqrt(vx*vx+vy*vy);
			vx /=mag;
			vy /=mag;
			Projectile p = Main.addProjectile(Main.BULLET,5,this);
			p.shootTo(mX, mY, mX+vx*radius, mY+vy*radius, 0.0f, 0.9f);
		}
	}
	/****************************************************************/
	public void update(float x,float y){
		mVelx = Main.mLevel.mSpeed;
		super.update(x, y);
		
		if (mEnemy.p !=null){
			if (mX-mEnemy.p.mX <=200){
				createCircleBullet(20, 5);
				mDeath=true;
			}
		
			// The off-screen kill is only checked while a target exists.
			if (!mVisible){
				//off screen to the left, below or above
				if (rect.right <0 ||
						rect.top > Main.screenHeight || rect.bottom<0)
				{
					mDeath=true;
				}
			}
		}
	}	
	/****************************************************************/
}
