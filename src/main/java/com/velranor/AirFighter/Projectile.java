/*
 * Abstract base for shots: the parent entity is stored and returned by getParent, and damping 1
 * keeps speed constant. collide applies damage and the subclass effect to whatever reports a hit,
 * and update kills the shot once it is no longer visible.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public abstract class Projectile extends Entity{
	/**********************************************************************************************/
	private float m_damage;	
	/**********************************************************************************************/
	public Projectile(Bitmap bmp[],float hitdamage,Entity parent){
		super(bmp);
		mParent.p = parent;		
		m_angle =0.0f;
		m_coord.reset();
		m_damage = hitdamage;
		damping = 1.0f;
	}
	/********************************************************************************************/
	public Entity getParent(){
		return mParent.p;
	}
	/********************************************************************************************/
	public boolean collide(Entity entity) {
		if (entity.isHit(this))
		{
			entity.setDamage(m_damage);
			addEffect();
			mDeath = true;
		}
		// Always returns false; the hit shows through mDeath and the damage call instead.
		return false;
	}
	/*********************************************************************************************/
	public void update(float x,float y){
		super.update(x, y);
		if (!mVisible)
			mDeath=true;		
	}
	/**********************************************************************************************/
	protected abstract void addEffect();
	/**********************************************************************************************/
	public void shootTo(float sx,float sy,Entity obj,float depthOffset,float acel){
		// Aims at the target's position at this moment only, so later movement of the target is
		// not followed.
		shootTo(sx, sy, obj.mX, obj.mY, depthOffset, acel);
	}
	/**********************************************************************************************/
	
}
