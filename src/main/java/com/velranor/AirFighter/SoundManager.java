/*
 * Wraps a SoundPool for short effects and one MediaPlayer for music. initSounds must run first: it
 * builds the six-stream pool, the index-to-sample map and the audio manager. loadSample maps a
 * game index to a pool sample id that play and playLoopedSound look up, and loadMusic must precede
 * playMusic. destroy releases the pool and player, after which initSounds is needed again.
 */
package com.velranor.AirFighter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.util.SparseArray;

import java.io.IOException;

public class SoundManager
{
private  SoundPool mSoundPool;
private  SparseArray<Integer> mSoundid;
private SparseArray<Integer> mMusicid;
private AudioManager mAudioManager;
private Context mContext;

float streamVolume;

	public void initSounds(Context theContext)
	{ 
       mContext=theContext;
       mSoundPool=new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
       mSoundid=new SparseArray<Integer> ();
       mMusicid=new SparseArray<Integer> ();
       mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE); 
       streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
       streamVolume = streamVolume/mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); 
       // The ratio computed from the system volume is overwritten, so play and music use a fixed
       // 0.9.
       streamVolume=0.9f;
       media=null;
	}
	public void loadSample(int Index,int SoundID) throws IllegalAccessException
	{
		int r=mSoundPool.load(mContext,SoundID, 1);
		mSoundid.append(Index,r);
	}
	public void play(int index,int priority)
	{
		
		// index must have been registered through loadSample; otherwise get returns null and
		// unboxing it to int throws.
		mSoundPool.play(mSoundid.get(index),streamVolume,streamVolume,priority,0,1.0f);
	}
	public void playLoopedSound(int index)
	{
		// Unlike play, this uses the current system music volume as a fraction from 0 to 1, and
		// loop -1 repeats until stopped.
		float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
	    int key=mSoundid.get(index);
	    streamVolume = streamVolume/mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); 
	    mSoundPool.play(key,streamVolume,streamVolume,1,-1,1.0f);
	}
	private MediaPlayer media;
	public void loadMusic(int id) 
	{
		
		// The first call creates the player; reset then returns it to idle so setDataSource can
		// load the given id, which is also how later calls switch tracks.
		if(media==null)
			media=MediaPlayer.create(mContext, id);
		try {
			media.reset();
		    media.setDataSource(mContext, Uri.parse("android.resource://" + mContext.getPackageName() + "/" + id));
		    media.prepare();
			media.setVolume(streamVolume, streamVolume);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Needs a prior loadMusic, since media stays null until then.
	 */
	public void playMusic(boolean loop)
	{
		media.setLooping(loop);
		media.start();
	}
	public void stopMusic()
	{
		if(media!=null && media.isPlaying())
			media.stop();
	}
	public void destroy() 
	{
		mAudioManager.unloadSoundEffects();
		mSoundid.clear();
		mSoundPool.release();
		mSoundPool=null;
		mSoundid=null;
		mAudioManager=null;
		mMusicid.clear();
		mMusicid=null;
		if(media!=null)
			media.release();
		media=null;
	}

}
