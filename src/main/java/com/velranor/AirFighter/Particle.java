/*
 * Point-mass physics base: update integrates velocity and acceleration with damping, and
 * processColition separates two overlapping particles and exchanges velocity along the contact
 * normal. write and read save and restore the motion state.
 */
package com.velranor.AirFighter;

import android.graphics.Rect;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Particle {		
	/********************************************************************************************************/
	boolean mVisible;
	/********************************************************************************************************/
	protected float mX;
	protected float mY;
	protected float m_angle;
	protected float mVely;		
	protected float mVelx;		
	protected float mAcely;
	protected float mAcelx;
	protected float damping;
	
	float mtAcely;
	Rect rect;
	protected float mImass;
	protected float mforcey;
	protected float mCoefficientOfRestitution;
	/********************************************************************************************************/
	Particle(){
		rect = new Rect();
		m_angle=0.0f;
		mVely=0.0f;
		mVelx=0.0f;
		mAcely=0.0f;
		mAcelx=0.0f;		
		damping = 0.99f;		
		mImass=1.0f;
		mCoefficientOfRestitution=1.0f;
		mforcey=0.0f;
	}
	/********************************************************************************************************/	
	void setMass(float mass){
		// Stores inverse mass; mass 0 gives 0, which makes the particle immovable in
		// processColition.
		if (mass==0)
			mImass = mass;
		else
			mImass = 1.0f/mass;
	}
	/********************************************************************************************************/
	protected boolean groundCollition(){
		return true;
	}
	/********************************************************************************************************/
	// impulse-based collision resolution: separate by depth and exchange velocity along the normal
	public void processColition(Particle obj,float depth,float cnx,float cny){
		
		float cvx =  mVelx - obj.mVelx;
		float cvy =  mVely - obj.mVely;		
		// At least one of the two inverse masses must be nonzero, or both divisions below are by
		// zero.
		float tmass = mImass + obj.mImass;

		float sep = cvx*cnx+cvy*cny;		
		// The normal points from obj toward this, so sep below zero means approaching. For
		// example, with both inverse masses 1, restitution 1 and sep -4, tm = 8/2 = 4, so each
		// gets 4 along the normal in opposite directions and the normal speeds swap.
		float tm = -sep*mCoefficientOfRestitution - sep;		
		tm /=tmass;
				
		// Overlap is split by inverse mass: depth 10 with equal masses pushes each object 5 apart,
		// while an immovable one stays put.
		float d = depth/tmass;
		float nx=cnx*d;
		float ny=cny*d;
		
		mX += mImass*nx;
		mY += mImass*ny;
		obj.mX += -obj.mImass*nx;
		obj.mY += -obj.mImass*ny;
		
		cvx =  cnx*tm;
		cvy =  cny*tm;
		
		mVelx +=  mImass*cvx;
		mVely +=  mImass*cvy;
		obj.mVelx +=  -obj.mImass*cvx;
		obj.mVely +=  -obj.mImass*cvy;
	}
	/********************************************************************************************************/
	public void update(float x,float y){
		// mforcey is scaled by inverse mass and added to gravity for this step only.
		mtAcely = mAcely+mforcey*mImass;
		// Position moves with the old velocity before acceleration and damping apply, so the new
		// speed shows next frame.
		mY+=mVely;
		mX+=mVelx;
		mVelx +=mAcelx;
		mVely +=mtAcely;
		
		mVelx *=damping;
		mVely *=damping;
		
	}
	/********************************************************************************************************/
	public void write(DataOutputStream f) throws IOException{
		// Field order must match read().
		f.writeFloat(mX);
		f.writeFloat(mY);
		f.writeFloat(mAcelx);
		f.writeFloat(mAcely);		
		f.writeFloat(mVelx);
		f.writeFloat(mVely);
		f.writeFloat(m_angle);
		f.writeFloat(damping);
		f.writeFloat(mImass);
		// mforcey, mCoefficientOfRestitution and mtAcely are not saved, so read leaves their
		// current values in place.
		f.writeBoolean(mVisible);
	}
	/********************************************************************************************************/	
	public void read(DataInputStream f) throws IOException{
		mX = f.readFloat();
		mY = f.readFloat();
		mAcelx = f.readFloat();
		mAcely = f.readFloat();
		mVelx = f.readFloat();
		mVely = f.readFloat();
		m_angle = f.readFloat();
		damping = f.readFloat();
		mImass = f.readFloat();
		mVisible = f.readBoolean();
	}
	/********************************************************************************************************/	
}
