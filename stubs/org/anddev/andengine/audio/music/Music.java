// Stand-in for AndEngine GLES1's Music: a long sound from the assets that plays, pauses and stops; nothing is heard.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	protected Music() {
	}

	public void play() { mPlaying = true; }
	public void resume() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public void stop() { mPlaying = false; }
	public boolean isPlaying() { return mPlaying; }
	public void setLooping(final boolean pLooping) { }
}
