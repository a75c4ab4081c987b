/*
 * Checks that MSoundManager's static sound and music options gate playback, using a Sound that
 * counts its play() calls and a bare Music subclass. With both options off, nothing plays. With
 * both on, the registered sound plays once and the music starts. Turning music off afterwards
 * stops it at once.
 */
package com.obtaro.common.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MSoundManagerTest {
	/**
	 * Only the Sound registered under sndGumGum increments this count.
	 */
	private int plays;

	@Test
	public void soundsPlayOnlyWhileOnAndMusicPausesWhenTurnedOff() {
		MSoundManager.addSound(MS.sndGumGum, new Sound() {
			@Override
			public void play() {
				plays++;
			}
		});
		Music music = new Music() {
		};
		MSoundManager.setMusic(music);

		MSoundManager.setOption(false, false);
		MSoundManager.playSound(MS.sndGumGum);
		MSoundManager.playMusic();
		assertEquals(0, plays);
		assertFalse(music.isPlaying());

		MSoundManager.setSndOpt(true);
		MSoundManager.setMusicOpt(true);
		MSoundManager.playSound(MS.sndGumGum);
		// No sound is registered for sndOver, so the count stays at 1 and the call is expected not
		// to throw.
		MSoundManager.playSound(MS.sndOver);
		MSoundManager.playMusic();
		assertEquals(1, plays);
		assertTrue(music.isPlaying());

		MSoundManager.setMusicOpt(false);
		// The music stops as soon as its option is turned off, with no further playMusic call
		// needed.
		assertFalse(music.isPlaying());
	}
}
