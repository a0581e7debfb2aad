/*
 * A boss enemy with a health bar. It enters from the right until it reaches 150 pixels from the
 * right edge, then dives and climbs while firing rings of bullets, for as many rounds as
 * counter(3) allows. After that it fires aimed bursts while steering toward the screen centre,
 * halts, fires a missile salvo and goes back to the dives. getOnsight and the health bar work as
 * in the first boss.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Boss2 extends Enemy {
	private Rect helthbar = new Rect();
	private Paint paint = new Paint();

	public Boss2(Bitmap[] bmp, float ax, float ay, Entity anemy) {
		super(bmp, anemy);
		setHealth(100);
		paint.setARGB(255, 255, 10, 25);
		mVehavier = 0;
		mLeft = true;
		mY = ay;
		mX = ax;
		mResistence = 0.007f;
		mType = Main.BOSS2;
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
	 * Fires `bullets` shots spread evenly around a circle; 20 bullets gives an 18-degree step.
	 * bullets must be from 1 to 360, since 360/bullets must be a nonzero step.
	 */
	void createCircleBullet(int bullets, float distance) {
		float angle, toX, toY, abs;
		for (int i = 0, aux; i < 360; i += aux) {
			aux = 360 / bullets;

			// unit direction for this angle
			angle = i;
			// Dividing by 57.29577951 turns degrees into radians; adding and then subtracting mX
			// leaves only the offset, which is normalised and then scaled back by distance.
			toX = (float) (mX + Math.cos(angle / 57.29577951) * distance) - mX;
			toY = (float) (mY + Math.sin(angle / 57.29577951) * distance) - mY;
			abs = (float) Math.sqrt(toX * toX + toY * toY);
			toX = toX / abs;
			toY = toY / abs;

			Main.addProjectile(Main.BULLET, 5, this).shootTo(mX, mY, mX + toX * distance, mY + toY * distance, 0, 0.09f);
		}
	}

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
				mAcelx = -0.05f;
				if (mX <= Main.screenWidth - 150) {
					mVehavier++;
					mAcelx = 0;
				}
				break;
			// Even after state 4 is set here, the fall-through runs case 2's body, so mY > 200 can
			// move it on to 5 in the same frame.
			case 1:
				if (counter(3)) {
					mVehavier++;
				} else {
					mVehavier = 4;
				}
				// falls through: this frame still descends
			case 2:

				mAcely = 0.05f;
				// Positive mAcely raises mY; the boss dives until mY passes 200, and state 3
				// climbs back above 200 to state 1.
				if (mY > 200) {
					mVehavier++;
				}
				// Drifts slowly at 0.01 and reverses at the screen edges.
				if (mX < 0)
					mLeft = false;
				else if (mX > Main.screenWidth)
					mLeft = true;

				if (mLeft)
					mAcelx = -0.01f;
				else
					mAcelx = 0.01f;

				if (wait(50)) {
					createCircleBullet(20, 5);
				}
				break;
			case 3:
				mAcely = -0.05f;
				if (mY < 200) {
					mVehavier = 1;
				}
				if (mX < 0)
					mLeft = false;
				else if (mX > Main.screenWidth)
					mLeft = true;

				if (mLeft)
					mAcelx = -0.01f;
				else
					mAcelx = 0.01f;

				if (wait(50)) {
					createCircleBullet(20, 5);
				}
				break;

			case 4:
				// Steers toward the horizontal screen centre.
				if (mX < Main.screenCenterx)
					mLeft = false;
				else if (mX > Main.screenCenterx)
					mLeft = true;
				if (mLeft)
					mAcelx = -0.01f;
				else
					mAcelx = 0.01f;
				if (wait(20)) {
					if (counter(10)) {
						Main.addProjectile(Main.BULLET, 5, this).shootTo(mX, mY + 10, mEnemy.p, 0, 1);
					} else
						mVehavier++;
				}

				if (mVisible) {
					if (wait(70)) {
						mVehavier = 0;
					}
				}
				break;
			case 5:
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
			case 6:
				if (!mVisible) getOnsight();
				if (wait(30)) {
					if (counter(7)) {
						// After seven missiles it returns to the dive cycle at state 1 instead of
						// the entry state.
						Main.addProjectile(Main.MISILE, 10, this).shootTo(mX, mY + 10, mEnemy.p.mX, mEnemy.p.mY, 0, 1);
					} else
						mVehavier = 1;
				}
			}
		}
	}
}
