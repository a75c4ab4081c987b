// Stand-in for AndEngine GLES1's MusicManager: the music made through MusicFactory (none is heard).
package org.anddev.andengine.audio.music;

public class MusicManager {
}
