/*
 * A straight projectile of mass 1 with horizontal speed 5 that dies on ground contact and plays
 * sound 4 as its effect. Its dispose body is empty, so no inherited cleanup runs.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Bullet extends Projectile {

	public Bullet(Bitmap[] bmp, float hitdamage, Entity parent) {
		super(bmp, hitdamage, parent);
		mType = Main.BULLET;
		this.setMass(1);
		mVelx = 5.0f;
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
