/*
 * Cavern level script that builds a static back layer and a scrolling front layer, and shows a
 * get-ready text while in state 0. It then steps through mstate, spawning SHIP3 groups, CARGUERO,
 * snaking Jet2 formations and STONEPILLAR columns. At several points it waits for the enemy count
 * to reach zero, and it ends with a SPIDER and then levelFinish. It also saves and restores the
 * whole scene together with the base timers.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Level0 extends Level {

	private static Bitmap[]  m_layer;
	private Layer[]mLayer;
	
	private int delaytime;
	
	public  void write(DataOutputStream out) throws IOException
	{
		// The layout is delaytime, then the scene count, then each entity's mType followed by its
		// own data, with the base Level fields last; read must consume exactly this order.
		out.writeInt(delaytime);
		
		int c=Main.scene.size();
		out.writeInt(c);
		for(int i=0;i<c;i++) {
			out.writeInt(Main.scene.get(i).mType);
				Main.scene.get(i).write(out);
			}
		
		super.write(out);
	}
	public  void read(DataInputStream in) throws IOException
	{
		delaytime=in.readInt();
		int c=in.readInt();
		for(int i=0;i<c;i++) {
			// Each saved entity is recreated from its type and then reads its own data from the
			// stream. prepare runs only after all are loaded, on the first c scene entries.
			Main.addEntity(in.readInt(), 0, 0).read(in);
		}
		for(int i=0;i<c;i++) Main.scene.get(i).prepare();
		
		if(Main.hero==null) Main.addEntity(Main.HERO, 50, Main.groundLevel);
		super.read(in);
	}
	
	public Level0()
	{
		
		m_layer=new Bitmap[2];
		m_layer[0]=Main.loadPic(R.drawable.cavernback);
		m_layer[1]=Main.loadPic(R.drawable.cavernlayer1);
		
		Main.MapWidth=m_layer[1].getWidth();
		
		Main.groundLevel= Main.screenHeight;
		
		// Places the front layer so that its bottom edge sits on groundLevel, which is the screen
		// bottom.
		float layer1y=Main.groundLevel-m_layer[1].getHeight();
		
		mLayer=new Layer[2]; 
		mLayer[0]=new Layer(m_layer, 1, 1, 0, 0);
		mLayer[1]=new Layer(m_layer, 10,layer1y, 1f, 1);
		delaytime= 400;
		mstate=0;
		// Negative speed makes mDistanceX fall each update, which Layer's modulo handles as
		// negative offsets.
		mSpeed=-2;
		music=R.raw.music1;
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
	public void snakePlanes(){

		final int count=5;
		final float step=.0625f;

		float cur=0;
		for(int i=0;i<count;i++)
		{
			// The cast requires SHIP4 to create a Jet2; otherwise it throws ClassCastException.
			Jet2 jet=(Jet2)Main.addEntity(Main.SHIP4, 0, 0).placenBotton(0);
			cur+=step;
			// The progress values are 0, 0.0625, 0.125, 0.1875 and 0.25, so the five jets follow
			// one another along the same curve, all moving toward 1.
			jet.progress=cur-step;
			jet.mLeft=false;
		}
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
		case 0:{canvas.drawText("Level 1 get ready", Main.screenWidth/2f, Main.screenHeight/2f, Main.paintWarning); break;}
		}
	}
    @Override
	public void update(){
		// The back layer always gets distance 0, so it never scrolls.
		mLayer[0].update(0);
		mLayer[1].update(mDistanceX);
		
		mDistanceX+=mSpeed;
		
		switch(mstate)
		{
			case 0:{
				if(wait(100))  mstate++; 
				break;
					}
			case 1:{
			
					for(int i=0;i<3;i++)
					{
						Main.addEntity(Main.SHIP3, i*300+Main.screenWidth+50, 0).placenBotton(0);
					}
					mstate++;
                        break;
			}
			case 2:{
				
				mstate++;
				Main.addEntity(Main.CARGUERO,  Main.screenWidth+100, 0).placenCenter(0);
				break;
			}
			case 3:{
				if(Main.mEnemy<1)  mstate++;
				break;
			}
			case 4:{
				
				snakePlanes();
				mstate++;
				break;
			}
			case 5:{
				for(int i=0;i<10;i++)
				{
					float x=(i*500.f)+(Main.screenWidth);
					// y lies between -200 and 200; the top pillar gets y-50 and the lower one gets
					// -y-40, so each column has a different pair of offsets.
					float y=(float)( Math.sin(i)* Math.random()*200);
					Main.addEntity(Main.STONEPILLAR,x, 1).placenTop(y-50);
					 float r = (float) Math.random() * 100;
					 // r is in [0,100), so about half the columns get a SHIP3 with a lower STONEPILLAR,
					 // and the rest get a MINE on a lower STONEPILLAR.
					 if(r<=50)
					 {
						 Main.addEntity(Main.SHIP3, x-50, 0).placenBotton(0);
						 Main.addEntity(Main.STONEPILLAR,x, 1).placenBotton(-y-40);
						 }
					 else
						if(r<=100)
						{
						 Main.addEntity(Main.MINE, x, 0).placenTop(Main.addEntity(Main.STONEPILLAR,x, 1).placenBotton(-y-40),0);
	                    }
						 else
						Main.addEntity(Main.STONEPILLAR,x, 1).placenBotton(-y-40);

				}
				mstate++;
				break;
			}
			case 6:{

				snakePlanes();

				for(int i=0;i<3;i++)
				{
					Main.addEntity(Main.SHIP3, i*300+Main.screenWidth+50, 0).placenBotton(0);
				}

				mstate++;
				break;
			}
			case 7:{
				if(Main.mEnemy<1)
					mstate++;
				break;
			}
			case 8:{
				for(int i=1;i<20;i++)
				{
					float x=(i*500.f)+(Main.screenWidth);
					float y=(float)( Math.sin(i)* Math.random()*200);
					Main.addEntity(Main.STONEPILLAR,x, 1).placenTop(y-50);
					float r = (float) Math.random() * 100;
					// r is always below 100, so in this wave every one of the 19 columns gets a
					// SHIP3 and a lower STONEPILLAR.
					if(r<=100)
					{
						Main.addEntity(Main.SHIP3, x-50, 0).placenBotton(0);
						Main.addEntity(Main.STONEPILLAR,x, 1).placenBotton(-y-40);
					}
					else
					if(r<=100)
					{
						Main.addEntity(Main.MINE, x, 0).placenTop(Main.addEntity(Main.STONEPILLAR,x, 1).placenBotton(-y-40),0);
					}
					else
					Main.addEntity(Main.STONEPILLAR,x, 1).placenBotton(-y-40);

				}
				mstate++;
				break;
			}
			case 9:{
				// wait(400) returns true on its 401st call, and then the last snake formation
				// spawns.
				if(wait(400))
				{
					mstate++;
					snakePlanes();
				}
				break;
			}
			case 10:{
				if(Main.mEnemy<1)
				    mstate++;
				break;
			}
			case 11:{
				
				Main.addEntity(Main.CARGUERO,  Main.screenWidth+100, 0).placenCenter(0);
				mstate++;
				break;
			}
			case 12:{
				mstate++;
				break;
			}
			case 13:{
				if(Main.mEnemy<1)  mstate++;
				break;
			}
			case 14:{
				Main.addEntity(Main.SPIDER, Main.screenWidth, 0).placenBotton(0);	
				mstate++;
				// Scroll distance restarts when the final SPIDER spawns.
				mDistanceX=0;
				break;
			}
			case 15:{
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
