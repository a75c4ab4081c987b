// Stand-in for AndEngine GLES1's IAccelerometerListener: receives accelerometer readings.
package org.anddev.andengine.sensor.accelerometer;

public interface IAccelerometerListener {
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData);
}
