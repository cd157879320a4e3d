/*
 * Window with two checkboxes, both starting checked, that report which eyes to display: every
 * toggle passes both checkbox states to the subclass's Showeye. Runoutto shows the window by
 * adding it to the stage and fading it to full opacity, and only then sets the couldpress flag.
 * Hiding clears the flag at once, fades out and then removes the window. CheckCouldPressShowpanen
 * exposes that flag, which callers use to decide whether the next request should hide or show the
 * window.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.eyecho;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class ShowPaneneye extends Window {
	private Stage stage;
	private boolean couldpress=false;
	protected InputListener ignoreTouchDown = new InputListener() {
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			event.cancel();
			return false;
		}
	};
	private Table tablecheck;
	private CheckBox lefte;
	private CheckBox righte;

	public ShowPaneneye( Stage stage) {
		super("",  ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
		this.stage=stage;
		getTitleLabel().setAlignment(Align.center);
		setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class).getDrawable("dialogmoi"));
		setSize(Config.detectngang,70);
		// Negative half the width puts the window's centre on x = 0.
		setPosition(-getWidth()/2,Config.Adshigh*1+70+Config.spaceactor*1-400);


		setMovable(false);
		align(Align.top);
		setClip(true);
		// Starts at 70% opacity; the first show fades it to alpha 1, and later shows do the same.
		setColor(1,1,1,0.7f);
		addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Stopping the event keeps touches on the window from bubbling up to its
				// ancestors, while the call to super still lets the click listener track the
				// press.
				event.stop();
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// Checkboxes choosing which eyes are shown
		tablecheck=new Table();
		lefte=new CheckBox("Left Eye",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
		righte=new CheckBox("Right Eye",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
		lefte.setChecked(true);
		righte.setChecked(true);

		lefte.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Both states are sent on every change, so the subclass always receives the full
				// selection, e.g. (false, true) right after Left Eye is unchecked.
				Showeye(lefte.isChecked(),righte.isChecked());

			}
		});

		righte.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				Showeye(lefte.isChecked(),righte.isChecked());
			}
		});

		tablecheck.add(lefte).size(Config.detectngang/2,Config.Bamuoi*2);
		tablecheck.add(righte).size(Config.detectngang/2,Config.Bamuoi*2);
		add(tablecheck).row();
	}
	public void Runoutto(boolean hide){
		if(hide){
			// Cleared before the fade starts, so presses are refused for the whole hide animation.
			couldpress=false;
			addAction(Actions.sequence(Actions.fadeOut(Config.timeuout/2, Interpolation.pow2Out),
					Actions.removeListener(ignoreTouchDown, true),new Action() {
						@Override
						public boolean act(float delta) {
							// Runs only after the fade-out and the listener removal, since a
							// sequence runs its actions in order.
							Remo(stage);
							return true;
						}
					}));
		}else{
			ADD(stage);
			addAction(Actions.sequence(Actions.alpha(1, Config.timeuout/2, Interpolation.pow2Out),new Action() {
				@Override
				public boolean act(float delta) {
					// Set only when the fade-in finishes; until then CheckCouldPressShowpanen
					// reports false, so a toggling caller would ask to show the window again.
					couldpress=true;
					return true;
				}
			}));
		}
	}
	public void ADD(Stage stage){
		// Clearing actions cancels a pending fade-out sequence, so a window shown again while it
		// is hiding is not removed when that sequence would have ended.
		clearActions();
		removeCaptureListener(ignoreTouchDown);
		stage.addActor(this);
	}
	public void Remo(Stage stage){
		remove();
	}
	public abstract void Showeye(boolean left,boolean right);

	public boolean CheckCouldPressShowpanen() {
		return couldpress;
	}

}
