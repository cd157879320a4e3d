/*
 * Lays out four thumbnails of one image, each a Myimagebig given its own numbers, in a scroll pane
 * that only scrolls horizontally inside a skinned table, and adds the table to the given stage
 * right away. A click on a thumbnail flips that thumbnail's debug flag, which serves as its on/off
 * state, then reports its position, 1 to 4, to the subclass through ChoicePane. Owners read the
 * state back through the public e1..e4 fields.
 */
package photo.smile.comic.dragonz.lopsticker.menunho.taphopslider;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.Myimagebig;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public abstract class Optshader  extends Table {
    private ScrollPane scroll;
    private Table imageTable  ;
    private  Sprite spoptshader;
    private Stage stage;
    /**
     * Public so that an owner can read each thumbnail's debug flag after a ChoicePane call.
     */
    public Myimagebig e1,e2,e3,e4;

    /**
     * Every click handler checks this before toggling and reporting; nothing in this class changes
     * it.
     */
    private boolean couldpress = true;


    public Optshader(final Stage stage) {
        super( ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage=stage;
        imageTable=new Table();
        scroll=new ScrollPane(imageTable);

        // No bounce at the edges, and only horizontal scrolling.
        scroll.setOverscroll(false,false);
        scroll.setScrollingDisabled(false,true);
        setSize(Config.detectngang,120);

        // All four thumbnails share this one sprite and its texture, so they draw the same
        // picture.
        spoptshader=new Sprite(new Texture("girl.jpg"));
        e1=new Myimagebig(spoptshader);
        e2=new Myimagebig(spoptshader);
        e3=new Myimagebig(spoptshader);
        e4=new Myimagebig(spoptshader);

        // The four copies differ only in the numbers passed to these setters.
        e1.Setshahaykoi(true);  e2.Setshahaykoi(true); e3.Setshahaykoi(true);e4.Setshahaykoi(true); 
        e1.Setsoshader(22); e2.Setsoshader(12); e3.Setsoshader(11); e4.Setsoshader(1);

        e1.Sethuei(0.1f);e2.Sethuei(1);  e3.Sethuei(1);e4.Sethuei(0.3f); 

        e1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The toggle comes first so that ChoicePane sees the new flag; for example, a
                // first click on e1 turns its flag on and then calls ChoicePane(1).
                if (couldpress) {
                 hienutbat(e1);
                    ChoicePane(1);
                }
            }
        });
        e2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                   hienutbat(e2);
                    ChoicePane(2);
                }
            }
        });
        e3.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                hienutbat(e3);
                    ChoicePane(3);

                }
            }
        });
        e4.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (couldpress) {
                hienutbat(e4);
                    ChoicePane(4);

                }
            }
        });

   e1.setScaling(Scaling.fit);
   e2.setScaling(Scaling.fit);
   e3.setScaling(Scaling.fit);
   e4.setScaling(Scaling.fit);
   // Each thumbnail is a quarter of the width and 120 high, with 3 px of padding above and below
   // and 1 px at the sides.
   imageTable.add(e1).size(Config.detectngang/4,120).pad(3,1,3,1);

        imageTable.add(e2).size(Config.detectngang/4,120).pad(3,1,3,1);
      imageTable.add(e3).size(Config.detectngang/4,120).pad(3,1,3,1);

      imageTable.add(e4).size(Config.detectngang/4,120).pad(3,1,3,1);

    add(scroll).pad(1,5,1, 5);



        // The table goes on the stage as soon as it is built; an owner that adds it to another
        // group moves it there.
        stage.addActor(this);

    }

    // the debug flag doubles as the on/off state of an option
    private void hienutbat(Myimagebig image) {
        image.setDebug(!image.getDebug()); 
    }


    /**
     * Called with 1..4 after the clicked thumbnail's flag has flipped.
     */
    public abstract void ChoicePane(int test);


}
