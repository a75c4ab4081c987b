/*
 * Integer constants that pick the page transition; ReloadCoverFlow treats any value other than
 * SLIDE as fade.
 */
package com.obtaro.maegame.ui.coverflow;

public class CVStyle {
	public final static int FADE = 0;
	public final static int SLIDE = 1;
}
