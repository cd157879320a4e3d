/*
 * Shows a clipped panel of two image buttons, one calling tocservice.resetbut and the other
 * tocservice.resetbut2 on ASManager. Each handler first hides the panel through Runoutto(true),
 * which clears couldpress. The panel therefore closes on either choice, and further taps are
 * ignored until Runoutto(false) re-adds it. It starts off the stage with couldpress false; the
 * owner shows it and can poll CheckCouldPressShowpanen to learn whether it is open.
 */
package photo.smile.comic.dragonz.lopve.velanhai;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.newskin.Mybutton2;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public class Erapanelhai extends  Table{
    /**
     * Cancels touchDown events and refuses them; ADD removes it from the capture listeners before
     * the panel is shown.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            event.cancel();
            return false;
        }
    };
    private boolean couldpress=false;
    private Stage stage;
    private Mybutton2 Ireset, Ireset2, cancelButton;
    public Erapanelhai(Stage stages) {
        super(  ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        stage=stages;
        this.setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class).getDrawable("dialogmoi"));
        // Height is twice Config.Bamuoi and width the full Config.detectngang; clipping hides
        // whatever the button row draws outside this box.
        this.setSize( Config.detectngang, Config.Bamuoi*2);

        // Same y as the size panel: 70 plus Config.spaceactor above the toolbar's Config.Adshigh -
        // 400, centred on x = 0.
        this.setPosition((-this.getWidth() / 2),  (70+ Config.spaceactor+Config.Adshigh) - 400);
        this.setClip(true);
        // Stops each touchDown on the panel from propagating to ancestors while still letting the
        // ClickListener track it.
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        Ireset =new Mybutton2(
                new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("reset"))));

        Ireset2 =new Mybutton2(
                new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("bterase"))));

        cancelButton =new Mybutton2(
                new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("cancel"))));

        Ireset.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Hiding comes first, so the panel is off the stage and couldpress is false before
                // resetbut runs.
                if(couldpress){
                    Runoutto(true);
                    ASManager.getInstance().tocservice.resetbut();
                }
            }
        });
        Ireset2.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress){
                    Runoutto(true);
                    ASManager.getInstance().tocservice.resetbut2();
                }
            }
        });
        cancelButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(couldpress){
                    Runoutto(true);
                }
            }
        });
        // Each button gets half of Config.detectngang, so the two fill the panel width, at a
        // height of Config.spacepoint.
        add(Ireset).size(Config.detectngang/2,Config.spacepoint);

        add(Ireset2).size(Config.detectngang/2,Config.spacepoint);
    }
    public void Runoutto(boolean i){

        if (i){
            couldpress=false;
            Remo(stage);
        }else {
            ADD(stage);
            couldpress=true;
        }
    }
    public void ADD(Stage stage) {
        this.clearActions();
        removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);
    }
    public void Remo(Stage stage) {
        this.remove();
    }
    public boolean CheckCouldPressShowpanen(){
        return couldpress;
    }
}
