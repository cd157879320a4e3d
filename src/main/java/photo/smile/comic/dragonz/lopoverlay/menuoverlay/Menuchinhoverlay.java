/*
 * Builds a bar of five icon buttons, adds it to the stage as soon as it is constructed, and
 * forwards each click to one of five abstract hooks that a subclass fills in. Each click reaches
 * its hook only while the static couldpress flag is true. Runoutto(x, true) clears that flag,
 * calls ASManager's cut.xacnhancatxong(1) and removes the bar. Runoutto(x, false) puts the bar
 * back and sets the flag again.
 */
package photo.smile.comic.dragonz.lopoverlay.menuoverlay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton2;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public abstract class Menuchinhoverlay extends Table {
	/**
	 * Because this flag is static, hiding any one instance through Runoutto blocks clicks on every
	 * instance until one of them is shown again.
	 */
	private static boolean couldpress=true;
	private Stage stage;
	protected InputListener ignoreTouchDown = new InputListener() {
		public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
			event.cancel();
			return false;
		}
	};
	private Mybutton2 btback;
	private Mybutton2 btreset;
	private Mybutton2 btshader;
	private Mybutton2 btframe;
	private Mybutton2 btok;
	public Menuchinhoverlay(Stage stage) {
	   super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));                            
	   this.stage =stage;
	   setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("den"));
	   setSize(Config.detectngang,70);
	   setPosition(-getWidth()/2, Config.VITRIMENU);                 


	   btback =new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("cancel"))));
	   btreset =new Mybutton2(Configtext.buton_reset,new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("reset"))));
	   btshader =new Mybutton2(Configtext.buton_abj,new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("adjust"))));
	   btframe =new Mybutton2(Configtext.buton_overlay,new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("imagefx"))));
	   btok =new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));                                  
	   // Only the two icon-only buttons get this vertical padding of three times
	   // Config.spaceactor. The three labelled buttons keep their own padding.
	   btback.pad(Config.spaceactor*3,0, Config.spaceactor*3, 0);
	   btok.pad(Config.spaceactor*3,0, Config.spaceactor*3, 0);



	   // For back, reset and frame, the hook runs before super.clicked. Shader and ok call
	   // super.clicked first, which changes only the order relative to the ClickListener's own
	   // handling.
	   btback.addListener(new ClickListener() {	
		   public void clicked(InputEvent event, float x, float y) {
			   if (couldpress) {
				   menuoverlaytoback(); 
			   } 
			   super.clicked(event, x, y);
		   }
	   });                                                                                                                         
	   btreset.addListener(new ClickListener() {
		   public void clicked(InputEvent event, float x, float y) {
			   if (couldpress) {
				   menuoverlaytoreset();                     
			   }
			   super.clicked(event, x, y);
		   }
	   });
	   btframe.addListener(new ClickListener() {
		   public void clicked(InputEvent event, float x, float y) {
			   if (couldpress) {
				   menuoverlaytoframe();                             
			   }
			   super.clicked(event, x, y);
		   }
	   });
	   btshader.addListener(new ClickListener() {
		   public void clicked(InputEvent event, float x, float y) {
			   super.clicked(event, x, y);
			   if (couldpress) {
				   menuoverlaytoshader();   
			   }                           
		   }
	   });
	   btok.addListener(new ClickListener() {
		   public void clicked(InputEvent event, float x, float y) {	
			   super.clicked(event, x, y);
			   if (couldpress) {
				   menuoverlaytosok();                     
			   }
		   }
	   });                                                                                                                           
	   // Each of the five cells is one fifth of Config.detectngang wide, so the row fills the
	   // bar's full width. For example, a width of 500 gives five cells of 100 by 70.
	   add(btback).size(Config.detectngang/5,70);
	   add(btreset).size(Config.detectngang/5,70);
	   add(btshader).size(Config.detectngang/5,70);
	   add(btframe).size(Config.detectngang/5,70);
	   add(btok).size(Config.detectngang/5,70);                                 
	   stage.addActor(this);                                             
	}

	/**
	 * The x argument is not read.
	 */
	public void Runoutto(float x,boolean check) {
		if (check) {
			couldpress=false;
	     	ASManager.getInstance().cut.xacnhancatxong(1);
			// couldpress is cleared before the cut call and the removal, so a click that arrives
			// while the bar is leaving is ignored.
			Remo(stage);
		}
		else {
		   ADD(stage);
		   couldpress=true;
		}
	}
	public void ADD(Stage stage) {
		clearActions();
		removeCaptureListener(ignoreTouchDown);
		stage.addActor(this);
	}

	public void Remo(Stage stage) {
		remove();
	}
	/**
	 * A subclass supplies these hooks, and the listeners above call them only when couldpress is
	 * true.
	 */
	public abstract void menuoverlaytoback();
	public abstract void menuoverlaytoreset();
	public abstract void menuoverlaytoframe();
	public abstract void menuoverlaytoshader();
	public abstract void menuoverlaytosok();
}
