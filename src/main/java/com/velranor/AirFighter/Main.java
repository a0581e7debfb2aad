/*
 * Runs a shooting game on a SurfaceView: static lists hold the scene's entities, projectiles and
 * explosions, and static bitmap arrays cache the pictures they draw with. A frame is one call to
 * update, which acts on mGameState, and one call to render, which draws for the same state;
 * MainThread is created with this view, and the lifecycle methods switch its running flag. Each
 * state's entry work (loading a level, changing music, building the level report) runs once, when
 * update sees mGameState differ from mLGameState, the state it handled last. Touch handlers mostly
 * change mGameState or tell the hero to shoot. saveState and loadState write and read the game to
 * a private file in one fixed field order.
 */
package com.velranor.AirFighter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Registered as its own SurfaceHolder callback, so surfaceCreated starts the game loop and
 * surfaceDestroyed stops it and saves.
 */
public  class Main extends SurfaceView implements  SurfaceHolder.Callback{
	
	public final static boolean DEBUG=false;
	/**
	 * Defaults only; surfaceCreated and initialize replace both with the canvas size before any
	 * picture is loaded, and loadPic divides by them.
	 */
	static float screenWidth=480f;
	static float screenHeight=320;
	public static float screenCenterx;
	public static float screenCentery;
	/**
	 * Set to 50 pixels above the bottom edge of the canvas.
	 */
	static float groundLevel=0f;
	public static float MapWidth;
	/**
	 * Three id groups share these values: entity kinds for createEntity, projectile kinds for
	 * addProjectile (BULLET, MISILE, CANNON, PHOTON) and item kinds for addItem (HEALTH, MISILE,
	 * SHIELD, PROB). Values overlap between groups, e.g. MISILE and HELICOPTER are both 1, so an
	 * id means something only to its own method.
	 */
	public static final int HERO=0;
	public static final int HELICOPTER=1;
	public static final int MISILE=1;
	public static final int BULLET=0;
	public static final int CANNON=2;
	public static final int JET2=2;
	public static final int PHOTON=3;
	public static final int JEEP=3;
	public static final int SHIELD=3;
	public static final int OIL=4;
	public static final int ZEPPELIN=5;
	public static final int ANTIAIRCRAFT=6;
	public static final int HANGAR=7;
	public static final int HELILANDINGPAD=8;
	public static final int RADAR=9;
	public static final int JET=10;
	public static final int PILLAR=11;
	public static final int BIGA=12;
	public static final int AIRPLANE=13;
	public static final int STONEPILLAR=14;
	public static final int JET3=15;
	public static final int SHIP1=16;
	public static final int GUN=17;
	public static final int CAMICASE=18;
	public static final int BIPLAIN=19;
	public static final int TANK=20;
	public static final int JET4=21;
	public final static int PROBRIGHT=23;
	public final static int PROBLEFT=24;
	public final static int PROB=25;
	public static final int SHIP3=26;
	public static final int SHIP4=27;
	public static final int MINE=28;
	public static final int CARGUERO=29;
	public static final int SPIDER=30;
	public static final int ROCK=31;
	public static final int BOSS1=100;
	public static final int BOSS2=200;
	

	/**
	 * Scene size taken by the last update or touch pass; render draws this many scene entries.
	 */
	static int mObjects;
	/**
	 * Live projectiles; saveState writes each one's mType first so loadState can rebuild it
	 * through addProjectile.
	 */
	private static ArrayList<Projectile> mProjectile;
	static ArrayList<Entity> scene;
	public static ArrayList<Explotion> explotion;
	
	/**
	 * loadPic scales every picture by desiredWidth/screenWidth and desiredHeight/screenHeight, so
	 * pictures come out unchanged on a 960x540 canvas.
	 */
	private static final int desiredWidth=960;
	private static final int desiredHeight=540;
	
	public static int mScore;
	public static SoundManager sound=null;

	/**
	 * Calibration offset subtracted from the first sensor value in setPos; a calibration tap
	 * replaces it with the current reading.
	 */
	public static float gAdjustment=5.5f;
	/**
	 * Latest first sensor value, kept even outside play so the calibration screen can show and
	 * accept it.
	 */
	static float gCurrentSensible;
	/**
	 * Set by createEntity(HERO); enemies and items get the value it holds at the time they are
	 * created.
	 */
	public static Heroe hero;

	/**
	 * Per-kind picture caches that createEntity fills the first time a kind is made; deleteEnemy
	 * recycles them and sets them back to null so they are loaded again.
	 */
	static Bitmap [] mOilPic;
	static Bitmap [] mRockPic;
	static Bitmap [] m_helicPic;
	static Bitmap [] mJet2Pic;
	static Bitmap [] mJet3Pic;
	static Bitmap [] mJet4Pic;
	static Bitmap [] mJeepPic;
	static Bitmap [] mBoss1;
	static Bitmap [] mBoss2Pic;
	static Bitmap[] mAntiairgunPic;
	static Bitmap[] mHangarPic;
	static Bitmap[] mHelilandingpadPic;
	static Bitmap[] mRadarPic;
	static Bitmap[] mShip1Pic;
	static Bitmap[] mShip3Pic;
	static  Bitmap[] mTankPic;
	static Bitmap[] mGunPic;
	static  Bitmap [] mCamicasePic;
	static Bitmap[] mJetPic;
	public  static Smoke smoke;
	/**
	 * Index passed to loadLevel; SWITCHLEVEL advances it and loadLevel resets it to 0 past the
	 * last level.
	 */
	static int mCurLevel;
	/**
	 * Game-over countdown: 0 when idle, otherwise incremented each frame by update until it passes
	 * mGameOverdelay.
	 */
	private static int mEndGame=0;
	static Bitmap[] mPillarPic;
	static Bitmap[] mBigaPic;
	static  Bitmap [] mAirplanePic;
	static Bitmap[] mStonePillarPic;
	static Bitmap[] mZeppelinPic;
	static Bitmap[] mProbPic; 
	public static Level mLevel;
	/**
	 * Indices 0 to 4 as loaded in initialize; addItem picks the picture through mFrame.
	 */
	static Bitmap[] mIconPic;
	static Bitmap[] mShip4Pic;
	static Bitmap[] mMinePic;
	static Bitmap[] mCargueroPic;
	static Bitmap[] mSpiderPic;
	
	
	static Bitmap [] mCannonPic;
	static Bitmap [] mBulletPic;
	static  Bitmap [] mMissilePic;
	static  Bitmap [] mMisileicon;
	static Bitmap [] mSmokePic;
	static Bitmap [] mphotonPic;
	static Bitmap [] mExplotionPic;

	/**
	 * Score at the moment the current level was entered; GAMEOVER puts mScore back to it, so a
	 * restarted level does not keep points earned in the failed try.
	 */
	public static int mLScore;
	public static final int HEALTH=0;
	public static int mBarrel;
	/**
	 * Reset to 0 on each level load and on initialize, and shown in the score line.
	 */
	public static int mEnemy;

	static Bitmap [] mHeroePic;

	// app stuffs
	private Entity mMisileIcon,mCalibrate;
	/**
	 * When set before initialize runs, the game is read back from the state file instead of
	 * opening at the menu.
	 */
	private boolean mResuming=false;
	public Menu mMainMenu,mGameOverMenu,mGamePauseMenu,mHelp,mOption;
	/**
	 * Frames to wait before GAMEOVER, set by endGame; nonzero while a countdown is pending.
	 */
	private static int mGameOverdelay;
	/**
	 * Values for mGameState and mLGameState.
	 */
	private static final int CALIBRATE=1;
	private static final int START=2;
	private static final int PAUSE=3;
	private static final int MENU=4;
	private static final int QUIT=5;
	private static final int GAMEOVER=6;
	private static final int RESUME=7;
	private static final int NEXTLEVEL=8;
	private static final int WAITINGTOSWITCHLEVEL=9;
	private static final int SWITCHLEVEL=10;
	private static final int HELP1=11;
	private static final int HELP2=12;
	/**
	 * Current state; touches, the menu key and update all write it.
	 */
	static int mGameState;
	/**
	 * State that update last handled; a difference from mGameState marks a transition whose entry
	 * work has not run yet.
	 */
	static int mLGameState;
	/**
	 * True between gameStart and finishGame; while true, gameStart skips reloading shared assets
	 * and keeps the score.
	 */
	private boolean gamestarted=false;
	/**
	 * Guards initialize so a recreated surface does not load sounds, menus and pictures again.
	 */
	private boolean initialized=false;
	private MainThread thread;
	/**
	 * Name of the private state file written by saveState, read by loadState and deleted on quit
	 * or at the menu.
	 */
	final String FILENAME = "state.st";
	/**
	 * Frame counter shared by every printFlashingMessage call.
	 */
	static int messagedelay=0;
	Bitmap[] mhelp;
	static Paint paint;
	static Paint paintWarning;
	static GameActivity m_activity;
	/**
	 * 0 console panel behind menus, 1 full-screen background, 2 calibration panel, 3 level-report
	 * panel, as loaded in initialize.
	 */
	static Bitmap [] m_menubarPic;
	/**
	 * Button pictures in the order loaded in initialize; the menus add them by index.
	 */
	static Bitmap [] mButtonsPic;
	static Vibrator m_vibretor;
	private static Bitmap mScorePic;
	static Bitmap mDenyPic;
	LevelReport mlevelReport=null;
	int health=0;
	/**
	 * Frames spent in START since the level was entered; passed to the level report.
	 */
	int elapsetime=0;
	
	/**
	 * Focusable so the view can receive key events; the holder callback makes the surface methods
	 * below run.
	 */
	public Main(Context context) {		
		super(context);
		getHolder().addCallback(this);
		setFocusable(true);
	}

	/**
	 * Recycles every per-kind enemy picture cache and sets each field to null, so the next
	 * createEntity for a kind loads its picture again; also drops the hero reference.
	 */
	public static void deleteEnemy(int type)   {
		destroyPic(mRockPic);
		mRockPic=null;
		
		destroyPic(mSpiderPic);
		mSpiderPic=null;
		
		destroyPic(mCargueroPic);
		mCargueroPic=null;
		
		destroyPic(mShip4Pic);
		mShip4Pic=null;
		
		destroyPic(mMinePic);
		mMinePic=null;
		
		
		destroyPic(mProbPic);
		mProbPic=null;
		
		
		destroyPic(mJet4Pic);
		mJet4Pic=null;
		
		
		destroyPic(mBoss2Pic);
		mBoss2Pic=null;
		
		
		destroyPic(mTankPic);
		mTankPic=null;
		
		
		destroyPic(mCamicasePic);
		mCamicasePic=null;
		
		
		destroyPic(mGunPic);
		mGunPic=null;
		
		
		destroyPic(mShip1Pic);
		mShip1Pic=null;
		
		
		destroyPic(mShip3Pic);
		mShip3Pic=null;
		
		
		destroyPic(mStonePillarPic);
		mStonePillarPic=null;
		
		
		destroyPic(mAirplanePic);
		mAirplanePic=null;
		
		
		destroyPic(mPillarPic);
		mPillarPic=null;
		
		
		destroyPic(mBigaPic);
		mBigaPic=null;
		
		
		destroyPic(m_helicPic);
		m_helicPic=null;
		
		destroyPic(mJet3Pic);
		mJet3Pic=null;
		
		
		destroyPic(mJet2Pic);
		mJet2Pic=null;
		
		
		destroyPic(mJeepPic);
		mJeepPic=null;
		
		
		destroyPic(mBoss1);
		mBoss1=null;
			
		destroyPic(mOilPic);
		mOilPic=null;
		
		destroyPic(mZeppelinPic);
		mZeppelinPic=null;
		
		
		destroyPic(mAntiairgunPic);
		mAntiairgunPic=null;
		
		destroyPic(mHangarPic);
		mHangarPic=null;
		
		
		
		if (hero!=null)
			hero=null;
			
		
		
		destroyPic(mHelilandingpadPic);
		mHelilandingpadPic=null;
		
		destroyPic(mRadarPic);
		mRadarPic=null;
		
		
		
		
		
		destroyPic(mJetPic);
		mJetPic=null;
	
		

	}

	/**
	 * Builds an entity of the given kind without adding it to the scene. Most kinds load their
	 * picture array on first use and share it with every later entity of that kind; several kinds
	 * share both a class and a cache, e.g. CAMICASE and BIPLAIN use mCamicasePic. Returns null for
	 * a kind with no case.
	 */
	public static Entity createEntity(int type,float x,float y){
		Entity obj=null;
		switch (type){
		case	HERO:
			// Also stores the new hero in the static field, which enemies created afterwards
			// receive.
			obj=hero=new Heroe(mHeroePic,x,y);
			break;
		case	HELICOPTER:
			if (m_helicPic==null){
				m_helicPic= new Bitmap[1];
				m_helicPic[0]=loadPic(R.drawable.helicopter);			
			}
			obj=new Helicopter(m_helicPic,x,y,hero);

			break;
		case JET2:
			if(mJet2Pic==null){
				mJet2Pic= new Bitmap[1];
				mJet2Pic[0]=loadPic(R.drawable.ship1);
			}
			obj= new Jet2(mJet2Pic,x,y,hero);
			break;
		case ANTIAIRCRAFT:
			if(mAntiairgunPic==null){//add 2 bitmap
				mAntiairgunPic= new Bitmap[2];
				mAntiairgunPic[0]=loadPic(R.drawable.antiairbase);
				mAntiairgunPic[1]=loadPic(R.drawable.antiairgun);
			}
			obj= new Antiaircraft(mAntiairgunPic,x,y,hero);
			break;
		case ZEPPELIN:
			if(mZeppelinPic==null){
				mZeppelinPic= new Bitmap[1];
				mZeppelinPic[0]=loadPic(R.drawable.zeppelin);
			}
			obj= new Zeppelin(mZeppelinPic,x,y,hero);
			break;
		case JET3:
			if(mJet3Pic==null){
				mJet3Pic= new Bitmap[1];
				mJet3Pic[0]=loadPic(R.drawable.jet3);
			}
			// JET3 and SHIP4 reuse the Jet2 class with their own picture arrays.
			obj= new Jet2(mJet3Pic,x,y,hero);
			break;
		case JET4:
			if(mJet4Pic==null){
				mJet4Pic= new Bitmap[1];
				mJet4Pic[0]=loadPic(R.drawable.jet2);
			}
			obj= new Jet4(mJet4Pic,x,y,hero);
			break;
		case SHIP1:
			if(mShip1Pic==null){
				mShip1Pic= new Bitmap[1];
				mShip1Pic[0]=loadPic(R.drawable.ship2);
			}
			obj= new Ship1(mShip1Pic,x,y,hero);
			break;
		case SHIP3:
			if(mShip3Pic==null){
				mShip3Pic= new Bitmap[1];
				mShip3Pic[0]=loadPic(R.drawable.ship3);
			}
			obj= new Ship3(mShip3Pic,x,y,hero);
			break;
		case SHIP4:
			if(mShip4Pic==null){
				mShip4Pic= new Bitmap[1];
				mShip4Pic[0]=loadPic(R.drawable.ship4);
			}
			obj= new Jet2(mShip4Pic,x,y,hero);
			break;
		case GUN:
			if(mGunPic==null){
				mGunPic= new Bitmap[1];
				mGunPic[0]=loadPic(R.drawable.gun);
			}
			// A plain Entity, with no behaviour beyond the base class.
			obj= new Entity(mGunPic,x,y);
			break;
		case CAMICASE:
			if(mCamicasePic==null){
				mCamicasePic= new Bitmap[1];
				mCamicasePic[0]=loadPic(R.drawable.biplain);
			}
			obj= new Camicase(mCamicasePic,x,y,hero);
			break;
		case BIPLAIN:
			if(mCamicasePic==null){
				mCamicasePic= new Bitmap[1];
				mCamicasePic[0]=loadPic(R.drawable.biplain);
			}
			obj= new Airplane(mCamicasePic,x,y,hero);
			break;
		case AIRPLANE:
			if(mAirplanePic==null){
				mAirplanePic= new Bitmap[1];
				mAirplanePic[0]=loadPic(R.drawable.airplane);
			}
			obj= new Airplane(mAirplanePic,x,y,hero);
			break;
		case HANGAR:
			obj= new Hangar(mHangarPic,x,y);
			break;
		case HELILANDINGPAD:
			obj= new Helilandingpad(mHelilandingpadPic,x,y,5);
			break;
		case RADAR:
			obj= new Radar(mRadarPic,x,y);
			break;
		case JET:
			if(mJetPic==null){
				mJetPic= new Bitmap[1];
				mJetPic[0]=loadPic(R.drawable.jet);
			}
			obj= new Jets(mJetPic,x,y,hero);
			break;
		case PILLAR:
			if(mPillarPic==null){
				mPillarPic= new Bitmap[1];
				mPillarPic[0]=loadPic(R.drawable.pilar);
			}
			obj= new Pilar(mPillarPic,x,y,hero);
			break;
		case STONEPILLAR:
			if(mStonePillarPic==null){
				mStonePillarPic= new Bitmap[1];
				mStonePillarPic[0]=loadPic(R.drawable.bigrock);
			}
			// PILLAR, STONEPILLAR and BIGA all create a Pilar and differ only in picture.
			obj= new Pilar(mStonePillarPic,x,y,hero);
			break;
		case BIGA:
			if(mBigaPic==null){
				mBigaPic= new Bitmap[1];
				mBigaPic[0]=loadPic(R.drawable.biga);
			}
			obj= new Pilar(mBigaPic,x,y,hero);
			break;
		case OIL:
			if(mOilPic==null){
				mOilPic= new Bitmap[1];
				mOilPic[0]=loadPic(R.drawable.oil);
			}
			obj = new Oil(mOilPic,x,y);
			break;
		case PROBRIGHT:
			if(mProbPic==null)	{
				mProbPic= new Bitmap[3];
				mProbPic[0]=loadPic(R.drawable.prob0000);	
				mProbPic[1]=loadPic(R.drawable.prob0001);	
				mProbPic[2]=loadPic(R.drawable.prob0002);	
			}
			// PROBRIGHT and PROBLEFT pass the same value with opposite signs and share mProbPic
			// with the PROB item.
			obj = new Prob(mProbPic,x,y,40,hero);
			break;
		case PROBLEFT:
			if(mProbPic==null)	{
				mProbPic= new Bitmap[3];
				mProbPic[0]=loadPic(R.drawable.prob0000);	
				mProbPic[1]=loadPic(R.drawable.prob0001);	
				mProbPic[2]=loadPic(R.drawable.prob0002);	
			}
			obj = new Prob(mProbPic,x,y,-40,hero);
			break;
		case TANK:
			if(mTankPic==null)	{
				mTankPic= new Bitmap[1];
				mTankPic[0]=loadPic(R.drawable.tank);	
			}
			obj = new Tank(mTankPic,x,y,hero);
			break;
		case JEEP:
			if(mJeepPic==null)	{
				mJeepPic= new Bitmap[1];
				mJeepPic[0]=loadPic(R.drawable.jeep);	
			}
			obj = new Jeep(mJeepPic,x,y,hero);
			break;
		case MINE:
			if(mMinePic==null)	{
				mMinePic= new Bitmap[1];
				mMinePic[0]=loadPic(R.drawable.mine);	
			}
			obj = new Mine(mMinePic,x,y,hero);
			break;
		case CARGUERO:
			if(mCargueroPic==null)	{
				mCargueroPic= new Bitmap[1];
				mCargueroPic[0]=loadPic(R.drawable.carguero);	
			}
			obj = new carguero(mCargueroPic,x,y,hero);
			break;
		case BOSS1:
			if(mBoss1==null)	{
				mBoss1= new Bitmap[1];
				mBoss1[0]=loadPic(R.drawable.boss1);	
			}
			obj = new Boss1(mBoss1,x,y,hero);
			break;	
		case BOSS2:
			if(mBoss2Pic==null)	{
				mBoss2Pic= new Bitmap[1];
				mBoss2Pic[0]=loadPic(R.drawable.boss2);	
			}
			obj = new Boss2(mBoss2Pic,x,y,hero);
			break;	
		case SPIDER:
			if(mSpiderPic==null)	{
				mSpiderPic= new Bitmap[9];
				mSpiderPic[0]=loadPic(R.drawable.spider0000);
				mSpiderPic[1]=loadPic(R.drawable.spider0001);
				mSpiderPic[2]=loadPic(R.drawable.spider0002);
				mSpiderPic[3]=loadPic(R.drawable.spider0003);
				mSpiderPic[4]=loadPic(R.drawable.spider0004);
				mSpiderPic[5]=loadPic(R.drawable.spider0005);
				mSpiderPic[6]=loadPic(R.drawable.spider0006);
				mSpiderPic[7]=loadPic(R.drawable.spider0007);
				mSpiderPic[8]=loadPic(R.drawable.spider0008);
			}
			obj = new Spider(mSpiderPic,x,y,hero);
			break;		
		
		case ROCK:
			if(mRockPic==null)	{
				mRockPic= new Bitmap[1];
				mRockPic[0]=loadPic(R.drawable.rock);
			}
			obj = new Rock(mRockPic,x,y,hero);
			break;
		}
		return obj;
	}

	/**
	 * Creates through createEntity and appends to the scene, so the entity is updated and drawn
	 * from the next frame on.
	 */
	public static Entity addEntity(int type,float x,float y){
		Entity obj=createEntity(type,x,y);
		scene.add(obj);
		return obj;
	}
	/**
	 * Items reuse mIconPic and select their picture with mFrame: SHIELD shows frame 2 (the shield
	 * bonus picture) and MISILE frame 1 (the missile bonus picture). Any other type returns null
	 * and adds nothing.
	 */
	public static Entity addItem(int type,float x,float y){
		Entity obj=null;
		switch (type){
		case HEALTH:		
			obj = new HealthBonus(mIconPic, x, y,hero);
			break;
		case SHIELD:
			obj = new Shieldbonus(mIconPic, x, y,hero);
			obj.mFrame = 2;
			break;
		case MISILE:
			obj = new MisileBonus(mIconPic, x, y,hero);
			obj.mFrame = 1;
			break;
		case PROB:
			if(mProbPic==null)	{
				mProbPic= new Bitmap[3];
				mProbPic[0]=loadPic(R.drawable.prob0000);	
				mProbPic[1]=loadPic(R.drawable.prob0001);	
				mProbPic[2]=loadPic(R.drawable.prob0002);	
			}
			obj = new ProbItem(mProbPic,x,y,hero);
			break;
		default:
			return null;
		}
		obj.setPos(x, y);
		scene.add(obj);
		return obj;
	}
	/**
	 * Returns null and adds nothing when parent is null or the type is not a projectile kind. Each
	 * kind plays the sound sample loaded under that number in initialize, e.g. 3 for the rocket
	 * launch and 8 for the cannon.
	 */
	public static Projectile addProjectile(int type,float hitdamage,Entity parent){
		Projectile proj=null;
		if (parent!=null)
		{

			switch (type){
			case MISILE:
				proj=	new Missile(mMissilePic,hitdamage,parent);
				sound.play(3, 1);
				break;
			case BULLET:
				proj=	new Bullet(mBulletPic,hitdamage,parent);
				sound.play(1, 0);
				break;
				case PHOTON:
					// PHOTON uses the Bullet class with the photon picture.
					proj=	new Bullet(mphotonPic,hitdamage,parent);
					sound.play(6, 1);
					break;
			case CANNON:
				proj=	new Cannon(mCannonPic,hitdamage,parent);
				sound.play(8, 1);
				break;
				default:
				return proj;
				}
			mProjectile.add(proj);
		}
		return proj;
	}
	/**
	 * Every explosion also plays sample 2, loaded from the explosion sound.
	 */
	static public void addExplotion(float x,float y){
		explotion.add(new Explotion(mExplotionPic,x,y));
		sound.play(2, 3);

	}
	/**
	 * Takes a sensor sample array: x[0] is kept for calibration and, only while playing, the
	 * hero's destination is moved by x[1] and x[0] minus the calibration offset. Example: with
	 * gAdjustment 5.5 and x[0] 6.5 the second argument is 1.0.
	 */
	public static void setPos(float[] x){
		gCurrentSensible=x[0];
		if (mGameState==START){
			if (hero!=null)
				hero.setIncDestination(x[1],x[0]-gAdjustment);
		}
	}	


	/**
	 * Recycles each non-null bitmap of the array; a null array is ignored. The caller must still
	 * null its own field.
	 */
	public static void destroyPic(Bitmap [] pic){
		if (pic!=null)
			for (int n=0;n<pic.length;n++)
				if (pic[n]!=null)
					pic[n].recycle();
	}
	/**
	 * Decodes the resource and shrinks it by the ratio of the 960x540 base size to the screen.
	 * Example: on a 480x320 screen the width scale is 2 and the height scale 1.6875, so a 200x135
	 * picture becomes 100x80. Needs m_activity and the real screen size set first.
	 */
	public static Bitmap loadPic(int resourceid){
		float scaleWidth=desiredWidth/screenWidth;
		float scaleHeight=desiredHeight/screenHeight;

		Bitmap tmp=BitmapFactory.decodeResource(m_activity.getResources(),resourceid);
		int pw=(int)(tmp.getWidth()/scaleWidth);
		int ph=(int)(tmp.getHeight()/scaleHeight);		
		return Bitmap.createScaledBitmap(tmp, pw, ph,true);
	}
	/**
	 * Loads pictures shared by every level; gameStart runs it once per game and disposeAssets
	 * releases the same set.
	 */
	void loadAssets(){
		mMisileicon= new Bitmap[1];
		mMisileicon[0]=loadPic(R.drawable.missileicon);
		mExplotionPic= new Bitmap[10];
		mExplotionPic[0]=loadPic(R.drawable.explotion1);
		mExplotionPic[1]=loadPic(R.drawable.explotion2	);
		mExplotionPic[2]=loadPic(R.drawable.explotion3);
		mExplotionPic[3]=loadPic(R.drawable.explotion4);
		mExplotionPic[4]=loadPic(R.drawable.explotion5);
		mExplotionPic[5]=loadPic(R.drawable.explotion6);
		mExplotionPic[6]=loadPic(R.drawable.explotion7);
		mExplotionPic[7]=loadPic(R.drawable.explotion8);
		mExplotionPic[8]=loadPic(R.drawable.explotion9);
		mExplotionPic[9]=loadPic(R.drawable.explotion10);
		mCannonPic= new Bitmap[1];
		mCannonPic[0]=loadPic(R.drawable.bomb1);
		
		mBulletPic= new Bitmap[1];
		mBulletPic[0]=loadPic(R.drawable.bullet);
		mHeroePic= new Bitmap[10];
		mHeroePic[0]=loadPic(R.drawable.apache0000);
		mHeroePic[1]=loadPic(R.drawable.apache0001);
		mHeroePic[2]=loadPic(R.drawable.apache0002);
		mHeroePic[3]=loadPic(R.drawable.apacheturn0001);
		mHeroePic[4]=loadPic(R.drawable.apacheturn0002);
		mHeroePic[5]=loadPic(R.drawable.apacheturn0003);
		mHeroePic[6]=loadPic(R.drawable.apacheturn0004);
		mHeroePic[7]=loadPic(R.drawable.apacheturn0005);
		mHeroePic[8]=loadPic(R.drawable.apacheturn0006);
		mHeroePic[9]=loadPic(R.drawable.apacheturn0007);
		mMissilePic= new Bitmap[1];
		mMissilePic[0]=loadPic(R.drawable.missile);
		mphotonPic= new Bitmap[1];
		mphotonPic[0]=loadPic(R.drawable.photon);
		mSmokePic= new Bitmap[6];
		mSmokePic[0]=loadPic(R.drawable.smoke1);
		mSmokePic[1]=loadPic(R.drawable.smoke2);
		mSmokePic[2]=loadPic(R.drawable.smoke3);
		mSmokePic[3]=loadPic(R.drawable.smoke4);
		mSmokePic[4]=loadPic(R.drawable.smoke5);
		mSmokePic[5]=loadPic(R.drawable.smoke6);
		// Decoded without loadPic, so the score backdrop keeps its resource size.
		mScorePic=BitmapFactory.decodeResource(m_activity.getResources(), R.drawable.scoreback);		
	}

/**
 * The old level is disposed and the scene emptied first, so the new level starts clean. A level
 * number past 2 ends the game: the state goes to MENU, mLevel stays null and the next game starts
 * at level 0.
 */
private void loadLevel(int level){
		if (mLevel!=null)
			mLevel.dispose();
		if (scene!=null)
			scene.clear();
		mLevel=null;
		mGameState=START;
		mEnemy=0;
		switch (level) {
		case 0:
			mLevel = new Level0();
			break;
		case 1:
			mLevel = new Level1();
			break;
		case 2:
			mLevel = new Level2();
			break;

		default://end game
			mGameState=MENU;
			mCurLevel=0;
			return;
		}
		mLevel.init();
	}
	
	
	/**
	 * Makes new empty lists and smoke, and places the missile icon 10 pixels from the top and
	 * right edges.
	 */
	void createCommonObject() {
		scene=new ArrayList<Entity>();
		explotion = new ArrayList<Explotion>();     
		mProjectile= new ArrayList<Projectile>();    
		smoke = new Smoke(mSmokePic);    
		mMisileIcon = new Entity(mMisileicon, screenWidth-10-mMisileicon[0].getWidth(), 10);        
	}
	/**
	 * Assets load only on the first start after finishGame; the lists are rebuilt every time.
	 * loadAssets must run before createCommonObject, which uses mSmokePic and mMisileicon.
	 */
	private void gameStart(){
		if (gamestarted==false)    // this way we load only once
		{	
			loadAssets();
			mScore=0;
			mEndGame=0;
		}
		createCommonObject();  
		loadLevel(mCurLevel);
		gamestarted=true;
	}
	/**
	 * Clears and nulls each game list, the smoke and the level; render and update must not reach
	 * their game branches until createCommonObject runs again.
	 */
	void disposeCommonObject(){
		if(scene!=null){
			scene.clear();
			scene=null;
		}
		if(smoke!=null){
			smoke.dispose();
			smoke=null;
		}
		if(mLevel!=null)	{
			mLevel.dispose();
			mLevel=null;
		}
		if(mProjectile!=null)	{
			mProjectile.clear();
			mProjectile=null;
		}
		if(explotion!=null)	{
			explotion.clear();
			explotion=null;
		}
	}
	void	gameOver(){
		disposeCommonObject();
	}
	/**
	 * Recycles only the shared assets from loadAssets and the score backdrop; per-enemy caches are
	 * released by deleteEnemy.
	 */
	void disposeAssets(){  // here release all asssets that are common to al levels
		destroyPic(mMissilePic);mMissilePic=null;
		destroyPic(mphotonPic);mphotonPic=null;
		destroyPic(mMisileicon);mMisileicon=null;
		destroyPic(mSmokePic);mSmokePic=null;
		destroyPic(mExplotionPic);mExplotionPic=null;
		destroyPic(mCannonPic);mCannonPic=null;
		destroyPic(mBulletPic);mBulletPic=null;
		destroyPic(mHeroePic);	mHeroePic=null;	
		if (mScorePic!=null) { mScorePic.recycle();mScorePic=null; }
	}
	/**
	 * Clearing gamestarted makes the next gameStart reload assets and reset the score to 0.
	 */
	private void finishGame() {
		gamestarted=false;	
		mMisileIcon = null;
		disposeAssets();
		gameOver();
	}
	
	/**
	 * Each action is handled only in the states listed; other states ignore it and the event is
	 * consumed, except during a pending state change.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean rtn=true;
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()){
		case MotionEvent.ACTION_DOWN:
			// While update has not yet run a transition's entry work, a tap is passed on to the
			// base view so it cannot act on half-changed state.
			if (mGameState!=mLGameState){
				rtn= super.onTouchEvent(event);
				break;
			}
			switch (mGameState){
			case CALIBRATE:
				// A tap counts only when the reading is below 8.5 and lands within 20 pixels of
				// the calibration button; the reading then becomes the new offset.
				if (gCurrentSensible<8.5f) { //was calibrated?
					if (mCalibrate.isHit(x,y,20))
					{
						gAdjustment=gCurrentSensible;
						mGameState = START;
					}
				}
				break;
			case START:
				// The first scene entity within 20 pixels of the tap becomes the shot's target;
				// when none is hit, the loop ends with n equal to mObjects and the hero shoots at
				// the point with no target.
				if (hero!=null)
				{
					mObjects=scene.size();
					int n;
					for (n=0;n<mObjects;n++)
					{
						Entity obj=scene.get(n);

						if (obj.isHit(x, y,20))    // take some radius
						{	
							hero.shoot(x, y,obj);
							break;
						}
					}
					if (n==mObjects){
						hero.shoot(x, y,null);
					}
				}
				break;
			case PAUSE:
				// Menu indices follow the order buttons were added in initialize: resume, menu,
				// quit.
				switch(mGamePauseMenu.checkColition((int)x, (int)y)){
				case 0:
					mGameState=RESUME;
					break;
				case 1:
					mGameState=MENU;
					break;
				case 2:
					quit();
					break;
				default:
					break;
				}	
				break;
			case MENU:
				switch(mMainMenu.checkColition((int)x, (int)y)){
				// update has no case for CALIBRATE and never updates mLGameState there, so both
				// are set here; otherwise every later tap would be treated as a pending change and
				// swallowed.
				case 0:
					mGameState=CALIBRATE;
					mLGameState=CALIBRATE;
					break;
				case 1:
					mGameState=HELP1;
					mLGameState=HELP1;
					break;
				case 2:
					quit();
					break;
				default:
					break;
				}	
				break;
			case GAMEOVER:
				switch(mGameOverMenu.checkColition((int)x, (int)y)){
				case 0:
					// update sees START differ from GAMEOVER and reloads the current level, with
					// mScore already put back to mLScore.
					mGameState=START;
					break;
				case 1:
					mGameState=MENU;
					break;
				case 2:
					quit();
					break;
				default:
					break;
				}	
				break;

			case NEXTLEVEL:
				break;

			case RESUME:
				break;
			// Any tap on the finished level report moves on to the next level.
			case WAITINGTOSWITCHLEVEL:
				mGameState = SWITCHLEVEL;
				break;
			case HELP1:
				mGameState = HELP2;
				break;
				
			case HELP2:
				mGameState = MENU;
				break;
			}
			break;
		// Lifting the finger fires the missile, in play only.
		case MotionEvent.ACTION_UP:
			if (hero!=null && mGameState==START)
				hero.shootMissil();
			break;
		// Runs in every state: each entity under the finger is offered to the hero as a target,
		// and marked when the hero accepts it.
		case MotionEvent.ACTION_MOVE:
			if (hero!=null){
				mObjects=scene.size();
				for ( int n=0;n<mObjects;n++)
				{
					Entity obj=scene.get(n);
					if (obj.isHit(x, y,20))
					{
						if (hero.setTarget(obj)==true){
							obj.mTargeted=true;
						}
					}
				}
			}
			break;
		}

		return rtn;
	}
	/**
	 * Stops the loop and waits for the game thread to end before releasing assets, so no frame
	 * uses them after they are recycled.
	 */
	private void quit() {
		mGameState=QUIT;
		boolean retry = true;
		thread.setRunning(false); // resposible for stop the game
		// join is retried until it completes without interruption.
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {

			}
		}
		finishGame();
				
		 sound.stopMusic();
		 m_activity.finish();
		// Removing the state file means the next launch opens at the menu instead of resuming.
		File fp= m_activity.getFileStreamPath(FILENAME);
		if(fp.exists())
			fp.delete();
	}
	/**
	 * Advances one frame. States that only wait or show menus return early; START, RESUME,
	 * NEXTLEVEL, WAITINGTOSWITCHLEVEL and the SWITCHLEVEL frames that do not switch fall through
	 * to the shared frame work below.
	 */
	public void update() {
		
		
			switch (mGameState) {
			case MENU:
				if (mLGameState!=mGameState)
				{
					// A game left for the menu releases its assets and lists here, which is why
					// render gives MENU its own branch.
					if (gamestarted){
						finishGame();
						sound.stopMusic();
					}
					sound.loadMusic(R.raw.musictrac1);	
					sound.playMusic(true);
				}
				mLGameState=mGameState;
				return;
			case START:
				if (mLGameState!=mGameState)
				{
					// Disposes any previous lists and level before gameStart builds new ones, so
					// restarting a level begins from an empty scene.
					gameOver();
					gameStart();
					// Past the last level gameStart leaves no level, and the menu comes next.
					if (mLevel==null)
						return;
					sound.stopMusic();
					sound.loadMusic(mLevel.music);
					sound.playMusic(true);
					mLScore = mScore;
					elapsetime=0;
				}
				mLGameState=mGameState;
				// Counted only while playing, so time in pause and menus is not added to the
				// report.
				elapsetime++;
				break;
				
			case GAMEOVER:
				if (mLGameState!=mGameState)
				{
					sound.stopMusic();
					sound.loadMusic(R.raw.musictrac1);	
					sound.playMusic(true);
					mScore = mLScore;
				}
				mLGameState=mGameState;
				return;
			case PAUSE:
				if (mLGameState==CALIBRATE)
					mGameState = MENU;
				mLGameState=mGameState;
				return;
			case RESUME:
				// Switching to START here and setting mLGameState below keeps the next frame from
				// running START's entry work, which would reload the level.
				mGameState = START;
				if (mLGameState!=mGameState)
				{
					sound.stopMusic();
					sound.loadMusic(mLevel.music);
					sound.playMusic(true);
				}
				mLGameState=mGameState;
				break;
				
			case NEXTLEVEL:
				if (mLGameState!=mGameState)
				{
					// hero is non-null here, because levelFinish enters NEXTLEVEL only while the
					// hero is alive.
					mlevelReport=new LevelReport(m_menubarPic[3],screenWidth,screenHeight,elapsetime,hero.mHealth,mScore);
				}
				mLGameState = mGameState;
				// The report's score starts from mScore and tallies the bonus up; it becomes the score
				// once, when the report says it has finished.
				if (mlevelReport.update()) {
					mScore=mlevelReport.score;
					mGameState = WAITINGTOSWITCHLEVEL;
				}
			break;
			case WAITINGTOSWITCHLEVEL:
				mLGameState = mGameState;
			break;
			case SWITCHLEVEL:
				// Entered from WAITINGTOSWITCHLEVEL: the level index advances and START is set
				// without updating mLGameState, so the next frame sees START differ and loads the
				// new level.
				if (mLGameState!=mGameState)
				{
					mGameState = START;
					mCurLevel++;
					mlevelReport = null;
					return;
				}				
				break;
			case QUIT:
				if (mLGameState != mGameState)
					finishGame();
				mLGameState = mGameState;
				return;
			case HELP1:
			case HELP2:
				mLGameState = mGameState;
				return;
			default:
				return;
			}
			
			// Frame work: explosions, then the scene, then projectiles, so projectiles collide
			// against the scene as it stands after this frame's removals.
			mMisileIcon.update(0,0);
			if(mLevel!=null)
				mLevel.update();
			int count=explotion.size();
			// Dead entries are removed in place; n is stepped back and the count reread so the
			// entry that shifts into slot n is not skipped.
			for (int n= 0;n<count;n++)
			{
				explotion.get(n).update(0,0);
				if (explotion.get(n).mDeath==true)
				{
					explotion.remove(n);
					count=explotion.size();
					n--;
				}
			}

		 // Dead entities are disposed before removal; the final size stays in mObjects for the
		 // projectile pass and render.
		 mObjects=scene.size();
			for (int n= 0;n<mObjects;n++)// update object on screen for good or bad
			{
				Entity obj= scene.get(n);                       
				obj.update(0,0);
				if (obj.mDeath==true)  // target die for good or bad
				{
					obj.dispose();
					scene.remove(n);
					mObjects=scene.size();
					n--;
				}
			}
			int len=mProjectile.size();
			for (int n= 0;n<len;n++)// update object on screen for good or bad
			{
				Projectile prg= mProjectile.get(n);
				prg.update(0,0);
				for ( int m= 0;m<mObjects;m++){
					Entity obj= scene.get(m);
					// A projectile never tests its own parent. Hero projectiles test every other
					// entity, and enemy projectiles test only the hero, so enemies never hit one
					// another.
					if ((obj!=prg.mParent.p)){
						if ((prg.mParent.p==hero)||(obj==hero))
						{
							prg.collide(obj);
						}
					}

				}
				if (!prg.mVisible||prg.mDeath)
				{
					mProjectile.remove(n);
					len=mProjectile.size(); 
					n--;
				}
			}
			// A pending countdown switches to GAMEOVER once it passes the delay; with no
			// countdown, a missing hero ends the game at once.
			if (mEndGame>0){
				mEndGame++;
				if (mEndGame>mGameOverdelay)  {
					mGameState = GAMEOVER;
					mEndGame=0;
					mGameOverdelay = 0;
				}
			} else { 
			if (hero==null)		{
				mGameState = GAMEOVER;				
			}
			}
			smoke.update();
			
		
	}
	/**
	 * Starts a countdown of the given number of frames unless one is pending. Example: endGame(30)
	 * sets mEndGame to 1, and after the 30th following update it reaches 31, passes 30, and the
	 * state becomes GAMEOVER.
	 */
	static void endGame(int frames){
		if (mGameOverdelay<=0) {
			mGameOverdelay = frames;
			if ((mEndGame==0)||(mEndGame>=mGameOverdelay))
				mEndGame=1;
				
		}
	}
	/**
	 * Draws the background, the calibration panel centred on screen and the button at the panel's
	 * centre; the button's position is reset every frame so the hit test in onTouchEvent uses it.
	 */
	void calibrateWindow(Canvas canvas){
		float x = (screenWidth - m_menubarPic[2].getWidth())/2;
		float y = (screenHeight - m_menubarPic[2].getHeight())/2;
		canvas.drawBitmap(m_menubarPic[1], 1, 1,  null);// draw background
		canvas.drawBitmap(m_menubarPic[2], x, y,  null);// draw Panel
		mCalibrate.setPos(m_menubarPic[2].getWidth()/2+x, m_menubarPic[2].getHeight()/2+y);
		mCalibrate.render(canvas);
		mCalibrate.update(0,0);
		
		// The deny picture appears only above 8.5, while taps are accepted only below 8.5, so a
		// reading of exactly 8.5 is neither refused on screen nor accepted.
		if (gCurrentSensible>8.5){
			x=(screenWidth - mDenyPic.getWidth())/2;
			y=(screenHeight - mDenyPic.getHeight())/2;
			canvas.drawBitmap(mDenyPic, x,y, null);
		}
		
	}
	/**
	 * Only a live hero during play turns the end of a level into NEXTLEVEL.
	 */
	static void levelFinish(){
		if (mGameState==START)
			if (hero!=null)
				if (hero.mHealth>0)
					mGameState = NEXTLEVEL;
	}
	/**
	 * CALIBRATE, HELP1, HELP2 and MENU draw their own screens; every other state draws the game
	 * world with an overlay for pause, game over or the level report.
	 */
	public void render(Canvas canvas) {
		int n;
			switch (mGameState) {
			case CALIBRATE:
				calibrateWindow(canvas);
				canvas.drawText("Delta " + gCurrentSensible, 20, 30, paint);
				break;
			case QUIT:
				break;
			case HELP1:
				canvas.drawBitmap(mhelp[0], 1, 1,  null);
				break;
			case HELP2:
				canvas.drawBitmap(mhelp[1], 1, 1,  null);
				break;
			default:
				if(mLevel!=null)	
					mLevel.render(canvas);
				if (hero!=null)	{
					if (hero.mMisileOn)
						mMisileIcon.render(canvas);
				}
				int len=mProjectile.size();
				for (int i= 0;i<len;i++)
				{
					mProjectile.get(i).render(canvas);
				}
				// Uses mObjects from the last update rather than the current scene size.
				for ( n= 0;n<mObjects;n++)// draw object on screen for good or bad
				{
					scene.get(n).render(canvas);
				}
				
				len=explotion.size();
				for ( n= 0;n<len;n++)
				{
					explotion.get(n).render(canvas);

				}
				smoke.render(canvas, 0, 0);
				canvas.drawBitmap(mScorePic, 1, 1,  null);
				// Shows the score, the mEnemy count and the scene size.
				canvas.drawText("Score " + mScore + " en " + mEnemy + " e "
						+ scene.size(), 20, 30, paint);
				switch (mGameState) {
				case PAUSE:
					canvas.drawBitmap(m_menubarPic[0], 1, 1,  null);// draw Panel
					mGamePauseMenu.render(canvas);
					break;
				case GAMEOVER:
					canvas.drawBitmap(m_menubarPic[0], 1, 1,  null);// draw Panel
					mGameOverMenu.render(canvas);
					break;
				case NEXTLEVEL:
				case WAITINGTOSWITCHLEVEL:
					if (mlevelReport!=null)
						mlevelReport.render(canvas);
					break;
				default:
					break;
				}
				break;
			// Draws only the background and main menu and touches no game list, since finishGame
			// nulls them on entering the menu.
			case MENU:
				canvas.drawBitmap(m_menubarPic[1], 1, 1,  null);// draw background
				canvas.drawBitmap(m_menubarPic[0], 1, 1,  null);// draw Panel
				mMainMenu.render(canvas);
			break;
			
		}
	}

	/**
	 * The menu key pauses only during play, and is reported as handled in every state.
	 */
	public boolean KeyDown (int keyCode, KeyEvent event) 
	{
		if(keyCode==KeyEvent.KEYCODE_MENU)
		{
			if (mGameState==START)			
				mGameState = PAUSE;
			return true;
		}
		return false;

	}
	
	/**
	 * At the menu or on quit the file is deleted. In other states it writes the state and started
	 * flag and, for a started game, score, level index, smoke, counted explosions, counted
	 * projectiles with their types, then the level; loadState reads in this same order. Errors are
	 * printed and the scene in play is restored.
	 */
	public void saveState() {
		if ((mGameState == QUIT)||(mGameState == MENU)){
			File fp= m_activity.getFileStreamPath(FILENAME);
			if(fp.exists()){ // no need to save is its finishing
				fp.delete();
			}
		}
		else {
		// The scene in play; saving swaps in a copy without pickups and always puts this one back.
		ArrayList<Entity> live=scene;
		try {	
			FileOutputStream fos = m_activity.openFileOutput(FILENAME,Context.MODE_PRIVATE);		
			DataOutputStream f = new DataOutputStream(fos);
			f.writeInt(mGameState);			
			f.writeBoolean(gamestarted);
			if (gamestarted){
				// Pickups are left out of the saved scene, since createEntity cannot make them again
				// from their type; the scene in play keeps them.
				scene=new ArrayList<Entity>(live);
				scene.removeIf(e -> e instanceof Item);
				f.writeInt(mScore);
				f.writeInt(mCurLevel);
				smoke.write(f);
				int c =explotion.size();
				f.writeInt(c);				// store number of
				for(int i=0;i<c;i++)
					explotion.get(i).write(f);
				c =mProjectile.size();
				f.writeInt(c);
				for(int i=0;i<c;i++)	{					
					f.writeInt(mProjectile.get(i).mType);
					mProjectile.get(i).write(f);
				}					
				mLevel.write(f);
			}
			f.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			scene=live;
		}
		}
	}

	/**
	 * Returns true only when a started game was read back. When the file holds no started game,
	 * mGameState still takes the saved value and false is returned.
	 */
	public boolean loadState() {
		File fp = m_activity.getFileStreamPath(FILENAME);
		if (fp.exists()) {
			try (FileInputStream fis = m_activity.openFileInput(FILENAME)) {
				DataInputStream f = new DataInputStream(fis);
				mGameState=f.readInt();
				if (f.readBoolean())
				{
					// The level is read before gameStart loads it; gameStart zeroes the score and
					// leaves START with the level loaded, and the saved state comes back on top.
					int state=mGameState;
					int score=f.readInt();
					mCurLevel=f.readInt();
					gameStart();
					mScore=score;
					mGameState=state;
					mLGameState=START;
					smoke.read(mSmokePic, f);
					int c = f.readInt();
					for (int i = 0; i < c; i++) {
						Explotion e=new Explotion(mExplotionPic, 0, 0);
						e.read(f);
						explotion.add(e);
					}
					Projectile p;
					c = f.readInt();
					// addProjectile also plays each rebuilt projectile's sound.
					for (int i = 0; i < c; i++) {
						// The hero stands in for the parent until prepare finds the saved one.
						p = addProjectile(f.readInt(), 0, hero);	
						p.read(f);
					}
					// The level reads its saved scene, hero included, into an empty scene.
					scene.clear();
					hero=null;
					mLevel.read(f);
					// Run after the level has read the scene, so each projectile can find its
					// saved parent.
					for (Projectile proj : mProjectile)
						proj.prepare();
					f.close();
					return true;
				}
				f.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * Loads sounds, paints, pictures and menus while advancing the activity's progress bar, and
	 * must run after m_activity is set. Screen size is taken from the canvas before any loadPic
	 * call, because loadPic scales by it.
	 */
	void initialize(Canvas canvas) {
		m_activity.prg.setMax(100);
		sound = new SoundManager();
		sound.initSounds(getContext());
		m_activity.prg.setProgress(1);
		try {
			// Sample numbers are the ids used by sound.play elsewhere, e.g. 1 for bullets and 2
			// for explosions.
			sound.loadSample(1, R.raw.mgun);
			sound.loadSample(2, R.raw.explotion1);
			sound.loadSample(3,	R.raw.rocketlaunched);
			sound.loadSample(4, R.raw.ricochet);
			sound.loadSample(5, R.raw.pickitem);
			sound.loadSample(6, R.raw.photon);
			sound.loadSample(7, R.raw.beeping);
			sound.loadSample(8, R.raw.cannon);
			
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		m_activity.prg.setProgress(10);
		m_vibretor = (Vibrator) m_activity.getSystemService(Context.VIBRATOR_SERVICE);
		paint=new Paint();
		paint.setARGB(255, 255, 255, 255);
		paint.setTextSize(24);
		paintWarning = new Paint();
		paintWarning.setARGB(255, 25, 25, 255);
		paintWarning.setTextAlign(Paint.Align.CENTER);
		paintWarning.setTextSize(42);
		m_activity.prg.setProgress(25);
		screenWidth=canvas.getWidth();
		screenHeight=canvas.getHeight();
		groundLevel=screenHeight - 50f;
		mIconPic=new Bitmap[5] ;
		mIconPic[0]=loadPic(R.drawable.helth);
		mIconPic[1]=loadPic(R.drawable.missilebonus);
		mIconPic[2]=loadPic(R.drawable.shildbonus);
		mIconPic[3]=loadPic(R.drawable.shiled);
		mIconPic[4]=loadPic(R.drawable.target);
		m_activity.prg.setProgress(35);
		m_menubarPic=new Bitmap[4];
		m_menubarPic[0]= loadPic(R.drawable.consoleback);
		m_menubarPic[1]=loadPic(R.drawable.airfighter);
		m_menubarPic[2]=loadPic(R.drawable.calibratescreen);
		m_menubarPic[3]=loadPic(R.drawable.panel);
		mButtonsPic= new Bitmap[8];
		mButtonsPic[0]=loadPic(R.drawable.calibrate);
		mButtonsPic[1]=loadPic(R.drawable.newgame);
		mButtonsPic[2]=loadPic(R.drawable.options);
		mButtonsPic[3]=loadPic(R.drawable.help);
		mButtonsPic[4]=loadPic(R.drawable.quit);
		mButtonsPic[5]=loadPic(R.drawable.resume);
		mButtonsPic[6]=loadPic(R.drawable.menu);
		mButtonsPic[7]=loadPic(R.drawable.startover);
		m_activity.prg.setProgress(75);
		mhelp = new Bitmap[2];
		mhelp[0]=loadPic(R.drawable.help1);
		mhelp[1]=loadPic(R.drawable.help2);
		mDenyPic=loadPic(R.drawable.deny);
		// Each menu's x centres the first button on the console panel. Example: a 400-pixel panel
		// and a 200-pixel button give x 100.
		mMainMenu = new Menu((m_menubarPic[0].getWidth()-mButtonsPic[1].getWidth())/2,1);
		// The order of addItem calls fixes the indices onTouchEvent receives from checkColition:
		// new game 0, help 1, quit 2.
		mMainMenu.addItem(mButtonsPic[1]);
		mMainMenu.addItem(mButtonsPic[3]);
		mMainMenu.addItem(mButtonsPic[4]);
		m_activity.prg.setProgress(80);
		mGamePauseMenu = new Menu((m_menubarPic[0].getWidth()-mButtonsPic[1].getWidth())/2,1);
		mGamePauseMenu.addItem(mButtonsPic[5]);
		mGamePauseMenu.addItem(mButtonsPic[6]);
		mGamePauseMenu.addItem(mButtonsPic[4]);
		m_activity.prg.setProgress(85);
		mGameOverMenu = new Menu((m_menubarPic[0].getWidth()-mButtonsPic[1].getWidth())/2,1);
		mGameOverMenu.addItem(mButtonsPic[7]);
		mGameOverMenu.addItem(mButtonsPic[6]);
		mGameOverMenu.addItem(mButtonsPic[4]);
		m_activity.prg.setProgress(80);
		
		// Uses the whole button array; its position is set each frame by calibrateWindow.
		mCalibrate = new Entity(mButtonsPic, 1, 1);
		mEnemy = 0;
		mBarrel=0;
		// With mResuming set by restoring or onreStart, the saved state is restored; otherwise play
		// begins at the menu.
		if (mResuming)
			loadState();
		 else {
			 mGameState = MENU;
			 		}
		initialized= true;
		m_activity.prg.setProgress(100);
		m_activity.prg.hide();
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The canvas is locked only to read its size for layout and is posted back unchanged.
		Canvas canvas = holder.lockCanvas();
		
		screenWidth = canvas.getWidth();
		screenHeight=canvas.getHeight();
		groundLevel=screenHeight - 50f;
		screenCenterx = screenWidth / 2f;
		screenCentery = screenHeight / 2f;
		// Assigned before initialize, which reaches the activity through it.
		m_activity = (GameActivity) getContext();
		if (initialized == false) {
			mCurLevel = 0;
			initialize(canvas);
		}
		holder.unlockCanvasAndPost(canvas);
		// A finished Java thread cannot be started again, so a new MainThread is made when there
		// is none or the last one has terminated.
		if ((thread == null)||(thread.getState()==Thread.State.TERMINATED)){
			thread = new MainThread(getHolder(), this);
			thread.setRunning(true);
			thread.start();
		}
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clears the running flag and saves; unlike quit, it does not wait for the thread to end.
		thread.setRunning(false);
		saveState();
	}

	public void restoring(Bundle savedInstanceState) {
		mResuming=true;// initialize reads the game back from the state file
	}
	
	public void saveStates(Bundle outState) {
	}
	
	public void onStart() {

	}

	public void onreStart() {
		mResuming=true;// invoke this when user press again start game
	}

	/**
	 * Only the running flag is toggled; the thread object is kept for onResume.
	 */
	public void onPause() {
		if (thread != null) {
			thread.setRunning(false);
		}
	}

	public void onResume() {
		if (thread != null) {
			thread.setRunning(true);
		}
	}

	public void onStop() {

	}
	/**
	 * The counter runs 1 to 21: the message is drawn at 1 to 19, hidden at 20 and 21, then the
	 * count returns to 0, giving 19 frames shown and 2 hidden in each cycle.
	 */
	static void printFlashingMessage(Canvas canvas,String message){
		messagedelay++;
		if (messagedelay<20)
			canvas.drawText(message, screenWidth/2, screenHeight/2, paintWarning);
		if (messagedelay>20)
			messagedelay=0;
	}
}
