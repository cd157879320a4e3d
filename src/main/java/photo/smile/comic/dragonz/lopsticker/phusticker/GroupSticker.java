/*
 * Wraps one Myimagebigsticker in a scene2d group, so the group's position, rotation and scale act
 * on the image; draw only delegates to Group.
 */
package photo.smile.comic.dragonz.lopsticker.phusticker;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class GroupSticker extends Group {
    private Stage stage;
    public Sprite sprite;
    public Myimagebigsticker anhsticker;

    //-------------------------------------------------------------------------initialize-------------------------------------------------------------------------//


    public GroupSticker(Stage stage, Sprite sprite,boolean canhgiua) {
        this.stage = stage;
        this.sprite = sprite;



        anhsticker = new Myimagebigsticker(sprite,canhgiua);
        anhsticker.setSize(sprite.getWidth(), sprite.getHeight());
        // Centres the image on the group's origin, so a 200 by 100 sprite sits at (-100, -50),
        // with its own origin at its centre for rotation and scaling.
        anhsticker.setPosition(-anhsticker.getWidth() / 2, -anhsticker.getHeight() / 2);
        anhsticker.setOrigin(anhsticker.getWidth()/2, anhsticker.getHeight()/2);

        addActor(anhsticker);

    }




    public   Myimagebigsticker Getsticker(){
        return anhsticker;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {



        super.draw(batch, parentAlpha);

    }


}
