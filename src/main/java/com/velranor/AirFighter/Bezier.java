/*
 * Evaluates a chain of cubic Bezier segments stored in one flat array, where neighbouring segments
 * share an endpoint: segment k uses points 3k to 3k+3. getpoint maps a path time to a point,
 * render draws the chain as short lines, and dispose clears the array, after which neither of the
 * other two can run.
 */
package com.velranor.AirFighter;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Bezier {

	Point[] controlPoints = null;

	Bezier() {

	}

	/**
	 * Bernstein form u³P0 + 3tu²P1 + 3t²uP2 + t³P3, so t=0 yields startPoint and t=1 yields
	 * endpoint.
	 */
	protected void getCubic(Point startPoint, Point firstControlPoint, Point secondControlPoint, Point endpoint,
			float t, Point out) {

		final float u = 1 - t;
		final float uu = u * u;
		final float uuu = uu * u;
		final float ttt = t * t * t;
		final float tt = t * t;

		out.x = startPoint.x * uuu + 3 * t * uu * firstControlPoint.x + 3 * tt * u * secondControlPoint.x + endpoint.x
				* ttt;
		out.y = startPoint.y * uuu + 3 * t * uu * firstControlPoint.y + 3 * tt * u * secondControlPoint.y + endpoint.y
				* ttt;

	}

	public void render(Canvas c) {
		Paint paint = new Paint();

		Point from;
		Point to;
		to = new Point();
		from = new Point();

		// Step along each curve segment
		final float step = 0.0666666667f;
		// For seven points this visits segment starts 0 and 3.
		for (int i = 0; i < (controlPoints.length - 3); i += 3) {
			// Draw our curve in small line segments
			for (float j = 0; j < 1; j += step) {
				// As we step through capture the points
				getCubic(controlPoints[i], controlPoints[i + 1], controlPoints[i + 2], controlPoints[i + 3], j, to);
				// j plus step reaches 1 on the last pass, so each segment is drawn as 15 lines
				// ending at its endpoint.
				getCubic(controlPoints[i], controlPoints[i + 1], controlPoints[i + 2], controlPoints[i + 3], j
						+ step, from);

				// Draw our line segment
				c.drawLine(to.x, to.y, from.x, from.y, paint);
			}
		}
	}

	/**
	 * For example, t=1.25 gives c=3 and t=0.25, using points 3 to 6; a segment start past length-3
	 * leaves the output point unchanged.
	 */
	void getpoint(float t, Point to) {
		int c = (int) t;
		t -= c;
		c *= 3;
		if (c <= controlPoints.length - 3) {
			getCubic(controlPoints[c], controlPoints[c + 1], controlPoints[c + 2], controlPoints[c + 3], t, to);
		}
	}

	public void dispose() {
		for (int i = 0; i < controlPoints.length; i++) {
			controlPoints[i] = null;
		}
		controlPoints = null;
	}
}
