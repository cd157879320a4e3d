/*
 * Builds a horizontal tab strip, added straight to the stage, with two labels in a sideways-only
 * scroll pane between a back button and a go button. Clicking a label turns it green with a debug
 * outline and calls ChoicePane with 1 or 2. The buttons shift the scroll position by twice
 * Config.spacepoint, and every handler first checks couldpress.
 */
package photo.smile.comic.dragonz.lopoverlay.menuoverlay.bangchonoverlay.Eyelist;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class OptEye extends Table {
	/**
	 * Gates every click handler below.
	 */
	private boolean couldpress=true;
	private Stage stage;
	private Table phu;
	private ScrollPane scroll;
	private Mybutton btoute, btine;
	private Label e1, e2;
	
	public OptEye(Stage stage) {
		super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
		this.stage=stage;
		
		phu=new Table();
		scroll=new ScrollPane(phu);
		scroll.setOverscroll(false, false);
		// Scrolls only horizontally, matching the row of labels.
		scroll.setScrollingDisabled(false, true);
		
		setSize(Config.detectngang,70);
		// The left edge sits at minus half the width, so the strip spans evenly around x 0; y is
		// Config.Adshigh+70+Config.spaceactor-400.
		setPosition(-getWidth()/2, Config.Adshigh+70+Config.spaceactor-400);
		
		btoute=new Mybutton(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("back"))));
		btine=new Mybutton(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));
		
		e1=new Label("[1]\nFrame",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		e2=new Label("[2]\nOverlay",ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		
		btoute.pad(Config.spaceactor*5,0,Config.spaceactor*5,0);
		btine.pad(Config.spaceactor*5,0,Config.spaceactor*5,0);
		
		btoute.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (couldpress) {
					// Back targets a view rectangle one step to the right of the current scroll
					// and go one step to the left; scrollTo then moves the pane so that rectangle
					// is visible.
					scroll.scrollTo(scroll.getScrollX()+Config.spacepoint*2, scroll.getScrollY(), scroll.getWidth(), scroll.getHeight());	
				}
			}
		});
		
		btine.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (couldpress) {
					scroll.scrollTo(scroll.getScrollX()-Config.spacepoint*2, scroll.getScrollY(), scroll.getWidth(), scroll.getHeight());	
				}
			}
		});
		
		e1.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (couldpress) {
					// Highlights first, then notifies the subclass with the pane number.
					hienutbat(e1);
					ChoicePane(1);
				}
			}
		});
		
		e2.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (couldpress) {
					hienutbat(e2);
					ChoicePane(2);
				}
			}
		});

		e1.setAlignment(Align.center);
		e2.setAlignment(Align.center);
		
		// Each label is an 85 by 70 cell, matching the 70-high strip.
		phu.add(e1).size(85,70).pad(3,0,3,1);
		phu.add(e2).size(85,70).pad(3,0,3,1);
		
		add(btoute).size(35,70);
		add(scroll).pad(1,1,1,1);
		add(btine).size(35,70);
	
		// Adds itself to the given stage, so callers need not add it again.
		stage.addActor(this);
		
		// e1 starts green but without the debug outline that hienutbat adds.
		e1.setColor(Color.GREEN);
	}
	
	/**
	 * Resets both labels to white and clears both outlines before marking st, so exactly one label
	 * is highlighted.
	 */
	private void hienutbat(Label st) {
		e1.setColor(Color.WHITE);
		e2.setColor(Color.WHITE);
		Tatdebugnut();
		st.setColor(Color.GREEN);
		st.setDebug(true);
	}
	
	public void Tatdebugnut() {
		e1.setDebug(false);
		e2.setDebug(false);
	}
	
	/**
	 * Receives 1 for the Frame label and 2 for the Overlay label.
	 */
	public abstract void ChoicePane(int dong);
}
