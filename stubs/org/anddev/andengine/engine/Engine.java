// Stand-in for AndEngine GLES1's Engine: a main-thread loop updating the game about 60 times a second, and touch dispatch.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private static final long FRAME_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastFrameMillis;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float seconds = (now - mLastFrameMillis) / 1000f;
			mLastFrameMillis = now;
			// Frames run on the main looper about every 16 ms in this stub, unlike AndEngine,
			// whose engine updates the game from its own update thread.
			mHandler.postDelayed(this, FRAME_MILLISECONDS);
			onUpdate(seconds);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
		mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
		mMusicManager = pEngineOptions.needsMusic() ? new MusicManager() : null;
	}

	public EngineOptions getEngineOptions() { return mEngineOptions; }
	public Camera getCamera() { return mEngineOptions.getCamera(); }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }

	/** Only when the options asked for sound. */
	public SoundManager getSoundManager() {
		if (mSoundManager == null) {
			throw new IllegalStateException("No SoundManager: the EngineOptions did not ask for sound.");
		}
		return mSoundManager;
	}

	/** Only when the options asked for music. */
	public MusicManager getMusicManager() {
		if (mMusicManager == null) {
			throw new IllegalStateException("No MusicManager: the EngineOptions did not ask for music.");
		}
		return mMusicManager;
	}

	public Scene getScene() { return mScene; }
	public void setScene(final Scene pScene) { mScene = pScene; }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastFrameMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, FRAME_MILLISECONDS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	/** One frame: the update handlers, the scene, then the camera's HUD. */
	protected void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		if (getCamera().getHUD() != null) {
			getCamera().getHUD().onUpdate(pSecondsElapsed);
		}
	}

	/** A touch on a view of pViewWidth x pViewHeight pixels, scaled to the camera; the HUD first, then the scene. */
	public boolean onTouch(final MotionEvent pMotionEvent, final int pViewWidth, final int pViewHeight) {
		final Camera camera = getCamera();
		final TouchEvent touchEvent = new TouchEvent(camera.getMinX() + pMotionEvent.getX() * camera.getWidth() / pViewWidth,
				camera.getMinY() + pMotionEvent.getY() * camera.getHeight() / pViewHeight, pMotionEvent.getActionMasked());
		if (camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(touchEvent)) {
			return true;
		}
		return mScene != null && mScene.onSceneTouchEvent(touchEvent);
	}
}
