/*
 * Sky level script that, after a get-ready pause, runs six waves. Each wave alternates a wait of
 * delaytime updates with a state that spawns a pair of enemies and loops back through counter(3).
 * It then waits until all enemies are gone, spawns BOSS1, and finishes once the boss is cleared.
 * Saving and loading use the same scene-plus-timers layout as Level0.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Level1 extends Level{
	
	private static Bitmap[]  m_layer;
	private Layer[]mLayer;
	
	private int delaytime;
	
	@Override
	public  void write(DataOutputStream out) throws IOException
	{
		out.writeInt(delaytime);
		
		int c=Main.scene.size();
		out.writeInt(c);
		for(int i=0;i<c;i++) {
			out.writeInt(Main.scene.get(i).mType);
				Main.scene.get(i).write(out);
			}
		
		super.write(out);
	}
	@Override
	public  void read(DataInputStream in) throws IOException
	{
		delaytime=in.readInt();
		int c=in.readInt();
		for(int i=0;i<c;i++) {
			Main.addEntity(in.readInt(), 0, 0).read(in);
		}
		for(int i=0;i<c;i++) Main.scene.get(i).prepare();
		
		if(Main.hero==null) Main.addEntity(Main.HERO, 50, Main.groundLevel);
		super.read(in);
	}
	
	public Level1()
	{
		
		m_layer=new Bitmap[2];
		m_layer[0]=Main.loadPic(R.drawable.sky);
		m_layer[1]=Main.loadPic(R.drawable.layer1);
		
		Main.MapWidth=m_layer[1].getWidth();
		
		Main.groundLevel= Main.screenHeight;
		
		float layer1y=Main.groundLevel-m_layer[1].getHeight();
		
		mLayer=new Layer[2]; 
		mLayer[0]=new Layer(m_layer, 1, 1, 0, 0);
		mLayer[1]=new Layer(m_layer, 10,layer1y, 1f, 1);
		delaytime= 300;
		mstate = 0;
		mSpeed=-10;
		music=R.raw.music2;
	}
	
	@Override
	public void init(){
		if(Main.hero==null) Main.addEntity(Main.HERO, Main.screenCenterx, Main.screenCentery);
		
	}
	void destroyPic()
	{
		Main.deleteEnemy(0);
		Main.destroyPic(m_layer);
		m_layer=null;
	}

	@Override
	public void dispose(){
		destroyPic();
		 mLayer = null;
	}
	public void render(Canvas canvas) {
		mLayer[0].render(canvas);
		mLayer[1].render(canvas);
		switch(mstate){
		case 0:{canvas.drawText("Level 2 get ready", Main.screenWidth/2f, Main.screenHeight/2f, Main.paintWarning); break;}

		}
	}
    @Override
	public void update(){
    	// dispose sets mLayer to null, so an update after dispose does nothing.
    	if(mLayer!=null)
    	{
		mLayer[0].update(0);
		mLayer[1].update(mDistanceX);
		
		// The scroll distance only advances while a hero exists.
		if(Main.hero!=null) mDistanceX+=mSpeed;
        Log.d("ads", "state "+mstate);
		switch(mstate)
		{
			// wait(100) holds state 0, and the get-ready text drawn in render, for 101 updates.
			case 0:{
				if(wait(100))
					mstate++;
				break;
					}
			case 1:{
				// delaytime is 300, so each gap lasts 301 updates, because wait returns true on
				// the call after it has counted to 300.
				if(wait( delaytime))
					mstate++;
				break;
			}
			case 2:{
				// The JEEP enters from beyond the left edge near the ground, and the JET2 enters
				// from the right at height 100; mResistence is set on each returned entity.
				Main.addEntity(Main.JEEP, -30, Main.groundLevel-50).mResistence=2;
				Main.addEntity(Main.JET2, Main.screenWidth+20, 100).mResistence=2.2f;
				
				// counter(3) is true for three calls and false on the fourth, so each spawn state
				// runs four times. Runs one to three loop back to the wait, and the fourth resets
				// mCounter to 0 and moves on, so each wave spawns four pairs.
				if(counter(3))
				{
					mstate=1;
					break;
				}
				mstate++;break;
			}
			case 3:{
				if(wait(delaytime))
					mstate++;
				break;
			}
			case 4:{
				Main.addEntity(Main.AIRPLANE, Main.screenWidth+20,Main.groundLevel-Main.screenHeight/2f).mLeft=true;
				Main.addEntity(Main.JET2, Main.screenWidth+20, 100).mResistence=2.2f;
					
				if(counter(3))
				{
					mstate=3;
					break;
				}
				mstate++;break;
			}
			case 5:{
				if(wait(delaytime))
					mstate++;
				break;
			}
			case 6:{
				Main.addEntity(Main.ZEPPELIN, Main.screenWidth+20,100).mResistence=2.2f;
				Main.addEntity(Main.JEEP, -30, Main.groundLevel-50).mResistence=2;

				if(counter(3))
				{
					mstate=5;
					break;
				}
				mstate++;break;
			}
			case 7:{
				if(wait(delaytime))
					mstate++;
				break;
			}
			case 8:{
				Main.addEntity(Main.AIRPLANE, Main.screenWidth + 20,  100).mResistence=2.2f;
				Main.addEntity(Main.JET2, Main.screenWidth+20, 100).mResistence=2.2f;
				if(counter(3))
				{
					mstate=7;
					break;
				}
				mstate++;break;
			}
			case 9:{
				if(wait(delaytime))
					mstate++;
				break;
			}
			case 10:{

				Main.addEntity(Main.ZEPPELIN, Main.screenWidth+20,  100).mResistence=2.2f;
				Main.addEntity(Main.AIRPLANE, Main.screenWidth+20,Main.groundLevel-Main.screenHeight/2f).mLeft=true;

				if(counter(3))
				{
					mstate=9;
					break;
				}
				mstate++;break;
			}
			case 11:{
				if(wait(delaytime))
					mstate++;
				break;
			}
			case 12:{
				Main.addEntity(Main.JEEP, -30, Main.groundLevel-50).mResistence=2;
				Main.addEntity(Main.AIRPLANE, Main.screenWidth+20,Main.groundLevel-Main.screenHeight/2f).mLeft=true;

				if(counter(3))
				{
					mstate=11;
					break;
				}
				mstate++;break;
			}
			case 13:{
				// Holds until every spawned enemy is gone before the single BOSS1 spawn.
				if(Main.mEnemy<=0)  mstate++;
				break;
			}
			case 14:{
				Main.addEntity(Main.BOSS1, Main.screenWidth + 20,  Main.groundLevel-Main.screenHeight/2f);
				mstate++;break;
			}
			case 15:{
				// levelFinish is called on every update while no enemies remain, since mstate is
				// not advanced here.
				if(Main.mEnemy<1)
				{
					Main.levelFinish();
				}
				break;
			}
			default:break;
		}
    	}
   
    }


}
