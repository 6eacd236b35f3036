// Stand-in for AndEngine's SoundFactory: makes a Sound from an asset path. The asset is opened
// (and closed), so a missing one throws IOException; nothing is decoded.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	public static Sound createSoundFromAsset(final SoundManager soundManager, final Context context, final String assetPath) throws IOException {
		context.getAssets().open(assetPath).close();
		return new Sound();
	}
}
