// Stand-in for AndEngine GLES1's Music: a long sound from the assets that plays and pauses; nothing is heard.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	protected Music() {
	}

	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public boolean isPlaying() { return mPlaying; }
}
