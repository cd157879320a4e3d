/*
 * Shows a clipped strip with one slider, and each move of the slider sends a scaled value to
 * ASManager's osv.setblur. Runoutto shows or hides the strip on the stage given to the
 * constructor, and couldpress records which of the two it did last. CheckCouldPressShowpanen
 * returns that flag, so a caller can pass it back into Runoutto to toggle the strip.
 */
package photo.smile.comic.dragonz.lopoverlay.menuoverlay;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public class Brushsizepanel extends Table {
	public Slider slblur;
	private boolean couldpress=false;
	private Stage stage;
	private Optgl optionPanel;
	/**
	 * This listener cancels a touch and returns false. ADD detaches it as a capture listener
	 * before the strip is shown again.
	 */
	protected InputListener ignoreTouchDown = new InputListener() {
		public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
			event.cancel();
			return false;
		}
	};
	public Brushsizepanel(final Stage stage) {
	   super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
	   this.stage =stage;  
	   setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));
	   setSize(Config.detectngang,60);
	   setPosition(-getWidth()/2, Config.Adshigh+70+ Config.spaceactor-400);
	   // Clipping keeps the 100-high inner row from drawing outside the 60-high panel.
	   setClip(true);
	   addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Stopping the event keeps touches on the strip from reaching the actors under or
				// around it.
				event.stop();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	   optionPanel=new Optgl(stage) {};	
	   final Table table=new Table();
	   table.setSize(Config.detectngang,100);
	   // The slider runs from 1 to 100 in steps of 1 and starts at 100. The listener multiplies by
	   // 0.01, so 100 sends 1.0 and 1 sends 0.01.
	   slblur=new Slider(1, 100,1,false, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
	   slblur.setValue(100);
	   slblur.addListener(new ChangeListener() {
		@Override
		public void changed(ChangeEvent event, Actor actor) {
			  ASManager.getInstance().osv.setblur(slblur.getValue()*0.01f);
		}
	});
	   table.add(slblur).size(Config.detectngang-Config.Bamuoi,Config.Menuopthigh).pad(5).row();
	   add(table).size(Config.detectngang, 100).row();
	}
	/**
	 * true hides the strip and clears couldpress, and false shows it and sets couldpress. Passing
	 * CheckCouldPressShowpanen() in therefore hides a shown strip and shows a hidden one.
	 */
	public void Runoutto(boolean check) {
		if (check) {
			couldpress=false;
		    Remo(stage);
		}
		else {
		   ADD(stage);
		   couldpress=true;
		}
	}
	/**
	 * clearActions drops any pending actions before the strip is re-added. Group.addActor first
	 * removes an actor from its old parent, so calling ADD twice does not add the strip twice.
	 */
	public void ADD(Stage stage) {
		clearActions();
		removeCaptureListener(ignoreTouchDown);
		stage.addActor(this);
	}

	/**
	 * The stage argument is not used here, because remove detaches the strip from whatever parent
	 * it has.
	 */
	public void Remo(Stage stage) {
		remove();
	}
    public boolean CheckCouldPressShowpanen() {
    	return couldpress;
	}
}
