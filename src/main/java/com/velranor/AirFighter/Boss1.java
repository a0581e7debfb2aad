/*
 * A boss enemy with a health bar and a six-state loop held in mVehavier. It approaches until it is
 * within 300 units, fires a bullet burst, waits, fires another burst while chasing, halts, and
 * then fires a missile salvo before starting over. getOnsight steers it toward the target and is
 * shared by several states. kill sets death only when health is zero or below, so the contact hit
 * in Enemy.update does not destroy it outright.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Boss1 extends Enemy {
	private Rect helthbar = new Rect();
	private Paint paint = new Paint();

	public Boss1(Bitmap[] bmp, float ax, float ay, Entity anemy) {
		super(bmp, anemy);
		setHealth(100);
		paint.setARGB(255, 255, 10, 25);
		mVehavier = 0;
		mLeft = true;
		mY = ay;
		mX = ax;
		mResistence = 0.007f;
		mType = Main.BOSS1;
		setMass(10000);

	}

	@Override
	public void kill() {
		if (mHealth <= 0) {
			mDeath = true;
		}
	}

	@Override
	public int getVal() {
		return 300;
	}

	@Override
	public void render(Canvas canvas) {
		if (mVisible && !mDeath) {
			int x = rect.left;
			int y = rect.top;
			// The scale makes 100 health span the sprite width; for example, a 200-pixel sprite
			// gives scale 2, so 50 health draws a 100-pixel bar, 3 pixels tall, just above the
			// sprite.
			float scale = m_pic[mFrame].getWidth() / 100.0f;
			helthbar.left = x;
			helthbar.top = y - 3;
			helthbar.right = helthbar.left + (int) (scale * mHealth);
			helthbar.bottom = y;
			canvas.drawRect(helthbar, paint);
			super.render(canvas);
		}
	}

	/**
	 * Accelerates toward the target by 0.1 horizontally and 0.05 vertically, and sets mLeft to
	 * match.
	 */
	void getOnsight() {
		if (mEnemy.p.mX < mX) {
			mAcelx = -0.1f;
			mLeft = true;
		} else {
			mAcelx = 0.1f;
			mLeft = false;
		}
		if (mEnemy.p.mY < mY) {
			mAcely = -0.05f;
		} else {
			mAcely = 0.05f;
		}
	}

	@Override
	public void update(float xOffset, float yOffset) {
		if ((mEnemy.p != null) && !mEnemy.p.mDeath) {
			super.update(xOffset, yOffset);
			switch (mVehavier) {
			case 0:
				getOnsight();
				if (isSight(300)) {
					mVehavier++;
				}
				break;

			// Leaving the 300 range moves on to state 2; horizontal acceleration stops while
			// firing.
			case 1:
				if (!isSight(300))
					mVehavier++;
				mAcelx = 0;
				if (wait(10)) {
					if (counter(20)) {
						Main.addProjectile(Main.BULLET, 5, this).shootTo(mX, mY + 10, mEnemy.p, 0, 1);
					} else
						mVehavier++;
				}
				break;
			case 2: // wait
				getOnsight();
				if (mVisible) {
					if (wait(70)) {
						mVehavier++;
					}
				}
				break;

			case 3:
				mAcelx = 0;
				getOnsight();
				if (wait(20)) {
					if (counter(10)) {
						Main.addProjectile(Main.BULLET, 5, this).shootTo(mX, mY + 10, mEnemy.p, 0, 1);
					} else
						mVehavier++;
				}
				// If this wait succeeds after the burst has just set state 4, the reset to 0
				// overrides it.
				if (mVisible) {
					if (wait(70)) {
						mVehavier = 0;
					}
				}
				break;
			// Halts all motion and steers only while off screen, until wait(70) succeeds.
			case 4:
				mAcely = 0;
				mAcelx = 0;
				mVely = 0;
				mVelx = 0;
				if (!mVisible) {
					getOnsight();
				}
				if (mVisible) {
					if (wait(70)) {
						mVehavier++;
					}
				}
				break;
			// Missiles aim at the target's current position; after seven, the loop restarts at
			// state 0.
			case 5: 
				if (!mVisible)
					getOnsight();
				if (wait(30)) {
					if (counter(7)) {
						Main.addProjectile(Main.MISILE, 25, this).shootTo(mX, mY + 10, mEnemy.p.mX, mEnemy.p.mY, 0, 1);
					} else
						mVehavier=0;
				}
			}
		}
	}

}
