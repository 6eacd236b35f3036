// Stand-in for AndEngine's Sound: there is no audio device, so play() only counts the plays.
package org.andengine.audio.sound;

public class Sound {
	private int playCount;

	Sound() {
	}

	public void play() {
		playCount++;
	}

	public int getPlayCount() {
		return playCount;
	}
}
