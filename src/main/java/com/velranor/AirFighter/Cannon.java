/*
 * Like the bullet, but its vertical acceleration of 9.8 bends the shot into an arc. It dies on
 * ground contact, and its empty dispose skips inherited cleanup.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Cannon extends Projectile {

	public Cannon(Bitmap[] bmp, float hitdamage, Entity parent) {
		super(bmp, hitdamage, parent);
		mType = Main.CANNON;
		this.setMass(1);
		mVelx = 5.0f;
		mAcely = 9.8f;
	}

	@Override
	protected boolean groundCollition() {
		mDeath = true;
		return true;
	}

	@Override
	protected void addEffect() {
		Main.sound.play(4, 2);
	}

	@Override
	public void dispose() {

	}

}
