/*
 * Two-button start menu, back and next, that adds itself to the stage when built and slides in and
 * out like the other menus. The click gate and a show-once flag are static, so every instance
 * shares them. The first completed slide-in can also ask the platform services to show a credit
 * screen, once per process.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public abstract class MenuDaucut extends Table {
	/**
	 * Static and starting true: clicks work before any slide-in, and one instance's slide-out
	 * blocks clicks on every instance.
	 */
	private static boolean couldpress = true;
	private Mybutton btgocut;
	private Mybutton btback;

	private Stage stage;
	protected InputListener ignoreTouchDown = new InputListener() {
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			event.cancel();
			return false;
		}

	};

	public MenuDaucut(Stage stage) {
		super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		this.stage = stage;

		// No background is set here; the table spans the full Config.detectngang width, split
		// evenly between two buttons below.
		setSize(Config.detectngang, 70);
		setPosition(-getWidth() / 2, -500);
		addListener(new InputListener());

		btgocut = new Mybutton(Configtext.buton_next, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE
				.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));

		btback = new Mybutton(Configtext.buton_home, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE
				.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("nut"))));

		btgocut.pad(Config.spaceactor * 2, 0, 0, 0);
		btback.pad(Config.spaceactor * 2, 0, 0, 0);

		btgocut.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (couldpress)
					RuntoCut1();

			}
		});

		btback.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (couldpress)
					RuntoHome();
			}
		});

		add(btback).size(Config.detectngang / 2, 70);
		add(btgocut).size(Config.detectngang / 2, 70);
		// Unlike the other menus, it joins the stage as soon as it is built, so a slide-in is not
		// needed for it to show.
		stage.addActor(this);
	}

	/**
	 * Same two-way slide as the other menus, minus any follow-up callback on exit; clearActions on
	 * the way out cancels a slide-in that has not yet turned clicks back on.
	 */
	public void Runoutto(float aim, boolean up) {

		if (up) {
			couldpress = false;
			clearActions();
			addAction(Actions.sequence(Actions.moveTo(getX(), aim, Config.timeuout, Interpolation.pow2Out),
					Actions.removeListener(ignoreTouchDown, true), new Action() {
						@Override
						public boolean act(float arg0) {
							Remo(stage);
							return true;
						}
					}));
		} else {
			ADD(stage);
			addAction(Actions.sequence(Actions.moveTo(getX(), aim, Config.timeuout, Interpolation.pow2Out), new Action() {
				@Override
				public boolean act(float arg0) {
					couldpress = true;
					
					// show the credit screen only once
					if(Config.phachinh&&!dashowgui){
						// The flag is set before the call, so even a repeat slide-in that arrives
						// later finds it already true.
						dashowgui=true;
						ASManager.getInstance().googleServices.showcredit(1);
					}
					
					return true;
				}
			}));
		}
	}

	/**
	 * Static, so the credit screen shows at most once however many menus are created; false until
	 * the first qualifying slide-in.
	 */
	private static boolean dashowgui;
	/**
	 * Clearing actions keeps a pending slide-out from removing the menu right after it is added
	 * again.
	 */
	public void ADD(Stage stage) {
		clearActions();
		removeCaptureListener(ignoreTouchDown);
		stage.addActor(this);

	}

	public void Remo(Stage stage) {
		remove();

	}

	public abstract void RuntoCut1();

	public abstract void RuntoHome();

}
