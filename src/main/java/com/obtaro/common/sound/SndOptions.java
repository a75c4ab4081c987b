/*
 * Keeps the sound and music on/off flags in a private SharedPreferences file. The flags are cached
 * in fields: the constructor loads them, and each save method updates the cache before writing, so
 * the getters never touch storage.
 */
package com.obtaro.common.sound;

import android.content.Context;
import android.content.SharedPreferences;

public class SndOptions 
{
	private SharedPreferences preferences;
	
	private static final String OPTIONS	= "sndoptions";
	private static final String SND	= "sound";
	private static final String MUSIC = "music";
	
	private boolean isSoundOn;
	private boolean isMusicOn;
	
	public SndOptions(android.content.Context context)
	{
		preferences = context.getSharedPreferences(OPTIONS, Context.MODE_PRIVATE);

		// Defaults when nothing is saved yet: sound starts on, music off.
		isSoundOn = preferences.getBoolean(SND, true);
		isMusicOn = preferences.getBoolean(MUSIC, false);
	}
	

	public boolean isSoundOn() { return isSoundOn; }
	public boolean isMusicOn() { return isMusicOn; }
	
	public boolean saveSndOpt(boolean snd, boolean music){
		
		SharedPreferences.Editor editor = preferences.edit();
		
		isSoundOn = snd;
		isMusicOn = music;

		editor.putBoolean(SND, snd);
		editor.putBoolean(MUSIC, music);

		// commit writes to storage synchronously before returning; the cached fields were already
		// updated above.
		editor.commit();
	
		return true;
	}
	public boolean saveSndOpt(boolean snd){
		SharedPreferences.Editor editor = preferences.edit();
		
		isSoundOn = snd;

		editor.putBoolean(SND, snd);

		editor.commit();
	
		return true;
	}
	public boolean saveMusicOpt(boolean music){
		SharedPreferences.Editor editor = preferences.edit();
		
		isMusicOn = music;

		editor.putBoolean(MUSIC, music);

		editor.commit();
	
		return true;
	}
}
