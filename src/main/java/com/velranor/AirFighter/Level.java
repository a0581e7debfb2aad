/*
 * Base for level scripts: subclasses drive an mstate machine from update, and the shared wait and
 * counter timers pace the spawns. write and read save and restore the same five ints in one fixed
 * order.
 */
package com.velranor.AirFighter;

import android.graphics.Canvas;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public  abstract class Level {
	public float mDistanceX;
	public float mDistanceY;
	protected int mstate=0;
	protected int mWaittime=0;
	protected int mCounter=0;
	protected int mWave=0;
	protected int mtimer;
	public float mSpeed=5;
	public int music;
     abstract void init();

     abstract void render(Canvas canvas);

	 abstract void update();

	 abstract void dispose();

	public  void write(DataOutputStream out) throws IOException
	{
		out.writeInt(mstate);
		out.writeInt(mtimer);
		out.writeInt(mWaittime);
		out.writeInt(mCounter);
		out.writeInt(mWave);
	}
	public  void read(DataInputStream in) throws IOException
	{
		mstate=in.readInt();
		mtimer=in.readInt();
		mWaittime=in.readInt();
		mCounter=in.readInt();
		mWave=in.readInt();
	}
	/**
	 * Returns true on every (time+1)th call, for example wait(2) gives false, false, true. A
	 * single mWaittime is shared by all calls, whatever time they pass.
	 */
	protected boolean wait(int time)
	{
		boolean waited=false;
		if(mWaittime<time){
		 	mWaittime++;
		 }
		else 
		{
				mWaittime=0;
			  waited=true;
		}
	    return waited;
	} 
    protected boolean counter(int time) {
	boolean counted=false;
		if(mCounter<time)
		{
			counted=true;
			mCounter++;
		}else mCounter=0;
		return counted;
	
	}


}
