package com.obtaro.common.sound;

import java.util.HashMap;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;

/**
 * Static sound state: the sounds kept by their MS id, played only while sound is on, and one
 * music, played only while music is on.
 */
public class MSoundManager 
{
	public static boolean isSoundOn;
	public static boolean isMusicOn;

	private static final HashMap<Integer, Sound> sounds = new HashMap<Integer, Sound>();
	private static Music music;

	public static void setOption(boolean snd, boolean music)
	{
		isSoundOn = snd;
		setMusicOpt(music);
	}

	public static void setSndOpt(boolean snd)
	{
		isSoundOn = snd;
	}

	/**
	 * Turning music off also pauses it.
	 */
	public static void setMusicOpt(boolean music)
	{
		isMusicOn = music;
		if (!music)
		{
			pauseMusic();
		}
	}

	public static void addSound(int id, Sound sound)
	{
		sounds.put(id, sound);
	}

	public static void setMusic(Music pMusic)
	{
		music = pMusic;
	}

	public static void playSound(int id)
	{
		if (isSoundOn && sounds.containsKey(id))
		{
			sounds.get(id).play();
		}
	}

	public static void playMusic()
	{
		if (isMusicOn && music != null && !music.isPlaying())
		{
			music.play();
		}
	}

	public static void pauseMusic()
	{
		if (music != null && music.isPlaying())
		{
			music.pause();
		}
	}
}
