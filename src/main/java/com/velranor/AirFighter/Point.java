package com.velranor.AirFighter;

/**
 * A control or sampled point of a Bezier curve.
 */
public class Point {
	public float x;
	public float y;

	public Point() {
	}

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
