/*
 * Explosion sprite that plays its frames once while drifting at the level's mSpeed, then sets
 * mDeath.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Explotion extends Entity{
	
	private final int mSpeed=2;
	private int mTime;
	boolean mDeath=false;
	
	Explotion(Bitmap[] pics, float x, float y) {
		super(pics, x, y);
		mFrame=0;
	}
	
	@Override
	public void write(DataOutputStream out) throws IOException{
		out.writeInt(mTime);
		super.write(out);
	}
	
	@Override
	public void read(DataInputStream in) throws IOException{
		mTime=in.readInt();
		super.read(in);
	}
	
	@Override
	public void update(float canvasx,float canvasy) {
		super.update(canvasx,canvasy);
		mVelx=Main.mLevel.mSpeed;
		mTime++;
		// Frames advance when mTime exceeds 2, so on every third update; an 8-frame sheet lasts
		// about 24 updates.
		if(mTime>mSpeed){
			mFrame++;
			mTime=0;
		}
		if(mFrame >=m_pic.length){
			mFrame=0;
		    mDeath=true;
		}
	}
}
