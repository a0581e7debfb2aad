/*
 * An enemy that flies back and forth along a two-segment Bezier path built from the screen size,
 * swinging path time between 0 and 2. Each frame it turns toward a point a little further along
 * the curve. When it is visible and within 350 units of its target, it fires at the target, but
 * only if the target lies ahead in its direction of travel.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Airplane extends Enemy {

	Bezier bezier;
	Point currentPoint = new Point();
	Point nextPoint = new Point();
	/**
	 * The integer part of pathTime picks the curve segment and the fraction picks the position
	 * inside it; with seven control points only 0 and 1 are whole segments.
	 */
	float pathTime = 1.0f;
	final float speed = 0.005f;
	final float viewdir = 0.015f;
	final int maxseg;
	int segment = 0;

	public Airplane(Bitmap[] bmp, float x, float y, Entity anemy) {
		super(bmp, anemy);
		mX = x;
		mY = y;
		mAcelx = -1;
		mLeft = true;
		pathTime = 2.0f; // segments
		damping = 0.80f;
		mType = Main.AIRPLANE;

		float h = Main.screenCentery / 2.0f;

		// Set up points for Bezier curve ...
		bezier = new Bezier();
		bezier.controlPoints = new Point[7];
		bezier.controlPoints[0] = new Point(1, Main.screenCentery);
		bezier.controlPoints[1] = new Point(Main.screenWidth, Main.screenCentery);
		bezier.controlPoints[2] = new Point(Main.screenWidth, 1);
		bezier.controlPoints[3] = new Point(Main.screenCenterx, 1);
		bezier.controlPoints[4] = new Point(1, 100);
		bezier.controlPoints[5] = new Point(Main.screenCenterx + h, Main.screenHeight);
		bezier.controlPoints[6] = new Point(Main.screenWidth, Main.screenCentery);

		maxseg = bezier.controlPoints.length / 3;

	}

	@Override
	public void dispose() {
		super.dispose();
		bezier.dispose();
	}

	@Override
	public void update(float xOffset, float yOffset) {
		if ((mEnemy.p != null) && !mEnemy.p.mDeath) {
			super.update(xOffset, yOffset);
			if (mLeft) {
				pathTime -= speed;
			} else {
				pathTime += speed;
			}
			// A pathTime of 2 would select segment start 6, which getpoint rejects, so the value
			// snaps back to 1.9 and the direction reverses; below 0 it resets to 0 and turns
			// around.
			if (pathTime >= 2) {
				mLeft = true;
				pathTime = 1.9f;
			} else if (pathTime < 0) {
				pathTime = 0;
				mLeft = false;
			}
			bezier.getpoint(pathTime, currentPoint);
			// The point viewdir further along gives the heading passed to LookAt.
			bezier.getpoint(pathTime + viewdir, nextPoint);
			LookAt(currentPoint.x, currentPoint.y, nextPoint.x, nextPoint.y);
			mX = currentPoint.x;
			mY = currentPoint.y;

			if (mVisible) {
				// mY was just taken from the curve, so this one-pixel lift lasts only until the
				// next update.
				if (mY > mEnemy.p.mY)
					mY -= 1;
				if (isSight(350)) {
					mVehavier++;
					if (wait(15)) {
						// Shoots only at a target ahead: moving left with the target to the left,
						// or moving right with it to the right.
						if ((mLeft && (mX > mEnemy.p.mX)) || (!mLeft && (mX < mEnemy.p.mX))) {
							Main.addProjectile(Main.BULLET, 3, this)
									.shootTo(mX, mY, mEnemy.p.mX, mEnemy.p.mY, 0, 1);
						}
					}
				}
			}
		}
	}

	@Override
	public int getVal() {
		return 100;
	}

}
