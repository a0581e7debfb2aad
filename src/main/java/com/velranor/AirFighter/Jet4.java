/*
 * Enemy plane with a health bar that drifts between the screen edges and fires a bullet at
 * mEnemy.p each time wait(50) signals. It bobs vertically around y = 200 through a small mVehavier
 * state machine.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Jet4 extends Enemy{
   private Rect helthbar=new Rect();
   private Paint  paint=new Paint();
	public Jet4(Bitmap[] bmp, float x, float y, Entity anemy) {
		super(bmp,  anemy);
		setHealth(100);
	    paint.setARGB(255, 255, 10, 25);
		mVehavier=0;
		mLeft=false;
		mY=y;
		mX=x;
		mType=Main.JET4;
		setMass(1000);
	}

	@Override
	public int getVal() {
		return 300;
	}
	public void render(Canvas canvas) {
		if(mVisible&&!mDeath)
		{
        int x=rect.left;
        int y=rect.top;
        // With health 100 the bar spans the whole frame width; at 40 health it covers 40 percent,
        // for example 32 pixels of an 80-pixel frame.
        float perpix=m_pic[mFrame].getWidth()/100f; //Calculate to fill health bar
	    helthbar.left=x;
	    helthbar.top=y-3;
	    helthbar.right=helthbar.left+(int)(mHealth*perpix);
	    helthbar.bottom=y;
	    canvas.drawRect(helthbar, paint);
	    super.render(canvas);
		}
	}
	void getOnsight()
	{
		if(mEnemy.p.mX<mX)
		{
			mAcelx=-.1f;
			mLeft=true;
		}
		else
		{
			mAcelx=.1f;
			mLeft=false;
		}
		
		if(mEnemy.p.mY<mY)
		{
			mAcely=-.05f;
		}
		else
		{
			mAcely=.05f;
		}
		
	}
	public void update(float offsetX, float offsetY) {
		if(mEnemy.p==null||mEnemy.p.mDeath) return;
		super.update(offsetX, offsetY);
		if(mX<0)
		{
			mLeft=false;
		}else if(mX>Main.screenWidth){
			mLeft=true;
		}
		
		if(mLeft) mAcelx=-.01f;
		else mAcelx=.01f;
		if(wait(50))
		{
		    Main.addProjectile(Main.BULLET, 1, this).shootTo(mX, mY+10, mEnemy.p, 0, 1);
		}

		// State 0 waits until mX passes 50. State 1 then accelerates down until mY exceeds 200,
		// and state 2 accelerates up until mY drops below 200 and returns to 1.
		switch(mVehavier)
		{
			case 0:{
				if(mX>50)
					mVehavier++;
				break;
			}
			case 1:{
				mAcely=0.05f;
				if(mY>200) mVehavier++;
				break;
			}
			case 2:{
				mAcely=-0.05f;
				if(mY<200)
				{
					mVehavier=1;
				}
				break;
			}
			default:{
				break;
			}
		}
	}
}
