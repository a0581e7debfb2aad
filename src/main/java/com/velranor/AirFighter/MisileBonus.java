/*
 * Pickup whose apply switches its parent, cast to Heroe, to the missile weapon.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class MisileBonus extends Item {

	MisileBonus(Bitmap[] bmp, float x, float y, Entity parent) {
		super(bmp, x, y, parent);
		
	}

	public void dispose(){
		
	}
	
	@Override
	void apply() {
		((Heroe)mParent.p).set(Main.MISILE);
	}

}
