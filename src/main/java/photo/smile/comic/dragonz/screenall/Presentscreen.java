/*
 * Builds a menu screen on a scene2d Stage: a logo near the bottom and two translucent rows of
 * image buttons at the top. Each button hands its work to the IGoogleservice. The two top buttons
 * both call rateGame, with false and true. The two lower buttons call getanh, after camera and
 * permission checks. All four buttons share the copress flag. It stays false until setipu or
 * setjumbathuongtoigame finishes a fade-in, and is cleared for a moment after each tap.
 * unloadasset and reloadasset drop and rebuild the present-screen textures, patching the existing
 * sprites in place.
 */
package photo.smile.comic.dragonz.screenall;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.toolsall.manager.Asset;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;

public class Presentscreen implements Screen {
	private Anime game;
	private Asset aset;
	private Viewport viewport;
	private Stage stage;
	private Image btcontact;
	private Image btsmile;
	private Image btgetcamera;
	private Image btgetgalery;

	private Image logoim;

	private Sprite spcontact;
	private Sprite spsmile;
	private Sprite spgetcamera;
	private Sprite spgetgalery;

	private Sprite logo;

	/**
	 * Tap guard shared by the four buttons and the two fade-in methods. A click acts only while it
	 * is true and clears it at once; a delayed stage action then restores it, so a second tap
	 * inside that window is ignored. It starts false, so no button works until a fade method has
	 * run.
	 */
	private boolean copress = false;

	private IGoogleservice googleservice;

	public Presentscreen(final Anime game, IGoogleservice googleservices, Asset a) {
		this.googleservice = googleservices;
		this.game = game;
		this.aset = a;
		// resize calls update without centering, so the camera stays at the origin. The world
		// therefore spans -400..400 vertically and half the detected width either side of zero,
		// which is why every position below is measured from the centre.
		viewport = new FillViewport(Config.detectngang, 800);
		stage = new Stage()
		{
			@Override
			public boolean keyDown(int keyCode)
			{

				// Works only because setCatchKey at the end of the constructor stops the system
				// handling back first. super is still called so the stage dispatches the key as
				// usual.
				if (keyCode == Input.Keys.BACK)
				{
					googleservice.Getoutahere();

				}

				return super.keyDown(keyCode);
			}
		};
		stage.setViewport(viewport);

		this.logo = new Sprite(a.getassetmanagerinhai().get(a.MAIN, Texture.class));
		logoim = new Image(this.logo);
		logo.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		logoim.setSize(300,300);
		// Centres the 300x300 logo horizontally and puts its bottom-left at (-150, -350), so it
		// spans y -350..-50 in the lower half of the 800-high view.
		logoim.setPosition(-logoim.getWidth()/2,-logoim.getHeight()/2- 200);
		logoim.setOrigin(logoim.getWidth()/2,logoim.getHeight()/2);

		Table tablecung = new Table(a.getassetmanagerinmot().get(a.SKIN, Skin.class));
		tablecung.setBackground(a.getassetmanagerinmot().get(a.SKIN, Skin.class).getDrawable("den"));
		tablecung.setColor(1,1,1,0.8f);
		tablecung.setSize(Config.detectngang,Config.Bamuoi * 4 - 5);
		// Pins the top row flush with the top edge at y=400. tablesau below stacks directly under
		// it by subtracting both heights.
		tablecung.setPosition(-tablecung.getWidth()/2, 400 - tablecung.getHeight());

		Table tablesau = new Table(a.getassetmanagerinmot().get(a.SKIN, Skin.class));
		tablesau.setBackground(a.getassetmanagerinmot().get(a.SKIN, Skin.class).getDrawable("den"));
		tablesau.setColor(1,1,1,0.8f);
		tablesau.setSize(Config.detectngang,Config.Bamuoi * 4 - 5);
		tablesau.setPosition(-tablesau.getWidth()/2, 400 - tablecung.getHeight() - tablesau.getHeight());

		spgetgalery = new Sprite(a.getassetmanagerinhai().get(a.ATLAT2, TextureAtlas.class).findRegion("getgalery"));
		btgetgalery = new Image(spgetgalery);
		btgetgalery.setScaling(Scaling.fit);

		spgetcamera = new Sprite(a.getassetmanagerinhai().get(a.ATLAT2, TextureAtlas.class).findRegion("getcamera"));
		btgetcamera = new Image(spgetcamera);
		btgetcamera.setScaling(Scaling.fit);

		spsmile = new Sprite(a.getassetmanagerinhai().get(a.ATLAT2, TextureAtlas.class).findRegion("smile"));
		btsmile = new Image(spsmile);
		btsmile.setScaling(Scaling.fit);

		spcontact = new Sprite(a.getassetmanagerinhai().get(a.ATLAT2, TextureAtlas.class).findRegion("cont"));
		btcontact = new Image(spcontact);
		btcontact.setScaling(Scaling.fit);


		// Without the trenandroid6 flag, the camera check alone decides. With it, checkpermiss(7)
		// must pass first; a refusal ends the tap with nothing shown, though the guard is still
		// re-armed below.
		btgetcamera.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				if (copress){
					copress = false;
					if (!Config.trenandroid6){

						if (googleservice.checkcamere()){
							googleservice.getanh(2);
						}else {
							googleservice.showToast(Configtext.canhbaocamera);
						}

					}else {
                       boolean ss = googleservice.checkpermiss(7);
                       if (ss){
						   if (googleservice.checkcamere()){
							   googleservice.getanh(2);
						   }else {
							   googleservice.showToast(Configtext.canhbaocamera);
						   }
					   }
					}

					// Re-arms the guard 0.4 s later. The action runs inside stage.act, so the
					// delay only elapses while render is being called.
					stage.addAction(Actions.sequence(Actions.delay(0.4f), new Action() {
						@Override
						public boolean act(float delta) {

							copress = true;
							return true;
						}
					}));
				}
			}
		});

		// Same guard and permission pattern as the camera button, but with no camera check and 1
		// passed to getanh.
		btgetgalery.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (copress){
					copress = false;

					if (!Config.trenandroid6){
						googleservice.getanh(1);
					}else {
						boolean ss = googleservice.checkpermiss(7);
						if (ss){
							googleservice.getanh(1);
						}
					}

					stage.addAction(Actions.sequence(Actions.delay(0.4f), new Action() {
						@Override
						public boolean act(float delta) {

							copress = true;
							return true;
						}
					}));
				}
			}
		});


		btsmile.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (copress){
					copress = false;

					googleservice.rateGame(false);
					// The two rateGame buttons lock out for 0.2 s, half the photo buttons' delay.
					stage.addAction(Actions.sequence(Actions.delay(0.2f), new Action() {
						@Override
						public boolean act(float delta) {

							copress = true;
							return true;
						}
					}));
				}
			}
		});


		btcontact.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (copress){
					copress = false;
					googleservice.rateGame(true);
					stage.addAction(Actions.sequence(Actions.delay(0.2f), new Action() {
						@Override
						public boolean act(float delta) {

							copress = true;
							return true;
						}
					}));
				}
			}
		});


        stage.addActor(logoim);
		stage.addActor(tablecung);
		stage.addActor(tablesau);

		// Each cell takes half the viewport width, so the two buttons of a row fill it.
		// Scaling.fit keeps each icon's aspect ratio inside its cell, which is 100 high here and
		// 110 in the lower row.
		tablecung.add(btsmile).size(Config.detectngang/2,100);
		tablecung.add(btcontact).size(Config.detectngang/2,100).row();

		tablesau.add(btgetcamera).size(Config.detectngang/2,110);
		tablesau.add(btgetgalery).size(Config.detectngang/2,110).row();
		viewport.apply();
		Gdx.input.setCatchKey(Input.Keys.BACK,true);

	}
	@Override
	public void hide() {

	}

	@Override
	public void resize(int width, int height) {
		viewport.update(width, height);
	}

	@Override
	public void show() {

	}

	/**
	 * Fades the whole stage in from transparent over 1 s, and only then re-arms the guard and
	 * routes input to the stage. Taps during the fade therefore never reach the buttons.
	 */
	public void setipu(){
		copress = false;
		stage.addAction(sequence(alpha(0),fadeIn(1), new Action() {
			@Override
			public boolean act(float delta) {

				copress = true;
				Gdx.input.setInputProcessor(stage);
				return true;
			}
		}));
	}

	/**
	 * Same as setipu at half the duration, and also calls layanhnaobaconoi when the fade
	 * completes, before input is enabled.
	 */
	public void setjumbathuongtoigame(){
		copress = false;
		stage.addAction(sequence(alpha(0),fadeIn(0.5f), new Action() {
			@Override
			public boolean act(float delta) {

				googleservice.layanhnaobaconoi();
				copress = true;
				Gdx.input.setInputProcessor(stage);
				return true;
			}
		}));
	}
	@Override
	public void render(float delta) {

		// Clears to black first, then update acts and draws the stage on top; swapping the two
		// would wipe the stage.
		this.draw();
		this.update(delta);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		stage.dispose();


	}


	private void draw(){
		Gdx.gl.glClearColor(0, 0, 0, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

	}

	/**
	 * Clearing the present manager unloads and disposes its MAIN and ATLAT2 textures. The sprites
	 * still point at them, so reloadasset must run before this screen draws again.
	 */
	public void unloadasset(){
		aset.INSTANCE_PRESENT.clear();


	}

	/**
	 * Queues the present assets and blocks until they load, then points the existing sprites at
	 * the new regions. The Image actors were built from these same Sprite objects. Filters are
	 * reset because fresh textures load with default filtering.
	 */
	public void reloadasset(){
		aset.loadpresent();
		aset.INSTANCE_PRESENT.finishLoading();
		spgetgalery.setRegion(aset.getassetmanagerinhai().get(aset.ATLAT2, TextureAtlas.class).findRegion("getgalery"));
		spgetcamera.setRegion(aset.getassetmanagerinhai().get(aset.ATLAT2, TextureAtlas.class).findRegion("getcamera"));
		spsmile.setRegion(aset.getassetmanagerinhai().get(aset.ATLAT2, TextureAtlas.class).findRegion("smile"));
		spcontact.setRegion(aset.getassetmanagerinhai().get(aset.ATLAT2, TextureAtlas.class).findRegion("cont"));
        logo.setRegion(aset.getassetmanagerinhai().get(aset.MAIN, Texture.class));
		spgetgalery.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		spgetcamera.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		spsmile.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		spcontact.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
	}
	private void update(float delta){


		// act advances the fades and tap-guard delays before draw renders.
		stage.act(delta);
		stage.draw();
	}
}
