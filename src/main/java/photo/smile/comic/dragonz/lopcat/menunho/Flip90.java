/*
 * Shows a six-button bar that mirrors and turns the image being edited through ASManager's cut
 * object. The two flip buttons toggle static horizontal and vertical flags and pass both to
 * flipagoc. The two rotate buttons step gocq by 90 and pass the running total to roteagoc. Back
 * and confirm clear that state and then hand control to the subclass through Flipanhback or
 * Flipanhxn. Every press needs the static couldpress, which Runoutto sets when it puts the bar on
 * the stage and clears when it takes it off.
 */
package photo.smile.comic.dragonz.lopcat.menunho;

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

public abstract class Flip90 extends Table {
    private Mybutton2 flipHorizontalButton;

    private Mybutton2 flipVerticalButton;

    private Mybutton2 rotateLeftButton;

    private Mybutton2 rotateRightButton;

    /**
     * Rotation total in degrees, changed by 90 per rotate press and sent whole each time. Two left
     * presses send -90 and then -180. It is never wrapped to 0..359; back and confirm reset it.
     */
    public int gocq = 0;
    /**
     * Static, so every Flip90 instance shares the same flip state; apart from the toggles, only
     * back and confirm write it, and both set it false.
     */
    private static boolean flipHorizontal ;
    private static boolean flipVertical ;
    private Stage stage;
    private Mybutton2 btok;
    private Mybutton2 btback;
    /**
     * Static gate for all buttons of every Flip90; it starts false, so no press does anything
     * until Runoutto with adddirec false has shown a bar.
     */
    static   private   boolean couldpress ;
    /**
     * Capture listener that cancels each touch-down it sees and returns false; ADD detaches it
     * from this table before showing the bar.
     */
    protected InputListener ignoreTouchDown = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            event.cancel();
            return false;
        }
    };

    public Flip90 ( Stage stage) {
        super((ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class)));
this.stage=stage;
        setBackground(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN,Skin.class).getDrawable("den"));
        setSize(Config.detectngang,70);
        // The left edge sits at minus half the width, so the bar is centred on x = 0 at height
        // Config.VITRIMENU; a 600-wide bar sits at x = -300.
        setPosition(-getWidth()/2, Config.VITRIMENU);
        flipHorizontalButton = new Mybutton2( new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("btflip"))));
        // The vertical flip button gets its own Sprite of the btflip region because that sprite is
        // mirrored below; sharing one sprite would mirror both icons.
        Sprite sprite13=new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("btflip"));
         flipVerticalButton = new Mybutton2( new SpriteDrawable(sprite13));
        // The rotate-left icon also gets its own Sprite of the reset region so it can be mirrored
        // apart from the rotate-right icon.
        Sprite sprite12=new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("reset"));

        rotateLeftButton = new Mybutton2( new SpriteDrawable( sprite12));
        Sprite sprite14=new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("reset"));
        rotateRightButton = new Mybutton2( new SpriteDrawable(sprite14));

        btok = new Mybutton2( new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("go"))));
        btback = new Mybutton2( new SpriteDrawable(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT,TextureAtlas.class).findRegion("back"))));

// Three spaceactor units of padding above and below each button, and none at the sides.
flipHorizontalButton.pad(Config.spaceactor*3,0,Config.spaceactor*3,0);
        flipVerticalButton.pad(Config.spaceactor*3,0,Config.spaceactor*3,0);
        rotateLeftButton.pad(Config.spaceactor*3,0,Config.spaceactor*3,0);
        rotateRightButton.pad(Config.spaceactor*3,0,Config.spaceactor*3,0);
        btok.pad(Config.spaceactor*3,0,Config.spaceactor*3,0);
        btback.pad(Config.spaceactor*3,0,Config.spaceactor*3,0);
        // The mirroring happens after the sprites are wrapped, and each SpriteDrawable draws that
        // same Sprite object, so the vertical flip and rotate-left icons show as mirror images of
        // their partners.
        sprite13.flip(true,false);
sprite12.flip(true,false);
       btback.addListener(new ClickListener(){
           @Override
           public void clicked(InputEvent event, float x, float y) {
               if (couldpress) {
                   // Back clears both flags and the angle but does not call flipagoc. Flipanhback
                   // resets the image.
                   flipVertical = false;
                   flipHorizontal = false;
                   gocq = 0;
                   Flipanhback( );
               }
               super.clicked(event, x, y);
           }
       });

        flipHorizontalButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
if (couldpress) {
    flipHorizontal = !flipHorizontal;
    // Both flags are always passed together, horizontal (x) first, so one press keeps the other
    // axis as it was.
    ASManager.getInstance().cut.flipagoc(flipHorizontal, flipVertical);
}
                super.clicked(event, x, y);
            }
        });
        rotateLeftButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
               // gocq is decremented inside the argument, so it changes only on a press that
               // counts; an ignored press leaves the total as it was.
               if (couldpress)
                ASManager.getInstance().cut.roteagoc(gocq-=90);
                super.clicked(event, x, y);
            }});

        rotateRightButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
               if (couldpress) ASManager.getInstance().cut.roteagoc(gocq+=90);
            }});

        flipVerticalButton.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
               if (couldpress) {
                   flipVertical = !flipVertical;
                   ASManager.getInstance().cut.flipagoc(flipHorizontal, flipVertical);
               }

            }});

        btok.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                    // Both flags and the angle are cleared before Flipanhxn, so the next use starts
                    // unflipped and unturned.
                    flipVertical = false;
                    flipHorizontal = false;
                    gocq = 0;
                    Flipanhxn();
                }
            }});


       // Cells run left to right: back, vertical flip, horizontal flip, rotate left, rotate right,
       // confirm. Each cell is a sixth of the bar width by 70, so a 600-wide bar gives 100 by 70
       // cells.
       add(btback).size(Config.detectngang/6,70);
        add(flipVerticalButton).size(Config.detectngang/6,70);
        add(flipHorizontalButton).size(Config.detectngang/6,70);
         add(rotateLeftButton).size(Config.detectngang/6,70);
        add(rotateRightButton).size(Config.detectngang/6,70);
        add(btok).size(Config.detectngang/6,70);




    }

    /**
     * With adddirec false, the bar is added first and presses are enabled after. With true,
     * presses are disabled before removal, so no press can act while the bar is going off screen.
     */
    public   void  Runoutto(float delta, boolean adddirec ){
        if (!adddirec){

            ADD(this.stage);

            couldpress=true;

        }else{

            couldpress=false;
            Remo(this.stage);


        }   }




    /**
     * Stops any running actions, detaches ignoreTouchDown, and then adds the bar. Adding a bar
     * that is already on the stage moves it to the end of the stage's children, so it is drawn
     * last.
     */
    public void ADD(Stage stage) {
    clearActions();
        this.removeCaptureListener(ignoreTouchDown);
        stage.addActor(this);

    }

    /**
     * Detaches the bar from whatever parent holds it; the stage argument is not read.
     */
    public void Remo(Stage stage) {
        this.remove();
    }

    /**
     * Subclass hook for back; when it runs, gocq is 0 and both flip flags are false.
     */
    public abstract void Flipanhback();
   /**
    * Subclass hook for confirm, reached with the same cleared flags and angle as Flipanhback.
    */
   public abstract void Flipanhxn();


}
