/*
 * Bottom toolbar of five image buttons that slides into and out of a stage, with each button's
 * action left to a subclass. Runoutto drives both directions: sliding in adds the table to the
 * stage and turns clicks on once the move ends, while sliding out turns clicks off first, then
 * removes the table and can fire a follow-up callback. The couldpress flag is the state shared
 * between the animations and the click listeners, so taps made during a transition are ignored.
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
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public abstract class Menu2 extends Table {
	/**
	 * Starts false, so no button works until the first slide-in has finished.
	 */
	private boolean couldpress = false;
	private Mybutton btEye;
	private Mybutton btGround;
	private Mybutton btreset;
	private Mybutton btfinal;
	private Mybutton btquay;
	private Stage stage;

	/**
	 * Cancels any touch-down it receives and declines the rest of that touch; both slide paths
	 * remove it as a capture listener again.
	 */
	protected InputListener ignoreTouchDown = new InputListener() {
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			event.cancel();
			return false;
		}

	};

	public Menu2(Stage stage) {
		super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		this.stage = stage;

		setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)
				.getDrawable("default-pane"));
		pad(10);
		// Width follows the screen's aspect ratio in int arithmetic: a 1280x720 screen gives 1280
		// * 800 / 720 = 1422. The height of 70 matches the button cells.
		setSize(Gdx.graphics.getWidth() * 800 / Gdx.graphics.getHeight(), 70);
		// Centres the table on x = 0 and parks it 500 units down; Runoutto moves it vertically
		// from wherever it is.
		setPosition(-getWidth() / 2, -500);

		addListener(new InputListener());

		btquay = new Mybutton(Configtext.buton_back, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE
				.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("back"))));

		btreset = new Mybutton(Configtext.buton_reset,
				new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE
						.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("reset"))));

		btEye = new Mybutton(Configtext.buton_eye, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE
				.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("echange"))));

		btGround = new Mybutton(Configtext.buton_ima,
				new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE
						.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("imagefx"))));

		btfinal = new Mybutton(Configtext.buton_final,
				new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE
						.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));

		// Only top padding is added, and every button gets the same amount so all five line up.
		btquay.pad(Config.spaceactor * 3, 0, 0, 0);
		btreset.pad(Config.spaceactor * 3, 0, 0, 0);
		btEye.pad(Config.spaceactor * 3, 0, 0, 0);
		btGround.pad(Config.spaceactor * 3, 0, 0, 0);
		btfinal.pad(Config.spaceactor * 3, 0, 0, 0);

		btquay.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// A tap is dropped while couldpress is false, that is, before the slide-in ends
				// and from the moment a slide-out starts.
				if (couldpress)

					BACcut();

			}
		});

		btreset.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (couldpress)

					RESETinmenu2();

			}
		});
		btEye.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (couldpress)

					GOEYE();

			}
		});
		btGround.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (couldpress)

					GOFX();

			}
		});

		btfinal.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (couldpress)

					GOFINAL();

			}
		});
		// Five equal cells, each a fifth of Config.detectngang wide and 70 high.
		add(btquay).size(Config.detectngang / 5, 70);
		add(btreset).size(Config.detectngang / 5, 70);
		add(btEye).size(Config.detectngang / 5, 70);
		add(btGround).size(Config.detectngang / 5, 70);
		add(btfinal).size(Config.detectngang / 5, 70);

	}

	/**
	 * With up true, clicks are blocked at once and any pending slide-in is cancelled so it cannot
	 * turn them back on. After the move, the capture listener and the table are removed, then
	 * GOFINALmotphan2 runs if showad is set. With up false, the table joins the stage before
	 * moving and clicks open only on arrival. Only y changes.
	 */
	public void Runoutto(float aim, boolean up, final boolean showad) {

		if (up) {
			couldpress = false;
			clearActions();
			addAction(Actions.sequence(Actions.moveTo(getX(), aim, Config.timeuout, Interpolation.pow2Out),
					Actions.removeListener(ignoreTouchDown, true), new Action() {
						@Override
						public boolean act(float arg0) {
							Remo(stage);
							if (showad)
								GOFINALmotphan2();
							// Returning true marks the action done after one call, so the removal
							// runs once.
							return true;
						}
					}));
		} else {
			ADD(stage);
			addAction(Actions.sequence(Actions.moveTo(getX(), aim, Config.timeuout, Interpolation.pow2Out), new Action() {
				@Override
				public boolean act(float arg0) {
					couldpress = true;
					return true;
				}
			}));
		}
	}

	/**
	 * Clearing actions first stops an unfinished slide-out from removing the table after it has
	 * been added again.
	 */
	public void ADD(Stage stage) {
		clearActions();
		removeCaptureListener(ignoreTouchDown);
		stage.addActor(this);

	}

	/**
	 * The stage argument is ignored; remove() detaches the table from whatever parent holds it.
	 */
	public void Remo(Stage stage) {
		remove();

	}

	/**
	 * Subclasses supply each button's action; GOFINALmotphan2 is reached only through a slide-out
	 * with showad true.
	 */
	public abstract void GOEYE();

	public abstract void GOFX();

	public abstract void GOFINAL();

	public abstract void BACcut();

	public abstract void RESETinmenu2();

	public abstract void GOFINALmotphan2();
}
