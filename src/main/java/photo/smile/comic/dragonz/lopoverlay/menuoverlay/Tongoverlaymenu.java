/*
 * Builds the main overlay button bar, a Tableoverlay and a Brushsizepanel on one stage, and wires
 * the bar's hooks to switch between the two panels. The "ok" and "back" hooks hide the bar and
 * then hand off to RunGo or RunBack, which a subclass supplies.
 */
package photo.smile.comic.dragonz.lopoverlay.menuoverlay;

import com.badlogic.gdx.scenes.scene2d.Stage;

import photo.smile.comic.dragonz.lopoverlay.menuoverlay.bangchonoverlay.Eyelist.Tableoverlay;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;

public abstract class Tongoverlaymenu {
	private Stage stage;
	public Menuchinhoverlay mn;
	public Brushsizepanel brushsizepanel;
	private Tableoverlay tableoverlay;
	public Tongoverlaymenu(Stage stage) {
		this.stage=stage;
		// The hooks that the bar's anonymous subclass defines read tableoverlay and
		// brushsizepanel. They are safe because the hooks run only on later clicks, after all
		// three fields are set.
		CreateMenuback();
		CreateTableoverlay();
		Createbrushsizepanel();
	}
	private void Createbrushsizepanel() {
		brushsizepanel=new Brushsizepanel(stage) {};
	}
	private void CreateTableoverlay() {
		tableoverlay=new Tableoverlay(stage) {};
	}
	private void CreateMenuback() {
		mn=new Menuchinhoverlay(stage) {
			@Override
			public void menuoverlaytosok() {
				// Inside this anonymous subclass, Runoutto resolves to Menuchinhoverlay's own
				// method, so only the bar is hidden here. The outer Runoutto, which also closes
				// both panels, is not called.
				Runoutto(-500, true);
				RunGo();
			}
			@Override
			public void menuoverlaytoshader() {
				// The shader button passes true to tableoverlay.Runoutto and toggles the brush
				// strip using its own flag. The frame button does the reverse.
				tableoverlay.Runoutto(true);
				brushsizepanel.Runoutto(brushsizepanel.CheckCouldPressShowpanen());
			}

			@Override
			public void menuoverlaytoframe() {
				brushsizepanel.Runoutto(true);
				tableoverlay.Runoutto(tableoverlay.CheckCouldPressTablee());
			}
			@Override
			public void menuoverlaytoback() {
				Runoutto(-500, true);
				RunBack();
			}

			@Override
			public void menuoverlaytoreset() {
				ASManager.getInstance().osv.resetvitrianh();
			}
		};
	}
	public Tableoverlay Gettableoverlay() {
		return this.tableoverlay;
	}
	/**
	 * Both panels get true before the bar gets the caller's arguments. The noreset value goes on
	 * to Menuchinhoverlay.Runoutto, which does not read it.
	 */
	public void Runoutto(float noreset,boolean check) {
		tableoverlay.Runoutto(true);
		brushsizepanel.Runoutto(true);
		mn.Runoutto(noreset,check);
	}
	public abstract void RunBack();
    public abstract void RunGo();
}
