// Stand-in for AndEngine GLES1's Callback: a value handed back when work is done.
package org.anddev.andengine.util;

public interface Callback<T> {
	public void onCallback(T pCallbackValue);
}
