/*
 * Enemy worth zero with no behavior beyond what Enemy provides.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class SnakeShip extends Enemy
{

	public SnakeShip(Bitmap[] bmp, Entity anemy)
	{
		super(bmp, anemy);
	}

	public int getVal()
	{
		return 0;
	}

}
