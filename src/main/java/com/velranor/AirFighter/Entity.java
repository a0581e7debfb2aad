/*
 * Base game object: adds health, sprite frames, a bounding box and a draw matrix to the Particle
 * motion it extends. Each update lets Particle move it, rebuilds the box, handles ground contact
 * and, while the box overlaps the view, rebuilds the matrix that render draws with. The parent
 * link survives a save as a scene index: write stores it, read loads it, and prepare must run
 * after the scene is rebuilt to turn it back into a reference.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Entity extends  Particle{
	protected int mHealth;
	protected int mCounter,mWaitTime,mFrame=0;
	protected Bitmap[] m_pic;
	protected Matrix m_coord;
	protected float mCenterOffsetX,mCenterOffsetY,mResistence;
	protected pointer mParent;
	public boolean mTargeted;
	boolean mLeft,mDeath;
	public int mType;
	
	Entity(Bitmap[] bmp){
		init(bmp,0, 0);
		// init sets mParent to null, so the link has to be created after init returns.
		mParent=new pointer(null, 0);
	}
	
	Entity(Bitmap[] bmp,float x,float y){
		init(bmp,x, y);
		mParent=new pointer(null, 0);
		update(x, y);
	}	
	
	public void prepare(){
		// Picks the scene entry at the index that read loaded; an index past the end of the scene
		// leaves the reference unchanged.
		if(mParent.id>=0){
			int l=Main.scene.size();
			for(int i=0;i<l;i++){
			    if(i==mParent.id){
				    mParent.p=Main.scene.get(i);
				    break;
			    }	
			}
		}
	}
	
	public void setPos(float x, float y){
		mX=x;
		mY=y;
	}

	protected void LookAt(float fromx, float fromy, float targx, float targy){
		double vectorX=targx-fromx;
		double vectorY=targy-fromy;
		double mag= Math.sqrt(vectorX*vectorX+vectorY*vectorY);
		double vectorNormX=vectorX/mag;
		// 57.29577951 converts radians to degrees; acos gives 0 to 180, and targets above are
		// mirrored into 180 to 360, so (0,0) toward (0,-10) gives 270.
		m_angle=(float) (57.29577951*Math.acos(vectorNormX));
		if(fromy>targy)
			m_angle=360-m_angle;
	}
	
	protected void shootTo(float fromx, float fromy, float targx, float targy, float depthOffset,float acel){
		float vectorX=targx-fromx;
		float vectorY=targy-fromy;
		double mag= Math.sqrt(vectorX*vectorX+vectorY*vectorY);	
		mAcelx=(float) (vectorX/mag);
		mAcely=(float) (vectorY/mag);
		m_angle=(float) (57.29577951*Math.acos(mAcelx));
		if(fromy>targy)
			m_angle=360-m_angle;
		// From (0,0) toward (3,4) with depthOffset 5 and acel 2: unit vector (0.6,0.8), start
		// (3,4), acceleration (1.2,1.6).
		mX=fromx+(mAcelx*depthOffset);
		mY=fromy+(mAcely*depthOffset);
		mVely=mVelx=0;
		mAcelx*=acel;
		mAcely*=acel;
	}
	
	@Override
	public void write(DataOutputStream out) throws IOException{
		// This order must match read exactly, with Particle's fields written last.
		out.writeInt(mHealth);
		out.writeFloat(mResistence);
		out.writeInt(mWaitTime);
		out.writeInt(mCounter);
		out.writeBoolean(mLeft);
		out.writeBoolean(mDeath);
		out.writeFloat(mCenterOffsetX);
		out.writeFloat(mCenterOffsetY);
		out.writeInt(mFrame);
		if(mParent!=null && mParent.p!=null){
			// -1 also when the parent has left the scene.
			out.writeInt(Main.scene.indexOf(mParent.p));
		}else out.writeInt(-1);
		super.write(out);
	}
	
	@Override
	public void read(DataInputStream in) throws IOException{
		mHealth=in.readInt();
		mResistence=in.readFloat();
		mWaitTime=in.readInt();
		mCounter=in.readInt();
		mLeft=in.readBoolean();
		mDeath=in.readBoolean();
		mCenterOffsetX=in.readFloat();
		mCenterOffsetY=in.readFloat();
		mFrame=in.readInt();
		mParent.id=in.readInt();
		super.read(in);
	}
	
	private void init(Bitmap[] bmp,float x, float y){
		m_pic=bmp;
		mHealth=100;
		mCounter=0;
		mWaitTime=0;
		m_coord = new Matrix();
		m_angle=0;
		mLeft=false;
		mDeath=false;
	    mType=1;
		mResistence=2;
		mCoefficientOfRestitution=1.1f;
		mVisible=true;
		mParent=null;
		mX=x;
		mY=y;
		// A 100 by 60 first frame gives offsets 45 and 27, so the box is 90% of the sprite.
		mCenterOffsetX=m_pic[0].getWidth()*0.9f/2;
		mCenterOffsetY=m_pic[0].getHeight()*0.9f/2;
		mTargeted=false;
	}
	
	/**
	 * True once every time+1 calls: wait(5) is false five times, then true. Every caller on one
	 * object shares mWaitTime.
	 */
	protected boolean wait(int time){
		boolean reached=false;
		if(mWaitTime<time){
			mWaitTime++;
		}else{
			mWaitTime=0;
			reached=true;
		}
		return reached;
	}
	
	/**
	 * The reverse rhythm: counter(10) is true ten times in a row, then false once while it resets.
	 */
	protected boolean counter(int time){
		boolean reached=false;
		if(mCounter<time){
			mCounter++;
			reached=true;
		}else{
			mCounter=0;
		}
		return reached;
	}
	
	public boolean setDamage(float amount){
	    // Health 100, resistance 2 and amount 15 leave 70.
	    mHealth=(int) (mHealth-(mResistence*amount));
	    if(mHealth<0)mHealth=0;
	    return true;
	}
	
	public void dispose(){
		if(mVisible) Main.addExplotion(mX, mY);
	}
	

	//Checks whether the point lies inside the bounding box, enlarged on every side by incresBoundingBox
	public boolean isHit(float x, float y, float incresBoundingBox){
		return (x >= rect.left-incresBoundingBox && x <= rect.right+incresBoundingBox && y >= rect.top-incresBoundingBox && y <= rect.bottom+incresBoundingBox);
	}
	
	//Checks whether the bounding boxes of both entities overlap
	protected boolean isHit(Entity obj){
		return (rect.right >= obj.rect.left      && rect.left<= obj.rect.right   && 
				rect.bottom>= obj.rect.top       && rect.top <= obj.rect.bottom);
	}


	@Override
	public void update(float x, float y){
		super.update(x, y);
		rect.left=  (int) (mX-mCenterOffsetX);
		rect.right= (int) (mX+mCenterOffsetX);
		rect.top=   (int) (mY-mCenterOffsetY);
		rect.bottom=(int) (mY+mCenterOffsetY);
		// Overlap with a screen-sized window at (x, y); outside it, ground handling and the matrix
		// update are skipped.
		if (rect.left < Main.screenWidth +x && rect.right  > x  && rect.top < Main.screenHeight +y && rect.bottom > y) {
			if(rect.bottom>Main.groundLevel && groundCollition()){
				// v -= v*c reverses the velocity scaled by c-1: with c 1.1, 5 becomes -0.5. The
				// object is then lifted to rest on groundLevel.
				mVelx-=(mVelx*mCoefficientOfRestitution);
				mVely-=(mVely*mCoefficientOfRestitution);
				mY=mY-(rect.bottom-Main.groundLevel);
			}
			mVisible=true;
			if(mLeft){
				m_coord.setRotate(-m_angle,mCenterOffsetX,mCenterOffsetY);
				m_coord.postScale(-1, 1,mCenterOffsetX,mCenterOffsetY);
			}else{
				m_coord.setRotate(m_angle,mCenterOffsetX,mCenterOffsetY);
			}
			m_coord.postTranslate(mX-mCenterOffsetX+x, mY-mCenterOffsetY+y);
		}else{
		 	mVisible=false;
		}
	}
	
	//An entity does not collide with the entity that spawned it
	public boolean collide(Entity entity) {
        return entity.mParent.p != this;
    }
	
	public void render(Canvas canvas){
		if(mVisible && !mDeath){
			canvas.drawBitmap(m_pic[mFrame],m_coord, null);
			if(mTargeted)canvas.drawBitmap(Main.mIconPic[4], mX,mY, null);
		}
	}
	
	public void setHealth(int health){
		mHealth=health;
	}
	
	public int getHealth(){
		return mHealth;
	}
	
	public void kill(){
		mDeath=true;
	}
	
	public Entity placenTop(Entity obj,float offset){
		// Only mY changes; this object's bottom edge lands offset above obj's top edge.
		mY=((obj.mY-obj.mCenterOffsetY)-(mCenterOffsetY+offset));
		return this;
	}
	
	public Entity placenTop(float offset){
		mY=(0+(mCenterOffsetY+offset));
		return this;
	}
	
	public Entity placenBotton(Entity obj,float offset){
		mY=((obj.rect.bottom)+(mCenterOffsetY+offset));
		return this;
	}
	
	public Entity placenBotton(float offset){
		mY=(Main.groundLevel-(mCenterOffsetY+offset));
		return this;
	}
	
	public Entity placenCenter(float offset){
		mY=(((Main.screenHeight-(mCenterOffsetY*2))/2)+offset);
		return this;
	}
}
