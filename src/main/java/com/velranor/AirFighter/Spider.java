/*
 * Heavy enemy (mass 400) run by a state machine in mVehavier: it walks in from the right, drops
 * mines at its target, jumps, rains rocks on landing, then walks to the left edge and back before
 * attacking again. It draws a red health bar above itself, and kill marks it dead only once health
 * is at most zero.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Spider extends Enemy {
	private Rect helthbar = new Rect();
	private Paint paint = new Paint();

	public Spider(Bitmap[] bmp, float x, float y, Entity anemy) {
		super(bmp, anemy);
		paint.setARGB(255, 255, 10, 25);
		mX = x;
		mY = y;
		this.mResistence = 0.5f;
		this.setMass(400.0f);
		mType = Main.SPIDER;
		damping = 0.8f;
	}
	public void kill()
	{
		if(mHealth<=0)
			 mDeath=true;
		
	}
	public void render(Canvas canvas)
	{
		if (mVisible && !mDeath) {
			int x = rect.left;
			int y = rect.top;
			// The scale maps 100 health to the frame width: with a 200 px frame, 50 health gives a
			// 100 px bar, 3 px tall just above the sprite.
			float scale = m_pic[mFrame].getWidth() / 100.0f;
			this.helthbar.left = x;
			this.helthbar.top = y - 3;
			this.helthbar.right = this.helthbar.left + (int) (this.mHealth * scale);
			this.helthbar.bottom = y;
			canvas.drawRect(helthbar, paint);
			super.render(canvas);
		}
	}

	public void update(float x, float y) {
		if (mEnemy.p != null && !mEnemy.p.mDeath) {
			super.update(x, y);
			// Cases 0 and 1 break and fall through to the mine attack below; every other case
			// returns and skips it.
			switch (mVehavier) 
			{
			case 0:
				mFrame++;
				if (mFrame > 8)
					mFrame = 0;
				if (mX > Main.screenWidth-m_pic[0].getWidth())
					mAcelx = -0.9f;
				else
				{	
					mVehavier++;
					mVelx=0;
					mAcelx=0;
				}
				break;
			case 1:
				break;
			case 2:
				// A large upward force against 9.8 downward acceleration launches a jump until
				// wait(10) returns true.
				mforcey = -5009.8f;
				mAcely = 9.8f;
				if (wait(10))
					mVehavier++;
				return;
			case 3:
				// Clearing the force lets the acceleration bring it down; state 4 then waits for
				// landing.
				mforcey = 0.0f;
				mVehavier++;
				return;
			case 4:
				if (this.rect.bottom >= Main.groundLevel)
				{
					mAcely = 0.0f;
					mforcey = 0.0f;
					// n = 0 is skipped, so four ROCKs fall from y -20 at 1/6 to 4/6 of the screen
					// width, e.g. 200, 400, 600 and 800 on a 1200-wide screen.
					int count=5;
					float sc=Main.screenWidth/6;
					for (int n = 0; n < count; n++)
					{
						if(n>0)
						Main.addEntity(Main.ROCK, n *sc, -20.0f);
					}
					mVehavier++;
				}
				return;

			case 5:
				if (wait(100))
					mVehavier++;
				return;

			case 6:
				mFrame++;
				if (mFrame > 8)
					mFrame = 0;
				if (mX > m_pic[0].getWidth())
					mAcelx = -0.9f;
				else{
					mVehavier++;
					mVelx=0;
					mAcelx=0;
				}
				return;
			case 7:
				mFrame++;
				if (mFrame > 8)
					mFrame = 0;
				if (mX < Main.screenWidth-m_pic[0].getWidth())
					mAcelx = 0.9f;
				else
				{	
					// Back at the right side it returns to state 1, where the attack below
					// resumes.
					mVehavier = 1;
					mVelx=0;
					mAcelx=0;
				}
				return;
			default:
				return;
			}
			// states 0 and 1 go on to the attack
			if (wait(30))
			{
				// Each successful counter(3) fires one MINE at the target; once it fails the state
				// advances, so state 1 goes on to the jump in state 2.
				if (counter(3))
				{
					Main.addEntity(Main.MINE, this.mX, this.mY).shootTo(mX, mY, mEnemy.p.mX, mEnemy.p.mY, 50.0f, 3);
				} 
				else
					mVehavier++;
			}
		}
	}

	@Override
	public int getVal() {
		return 0;
	}

}
