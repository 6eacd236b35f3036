// Stand-in for AndEngine's SoundManager: there is no audio device, so it holds nothing.
// The engine makes one and hands it out through getSoundManager().
package org.andengine.audio.sound;

public class SoundManager {
	public SoundManager() {
	}
}
