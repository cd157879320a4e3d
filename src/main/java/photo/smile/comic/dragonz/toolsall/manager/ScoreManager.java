/*
 * Persists one boolean in the "options" preferences under key "g", defaulting to true. The setter
 * flushes at once so the value survives a restart.
 */
package photo.smile.comic.dragonz.toolsall.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class ScoreManager {

	private Preferences optionPref;

	public ScoreManager() {
		optionPref = Gdx.app.getPreferences("options");
	}

	public boolean getVolumen() {
		return optionPref.getBoolean("g", true);
	}

	public void setVolumen(boolean sound) {
		optionPref.putBoolean("g", sound);
		optionPref.flush();
	}

}
