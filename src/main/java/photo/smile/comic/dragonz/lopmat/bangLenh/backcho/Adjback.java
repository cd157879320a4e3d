/*
 * Builds a clipped, fixed-position window of image-adjustment controls: brightness, contrast and
 * saturation sliders, two target checkboxes and a reset image. Every slider change rescales the
 * three raw slider values and passes them, with both checkbox states, to the abstract
 * Adjbackground, which a subclass implements to apply the effect. Runoutto shows the window by
 * adding it to the stage and fading it in, or hides it by fading it out and removing it. The
 * couldpress flag is true only from the end of a fade-in until the next fade-out starts, and it
 * gates the reset control.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.backcho;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public abstract class Adjback extends Window {
	private CheckBox lefte, righte;
	private Slider slbright, slcontra, slsaturation;
	private Stage stage;
	

	/**
	 * Cancels any touch-down it receives and declines it; ADD detaches it as a capture listener
	 * and the fade-out sequence detaches it as a listener.
	 */
	protected InputListener ignoreTouchDown = new InputListener() {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			event.cancel();
			return false;
		}
	};
	/**
	 * True only while the window is fully faded in and touchable; other code reads it through
	 * CheckCouldPressadjpanen.
	 */
	private boolean couldpress = false;

	public Adjback(Stage stage) {
		super("", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		this.stage = stage;
		getTitleLabel().setAlignment(Align.center);
		setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)
				.getDrawable("dialogmoi"));
		setSize(Config.detectngang, 260f);
		// The left edge sits at minus half the width, so the window is centered horizontally on x
		// = 0; the height stays fixed at 260.
		setPosition(-getWidth() / 2, Config.Adshigh + 70f + Config.spaceactor - 400f);
		setMovable(false);
		align(Align.top);
		setClip(true);
		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Stopping the touch-down keeps it from propagating to the window's ancestors,
				// while the super call still lets this click listener track the press.
				event.stop();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		Table bot = new Table();

		lefte = new CheckBox(Configtext.buton_ima,
				ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		righte = new CheckBox(Configtext.buton_eye,
				ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));

		Image reset = new Image(ASManager.getInstance().aset.INSTANCE
				.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("reset"));
		Image exi = new Image(ASManager.getInstance().aset.INSTANCE
				.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("exit"));

		Scaling scale = Scaling.fit;
		reset.setScaling(scale);
		exi.setScaling(scale);

		// Both targets start checked, which is also the state that reset restores.
		lefte.setChecked(true);
		righte.setChecked(true);

		bot.add(lefte).size(Config.detectngang / 3, Config.Bamuoi * 2);
		bot.add(righte).size(Config.detectngang / 3, Config.Bamuoi * 2);
		bot.add(reset).size(Config.detectngang / 3, Config.Bamuoi);

		Label lacontra = new Label(Configtext.buton_Contrast,
				ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		Label labright = new Label(Configtext.buton_Brightness,
				ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		Label lasatu = new Label(Configtext.buton_color,
				ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));

		Image bac = new Image(ASManager.getInstance().aset.INSTANCE
				.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("white"));
		bac.setColor(0.5f, 0.5f, 0.5f, 1);
		// The listeners map slider ranges to effect values: brightness -50..50 becomes -0.5..0.5,
		// contrast 1..29 becomes 0.1..2.9, and saturation -100..100 becomes -1..1. For example, a
		// contrast slider at 15 passes 1.5.
		slbright = new Slider(-50f, 50f, 1, false,
				ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		slcontra = new Slider(1f, 29f, 0.2f, false,
				ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		slsaturation = new Slider(-100f, 100f, 1, false,
				ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		// These defaults (0, 10, 0) give the neutral values 0, 1.0 and 0. They are set before any
		// change listener is attached, so building the window never calls Adjbackground.
		slbright.setValue(0);
		slcontra.setValue(10f);
		slsaturation.setValue(0);
		// All three slider listeners send the full current state, not only the moved slider, so
		// Adjbackground always receives a complete, consistent set of values.
		slbright.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				Adjbackground(slcontra.getValue() / 10, slbright.getValue() / 100, slsaturation.getValue() / 100,
						lefte.isChecked(), righte.isChecked());
			}
		});
		slcontra.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				Adjbackground(slcontra.getValue() / 10, slbright.getValue() / 100, slsaturation.getValue() / 100,
						lefte.isChecked(), righte.isChecked());

			}
		});

		slsaturation.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				Adjbackground(slcontra.getValue() / 10, slbright.getValue() / 100, slsaturation.getValue() / 100,
						lefte.isChecked(), righte.isChecked());
			}
		});
		// at least one of the two targets always stays checked
		lefte.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Toggling a checkbox does not call Adjbackground, so a new target selection takes
				// effect only on the next slider change.
				if (!lefte.isChecked())
					righte.setChecked(true);
			}
		});
		righte.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (!righte.isChecked())
					lefte.setChecked(true);
			}
		});
		reset.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Reset is ignored until the fade-in has finished. Because setChecked and setValue
				// fire change events, a reset re-runs the listeners above and calls Adjbackground
				// once for each slider whose value actually changed. If every slider is already at
				// its default, no call is made.
				if (couldpress) {
					lefte.setChecked(true);
					righte.setChecked(true);
					slbright.setValue(0);
					slcontra.setValue(10f);
					slsaturation.setValue(0);
				}
			}
		});
		exi.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Exit is not gated by couldpress.
				Runoutto(true);
			}
		});
		Table tacon = new Table();
		tacon.align(Align.top);
		tacon.add(labright).size(Config.Bamuoi * 3, Config.spacepoint);
		tacon.add(slbright).size(Config.detectngang - Config.Bamuoi * 4, Config.spacepoint).padRight(Config.Bamuoi / 3)
				.row();
		tacon.add(lacontra).size(Config.Bamuoi * 3, Config.spacepoint);
		tacon.add(slcontra).size(Config.detectngang - Config.Bamuoi * 4, Config.spacepoint).padRight(Config.Bamuoi / 3)
				.row();
		tacon.add(lasatu).size(Config.Bamuoi * 3, Config.spacepoint);
		tacon.add(slsaturation).size(Config.detectngang - Config.Bamuoi * 4, Config.spacepoint)
				.padRight(Config.Bamuoi / 3).row();

		add(tacon).row();
		// A one-pixel gray line, made from the white drawable tinted to 0.5, separates the slider
		// rows from the checkbox and reset row.
		add(bac).size(Config.detectngang - Config.Bamuoi, 1).pad(Config.Bamuoi / 3, 0, Config.Bamuoi / 5, 1).row();
		add(bot).row();

	}

	/**
	 * With out true, touch and couldpress are disabled at once, alpha fades out over half of
	 * Config.timeuout, and the window then removes itself. With out false, ADD first clears
	 * pending actions, so a fade-out still running never reaches its removal step. Alpha then
	 * returns to 1, and only after that are touch and couldpress re-enabled.
	 */
	public void Runoutto(boolean out) {
		if (out) {
			couldpress = false;
			setTouchable(Touchable.disabled);
			addAction(Actions.sequence(Actions.fadeOut(Config.timeuout / 2f, Interpolation.pow2Out),
					Actions.removeListener(ignoreTouchDown, true), new Action() {

						@Override
						public boolean act(float delta) {
							Remo(stage);
							return true;
						}
					}));
		} else {
			ADD(stage);
			addAction(Actions.sequence(Actions.alpha(1, Config.timeuout / 2f, Interpolation.pow2Out), new Action() {

				@Override
				public boolean act(float delta) {
					couldpress = true;
					setTouchable(Touchable.enabled);
					return true;
				}
			}));
		}
	}

	/**
	 * contra, brigh and saturation arrive already scaled by the slider listeners; setb and sety
	 * are the states of the first and second checkbox.
	 */
	public abstract void Adjbackground(float contra, float brigh, float saturation, boolean setb, boolean sety);

	public void ADD(Stage stage) {
		clearActions();
		removeCaptureListener(ignoreTouchDown);
		stage.addActor(this);
	}

	/**
	 * The stage argument is not used; the window removes itself from whatever parent it has.
	 */
	public void Remo(Stage stage) {
		remove();
	}

	public boolean CheckCouldPressadjpanen() {
		return couldpress;
	}
}
