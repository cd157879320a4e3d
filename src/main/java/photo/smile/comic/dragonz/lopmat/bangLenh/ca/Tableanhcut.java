/*
 * Holds one Nhomanhcut actor inside this table and turns touches on the table into point edits on
 * it. Each touch position is first converted into the child's local coordinates. Touch-down grabs
 * a point through Catchpoint or SetCatchbonpoint, depending on the Fa mode set by Set2. Drags
 * inside a Config.spaceactor margin move the point through Move3point, and touch-up releases it
 * through SetnuCatch. The Arrang methods pan the child so that a given point lands at the table's
 * centre.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh.ca;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import photo.smile.comic.dragonz.lopmat.bangLenh.Nhomanh;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public class Tableanhcut extends Table {
    private Group group;
    private Nhomanhcut Cutanh;
    /**
     * Reused scratch vector for converted touch coordinates, so the listener allocates nothing per
     * event.
     */
    private Vector2 diem = new Vector2();
    private boolean Fa = false;

    public Tableanhcut(Group parent) {
        group = parent;
        Cutanh =new Nhomanhcut(Tableanhcut.this);
        addActor(Cutanh);
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                diem.set(x, y);
                localToDescendantCoordinates(Cutanh, diem);
                if(!Fa) {
                    Cutanh.Catchpoint(diem.x, diem.y);
                }else{
                    Cutanh.SetCatchbonpoint(diem.x,diem.y);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer){
                super.touchDragged(event,x,y,pointer);
                // Drags within Config.spaceactor of any edge, and any drag while Config.mt is set,
                // are ignored, so the point stops following the finger near the border.
                if(x>Config.spaceactor&&x<getWidth() - Config.spaceactor
                        &&y>Config.spaceactor&&y<getHeight() - Config.spaceactor
                        && !Config.mt) {
                    if (!Fa) {
                        diem.set(x, y);
                        localToDescendantCoordinates(Cutanh, diem);
                        Cutanh.Move3point(diem.x, diem.y);
                    } else {
                        diem.set(x, y);
                        localToDescendantCoordinates(Cutanh, diem);
                        Cutanh.Move3point(diem.x, diem.y);
                    }
                }
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event,x,y,pointer,button);
                // Releases whatever point touch-down grabbed, in either mode.
                Setnucatchp();
            }

        });
        debugTable();
    }
    /**
     * Passes the child the table's half width and height, so the table should already have its
     * final size when this runs.
     */
    public void Set2(boolean a,Vector2 eyecenter,float scl){
        Fa=a;
        Cutanh.setFa(scl,a,eyecenter, getWidth()/2, getHeight()/2);
    }
    public void Setnucatchp(){
        Cutanh.SetnuCatch();
    }
    public void setcalenhomanhcut(float f){
        Cutanh.Scale(f);
    }
    public Nhomanhcut getnhomcut(){
        return Cutanh;
    }
    public void Setclipcut(float f1,float f2,float f3,float f4){
        setPosition(f1,f2);
        setSize(f3,f4);
        setClip(true);
    }
    public void Arrangmain(Vector2 vv,boolean ld){
        // The offset puts vv, scaled by Nhomanh.Wim, at the table centre: with vv=(0.5,0.5),
        // Wim=1000 and a 400x300 table, the offset is (-300,-350).
        Cutanh.Arrinnhomanhcut( vv,-vv.x* Nhomanh.Wim+getWidth()/2,-(vv.y* Nhomanh.Wim-getHeight()/2),ld);
    }
    public void Arrangmodemain(Vector2 vv){
        Cutanh.Arrmode(vv,-vv.x* Nhomanh.Wim+getWidth()/2,-(vv.y* Nhomanh.Wim-getHeight()/2));
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
