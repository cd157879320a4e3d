/*
 * Shows a photo as a zoomable, pannable scene2d group centred on its own origin, with two eye
 * overlays and an extra image that can be attached or detached. Pan and pinch move and scale the
 * group only while the Anime mode is AB, B, E or FINAL, keep it in bounds with Kiemsoatanh, and on
 * release ease back to the fitted scale. Chinhbandau fits the photo to the screen area and sets
 * the static Wim, so a full-size image at group scale 1/Wim looks like the fitted one. The
 * constructor builds the eyes before any sete call, and the photo joins the group only through
 * Chinhbandau or Hoanchinhim.
 */
package photo.smile.comic.dragonz.lopmat.bangLenh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.Myimagebig;
import photo.smile.comic.dragonz.toolsall.phu.Myimagebigba;
import photo.smile.comic.dragonz.toolsall.phu.PolyImage;
import photo.smile.comic.dragonz.toolsall.phu.ShaderImage;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public class Nhomanh extends Group {

    /**
     * Texture width divided by fitted display width, set by Chinhbandau and shared by all
     * instances; 1/Wim is the group scale at which the full-size image matches the fitted size.
     */
    public static float Wim=1;
    /**
     * scaleofzoommaininni holds the group scale at touch-down and is the base for every pinch
     * step; sc keeps the last scale computed by getZZ.
     */
    private float scaleofzoommaininni,sc;
    private ShapeRenderer sp = new ShapeRenderer();
    private Myimagebig im;
    private Myimagebigba trongmat;
    private Sprite sptexture;
    private PolyImage Eye1,Eye2;
    private Sprite Spe1,Spe2;
    private boolean couldzoom=false;
    /**
     * Reused each pinch step to hold the pinch midpoint in stage coordinates.
     */
    private Vector2 tamzoom= new Vector2(0,0);
    private Vector2 tamquayanh= new Vector2(0,0);
    private Stage stage;

    public Nhomanh(Stage nh){
        stage=nh;
        // Global libGDX switch, so shaders built afterwards do not throw when a uniform or
        // attribute is missing.
        ShaderProgram.pedantic=false;
        sptexture = new Sprite(ASManager.getInstance().anh);
        im=new Myimagebig(sptexture);
        im.Setsoblending(5);
        trongmat=new Myimagebigba(new Sprite(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("xn")));

        addListener(new ActorGestureListener(){

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Stopping a running snap-back animation first keeps it from fighting the new
                // gesture, and the scale read here is the start point for pinch.
                clearActions();
                scaleofzoommaininni=getScaleX();
                super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(ASManager.getInstance().g.getCurrent()== Anime.Ty.AB || ASManager.getInstance().g.getCurrent()== Anime.Ty.B||ASManager.getInstance().g.getCurrent()== Anime.Ty.E||ASManager.getInstance().g.getCurrent()== Anime.Ty.FINAL) {
                    // Only a zoomed-out group snaps back; one zoomed in past the fitted scale
                    // stays where the user left it.
                    if(Nhomanh.this.getScaleX()<=(1f/Wim))
                        addAction(Actions.parallel(Actions.scaleTo(1f/Wim, 1f/Wim,Config.timeuout/2),Actions.moveTo(0, (Config.Adshigh+70-Config.Subhigh)/2f, Config.timeuout/2)));
                }
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                if(ASManager.getInstance().g.getCurrent()== Anime.Ty.AB || ASManager.getInstance().g.getCurrent()== Anime.Ty.B||ASManager.getInstance().g.getCurrent()== Anime.Ty.E||ASManager.getInstance().g.getCurrent()== Anime.Ty.FINAL) {
                    // The delta is multiplied by the current scale before being added to the
                    // position, which turns it into the parent's units.
                    setPosition(getX()+getScaleX()*deltaX, getY()+getScaleX()*deltaY);
                    Kiemsoatanh();
                }
                super.pan(event, x, y, deltaX, deltaY);
            }
            @Override
            public void pinch(InputEvent event, Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
                // The midpoint of the first two touches is the zoom centre in local coordinates;
                // it is converted to stage coordinates before the scale changes.
                float cx= (initialPointer1.x+initialPointer2.x)/2;
                float cy= (initialPointer1.y+initialPointer2.y)/2;
                tamzoom.set(cx,cy);
                localToStageCoordinates(tamzoom);
                if(ASManager.getInstance().g.getCurrent()== Anime.Ty.AB || ASManager.getInstance().g.getCurrent()== Anime.Ty.B||ASManager.getInstance().g.getCurrent()== Anime.Ty.E||ASManager.getInstance().g.getCurrent()== Anime.Ty.FINAL) {
                    setScale(getZZ(pointer1.dst(pointer2),initialPointer1.dst(initialPointer2)));
                    // With origin at 0,0 this keeps the local point under the fingers fixed: for
                    // c=(100,0), stage point (300,400) and scale 2, the position is (100,400), and
                    // 100*2+100=300.
                    setPosition(-cx * getScaleX() + tamzoom.x, -cy * getScaleX() + tamzoom.y);
                    Kiemsoatanh();
                }

                super.pinch(event, initialPointer1, initialPointer2, pointer1, pointer2);
            }
        });

        // The eyes must exist before Chinhbandau or setcut call sete, since both reach Eye1 and
        // Eye2.
        TaoEye();
        stage.addActor(this);
    }
    /**
     * Keeps the group position within half the scaled image size of the origin, with the vertical
     * range shifted by the same offset used as the rest position; for an image 400 wide at scale
     * 0.5, x stays in [-100,100].
     */
    private void Kiemsoatanh(){
        if(getX()<-im.getWidth()*getScaleX()/2) setX(-im.getWidth()*getScaleX()/2);
        if(getX()>im.getWidth()*getScaleX()/2) setX(im.getWidth()*getScaleX()/2);
        if(getY()<-im.getHeight()*getScaleY()/2+(Config.Adshigh+70-Config.Subhigh)/2f) setY(-im.getHeight()*getScaleY()/2+(Config.Adshigh+70-Config.Subhigh)/2f);
        if(getY()>im.getHeight()*getScaleY()/2+(Config.Adshigh+70-Config.Subhigh)/2f) setY(im.getHeight()*getScaleY()/2+(Config.Adshigh+70-Config.Subhigh)/2f);
    }


    /**
     * New scale is the touch-down scale times the ratio of current to initial finger distance,
     * then clamped: for Wim=2 the range is [0.25,15], so a start of 0.5 with distances 300 and 100
     * gives 1.5; once 1/Wim reaches 15 the upper limit becomes 1/Wim.
     */
    private float getZZ(float p2,float p1){
        sc = scaleofzoommaininni*p2/p1;
        if(1f/Wim<15){//anh nho hon 15 lan
            if(sc<=15&&sc>=1f/(Wim*2))
                return sc;
            if(sc>  15)
                return sc = 15;
            return sc=(1f/(Wim*2));
        }
        else{//anh lon hon 15 lan
            if(sc<=1f/Wim&&sc>=1f/(Wim*2))
                return sc;
            if(sc>1f/Wim)
                return sc =1f/Wim;
            return sc=(1f/(Wim*2));
        }
    }
    /**
     * Resets the group, then sizes the photo to fit an area Config.detectngang wide and
     * 730-Adshigh-Subhigh high, keeping its aspect.
     */
    public void Chinhbandau(){
        setPosition(0,(Config.Adshigh+70-Config.Subhigh)/2f);
        setOrigin(0, 0);
        setScale(1);
        im.setScale(1);
        // If the area is relatively wider than the image, the height fills the area; for a
        // 600-high area and a 1000x2000 texture the width becomes 300 and Wim becomes about 3.33.
        if(Config.detectngang/(730-Config.Adshigh-Config.Subhigh)>(float)sptexture.getTexture().getWidth()/sptexture.getTexture().getHeight())
            im.setSize((730-Config.Adshigh-Config.Subhigh)*sptexture.getTexture().getWidth()/sptexture.getTexture().getHeight(),730-Config.Adshigh-Config.Subhigh);
        else

            im.setSize(Config.detectngang, Gdx.graphics.getWidth()*800/Gdx.graphics.getHeight()*sptexture.getTexture().getHeight()/sptexture.getTexture().getWidth());
        // Centring the image on the group origin lets scaling and the clamp in Kiemsoatanh work
        // symmetrically around 0,0.
        im.setPosition(-im.getWidth()/2,-im.getHeight()/2);
        im.setOrigin(im.getWidth()/2,im.getHeight()/2);
        Wim= (float)(sptexture.getTexture().getWidth())/im.getWidth();
        // Eyes are hidden whenever a photo is refitted.
        sete(false);
        addActor(im);
    }
    private void TaoEye(){
        Spe1=new Sprite(new Texture("eye/a/eye_a(37).png"));
        Eye1 = new PolyImage(Spe1);
        Spe1.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Eye1.setPosition(-100,0);

        Spe2=new Sprite(new Texture("eye/a/eye_a(37).png"));
        Eye2= new PolyImage(Spe2);
        Spe2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Eye2.setPosition(100,0);

    }

    public void sete(boolean k){
        if(k){
            addActor(Eye1);
            addActor(Eye2);
        }
        else{
            Eye1.remove();
            Eye2.remove();
        }

    }
    public void sete3(boolean k){
        if(k)
            addActor(trongmat);
        else
            trongmat.remove();
    }
    /**
     * Gives each eye its shader image and six outline points, switches the photo to full texture
     * size at the fitted scale, then shows the eyes and hides trongmat.
     */
    public void setcut(ShaderImage she1,Vector2 s1 ,Vector2 s2,Vector2 s3,Vector2 s4,Vector2 s5,Vector2 s6,ShaderImage she2,Vector2 s7 ,Vector2 s8,Vector2 s9,Vector2 s10,Vector2 s11,Vector2 s12){
        Eye1.ChangeCut(she1,s1,s2,s3,s4,s5,s6);
        Eye2.ChangeCut(she2,s7,s8,s9,s10,s11,s12);
        Hoanchinhim();
        HoanchinhimGGGGGGGG(true, false);

        sete(true);
        sete3(false);

    }
    /**
     * Shows the photo at native texture size with group scale 1, so one texture pixel is one local
     * unit.
     */
    public void Hoanchinhim(){
        im.setSize(sptexture.getTexture().getWidth(),sptexture.getTexture().getHeight());
        im.setPosition(-im.getWidth()/2,-im.getHeight()/2);
        im.setScale(1);
        setScale(1);
        setPosition(0,(Config.Adshigh+70-Config.Subhigh)/2f);
        addActor(im);
    }
    /**
     * xx gives the fitted scale 1/Wim at the rest position, ff places the group at 0,0 with its y
     * axis flipped, and otherwise the group sits at 0,0 at scale 1; xx wins when both are true.
     */
    public void HoanchinhimGGGGGGGG(boolean xx,boolean ff){
        im.setSize(sptexture.getTexture().getWidth(),sptexture.getTexture().getHeight());
        im.setPosition(-im.getWidth()/2,-im.getHeight()/2);
        im.setScale(1);
        if(xx){
            setPosition(0,(Config.Adshigh+70-Config.Subhigh)/2f);
            setScale(1f/Wim);

        }
        else if(ff){
            setPosition(0,0);
            setOrigin(0,0);
            setScale(1,-1);
        }
        else{
            setPosition(0,0);
            setScale(1);
        }
        
    }
    /**
     * Copies the new sprite into the shared sptexture and refits, which also recomputes Wim.
     */
    public void Changeanh(Sprite sp){
        sptexture.set(sp);
        Chinhbandau();
    }



    public Myimagebig GetmainAnh(){
        return im;
    }
    public Myimagebigba Gettrongmat(){return trongmat;}

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public void Changee(String s,boolean e1,boolean e2,boolean e12){
        if(e1) Eye1.ChangeEyeinsidepoly(s,e12);
        if(e2) Eye2.ChangeEyeinsidepoly(s,e12);
    }
    /**
     * Inputs are percentages: br sets all three colour channels alike and tr sets alpha, so br=80
     * and tr=50 give (0.8,0.8,0.8,0.5).
     */
    public void Changecolore(float sc,float tr,float br,boolean e1,boolean e2){
        if(e1) {
            Eye1.ScaleEyeinsidepoly(sc/100f);
            Eye1.setColor(br/100f,br/100f,br/100f,tr/100f);
        }
        if(e2) {
            Eye2.ScaleEyeinsidepoly(sc/100f);
            Eye2.setColor(br/100f,br/100f,br/100f,tr/100f);
        }
    }

    public void Changevisibe(boolean e1,boolean e2){
        Eye1.setVisible(e1);
        Eye2.setVisible(e2);
    }



    public PolyImage GetEYE1(){return Eye1;}
    public PolyImage GetEYE2(){return Eye2;}

    /**
     * Applies to both eyes with no per-eye flags.
     */
    public void Setevaluesh(float a,float b, float c){
        Eye1.Setcontre(a);
        Eye1.Setbrighe(b);
        Eye1.Setcolore(c);

        Eye2.Setcontre(a);
        Eye2.Setbrighe(b);
        Eye2.Setcolore(c);

    }
    public void Setesh(int a,float b, boolean e1,boolean e2){
        if(e1){
            Eye1.Setsoshae(a);
            Eye1.Sethuee(b);
        }
        if(e2){
            Eye2.Setsoshae(a);
            Eye2.Sethuee(b);
        }
    }
    /**
     * The two eye textures created in TaoEye and the shape renderer are released here.
     */
    public void dispose(){
        sp.dispose();
        if(Spe1!=null) Spe1.getTexture().dispose();
        if(Spe2!=null) Spe2.getTexture().dispose();
    }

    /**
     * Forwards the flag to the photo and both eyes; trongmat does not get it.
     */
    public void Setshaderochedodacbietkhidattrongframebuffer(boolean e){
        im.Setshaderochedodacbietkhidattrongframebuffer(e);
        Eye1.Setshaderochedodacbietkhidattrongframebuffer(e);
        Eye2.Setshaderochedodacbietkhidattrongframebuffer(e);
    }
}
