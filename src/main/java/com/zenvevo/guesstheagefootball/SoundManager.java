/*
 * Plays the game's short sound effects through one SoundPool on the music stream, with all state
 * held in static fields shared by every caller. initSounds must run before loadSounds, and
 * loadSounds before playSound. loadSounds maps each SOUND_ constant to the sample id the pool
 * returns, and playSound looks that id up. cleanup releases the pool, so initSounds and loadSounds
 * must run again before sounds can play. The singleton instance holds no state of its own, and a
 * shared mute flag stops all playback while set.
 */
package com.zenvevo.guesstheagefootball;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
	
	private static SoundManager _instance;
	private static SoundPool mSoundPool; 
	private static AudioManager	 mAudioManager;
	private static Context mContext;
	public static final int SOUND_CORRECT = 1;
	public static final int SOUND_MENU = 2;
	public static final int	SOUND_SUMMARY = 3;
	public static final int SOUND_WON = 4;
	public static final int SOUND_WRONG = 5;
	public static final int SOUND_LOST_ROUND = 6;
	
	/**
	 * Maps each SOUND_ constant to the sample id that SoundPool.load returned for its raw
	 * resource.
	 */
	private static HashMap<Integer, Integer> mSoundPoolMap; 
	private static float streamVolume;
	private static boolean mutesound;
	
	private SoundManager() {}
	
	public synchronized static SoundManager getInstance() {
		if (_instance == null) {
			_instance = new SoundManager();
		}
		return _instance;
	}

	public static void initSounds(Context theContext) { 
		mContext = theContext;
		// Up to five sounds can play at once, mixed on the music stream.
		mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0); 
		mSoundPoolMap = new HashMap<Integer, Integer>(); 
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE); 
	}
	public static void loadSounds() {
		// SoundPool.load loads the sample in the background, so a sound played right after this
		// call may not be ready yet.
		mSoundPoolMap.put(SOUND_CORRECT, mSoundPool.load(mContext, R.raw.sound_correct, 1));
		mSoundPoolMap.put(SOUND_MENU, mSoundPool.load(mContext, R.raw.sound_menu_button, 1));
		mSoundPoolMap.put(SOUND_SUMMARY, mSoundPool.load(mContext, R.raw.sound_summary, 1));
		mSoundPoolMap.put(SOUND_WON, mSoundPool.load(mContext, R.raw.sound_won_round, 1));
		mSoundPoolMap.put(SOUND_WRONG, mSoundPool.load(mContext, R.raw.sound_wrong, 1));
		mSoundPoolMap.put(SOUND_LOST_ROUND, mSoundPool.load(mContext, R.raw.sound_lost_round, 1));
	}
	public static void playSound(int idSound) {
		
		try{
			if (mutesound == false) {
				// Scales playback to the current music volume as a fraction of its maximum; for
				// example, level 6 of a maximum 15 gives 0.4 on both channels.
				streamVolume = mAudioManager.getStreamVolume( AudioManager.STREAM_MUSIC); 
				streamVolume = streamVolume / mAudioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC); 
				// A constant with no loaded sample gives a null from the map, and unboxing it
				// throws the NullPointerException caught below; the same happens before initSounds
				// or after cleanup, so playback then fails silently.
				mSoundPool.play(mSoundPoolMap.get(idSound), streamVolume, streamVolume, 1, 0, 1.0f); 
			}
		}
		catch (NullPointerException ipe) {
		}
	}
	public static void cleanup() {
		try{
			mSoundPool.release(); 
			// Once the pool is null, playSound only throws and swallows a NullPointerException
			// until initSounds runs again.
			mSoundPool = null; 
			mSoundPoolMap.clear(); 
			mAudioManager.unloadSoundEffects(); 
			_instance = null; 
		}
		catch (NullPointerException ipe) {
			
		}
	}

	public static void setMute(boolean b) {
		mutesound = b;       
	}
	public static boolean getMute() {
		return mutesound;
	}
}
