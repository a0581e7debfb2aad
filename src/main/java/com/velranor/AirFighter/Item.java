/*
 * Pickup base class: for about 350 updates it drifts and, if its parent entity's box touches it,
 * calls apply and marks itself dead; it blinks after 300. Once the parent dies the link is dropped
 * and later updates do nothing.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public abstract class Item extends Entity{
	int delay=0;
	boolean mShow=true;

	Item(Bitmap[] bmp, float x, float y,Entity parent) {
		super(bmp);
		mY=y;
		mX=x;
		mParent.p=parent;
		mType=0;
	}
	
	/**
	 * Every isHit variant returns false, so box and point tests against an item always miss.
	 */
	@Override
	public boolean isHit(float x, float y, float incresBoundingBox){
		return false;
	}
	
	@Override
	protected boolean isHit(Entity obj){
		return false;
	}
	
	public boolean isHit(float x,float y){
		return false;
	}
	
	@Override
	public void dispose(){
		Main.sound.play(5, 5);
	}
	
	@Override
	public void render(Canvas canvas){
		if(mShow){
			super.render(canvas);
		}
	}
	
	abstract void apply();
	@Override
	public void update(float x, float y){
		if(mParent != null && mParent.p!=null){
		 if(mParent.p.mDeath){
			 mParent=null;
		 }else{
			mAcelx=-0.01f;
			mAcely=-0.01f;
			super.update(x, y);
			delay++;
			if(delay>300) mShow=!mShow;
			if(delay>350) mDeath=true;
		    if(mParent.p.isHit(this)){
			    this.apply();
			    mDeath=true;
		    }
		 }
		}
	}
}
