/*
 * Two-button closing menu, cancel and go, that slides into and out of a stage, with both actions
 * left to a subclass. The couldpress flag is false until a slide-in completes and drops back to
 * false as soon as a slide-out begins, so taps during a move do nothing. Unlike the other menus,
 * its add and remove helpers are private, so Runoutto is the only way to show or hide it.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh;

import com.badlogic.gdx.Gdx;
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
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton2;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Menufinal extends Table {
	private boolean couldpress = false;

	private Mybutton2 btmore;
	private Mybutton2 btquay;
	private Stage stage;

	protected InputListener ignoreTouchDown = new InputListener() {
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			event.cancel();
			return false;
		}

	};

	public Menufinal(Stage stage) {
		super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		this.stage = stage;

		setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)
				.getDrawable("default-pane"));
		pad(10);
		// Width scales with the screen's aspect ratio using int math, as 1280 * 800 / 720 = 1422
		// for a 1280x720 screen; the buttons below are sized from Config.detectngang instead.
		setSize(Gdx.graphics.getWidth() * 800 / Gdx.graphics.getHeight(), 70);
		setPosition(-getWidth() / 2, -500);

		addListener(new InputListener());

		btquay = new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE
				.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("cancel"))));

		btmore = new Mybutton2(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE
				.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));

		// Padding goes on both top and bottom here, unlike the top-only padding of the other
		// menus.
		btquay.pad(Config.spaceactor * 3, 0, Config.spaceactor * 3, 0);
		btmore.pad(Config.spaceactor * 3, 0, Config.spaceactor * 3, 0);

		btquay.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// A tap is dropped until a slide-in has finished.
				if (couldpress)

					BACAB();

			}
		});

		btmore.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (couldpress)

					GOHOME();

			}
		});

		// Two equal cells, each half of Config.detectngang wide and 70 high.
		add(btquay).size(Config.detectngang / 2, 70);
		add(btmore).size(Config.detectngang / 2, 70);

	}

	/**
	 * With up true, clicks stop at once, pending actions are cleared, and the table leaves the
	 * stage once the move of Config.timeuout ends. With up false, it joins the stage first and
	 * turns clicks on on arrival.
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

					// The assignment's value is true, so the action finishes after this single
					// call, just as it has turned clicks on.
					return couldpress = true;
				}
			}));
		}
	}

	/**
	 * Clearing actions keeps an unfinished slide-out from removing the menu right after it is
	 * added again.
	 */
	private void ADD(Stage stage) {
		clearActions();
		removeCaptureListener(ignoreTouchDown);
		stage.addActor(this);

	}

	/**
	 * The stage argument is unused; remove() detaches the table from its parent.
	 */
	private void Remo(Stage stage) {
		remove();

	}

	/**
	 * GOHOME is called by the go button and BACAB by the cancel button, and only while clicks are
	 * open.
	 */
	public abstract void GOHOME();

	public abstract void BACAB();

}
