/*
 * Ground enemy that accelerates toward mEnemy.p's x position and, while isSight(420) holds, fires
 * aimed bullet bursts from a GUN entity it owns, then pauses. After each update the gun is moved
 * 16 pixels above the hull, and it is drawn after the hull.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Jeep extends Enemy{
    private Entity mGun;

	public Jeep(Bitmap[] bmp, float x, float y, Entity enemy) {
		super(bmp,  enemy);
		setHealth(100);
		mX=x;
		mY=y;
		mLeft=true;
		mType=Main.JEEP;
		setMass(700);
		mGun=Main.createEntity(Main.GUN, x, y);
	}

	@Override
	public int getVal() {
		return 120;
	}

	public void update(float offsetX, float offsetY) {
		if(mEnemy.p==null||mEnemy.p.mDeath) return;
		super.update(offsetX, offsetY);
		if(mX<mEnemy.p.mX)
		{
			mAcelx=0.05f;
			mLeft=false;
		}
		else
		{
			mAcelx=-0.05f;
			mLeft=true;
		}
		// mVehavier 0 fires one aimed bullet per call while counter(2) allows and then switches to
		// 1. State 1 returns to 0 after wait(50).
		if(isSight(420))
		switch(mVehavier)
		{
			case 0:{
				 if(wait(15)&&mVisible)
				{
					if(counter(2))
					{
						mGun.LookAt(mGun.mX, mGun.mY, mEnemy.p.mX, mEnemy.p.mY);
						Main.addProjectile(Main.BULLET, 3, this).shootTo(mGun.mX,mGun.mY,mEnemy.p.mX,mEnemy.p.mY,50,3);
					}else mVehavier++;
				}
				break;
			}
			case 1:{
				if(wait(50))
				{
					mVehavier--;
				}
				break;
			}
			default:{
				break;
			}
		}
		mGun.setPos(mX, mY-16);
		mGun.update(0,0);
	}

	@Override
	public void render(Canvas canvas) {
		super.render(canvas);
		mGun.render(canvas);
	}

}
