/*
 * Lays out a 70-high bar with a horizontally scrolling row of text tabs between two arrow buttons.
 * The arrow buttons move the row by twice Config.spacepoint, and a tab click recolors the tabs so
 * that only the clicked one shows green with a debug outline. Every click handler checks the
 * instance flag couldpress, and the tab handlers also skip the click while Config.loading is true.
 * All of the tab labels, the scroll pane and its content table belong to this bar and are built
 * once in the constructor.
 */
package photo.smile.comic.dragonz.lopoverlay.menuoverlay;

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

public abstract class Optgl extends Table {
	private  boolean couldpress=true;
	private Stage stage;
	private Mybutton btoute;
	private Mybutton btine;
	private Label tabNormal;
	private Label tabOverlay1;
	private Label tabOverlay2;
	private Label tabOverlay3;
	private Label tabOverlay4;
	private Table content;
	private ScrollPane scroll;

	public Optgl(final Stage stage) {
		super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		this.stage=stage;
		content=new Table();
		scroll=new ScrollPane(content);
		// With overscroll off, the row stops at its edges instead of springing back. The second
		// setScrollingDisabled argument turns off vertical scrolling, which leaves only horizontal
		// scrolling.
		scroll.setOverscroll(false, false);
		scroll.setScrollingDisabled(false, true);
		setSize(Config.detectngang,70);                                             
		setPosition(-getWidth()/2, Config.Adshigh+70+Config.spaceactor-400);
		btoute =new Mybutton(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("back"))));
		btine =new Mybutton(new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("go"))));

		tabNormal = new Label("Normal",
				ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		tabOverlay1 = new Label("Overlay1",
				ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		tabOverlay2 = new Label("Overlay2",
				ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		tabOverlay3 = new Label("Overlay3",
				ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
		tabOverlay4 = new Label("Overlay4",
				ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));                        
				btoute.pad(Config.spaceactor*5,0, Config.spaceactor*5, 0);
				btine.pad(Config.spaceactor*5,0, Config.spaceactor*5, 0);


				btoute.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						if (couldpress) {
							// The arrow drawn from the "back" region moves the scroll position
							// right by twice Config.spacepoint. For example, with scrollX at 0 and
							// spacepoint at 50, it asks scrollTo to show the view starting at 100,
							// and ScrollPane clamps this to the content width.
							float moveto=Config.spacepoint*2;
							  scroll.scrollTo(scroll.getScrollX()+moveto,scroll.getScrollY(),scroll.getWidth(), scroll.getHeight());
						}
					}
				});           

				// The "go" arrow subtracts the same step, so one click of each arrow returns the
				// row to where it started unless clamping changed the position.
				btine.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						if (couldpress) {
						  float moveto=Config.spacepoint*2;
						  scroll.scrollTo(scroll.getScrollX()-moveto,scroll.getScrollY(),scroll.getWidth(), scroll.getHeight()); 
						}                                                                                                                        
					}
				});
				
			tabNormal.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						// Tab clicks are dropped while Config.loading is true, so the highlight
						// cannot change while loading is in progress.
						if (couldpress&&!Config.loading) {
                        hienutbat(tabNormal);
						}
					}
				});
			tabOverlay1.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					if (couldpress&&!Config.loading) {
                     hienutbat(tabOverlay1);
					}
				}
			});
			tabOverlay2.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					if (couldpress&&!Config.loading) {
						 hienutbat(tabOverlay2);
					}
				}
			});	 

			tabOverlay3.addListener(new ClickListener() {				
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					if (couldpress&&!Config.loading) {
						 hienutbat(tabOverlay3);
					}
				}
			});
				
			tabOverlay4.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					if (couldpress&&!Config.loading) {
						 hienutbat( tabOverlay4);
					}
				}
			});	                  
				tabNormal.setAlignment(Align.center);
				tabOverlay1.setAlignment(Align.center);
				tabOverlay2.setAlignment(Align.center);
				tabOverlay3.setAlignment(Align.center);
				tabOverlay4.setAlignment(Align.center);
				// The scroll content holds tabNormal and tabOverlay1 to tabOverlay3 as 85 by 70
				// cells with a 1-pixel gap on the right. The bar itself holds a 45-wide arrow, the
				// scroll pane and a second 45-wide arrow.
				content.add(tabNormal).size(85,70).pad(3, 0, 3, 1);
				content.add(tabOverlay1).size(85,70).pad(3, 0, 3, 1);
				content.add(tabOverlay2).size(85,70).pad(3, 0, 3, 1);
				content.add(tabOverlay3).size(85,70).pad(3, 0, 3, 1);
				           add(btoute).size(45,70).pad(1,1, 1,1);
				           add(scroll).pad(4,1,4,1);
				           add(btine).size(45,70).pad(1,1, 1,4);
				// At the start tabOverlay1 is shown as selected in green but without the debug
				// outline that a click adds.
				tabOverlay1.setColor(Color.GREEN);
	}
	/**
	 * Every tab is set back to white and has its outline cleared before the chosen tab is marked,
	 * so clicking the same tab again leaves the same single highlight.
	 */
	private void hienutbat(Label perform) {
		   tabNormal.setColor(Color.WHITE);
   	       tabOverlay1.setColor(Color.WHITE);
   	       tabOverlay2.setColor(Color.WHITE);
   	       tabOverlay3.setColor(Color.WHITE);
   	       tabOverlay4.setColor(Color.WHITE);
   	       Tatdebugnut();
           perform.setColor(Color.GREEN);
           perform.setDebug(true);
	}

	/**
	 * This is public, so code outside the class can remove the outlines while leaving the colors
	 * as they are.
	 */
	public void Tatdebugnut() {
	   tabNormal.setDebug(false);
	   tabOverlay1.setDebug(false);
	   tabOverlay2.setDebug(false);
	   tabOverlay3.setDebug(false);
	   tabOverlay4.setDebug(false);
	}
}
