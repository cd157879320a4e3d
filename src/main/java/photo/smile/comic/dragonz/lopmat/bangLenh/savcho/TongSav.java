/*
 * Non-movable save dialog with a format picker and three image buttons. The picker is a select box
 * offering JPEG or PNG, and getlectfor hands it to callers so they can read the choice. The
 * buttons are cancel, save and share, and they report "c", "b" and "a" to result. The couldpress
 * flag is kept only for callers: they set it and read it, and dontshow clears it before hiding.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.savcho;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public class TongSav extends Dialog {

    private boolean couldpress=false;
    private SelectBox chon;
    private Label lbchon;
    private Mybutton btSave, btShare, btCal;

    public TongSav(String title, Skin skin) {
        super(title, skin);
        // Default cell sizes are 50 for title cells, 150x30 for content cells and 100x100 for
        // buttons, so each image button is a fixed square.
        this.getTitleTable().defaults().size(50);
        this.getContentTable().defaults().size(150, 30);
        this.getButtonTable().defaults().size(100, 100);
        this.setMovable(false);

        chon=new SelectBox<String>(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        lbchon=new Label(Configtext.diasave_format,ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class));
        btSave=new Mybutton(Configtext.buton_save,new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("save"))));
        btShare=new Mybutton(Configtext.diasave_share,new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("share"))));
        btCal=new Mybutton(Configtext.diasave_cancel,new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("cancel"))));
        // Each button gets 10 units of top padding only, which nudges its content down inside the
        // square.
        btSave.pad(10,0,0,0);
        btShare.pad(10,0,0,0);
        btCal.pad(10,0,0,0);
        this.getContentTable().add(lbchon).pad(10,0,10,0);
        this.getContentTable().add(chon).pad(15,0,15,0);
        this.setObject(chon,"d");
        // Items must be set before setSelected, because selecting a value that is not in the list
        // would not take.
        chon.setItems("JPEG", "PNG");
        chon.setSelected("JPEG");
        // Buttons are laid out left to right in the order they are added: cancel, save, share.
        this.button(btCal, "c");
        this.button(btSave, "b");
        this.button(btShare, "a");
    }

    @Override
    public void hide(Action action) {
        super.hide(action);
    }

    @Override
    protected void result(Object object) {
        super.result(object);
    }



    public SelectBox getlectfor(){
        return chon;
    }

    /**
     * The flag is cleared before hiding, so code that checks getcouldpress treats the dialog as
     * inactive while it fades out.
     */
    public void dontshow(){
        setcouldpress(false);
        this.hide();
    }

    public boolean getcouldpress() {
        return couldpress;
    }

    public void setcouldpress(boolean couldpress) {
        this.couldpress = couldpress;
    }



    }
