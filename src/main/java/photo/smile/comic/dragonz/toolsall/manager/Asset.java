/*
 * Keeps two AssetManagers. INSTANCE holds shared assets such as the skin and the eye.pack atlas.
 * INSTANCE_PRESENT holds the present screen's MAIN texture and pack2 atlas, so that screen can
 * clear and reload its own set without touching the shared one.
 */
package photo.smile.comic.dragonz.toolsall.manager;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import photo.smile.comic.dragonz.lopoverlay.OverlayAsset.AssetOverlay;

public class Asset extends AssetOverlay {
	public AssetManager INSTANCE = new AssetManager();
	public AssetManager INSTANCE_PRESENT = new AssetManager();
	public String SKIN = "skin/uiskin.json";


	public String MAIN = "blue.jpg";

	public String ATLAT = "uiicon/eye.pack";

	public String ATLAT2 = "uiicon/pack2.atlas";


	public String noneimage = "noneimage.png";

      public Asset(){

	  }

	public AssetManager getassetmanagerinmot(){
		return INSTANCE;
	}

	public AssetManager getassetmanagerinhai(){
		return INSTANCE_PRESENT;
	}

	/**
	 * The load methods only queue paths, and nothing is usable until a manager finishes loading.
	 * MAIN is queued in both managers, so each holds its own copy.
	 */
	public void LoadSourceGerneral(){
         loadchung();
		 loadpresent();
	}

	public void loadpresent(){
		INSTANCE_PRESENT.load(MAIN, Texture.class);
		INSTANCE_PRESENT.load(ATLAT2, TextureAtlas.class);

	}

	public void loadchung(){

		        INSTANCE.load(noneimage,Texture.class);
				INSTANCE.load(SKIN, Skin.class);
                INSTANCE.load(MAIN, Texture.class);
				INSTANCE.load(ATLAT, TextureAtlas.class);
           
	}

}
