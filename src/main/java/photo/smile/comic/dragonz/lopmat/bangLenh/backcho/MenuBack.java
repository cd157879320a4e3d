/*
 * Builds a bottom bar of three labeled icon buttons, for back, effects and adjust, whose clicks
 * call the abstract Runexitb, Setfx and Setef, but only while couldpress is true. Runoutto slides
 * the bar vertically to a given y. Showing adds the bar to the stage first and sets couldpress
 * once the slide ends. Hiding clears couldpress at once and removes the bar from the stage when
 * the slide ends.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.backcho;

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

public abstract class MenuBack extends Table {

	protected InputListener ignoreTouchDown = new InputListener() {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			event.cancel();
			return false;
		}
	};
	private Stage stage;
	private Mybutton btout, btFx, btef, btshow;
	/**
	 * Set only when a slide-in completes and cleared as soon as a slide-out begins, so clicks
	 * during either animation are ignored.
	 */
	private boolean couldpress = false;

	public MenuBack(Stage stage) {
		super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		this.stage = stage;
		setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)
				.getDrawable("den"));
		// Width is the screen width scaled to an 800-unit height using integer arithmetic: a
		// 1080x1920 screen gives 1080*800/1920 = 450. The bar starts 500 units below the origin
		// and is centered on x = 0.
		setSize(Gdx.graphics.getWidth() * 800 / Gdx.graphics.getHeight(), 70);
		setPosition(-getWidth() / 2, -500);
		addListener(new InputListener());
		btout = new Mybutton(Configtext.buton_back,
				new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE
						.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("back"))));
		btFx = new Mybutton(Configtext.buton_Fx, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE
				.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("fx"))));
		btef = new Mybutton(Configtext.buton_setting, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE
				.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("adjust"))));
		btshow = new Mybutton(Configtext.buton_show, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE
				.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("show"))));

		// Top padding pushes each button's content down inside its 70-high cell.
		btout.pad(Config.spaceactor * 2, 0, 0, 0);
		btFx.pad(Config.spaceactor * 2, 0, 0, 0);
		btef.pad(Config.spaceactor * 2, 0, 0, 0);
		btshow.pad(Config.spaceactor * 2, 0, 0, 0);
		btout.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (couldpress)
					Runexitb();
			}
		});
		btFx.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (couldpress)
					Setfx();
			}
		});
		btef.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (couldpress)
					Setef();
			}
		});
		btshow.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (couldpress) {
				}
			}
		});
		// Cell widths are one fifth and two fifths of Config.detectngang, adding up to its full
		// width; every cell is 70 high, the same as the bar.
		add(btout).size(Config.detectngang / 5, 70);
		add(btFx).size(Config.detectngang / 5 * 2, 70);
		add(btef).size(Config.detectngang / 5 * 2, 70);
	}

	/**
	 * staY is the target y in both directions, and the slide always starts from the bar's current
	 * position. Hiding clears actions first, so a slide-in still in progress cannot set couldpress
	 * back to true afterward.
	 */
	public void Runoutto(float staY, boolean out) {
		if (out) {
			couldpress = false;
			clearActions();
			addAction(Actions.sequence(Actions.moveTo(getX(), staY, Config.timeuout, Interpolation.pow2Out),
					Actions.removeListener(ignoreTouchDown, true), new Action() {

						@Override
						public boolean act(float delta) {
							Remo(stage);
							return true;
						}
					}));
		} else {
			// ADD clears any pending hide sequence before the bar is re-added, so a slide-out that
			// has not finished cannot remove the bar.
			ADD(stage);
			addAction(Actions.sequence(Actions.moveTo(getX(), staY, Config.timeuout, Interpolation.pow2Out),
					new Action() {

						@Override
						public boolean act(float delta) {
							couldpress = true;
							return true;
						}
					}));
		}
	}

	public abstract void Setfx();

	public abstract void Setef();

	public abstract void Runexitb();

	public void ADD(Stage stage) {
		clearActions();
		removeCaptureListener(ignoreTouchDown);
		stage.addActor(this);
	}

	/**
	 * The stage argument is not used; the bar removes itself from whatever parent it has.
	 */
	public void Remo(Stage stage) {
		remove();
	}

}
