package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class ProbItem extends Item {
	ProbItem(Bitmap[] bmp, float x, float y, Entity parent) {
		super(bmp, x, y, parent);	
	}
	
	void apply() {
		// Gives the hero a probe. mParent.p must be a Heroe.
		((Heroe)mParent.p).set(Main.PROB);
	}

}
