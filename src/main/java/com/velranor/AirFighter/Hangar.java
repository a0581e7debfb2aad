/*
 * While its enemy lives and it is visible, launches JET2 jets 150 units to its right.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;

public class Hangar extends Enemy{
	public static int count=0;
	
	Hangar(Bitmap[] bmp,float x, float y){
		super(bmp,null);
		mX=x;
		mY=y;
		this.setHealth(500);
		mType=Main.HANGAR;
	}
	
	@Override
	public int getVal(){
		return 100;
	}
	
	@Override
	public void update(float x, float y) {
		if(mEnemy.p!=null && !mEnemy.p.mDeath){
			super.update(x, y);
			// The | always advances wait; count is static, so the limit of three jets covers all
			// hangars together.
			if(mVisible && this.wait(200) | count==0){
				if(count<3){
					count++;
				    Main.addEntity(Main.JET2,mX+150,mY);
				}
			}
		}
	}
}
