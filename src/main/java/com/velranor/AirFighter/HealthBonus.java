/*
 * Pickup that restores 10 health to the entity that collects it, capped at 100, so 95 becomes 100.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class HealthBonus extends Item{
	HealthBonus(Bitmap[] bmp, float x, float y, Entity parent) {
		super(bmp, x, y,parent);
		mType = Main.HEALTH;
	}
	
	@Override
	void apply(){
		int newHealth=10;
		if((mParent.p.mHealth+newHealth)<=100){
			mParent.p.mHealth=mParent.p.mHealth+newHealth;
		}else{
			mParent.p.mHealth=100;
		}
	}

}
