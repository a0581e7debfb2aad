/*
 * Animates an end-of-level tally: update first adds the elapsed time to the score, then converts
 * remaining health into points one per frame, pauses, and returns true once finished. render draws
 * the picture centred with the running totals and, at the end, a continue prompt.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class LevelReport {
	
	int health,state;
	int time;
	Bitmap pic;
	public int score;
	float x,y;
	
	Paint p = new Paint();
	
	LevelReport(Bitmap bmp,float width,float height,int elapsed,int healthLeft,int startScore){
		pic = bmp;
		score=startScore;
		// Centres the picture in a width by height area.
		x=(width-pic.getWidth())/2.0f;
		y=(height-pic.getHeight())/2.0f;
		time=elapsed;
		health=healthLeft;
		state=0;
		mWaittime=0;
	}
	
	/****************************************************************/
	private int mWaittime;
	/******************************************************************/
	protected boolean wait(int waittime)
	{
		boolean ret = false;
		
		// Counts calls: wait(100) returns false 100 times, true on the 101st, then starts over
		// from zero.
		if (mWaittime < waittime) 
		{												
			mWaittime++;
		}
		else 
		{
			mWaittime=0;
			ret = true;
		}
		
		return ret;
	}
	
	int elapsetime;
	
	/******************************************************************/
	boolean update(){
		switch(state){
		case 0:
			score += time;
			state++;
			Main.sound.play(7,1);
			break;
		case 1:
			if (health>0){
				health--;
				// Each remaining health point is worth 2, so 30 health adds 60 over 30 frames,
				// with a sound per point.
				score +=2;
				Main.sound.play(7,1);
			}
			else state++;
			break;
		case 2:
			if (wait(100)) state++;
			break;
		case 3:
			return true;
		}
		
		return false;
	}
	/******************************************************************/
	void render(Canvas canvas){				
		float tx = x+40;
		float ty = y;
							
		canvas.drawBitmap(pic, x,y,null);
		
		p.setShadowLayer(2, 3, 3, Color.GRAY);

		p.setARGB(255, 20,255, 50);
		p.setTextSize(42);
		// Rows sit 160, 200 and 240 px below the picture top, with the prompt at 300.
		ty += 160;		
		canvas.drawText("Elapse Time: " + time, tx, ty, p);
		ty += 40;
		canvas.drawText("Health left: " + health, tx, ty, p);
		ty += 40;
		canvas.drawText("Score  gain: " + score, tx, ty, p);
		
		ty += 60;
		p.setARGB(255, 255, 255, 0);
		if (state >= 3)			
			canvas.drawText("Touch anywhere to continue", tx, ty, p);
		
	}
	/******************************************************************/
}
