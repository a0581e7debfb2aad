/*
 * An enemy that throws itself at the target's current position.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Camicase extends Enemy {

	public Camicase(Bitmap[] bmp, float x, float y, Entity anemy) {
		super(bmp, anemy);
		mX = x;
		mY = y;
		mType = Main.CAMICASE;
	}

	boolean preset = false;

	@Override
	public void update(float x, float y) {
		if ((mEnemy.p != null) && !mEnemy.p.mDeath) {
			super.update(x, y);
			if (mEnemy.p != null) {
				// It aims while accelerations sum to zero, as at spawn, and while off screen;
				// preset flips each frame there, so off-screen aiming happens every other frame.
				if ((!mVisible && !preset) || (mAcelx + mAcely == 0)) {
					shootTo(mX, mY, mEnemy.p.mX, mEnemy.p.mY, 0, 0.2f);
					preset = true;
				} else
					preset = false;
			}
		}
	}

	@Override
	protected boolean groundCollition() {
		mDeath = true;
		return true;
	}

	@Override
	public int getVal() {
		return 0;
	}
}
