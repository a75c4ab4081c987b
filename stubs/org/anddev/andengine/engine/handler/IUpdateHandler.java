// Stand-in for AndEngine GLES1's IUpdateHandler: called on every engine frame.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
