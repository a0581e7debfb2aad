/*
 * Homing projectile: shootTo remembers the target and acceleration, and update leaves smoke every
 * second frame. It re-aims at the target's current position every seventh frame until the target's
 * health reaches zero or it is marked dead, after which it flies straight.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Missile extends Projectile{

	private float mAcel;
	private int m_timer;
	int delay=0;
	/********************************************************************/
	private Entity m_enemy=null;
	Missile(Bitmap bmp[],float hitdamage,Entity parent){
		super(bmp, hitdamage, parent);
		mType = Main.MISILE;
	}
	/********************************************************************/
	protected void addEffect(){
		Main.addExplotion(mX, mY);
	}
	/********************************************************************/
	protected boolean groundCollition(){
		// Hitting the ground always explodes and kills the missile.
		Main.addExplotion(mX, mY);
		mDeath=true;		
		return true;
	}
	/*******************************************************************/
	@Override
	public void shootTo(float sx,float sy,Entity enemy,float depthOffset,float acel){
		m_enemy=enemy;
		mAcel = acel;
		super.shootTo(sx, sy, enemy, depthOffset, acel);
	}
	/********************************************************************/
	public void update(float x,float y){
		super.update(x, y);
		
		delay++;
		if (delay>1){
			Main.smoke.addSmoke(mX, mY);
			delay=0;
		}
		
		if (m_enemy == null) return;
		
		if (m_enemy.mHealth<=0)
			m_enemy=null;
		else{											
			this.m_timer++;
			// m_timer counts 1 to 7, so re-aiming happens on every seventh update.
			if (m_timer > 6){					
				m_timer=0;
				shootTo(mX,mY,m_enemy.mX,m_enemy.mY,5,mAcel);
			}
		
			if (m_enemy.mDeath)
				m_enemy=null;
		}
	}
	/*******************************************************************/
}
