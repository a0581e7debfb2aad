/*
 * Scrolling background strip that wraps one bitmap horizontally, drawing two copies so the screen
 * stays covered.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Layer extends Entity{
	
	private float pinnedY;
	float mapdoublew;
	
	Layer(Bitmap[]bmp,float x,float y,float delay,int frame)
	{
		super(bmp);
		mFrame=frame;
		pinnedY=y;
		mapdoublew=m_pic[mFrame].getWidth()*2;
	}
	
	public void update(float dist)
	{
		// Java's % keeps dist's sign, so with width 1000 a dist of -300 gives mX = -300 and copies
		// drawn at -300 and 700.
		float x=dist%mapdoublew;
		mX=x;
		mY=pinnedY;
	}
	public void render(Canvas canvas) {
		float x=mX+m_pic[mFrame].getWidth();
		if(x<Main.screenWidth) canvas.drawBitmap(m_pic[mFrame], x, mY, null);
		if(x>0) {
			canvas.drawBitmap(m_pic[mFrame], mX, mY, null);
			}
		else {
			x+=m_pic[mFrame].getWidth();
			canvas.drawBitmap(m_pic[mFrame], x, mY, null);
			}
	}
}
