/*
 * The base for hostile entities. It tracks a target through a pointer, a behaviour state, and the
 * fields behind wait and counter. update marks death at zero health and deals contact damage, and
 * dispose may drop a pickup and adds score. write and read save this state with the target stored
 * as a scene index, and prepare must run after read, once the scene is filled, to turn that index
 * back into a reference.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

abstract class Enemy extends Entity {
	public boolean mActive = false;
	protected int mVehavier;
	protected int m_waittime;
	protected int mCounter;
	protected pointer mEnemy;

	public abstract int getVal();

	public Enemy(Bitmap[] bmp, Entity anemy) {
		super(bmp);
		mEnemy = new pointer(anemy, 0);
		mVehavier = 0;
		// This count drops in dispose, so each enemy must be disposed exactly once for it to
		// balance.
		++Main.mEnemy;
	}

	@Override
	public void dispose() {
		if (mVisible && (mEnemy.p != null)) {
			// r is 0 to 4, and 0 drops nothing; the checks cast the target to Heroe, so the target
			// must be one.
			int r = (int) (Math.random() * 5);
			switch (r) {
			case 1:
				if (mEnemy.p.mHealth < 100)
					Main.addItem(Main.HEALTH, mX, mY);
				break;
			case 2:
				Main.addItem(Main.MISILE, mX, mY);
				break;
			case 3:
				if (!(((Heroe) mEnemy.p).mShieldOn))
					Main.addItem(Main.SHIELD, mX, mY);
				break;
			case 4:
				if (!(((Heroe) mEnemy.p).mRProp != null && ((Heroe) mEnemy.p).mLProp != null))
					Main.addItem(Main.PROB, mX, mY);
				break;
			}
			super.dispose();
		}
		// Count and score change even when no item was dropped.
		--Main.mEnemy;
		Main.mScore += getVal();
	}

	@Override
	public void write(DataOutputStream f) throws IOException {
		f.writeInt(mVehavier);
		f.writeInt(m_waittime);
		f.writeInt(mCounter);
		if (mEnemy.p != null) {
			// -1 also when the target has left the scene.
			f.writeInt(Main.scene.indexOf(mEnemy.p));
		} else {
			f.writeInt(-1);
		}

		f.writeBoolean(mActive);
		super.write(f);
	}

	@Override
	public void read(DataInputStream f) throws IOException {
		mVehavier = f.readInt();
		m_waittime = f.readInt();
		mCounter = f.readInt();
		// Only the index is restored here; prepare resolves it to a reference.
		mEnemy.id = f.readInt();
		mActive = f.readBoolean();
		super.read(f);
	}

	@Override
	public void prepare() {		
		// The loop finds scene.get(id) when id is below the scene size; otherwise p is left as it
		// was.
		if (mEnemy.id >= 0) {
			int i, count = Main.scene.size();
			for (i = 0; i < count; i++) {
				if (i == mEnemy.id) {
					mEnemy.p = Main.scene.get(i);
					break;
				}
			}
		}
	}

	@Override
	public void update(float x, float y) {
		if (mHealth <= 0)
			mDeath = true;

		super.update(x, y);
		// A dead target is dropped so later checks skip it; on contact this enemy is killed and
		// the target takes 20 damage.
		if (mVisible && (mEnemy.p != null)) {		
			if(mEnemy.p.mDeath)
				mEnemy.p=null;
			else if (isHit(mEnemy.p)) {
				kill();
				mEnemy.p.setDamage(20);			
				Main.sound.play(4, 2);
			}
		}
	}

	/**
	 * True when the straight-line distance to the target is at most distance; false when there is
	 * no target.
	 */
	protected boolean isSight(float distance) {
		boolean value = false;
		if (mEnemy.p != null) {
			float
			a = mX - mEnemy.p.mX,
			b = mY - mEnemy.p.mY;
			double c = Math.sqrt(a * a + b * b);
			if (c <= distance) value = true;
		}
		return value;

	}

};
