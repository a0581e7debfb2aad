/*
 * Drives one scrolling stage: the constructor loads two background bitmaps and sets the ground
 * level, update scrolls the layers and steps a wave-spawning state machine, and render draws the
 * layers plus a get-ready caption in the intro state. Save and restore go through write and read,
 * which must stay in the same order: delay, entity count, then each entity's type and data, then
 * the base Level fields. dispose frees the shared bitmaps and drops the layers, after which update
 * does nothing.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Level2 extends Level
{
	private Layer mLayer[];
	private int delaytime;
	private static Bitmap m_layer[];
	
	/***********************************************************/
	public void write(DataOutputStream f) throws IOException{
		f.writeInt(delaytime);
		
		//write all entity
		int c= Main.scene.size();
		f.writeInt(c);
		for(int i=0;i<c;i++){
			// The type is written before each entity's data so read can create the right kind of
			// object before asking it to read itself.
			f.writeInt(Main.scene.get(i).mType);
			Main.scene.get(i).write(f);
		}
		
		super.write(f);
	}
	/***********************************************************/
	public void read(DataInputStream f) throws IOException{
		this.delaytime = f.readInt();
		
		//read and create all entity
		int c= f.readInt();
		for(int i=0;i<c;i++){
			// Each entity is created at 0,0 and then overwritten by its own read, so the saved
			// position wins.
			Main.addEntity(f.readInt(),0, 0).read(f);
		}
		// prepare runs in a separate pass, only after every entity has been read.
		for(int i=0;i<c;i++){
			Main.scene.get(i).prepare();
		}
		//check for hero
		if (Main.hero==null)
			Main.addEntity(Main.HERO, 50, Main.groundLevel);

		super.read(f);
	}
	/***********************************************************/
	public Level2(){		
		m_layer = new Bitmap[2];
		m_layer[0] = Main.loadPic(R.drawable.sky);
		m_layer[1] = Main.loadPic(R.drawable.level3layer1);
		Main.MapWidth = m_layer[1].getWidth();
		
		Main.groundLevel = Main.screenHeight;
		// Top of the ground layer, chosen so its bottom edge sits on groundLevel; for example, a
		// screen height of 480 and a 200 px bitmap give 280.
		float layer1y=Main.groundLevel-m_layer[1].getHeight();			
		
		mLayer = new Layer[2];		
		mLayer[0] = new Layer(m_layer,1,1,0,0);
		mLayer[1] = new Layer(m_layer,10,layer1y,1,1);
		delaytime=300;
		mstate=0;
		// Negative, so mDistanceX falls by 5 each frame while a hero exists.
		mSpeed=-5;
		music = R.raw.music3;
	}
	/***********************************************************/
	@Override
	public void init(){
		if (Main.hero==null)
			Main.addEntity(Main.HERO, Main.screenCenterx, Main.screenCentery);
	}
	/***********************************************************/
	void destroyPic(){
		// m_layer is static, so these bitmaps are shared by all Level2 instances and are released
		// and nulled here for all of them.
		Main.deleteEnemy(0);
		Main.destroyPic(m_layer);
		m_layer = null;		
	}
	/***********************************************************/
	public void dispose(){
		destroyPic();
		mLayer = null;
	}
	/***********************************************************/
	public void render(Canvas canvas) {
		mLayer[0].render(canvas);	
		mLayer[1].render(canvas);		
				
		switch(mstate){
		case 0:
			canvas.drawText("Level 3 get ready", Main.screenWidth/2.0f, Main.screenHeight/2.0f, Main.paintWarning);
			break;
		}
	}
	/***********************************************************/
	public void update() {
		// After dispose the layers are null, so updating stops here.
		if (mLayer==null) return;
		// Layer 0 is always passed 0 and layer 1 the accumulated scroll distance, which only
		// changes while a hero exists.
		mLayer[0].update(0);
		mLayer[1].update(mDistanceX);
		if (Main.hero !=null){
			mDistanceX +=mSpeed;
		}
		
		// State 0 shows the intro for 100 frames. Odd states 1-11 wait delaytime frames, and even
		// states 2-12 spawn a wave. While counter(n) is true, a wave state jumps back to its wait
		// state. State 13 waits until no enemies remain, 14 spawns BOSS2 once, and 15 finishes
		// the level when it is gone.
		switch(this.mstate){
		case 0:
			if (wait(100))
				mstate++;
			break;		
		case 1:
			if (wait(delaytime))
				mstate++;
			break;
		case 2:
			// The CAMICASE enters from x -30 with its resistance raised to 2, while the jet enters
			// just past the right edge.
			Main.addEntity(Main.CAMICASE,-30,Main.screenCentery).mResistence=2.0f;
			Main.addEntity(Main.JET3, Main.screenWidth + 20, 100);					
			if (counter(2))
				mstate=1;
			else mstate++;
			break;
		case 3:
			if (wait(delaytime))
				mstate++;
			break;
		case 4:
			Main.addEntity(Main.HELICOPTER,Main.screenWidth+20, Main.groundLevel-Main.screenHeight/2.0f).mLeft=true;
			Main.addEntity(Main.BIPLAIN,Main.screenWidth+20,100);
			if (this.counter(7))
				mstate=3;
			else mstate++;
			break;
		case 5:
			if (wait(delaytime))
				mstate++;
			break;
		case 6:
			Main.addEntity(Main.SHIP1, Main.screenWidth + 20, 50);
			Main.addEntity(Main.SHIP1, Main.screenWidth + 20, 170);
			Main.addEntity(Main.SHIP1, Main.screenWidth + 20, 290);						
			if (this.counter(7))
				mstate=5;
			else mstate++;
			break;
		case 7:
			if (wait(delaytime))
				mstate++;						
			break;			
		case 8:
			Main.addEntity(Main.JET, Main.screenWidth+20, 100);
			Main.addEntity(Main.SHIP1, Main.screenWidth+20, 100);				
			if (this.counter(3))
				mstate=7;
			else mstate++;
			break;
		case 9:
			if (wait(delaytime))
				mstate++;
			break;
		case 10:
			Main.addEntity(Main.TANK,-30,Main.groundLevel-50);
			Main.addEntity(Main.JET4,-20,50);
			if (this.counter(7))
				mstate=9;
			else mstate++;			
			break;
		case 11:
			if (wait(delaytime))
				mstate++;			
			break;
		case 12:
			Main.addEntity(Main.BIPLAIN,Main.screenWidth+20, 100);
			Main.addEntity(Main.CAMICASE, -30,Main.screenCentery);	
			if (this.counter(7))
				mstate=11;
			else mstate++;			
			break;
		case 13:
			// Waits for every wave enemy to be gone before the boss appears.
			if (Main.mEnemy<=0)
				mstate++;			
			break;
		case 14:
			Main.addEntity(Main.BOSS2,Main.screenWidth+20, Main.groundLevel-Main.screenHeight/2.0f);
			mstate++;
			break;
		case 15:
			// mstate is never advanced past 15, so this check runs on every later update.
			if (Main.mEnemy<1)
				Main.levelFinish();			
			break;
		}		
	}
	/***********************************************************/
}
