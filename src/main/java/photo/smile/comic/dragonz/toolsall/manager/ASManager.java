/*
 * Keeps one eagerly created shared instance that holds the app's services and the working photo
 * texture. prepare must run first. It stores the core references, loads girl.jpg into moiday,
 * wraps it in the sprite anh with linear filtering and calls TaoBong. Each prepareManager setter
 * stores one service in a public field. Loadt and Loadttoanhdubi install a current and a spare
 * texture, which diposet and diposetdubi release.
 */
package photo.smile.comic.dragonz.toolsall.manager;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.lopabandau.bandauservice;
import photo.smile.comic.dragonz.lopcat.Cutservices;
import photo.smile.comic.dragonz.lopmat.Matservice;
import photo.smile.comic.dragonz.lopoverlay.Overlayservices;
import photo.smile.comic.dragonz.lopshader.Quanlyshader;
import photo.smile.comic.dragonz.lopshader.Shaderservices;
import photo.smile.comic.dragonz.lopsticker.Stickerservices;
import photo.smile.comic.dragonz.loptext.Textservices;
import photo.smile.comic.dragonz.lopve.Tocservice;
import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;
import photo.smile.comic.dragonz.toolsall.toolnho.Screenservice;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Dupframe;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Mybuffer;

public class ASManager extends Confixfilter {
	public IGoogleservice googleServices;
	public Texture moiday;
	public Texture moidaydubi;
	public Anime g;
	public bandauservice dautienservise;
	public Overlayservices osv;
	public Textservices textservice;
	public Stickerservices stickerservice;
	public Tocservice tocservice;
	public Cutservices cut;
	public Matservice msv;
	public Gamescreen gamescreen;
	public Screenservice srv;
	public Asset aset;
	public Mybuffer frame;
	public Dupframe dframe;
	public Shaderservices shaderservice;
	public Sprite anh;
	public Sprite eouteout;


	/**
	 * Built when the class loads, so getInstance never returns null, but its fields stay null
	 * until prepare and the setters run.
	 */
	private static final ASManager INSTANCE = new ASManager();

	 public static ASManager getInstance () {
		return INSTANCE;
	}

	public void prepare(IGoogleservice googleServices, Anime g, Screenservice srv,Gamescreen gamescreen,Asset aset){

		this.googleServices = googleServices;
		this.aset = aset;
	    this.g = g;
		this.gamescreen = gamescreen;
		this.srv = srv;
		this.moiday = new Texture("girl.jpg");
		this.anh = new Sprite(moiday);
		anh.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		TaoBong();

	}


	public void prepareManagerbandau(bandauservice dautienservise){
		this.dautienservise = dautienservise;
	}

	public void prepareManagermat(Matservice msv){
		this.msv = msv;
	}

	public void prepareManagercut(Cutservices cut){
		this.cut = cut;
	}

	public void prepareManageroverlay(Overlayservices osv){
		this.osv = osv;

	}
	public void prepareManagertext(Textservices textservice){
		this.textservice = textservice;
	}
	public void prepareManagerSticker(Stickerservices stickerservice){
		this.stickerservice = stickerservice;
	}
	public void prepareManagerve(Tocservice tocservice){
		this.tocservice = tocservice;
	}
	public void prepareManagershader(Quanlyshader shaderService){
		this.shaderservice = shaderService;
	}
	public void preparemonofame(Mybuffer frame){
		this.frame = frame;
	}

	/**
	 * Resizes anh to the texture's pixel size, so a 1080x1920 texture gives a 1080x1920 sprite. It
	 * also makes t the texture that diposet will release.
	 */
	public void Loadt(Texture t){
		anh.setTexture(t);
		anh.setSize(t.getWidth(),t.getHeight());
		this.moiday = t;
		anh.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

	}
    /**
     * Only stores and filters the spare texture; anh keeps its current one.
     */
    public void Loadttoanhdubi(Texture t)
    {
		this.moidaydubi = t;
		t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

	/**
	 * The null check and reset make repeated calls harmless. anh still refers to the disposed
	 * texture until Loadt gives it a new one.
	 */
	public void diposet(){
		if (moiday != null){
			moiday.dispose();
			moiday = null;
		}
	}

	public void diposetdubi(){
		if (moidaydubi != null){
			moidaydubi.dispose();
			moidaydubi = null;
		}
	}


}
