// Stand-in for AndEngine GLES1's Sound: a short sound from the assets; nothing is heard.
package org.anddev.andengine.audio.sound;

public class Sound {
	protected Sound() {
	}

	public void play() {
	}
}
