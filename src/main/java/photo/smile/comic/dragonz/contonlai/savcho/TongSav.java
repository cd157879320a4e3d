/*
 * Builds a save dialog with a JPEG/PNG select box and three image buttons, cancel, save and share,
 * tagged with the result objects "c", "b" and "a"; the select box is tagged "d". Showing the
 * dialog first asks the app's ad service to hide ads and, if its native-ad call returns true,
 * removes the main picture actor from the game screen. A couldpress flag is kept for callers and
 * changes only through setcouldpress.
 */
package photo.smile.comic.dragonz.contonlai.savcho;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public class TongSav extends Dialog {

    private SelectBox chon;
    private Label lbchon;
    private Mybutton btSave, btShare, cancelButton;
    private boolean couldpress=false;

    public TongSav(String title, Skin skin)
    {
        super(title, skin);

        // Cell defaults: title cells are 50 square, content cells 150 by 30, and button cells 100
        // by 100.
        getTitleTable().defaults().size(50);
        getContentTable().defaults().size(150, 30);
        getButtonTable().defaults().size(100, 100);
        setMovable(false);

        chon = new SelectBox(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        lbchon = new Label(Configtext.diasave_format, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        btSave = new Mybutton(Configtext.buton_save, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("save"))));
        btShare = new Mybutton(Configtext.diasave_share, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("share"))));
        cancelButton = new Mybutton(Configtext.diasave_cancel, new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("cancel"))));

        btSave.pad(10,0,0,0);
        btShare.pad(10,0,0,0);
        cancelButton.pad(10,0,0,0);
        // Registers the select box in Dialog's result mapping under "d", the same mapping button()
        // fills for the three buttons below.
        setObject(chon, "d");

        chon.setItems("JPEG", "PNG");
        // JPEG is preselected; getlectfor exposes the box so callers can read the chosen format.
        chon.setSelected("JPEG");

        // Buttons are added left to right in this order, and Dialog passes the tagged object to
        // result() when one is clicked.
        button(cancelButton, "c");
        button(btSave, "b");
        button(btShare, "a");
    }
    @Override
    public void hide(Action action) {
        super.hide(action);
    }

    public SelectBox getlectfor()
    {
        return chon;
    }

    @Override
    public Dialog show(Stage stage, Action action) {

        ASManager.getInstance().googleServices.showads(false);

        // The return value of showNativeAds2 decides whether the main picture actor is detached
        // from its parent before the dialog appears.
        if (ASManager.getInstance().googleServices.showNativeAds2(true))
        {
            ASManager.getInstance().gamescreen.getquanlybandau().mainAnhbandau.GetMainanh().remove();
        }
        return super.show(stage, action);
    }

    public boolean getcouldpress()
    {
        return couldpress;
    }

    /**
     * The only place couldpress changes; the class itself never sets it otherwise.
     */
    public void setcouldpress(boolean m)
    {
         couldpress=m;
    }

}
