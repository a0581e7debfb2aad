/*
 * Enemy jet that follows a fixed cubic Bezier path, sweeping its progress back and forth between 0
 * and 1, and turns to face along the curve. It fires a missile at mEnemy.p when isSight(450) holds
 * and the target lies ahead of it.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Jet2 extends Enemy {
	Point nextPoint = new Point();
	Point currentPoint = new Point();
	Bezier bezier;
	/**
	 * Curve parameter, clamped to [0,1] in update; mLeft true moves it toward 0 and false moves it
	 * toward 1.
	 */
	float progress = 1;
	final float speed = .001f;
	final float progressStep = .003f;

	public Jet2(Bitmap[] bmp, float x, float y, Entity anemy) {
		super(bmp, anemy);
		mY = y;
		mX = x;
		mAcelx = -1;
		mLeft = true;
		damping = 0.8f;
		mType = Main.JET2;
		bezier = new Bezier();
		float h = Main.screenCentery / 2f;
		float xx = -600;
		bezier.controlPoints = new Point[4];
		bezier.controlPoints[0] = new Point(xx, 0);
		bezier.controlPoints[1] = new Point(h, Main.screenHeight + 200);
		bezier.controlPoints[2] = new Point(Main.screenCentery + h, -200);
		bezier.controlPoints[3] = new Point(Main.screenWidth - xx, Main.screenCentery);

	}

	@Override
	public int getVal() {
		return 120;
	}

	@Override
	public void dispose() {
		super.dispose();
		Hangar.count--;
	}

	@Override
	public void update(float offsetX, float offsetY) {
		if(mEnemy.p==null||mEnemy.p.mDeath) return;
		super.update(offsetX, offsetY);
		if (mLeft) {
			// At speed 0.001 a full sweep from one end to the other takes 1000 updates.
			progress -= speed;
		} else {
			progress += speed;
		}

		if (progress >= 1) {
			mLeft = true;
			progress = 1;
		} else if (progress < 0) {
			progress = 0;
			mLeft = false;
		}
		bezier.getpoint(progress, currentPoint);
		bezier.getpoint(progress + progressStep, nextPoint);
		LookAt(currentPoint.x, currentPoint.y, nextPoint.x, nextPoint.y);
		// The position comes straight from the curve, so the upward nudge below only lasts until
		// the next update overwrites mY.
		mX = currentPoint.x;
		mY = currentPoint.y;

		if (mVisible) {
			if (mY > mEnemy.p.mY)
				mY -= 1;
			if (isSight(450)) {
				mVehavier++;

				if (wait(100)) {
					if ((mLeft && mX > mEnemy.p.mX) || (!mLeft && mX < mEnemy.p.mX)) {
						Main.addProjectile(Main.MISILE, 5, this).shootTo(mX, mY, mEnemy.p.mX, mEnemy.p.mY, 5, 1);
					}
				}

			}
		}
	}
}
