/*
 * Keeps three separate libGDX AssetManagers, one per eye texture set, each paired with an array of
 * file names built once in the constructor. Every other method takes an index into one of these
 * arrays and queues, waits for, checks or unloads that texture in the matching manager. The
 * unloadm methods clear a whole manager instead. Callers pick the index, so it must lie within
 * that array's length.
 */
package photo.smile.comic.dragonz.lopmat.Matasset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

import photo.smile.comic.dragonz.lopmat.ConfigMat;

public class AssetMat {
	public AssetManager INSTANCE_EYE1A;
	public String[] eyea;
	public AssetManager INSTANCE_EYE4D;
	public String[] eyed;
	public AssetManager INSTANCE_EYE11K;
	public String[] eyek;

	/**
	 * Names are built up front so that later calls can address a texture by index alone; each name
	 * is a prefix, the index, then ").png", so index 3 of the 4D set becomes duongdan4D +
	 * "3).png".
	 */
	public AssetMat() {
		INSTANCE_EYE1A = new AssetManager();
		INSTANCE_EYE4D = new AssetManager();
		INSTANCE_EYE11K = new AssetManager();
		eyea = new String[ConfigMat.MAT_A];
		eyed = new String[ConfigMat.MAT_D];
		eyek = new String[ConfigMat.MAT_D];
		// ************load name
		// mắt
		for (int i = 0; i < eyea.length; i++) {
			eyea[i] = ConfigMat.duongdan1A + i + ").png";
		}
		for (int i = 0; i < eyed.length; i++) {
			eyed[i] = ConfigMat.duongdan4D + i + ").png";
		}
		for (int i = 0; i < eyek.length; i++) {
			eyek[i] = ConfigMat.duongdan11K + i + ").png";
		}
	}

	public void loadm4(int i) {
		INSTANCE_EYE4D.load(eyed[i], Texture.class);
	}

	public void unloadm4() {
		// Drops every 4D texture in one step, whether loaded or only queued, unlike unloadeyed4,
		// which releases a single one.
		INSTANCE_EYE4D.clear();
	}

	public void finisheyed4(int i) {
		INSTANCE_EYE4D.finishLoadingAsset(eyed[i]);
	}

	public boolean checkloadeyed4(int i) {
		return INSTANCE_EYE4D.isLoaded(eyed[i], Texture.class);
	}

	public void unloadeyed4(int i) {
		// The isLoaded guard turns this into a no-op for an index that is not loaded right now, so
		// calling it twice is harmless.
		if (INSTANCE_EYE4D.isLoaded(eyed[i], Texture.class))
			INSTANCE_EYE4D.unload(eyed[i]);
	}

	public void loadm1(int i) {
		INSTANCE_EYE1A.load(eyea[i], Texture.class);
	}

	public void unloadm1() {
		INSTANCE_EYE1A.clear();
	}

	public void finisheyea1(int i) {
		INSTANCE_EYE1A.finishLoadingAsset(eyea[i]);
	}

	public boolean checkloadeyea1(int i) {
		return INSTANCE_EYE1A.isLoaded(eyea[i], Texture.class);
	}

	public void unloadeyea1(int i) {
		if (INSTANCE_EYE1A.isLoaded(eyea[i], Texture.class))
			INSTANCE_EYE1A.unload(eyea[i]);
	}

	public void loadm11(int i) {
		INSTANCE_EYE11K.load(eyek[i], Texture.class);
	}

	public void unloadm11() {
		INSTANCE_EYE11K.clear();
	}

	public void finisheyek11(int i) {
		INSTANCE_EYE11K.finishLoadingAsset(eyek[i]);
	}

	public boolean checkloadeyek11(int i) {
		return INSTANCE_EYE11K.isLoaded(eyek[i], Texture.class);
	}

	public void unloadeyek11(int i) {
		if (INSTANCE_EYE11K.isLoaded(eyek[i], Texture.class))
			INSTANCE_EYE11K.unload(eyek[i]);
	}
}
