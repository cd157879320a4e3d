/*
 * Builds a non-movable libGDX dialog with one choice button and switches which ads are visible
 * while it is open. show() turns the second native ad on and the regular ads off. result(), which
 * Dialog calls when a button is clicked, reverses both before the default handling, so the two
 * overrides must stay paired. The couldpress flag is only stored and returned here.
 */
package photo.smile.comic.dragonz.lopmat;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public class Choicehaibadialog extends Dialog {

    private boolean couldpress=false;
    private Mybutton bthai , btba;
    public Choicehaibadialog(String title, Skin skin) {
        super(title, skin);
        // Size defaults apply to cells added after this point, so they must be set before any
        // button() call.
        getTitleTable().defaults().size(50);
        getTitleTable().align(Align.center);
        getContentTable().defaults().size(310, 25);
        getContentTable().align(Align.left);
        getButtonTable().defaults().size(100, 100);
        setMovable(false);

        // Reads the "detect" region from the asset manager's atlas, so that atlas must already be
        // loaded before this dialog is constructed.
        bthai = new Mybutton(Configtext.diachoihaiba_hai, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("detect"))));
        btba = new Mybutton(Configtext.diachoihaiba_ba, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("detect"))));
        bthai.pad(10,0,0,0);
        btba.pad(10,0,0,0);

        // "a" is the object handed to result() when bthai is clicked.
        button(bthai, "a");


    }
    public Dialog show (Stage stage, Action action) {
        ASManager.getInstance().googleServices.showNativeAds2(true);
        ASManager.getInstance().googleServices.showads(false);

        return super.show(stage, action);
    }

    protected void result (Object object) {
        ASManager.getInstance().googleServices.showNativeAds2(false);
        ASManager.getInstance().googleServices.showads(true);
        super.result(object);
    }
    public boolean getcouldpress() {
        return couldpress;
    }

    public void setcouldpress(boolean couldpress) {
        this.couldpress = couldpress;
    }

}
