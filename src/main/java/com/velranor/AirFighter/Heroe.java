/*
 * Player aircraft built on Entity: it applies steering input as acceleration, fires bullet bursts
 * from a gun entity, locks up to four missile targets, runs a timed shield and adds probes. Damage
 * from hits and ground impacts leads to a dying state that trails smoke and falls, and kill ends
 * the game.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

public class Heroe extends Entity {
	private int delay=0;
	public ArrayList<Entity> mTarget=new ArrayList<Entity>();
	public Entity mLProp,mRProp;
	private Entity mEnemy=null,mGun;
	float shootx,shooty;
	public int mMisilecount,mState,shielddelay;
	boolean mMisileOn,canshoot,mShieldOn,shieldvisible;
	private Rect helthbar=new Rect();
	private Paint paint=new Paint();
	public final int bulletdamage=15,misileDamage=40;
	int turnCount,turnSum;
	
	public Heroe(Bitmap[] bmp,float x, float y) {
		super(bmp);
		setHealth(100);
		mX=x;
		mY=y;
		shooty=y;
		shootx=x+50;
		mFrame=0;
		mMisilecount=0;
		mMisileOn=false;
		damping=0.5f;
		canshoot=false;
		mShieldOn=false;
		mState=0;
	    mType=Main.HERO;
	    paint.setARGB(255, 255, 10, 10);
		mCoefficientOfRestitution=2.5f;
		setMass(1000);
		// This class positions, updates and draws the gun itself on every update.
		mGun=Main.createEntity(Main.GUN, x, y);
		mLProp = null;
		mRProp = null;
		
		mMisilecount=4;
		mMisileOn=true;
		mResistence=1;
	}
	
	@Override
	public boolean setDamage(float amount){
		Main.m_vibretor.vibrate((int)(100+amount));
	    // Vibration lasts 100 ms plus the damage; the shield cuts damage to 20%, so 40 becomes 8.
	    return super.setDamage((mShieldOn)? amount*0.2f : amount);
	}
	
	@Override
	public void dispose(){
		if(mVisible)Main.addExplotion(mX,mY);
		Main.hero=null;
	}

	public void setIncDestination(float x, float y) {
		if (mHealth > 0) {
			mAcely = y * 2.2f;
			mAcelx = x * 2.2f;
		}
	}

	public void shoot(float x, float y, Entity obj) {
		if(obj!=this){
			// The aim point is kept relative to the hero, so a point aim keeps that offset as the
			// hero moves.
			shooty=y-mY;
			shootx=x-mX;
			if(x<=mX){
				mLeft=true;
			}else{
				mLeft=false;
			}
			canshoot=true;
			mEnemy=obj;
		}
	}
	
	public void shootMissil(){
		int len=mTarget.size();
		for(int i=0;i<len;i++){
			mTarget.get(i).mTargeted=false;
			Main.addProjectile(Main.MISILE,40,this).shootTo(mX, mY, mTarget.get(i), 5,4);
	     }
		mTarget.clear();
	}
	
	public boolean setTarget(Entity obj){
		boolean result=false;
		int len=mTarget.size();
		// Accepts at most four targets; a duplicate returns false without spending a missile.
		if(len<=3){
			for(int i=0;i<len;i++)if(mTarget.get(i)==obj)return result;
			if(mMisilecount>0){
				mMisilecount--;
				mTarget.add(obj);
				result=true;
			}else{
				mMisileOn=false;
			}
		}
		return result;
	}
	
	@Override
	public void kill(){
		// Non-short-circuit |: a raised shield blocks the kill unless health is below 1.
		if(!mShieldOn | mHealth<1){
		    mDeath = true;
		    Main.endGame(100);
	    }
	}

	@Override
	public void render(Canvas canvas){
		if(mVisible && !mDeath){
			int x=rect.left;
			int y=rect.top;
			// Bar width scales health to the frame width: an 80-pixel frame at health 50 draws 40
			// pixels.
			float scale=m_pic[mFrame].getWidth()/100f;
			helthbar.left=x;
			helthbar.top=y-3;
			helthbar.right=helthbar.left+(int)(mHealth*scale);
			helthbar.bottom=y;
			canvas.drawRect(helthbar, paint);
			mGun.render(canvas);
			super.render(canvas);
			if(shieldvisible){
				canvas.drawBitmap(Main.mIconPic[3], x,y-50, null);
			}
		}
	}
	
	@Override
	protected boolean groundCollition(){
		// Impacts faster than 2 cost health equal to the speed: velocity (3,4) costs 5 before the
		// shield cut.
		float speed= (float) Math.sqrt((mVelx*mVelx)+(mVely*mVely));
		if(speed>2){
			setDamage(speed);
			Main.sound.play(4,2);
		}
		if(mHealth<=0){
			mVisible=true;
			kill();
		}

		mAcely=0;
		// Entity.update reads the coefficient right after this returns, so 10 applies to this same
		// collision.
		mCoefficientOfRestitution=10;
		return true;
	}
	
	@Override
	public void update(float x,float y){
     if(!mDeath){
		super.update(x,y);
		
		    if(mShieldOn){
		    	shielddelay++;
		    	// After 350 updates the shield icon blinks on each update; after 400 the shield
		    	// drops.
		    	if(shielddelay>350) shieldvisible=!shieldvisible;
		    	if(shielddelay>400) mShieldOn=false;
	        }
		    
		    if (mRProp != null) {
                mRProp.mLeft = mLeft;
            }
            if (mLProp != null) {
                mLProp.mLeft = mLeft;
            }

            if(mHealth <=0){
		        delay++;
		        // Smoke appears on every fourth update while falling.
		        if(delay>3){
			        delay=0;
			        Main.smoke.addSmoke(mX, mY);
		        }
		        if(mLeft)
		        	mAcelx-=0.01f;
				else 
					mAcelx+=0.1f;
	            mAcely+=1;
		        mState=1;
	        }
	
	        // wait(5) then counter(5): five bullets six updates apart, then the sixth timer hit
	        // clears canshoot until shoot runs again.
	        if(canshoot && this.wait(5)){
			    if(this.counter(5)){
				    // With a target entity the shot follows its current position; otherwise it
				    // uses the stored offset from the hero.
				    if(mEnemy != null){
					    Projectile p=Main.addProjectile(Main.BULLET,bulletdamage,this);
					    if(p !=null && mEnemy !=null){
					    	p.shootTo(mGun.mX,mGun.mY,mEnemy.mX,mEnemy.mY,50,4.2f);
					        mGun.LookAt(mGun.mX,mGun.mY,mEnemy.mX,mEnemy.mY);
					    }
				    }else{
					    Projectile p=Main.addProjectile(Main.BULLET,bulletdamage,this);
					    if(p !=null){
					        p.shootTo(mGun.mX,mGun.mY,shootx+mX,shooty+mY,50,4.2f);
					        mGun.LookAt(mGun.mX,mGun.mY,shootx+mX,shooty+mY);
					    }
				    }
			    }else{
				    canshoot=false;
			    }
		    }
	        
	        if(mLeft){
	        	mGun.setPos(mX-50,mY+18);
	        }else{
	        	mGun.setPos(mX+50,mY+18);
	        }
	        
	        mGun.update(0,0);
	        if (mX < 10)mX = 10;
	        if (mX > Main.screenWidth) mX = Main.screenWidth;
	        if(mY<0) mY=0;
	        
	        mFrame++;
	        switch(mState){
	        case 0:
	        	// State 0 cycles frames 0, 1, 2.
	        	if(this.mFrame>2){
			        this.mFrame=0;
		        }
	        	break;
	        case 1:
	        	// State 1 steps two frames per update; after passing 9 the facing flips and state
	        	// returns to 0, though zero health sets state 1 again on the next update.
	        	this.mFrame++;
		        if(this.mFrame>9){
			        this.mFrame=0;
			        mLeft=!mLeft;
			        mState=0;
		        }
		        break;
	        }
     }
	}
	
	/**
	 * MISILE adds 3 missiles, SHIELD raises the shield, and PROB adds the right probe and then the
	 * left. Codes are ignored when health is below 1.
	 */
	public void set(int what){
		if(mHealth>=1){
		switch(what){
		case Main.MISILE:
		    	mMisilecount+=3;
		    	mMisileOn=true;
		    	break;
		case Main.SHIELD:
		    	mShieldOn=true;
		    	shieldvisible=true;
		    	shielddelay=0;
		    	break;
		case Main.PROB:
				// PROB does nothing once both probes exist.
				if (mRProp==null){
				    mRProp = Main.addEntity(Main.PROBRIGHT, mX, mY);
			    }else if (mLProp==null){
				    mLProp = Main.addEntity(Main.PROBLEFT, mX, mY);
		        }
				break;
		}
		}
	}
}
