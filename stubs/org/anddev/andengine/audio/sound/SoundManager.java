// Stand-in for AndEngine GLES1's SoundManager: the sounds made through SoundFactory (none is heard).
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
