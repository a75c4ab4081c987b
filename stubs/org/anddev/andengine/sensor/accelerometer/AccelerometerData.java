// Stand-in for AndEngine GLES1's AccelerometerData: one accelerometer reading (m/s^2 per axis).
package org.anddev.andengine.sensor.accelerometer;

public class AccelerometerData {
	private final float mX, mY;

	public AccelerometerData(final float[] pValues) {
		mX = pValues[0];
		mY = pValues[1];
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
}
