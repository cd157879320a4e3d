/*
 * Shows a two-column scrolling grid of overlay thumbnails whose textures are loaded only while
 * their slot is visible. Slot 0 is a fixed none tile, and slots 1 and up start as pulsing wait
 * placeholders; clicks report through Setnullframe or Setframeinlist. On each draw at rest,
 * Loadmatvao loads textures for visible slots from the overlay asset manager via ASManager and
 * unloads slots that scrolled away. Leye, LeyeTT and daduocsetanh share indices, and slot i maps
 * to overlay i-1.
 */
package photo.smile.comic.dragonz.lopoverlay.menuoverlay.bangchonoverlay.Eyelist;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import photo.smile.comic.dragonz.lopoverlay.Configoverlay;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Flist2 extends ScrollPane {
	/**
	 * Set false by the overlay asset error listener, which halts all later loading and unloading
	 * in this pane.
	 */
	private boolean batdauload=true;
	private Table inside;
	private Image[] Leye;
	private Sprite[] LeyeTT;
	/**
	 * Static and shared by every Flist2: nume is the overlay count plus the none tile, and colum
	 * is reset to 2 in the constructor.
	 */
	private static int nume=Configoverlay.soluongoverlay+1, colum=4;
	private boolean[] daduocsetanh;

	public Flist2(Table inside) {
		super(inside,ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		this.inside=inside;
		setOverscroll(false, false);
		setScrollingDisabled(true, false);
		
		inside.align(Align.top);
		
		Leye=new Image[nume];
		LeyeTT=new Sprite[nume];
		daduocsetanh=new boolean[nume];
		
		Texture wd;
		TextureRegion rs;
		
		// Cells are Config.detectngang/2-10 square, e.g. 350 when detectngang is 720.
		colum=2;

		for (int i=0;i<nume;i++) {
			if (i==0) {
				wd= ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.noneimage,Texture.class);
				LeyeTT[0]=new Sprite(wd);
				
				Leye[0]=new Image(LeyeTT[0]);
				LeyeTT[0].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				Leye[0].addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						Setnullframe();
					}
				});
				
				inside.add(Leye[0]).size(Config.detectngang/colum-10, Config.detectngang/colum-10).pad(10, 0, 10, 5);
				Leye[0].setScaling(Scaling.none);
				daduocsetanh[0]=false;
			}
			else {
				rs= ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("wait");
				LeyeTT[i]=new Sprite(rs);
				
				Leye[i]=new Image(LeyeTT[i]);
				LeyeTT[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				final int finalI=i;
				Leye[i].addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						// Slot 1 passes duonganthumucover followed by "0).jpg".
						Setframeinlist(Configoverlay.duonganthumucover+(finalI-1)+").jpg");
					}
				});
				// Ends the row after each odd slot, giving pairs 0-1, 2-3 and so on.
				if ((i%colum)==colum-1){
					inside.add(Leye[i]).size(Config.detectngang/colum-10, Config.detectngang/colum-10).pad(10, 0, 10, 5).row();
				}
				else {
					inside.add(Leye[i]).size(Config.detectngang/colum-10, Config.detectngang/colum-10).pad(10, 0, 10, 5);
				}
				
				// Pulses red and white until Loadmatvao swaps in the real texture.
				Leye[i].addAction(Actions.forever(Actions.sequence(Actions.color(Color.RED, 0.2f, Interpolation.pow3In),Actions.color(Color.WHITE, 0.2f, Interpolation.pow3Out))));	
				Leye[i].setScaling(Scaling.none);
				
				daduocsetanh[i]=false;
			}
		}
		
		ASManager.getInstance().aset.INSTANCEOVERLAY.setErrorListener(new AssetErrorListener(){
			@Override
			public void error(@SuppressWarnings("rawtypes") AssetDescriptor asset, Throwable throwable) {
				batdauload=false;
			}
		});
	}	
	
	public void Loadmatvao() {
		for (int i=1;i<nume;i++) {
			// A cell counts as visible if any part overlaps the view. Its bottom, measured down
			// from the table top, must be past scrollY, and its top must be above scrollY plus the
			// view height.
			if (inside.getHeight()-inside.getCells().get(i).getActorY()>=getScrollY() &&
					inside.getHeight()-inside.getCells().get(i).getActorY()<=(getScrollY()+getHeight()+inside.getCells().get(i).getActorHeight())) {
				//nam trong camera
				if (ASManager.getInstance().aset.checkloadframeb(i-1)) {
					// The flag makes the texture swap happen once per load, not on every draw.
					if (!daduocsetanh[i]) {
						Leye[i].clearActions();
						Leye[i].setColor(Color.WHITE);
						
						LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCEOVERLAY.get(ASManager.getInstance().aset.frameb[i-1],Texture.class));
						LeyeTT[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
						// Fit sizes the loaded image to the cell; placeholders use none.
						Leye[i].setScaling(Scaling.fit);
						
						daduocsetanh[i]=true;
					}
				}
				else {		
					if (!daduocsetanh[i]) {
						// Not ready yet: both calls request overlay i-1, and a later draw sets it
						// once checkloadframeb is true.
						ASManager.getInstance().aset.loadframeb(i-1);
						ASManager.getInstance().aset.finishframeb(i-1);
					}
				}
			}
			else {
				// Only a slot that was showing its texture is unloaded and set pulsing again; its
				// earlier pulse was cleared on load.
				if (daduocsetanh[i]) {
					ASManager.getInstance().aset.unloadframeb(i-1);
					LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("wait"));
					LeyeTT[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
					Leye[i].addAction(Actions.forever(Actions.sequence(Actions.color(Color.RED, 0.2f, Interpolation.pow3In),Actions.color(Color.WHITE, 0.2f, Interpolation.pow3Out))));	
					Leye[i].setScaling(Scaling.none);
					
					daduocsetanh[i]=false;
				}
			}
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (batdauload) {
			// Skipping during a fling or drag defers loads until the list settles.
			if (!isFlinging() && !isDragging()) {
				Loadmatvao();
			}	
		}
	}
	
	/**
	 * Unloads all overlay textures and resets slots 1 and up to pulsing placeholders, so visible
	 * slots reload on the next draw at rest.
	 */
	public void Damatdi() {
		ASManager.getInstance().aset.unloadAllframeb();
		for (int i=1;i<nume;i++) {
			Leye[i].clearActions();
			LeyeTT[i].setRegion(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("wait"));
			LeyeTT[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			Leye[i].addAction(Actions.forever(Actions.sequence(Actions.color(Color.RED, 0.2f, Interpolation.pow3In),Actions.color(Color.WHITE, 0.2f, Interpolation.pow3Out))));	
			Leye[i].setScaling(Scaling.none);
			
			daduocsetanh[i]=false;
		}
	}
	
	public abstract void Setframeinlist(String s);
	public abstract void Setnullframe();
}
