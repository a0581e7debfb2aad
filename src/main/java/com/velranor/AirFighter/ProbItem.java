package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class ProbItem extends Item {
	ProbItem(Bitmap[] bmp, float x, float y, Entity parent) {
		super(bmp, x, y, parent);	
	}
	
	void apply() {
		Heroe hero=(Heroe)mParent.p;
		// Gives the hero type 25, the same type as Prob. mParent.p must be a Heroe.
		hero.set(25);
	}

}
