/*
 * A fixed ground gun that, while visible and within 500 units of its target, turns toward the
 * target and alternates between bursts of fire and pauses.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Antiaircraft extends Enemy {
	float x;

	Antiaircraft(Bitmap[] bmp, float ax, float ay, Entity enemy) {
		super(bmp, enemy);
		mY = ay - 25;
		mX = ax;
		mFrame = 1;
		mType = Main.ANTIAIRCRAFT;
		setMass(1500);

	}

	@Override
	public int getVal() {
		return 100;
	}

	@Override
	public void render(Canvas canvas) {
		// Draws the base image m_pic[0], shifted by the level scroll, before the inherited render
		// draws the current frame.
		canvas.drawBitmap(m_pic[0], mX - mCenterOffsetX + 5 - Main.mLevel.mDistanceX, mY - 5
				- Main.mLevel.mDistanceY, null);
		super.render(canvas);
	}

	@Override
	public void update(float limitX, float limitY) {
		if ((mEnemy.p != null) && !mEnemy.p.mDeath) {
			super.update(limitX, limitY);
			if (mVisible && isSight(500)) {
				if (mEnemy.p != null)
					LookAt(mX, mY, mEnemy.p.mX, mEnemy.p.mY);
				// State 0 fires when wait(50) and counter(10) both succeed and switches to state 1
				// when the counter fails; state 1 returns to 0 once wait(50) succeeds.
				switch (mVehavier) {
				case 0:
					if (wait(50)) {
						if (counter(10)) {
							Main.addProjectile(Main.BULLET, 1, this).shootTo(mX, mY, mEnemy.p.mX,
									mEnemy.p.mY, 0, 1);
						} else
							mVehavier++;
					}
					break;
				case 1:
					if (wait(50)) {
						mVehavier--;
					}
				}

			}
		}
	}

}
