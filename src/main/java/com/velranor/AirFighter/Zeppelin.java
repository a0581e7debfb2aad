/*
 * Enemy worth 20 that accelerates at 0.1 toward its target's side, facing that way, and fires a
 * PHOTON shot on each wait(100) while within 450 units horizontally. write and read persist three
 * extra floats ahead of the Enemy state.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Zeppelin extends Enemy
{
	/**
	 * Static, so every zeppelin shares this acceleration.
	 */
	private static float acel=0.1f;
	 Zeppelin(Bitmap []pic,float x,float y,Entity anemy)
	 {
		super(pic,null);
		mType=Main.ZEPPELIN;
		mX=x;
		mY=y;
		mEnemy.p=anemy;
	 }
	float mGx,mGy,mly;
	public void write(DataOutputStream f)
			throws IOException
			
	{
		// The order mGy, mGx, mly must match read, which consumes them before delegating to super.
		f.writeFloat(mGy);
		f.writeFloat(mGx);
		f.writeFloat(mly);
		super.write(f);
	}
	public void read(DataInputStream f)
			throws IOException
	{
		mGy=f.readFloat();
		mGx=f.readFloat();
		mly=f.readFloat();
		super.read(f);
	}
	@Override
	public int getVal() {
		return 20;
	}
	public void update(float x,float y)
	{
		if(mEnemy.p!=null && !mEnemy.p.mDeath)
		{
			super.update(x,y);
			if(mEnemy.p.mX<mX)
			{
				mAcelx=-acel;
				mLeft=true;
			}
			else
			{
				mAcelx=acel;
				mLeft=false;
			}
			// Fires a PHOTON projectile at most once per wait(100) while within 450 units
			// horizontally.
			if( Math.abs(mX-mEnemy.p.mX)<450)
			{
				if(wait(100))
				{
					Main.addProjectile(Main.PHOTON,20.0f,this).shootTo(mX, mY, mEnemy.p.mX, mEnemy.p.mY, 5, 1);
				}
			}
		}
	}
}
