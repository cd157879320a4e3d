/*
 * Builds file paths for two numbered image sets and keeps each set in its own libGDX AssetManager,
 * so the two sets can be queued, checked, finished and freed separately. The constructor fills
 * both path arrays once, and every method after it uses an array index to pick a path. A caller
 * queues a path with a load method, then either drives the manager or calls the matching finish
 * method before checking it or getting the texture.
 */
package photo.smile.comic.dragonz.lopoverlay.OverlayAsset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

import photo.smile.comic.dragonz.lopoverlay.Configoverlay;
import photo.smile.comic.dragonz.loptext.TextAsset.AssetText;

public class AssetOverlay extends AssetText {
	public AssetManager INSTANCEOVERLAY = new AssetManager();
	public AssetManager INSTANCEFRAME = new AssetManager();
	/**
	 * Each array's length comes from a Configoverlay constant, and frameb is sized by
	 * soluongoverlay while framea is sized by soluongframe. Any position passed to the methods
	 * below must be from 0 to length minus 1, or the array access throws.
	 */
	public  String[] frameb=new String[Configoverlay.soluongoverlay];
	public  String[] framea=new String[Configoverlay.soluongframe];
	public AssetOverlay() {
		super();
		for (int i = 0; i < framea.length; i++) {
		 // Each path is the folder prefix, then the index, then ").png". For example, index 3
		 // gives prefix + "3).png", and frameb builds the same shape ending in ").jpg".
		 framea[i]=Configoverlay.duonganthumucanh+i+").png";
		}
		for (int i = 0; i < frameb.length; i++) {
			 frameb[i]=Configoverlay.duonganthumucover+i+").jpg";
		}
		
	}
	public  boolean checkloadframea(int position) {
		return INSTANCEFRAME.isLoaded(framea[position], Texture.class);
	}
	public boolean checkloadframeb(int position) {
		return INSTANCEOVERLAY.isLoaded(frameb[position], Texture.class);
	}
	public void unloadframea(int position) {
		// The isLoaded check keeps unload from being called on a path the manager has not finished
		// loading.
		if (INSTANCEFRAME.isLoaded(framea[position], Texture.class)) {
			INSTANCEFRAME.unload(framea[position]);
		}
	}
	public void unloadframeb(int position) {
		if (INSTANCEOVERLAY.isLoaded(frameb[position], Texture.class)) {
		INSTANCEOVERLAY.unload(frameb[position]);
		}
	}
	/**
	 * AssetManager.load only queues the texture, so isLoaded stays false until the manager is
	 * updated or finishframea is called for the same position.
	 */
	public void loadframea(int position) {
	INSTANCEFRAME.load(framea[position], Texture.class);
	}
	public void loadframeb(int position) {
		INSTANCEOVERLAY.load(frameb[position], Texture.class);
	}
    /**
     * AssetManager.clear unloads every texture in that manager and drops anything still queued, so
     * one set can be freed without touching the other.
     */
    public void unloadAllframea() {
    	INSTANCEFRAME.clear();
	}
    public void unloadAllframeb() {
    	INSTANCEOVERLAY.clear();
	}
	/**
	 * This blocks until the queued texture at this position is loaded, which lets the caller get
	 * the texture right away.
	 */
	public void finishframea(int position) {
		INSTANCEFRAME.finishLoadingAsset(framea[position]);
	}
	public void finishframeb(int position) {
		INSTANCEOVERLAY.finishLoadingAsset(frameb[position]);
	}
	public void unloadAlloverlay() {
		unloadAllframea();
		unloadAllframeb();
	}
}
