/*
 * Launches the game as a full-screen Android activity in immersive mode; unlike GameFragment, it
 * builds Anime with the no-argument constructor, so no IGoogleservice is given.
 */
package photo.smile.comic.dragonz.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import photo.smile.comic.dragonz.Anime;

public class AndroidLauncher extends AndroidApplication{

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useImmersiveMode = true;
		initialize(new Anime(), config);
	}
}
