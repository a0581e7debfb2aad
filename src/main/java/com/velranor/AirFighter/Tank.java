/*
 * Ground enemy worth 120 that creeps toward its target at ±0.01 and carries a separate GUN entity,
 * kept 16 units above it and updated and drawn along with it. Within sight 420 it alternates
 * between firing CANNON shots from the gun while visible, one per wait(15) while counter(2)
 * allows, and a wait(50) pause.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Tank extends Enemy 
{
	private Entity mGun;
	/**
	 * Shadows the Enemy target field and holds the entity itself; it becomes null when the target
	 * dies, after which update does nothing.
	 */
	private Entity mEnemy;
	public Tank( Bitmap [] bmp,float x, float y,Entity enemy) 
	{
		super( bmp,enemy);
		setHealth(100);
		mX=x;
		mY=y;
		mEnemy=enemy;
		mLeft=true;
		mType=Main.TANK;
		setMass(700.0f);
		// The gun is a separate entity (GUN) that the tank carries and draws.
		mGun=Main.createEntity(Main.GUN,x,y);
	}
	public void update(float x,float y)
	{
		if(mEnemy!=null)
		{
			super.update(x,y);
			if(mEnemy.mDeath)
				mEnemy=null;
			else
			{
					if(mX<mEnemy.mX)
					{
						mAcelx=0.01f;
						mLeft=false;
					}
					else
					{
						mAcelx=-0.01f;
						mLeft=true;
					}
					if(isSight(420.0f))
					{
						switch(mVehavier)
						{
						case 0:
							if(wait(15))
							{
								if(mVisible)
								{
								if(counter(2))
								{
									// The gun turns toward the target before the shot leaves from
									// the gun's position.
									mGun.LookAt(mGun.mX,mGun.mY,mEnemy.mX,mEnemy.mY);
									Main.addProjectile(Main.CANNON,3.0f,this).shootTo(mGun.mX,mGun.mY,mEnemy.mX,mEnemy.mY,50,3);
								}
								else
									mVehavier++;
								}
							}
							break;
						case 1:
							if(wait(50))
								mVehavier--;
							break;
						}
					}
				mGun.setPos(mX, mY-16);
				mGun.update(0, 0);
			}
		}
	}
	public void render(Canvas canvas)
	{
		super.render(canvas);
		mGun.render(canvas);
	}
	public int getVal() {
		return 120;
	}

}
