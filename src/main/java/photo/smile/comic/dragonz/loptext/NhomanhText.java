/*
 * Shows a photo with one movable text item over it and lets the user place, scale and rotate that
 * text by touch. The photo is a Myimagebig centred on this group's origin and fitted by
 * Chinhbandau; Taomoimoithu then builds the text (a Grouptext) inside movegroup, attaches pinch,
 * pan and tap gestures, and creates three handle images. Each transform change ends in
 * Kiemsoatanh, which pins the handles to points on the text in this group's coordinates. The
 * shared isTouch flag is set while a handle is held, so the pinch, pan and tap gestures do nothing
 * during a handle drag. Taomoimoithu must run before any method that uses the text, movegroup or
 * the handles.
 */
package photo.smile.comic.dragonz.loptext;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.Myimagebig;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public class NhomanhText extends Group {
    /**
     * The text item; it is scaled and rotated directly, while its parent movegroup carries the
     * translation.
     */
    private Grouptext omtext;
    private Group movegroup;


    private Image cornerImage, ctxoay , ctvuong;

    /**
     * Scratch vectors reused on every pinch event so the gesture allocates nothing per frame;
     * their contents are overwritten each call.
     */
    private Vector2 initialPointer1x = new Vector2();
    private Vector2 initialPointer2x = new Vector2();
    private Vector2 pointer1x = new Vector2();
    private Vector2 pointer2x = new Vector2();
    /**
     * Pinch start state: touchDown records the text's scale and rotation here, and pinch applies
     * its changes relative to these values.
     */
    private boolean couldzoom = false;
    private float rotateofbegin;
    private float scaleofzoommaininnix;
    private float scaleofzoommaininniy;
    private float currentScale;

    private Stage stage;
    /**
     * True from touchDown to touchUp on any of the three handles; pinch, pan and tap check it so
     * handle drags and text gestures never combine.
     */
    private boolean isTouch=false;
    /**
     * Ratio of sprite pixel width to displayed image width, set by Chinhbandau and used by
     * HoanchinhimGGGGGGGG to scale the text up to full resolution. Being static, it holds the
     * value from the most recent Chinhbandau call on any instance.
     */
    public static float Wim=1f;
    /**
     * Each handle's touch point, converted into this group's coordinates on touchDown and
     * touchDragged.
     */
    private Vector2 touchPoint=new Vector2();
    private Vector2 xuayPoint=new Vector2();
    private Vector2 vuongPoint=new Vector2();

    /**
     * Anchor points on the text actor, reset and converted into this group's coordinates by each
     * Kiemsoatanh call.
     */
    private Vector2 touchPointxxx=new Vector2();
    private Vector2 xuayPointxxx=new Vector2();
    private Vector2 vuongPointxxx=new Vector2();

    /**
     * Each handle's touch point in that handle's local coordinates; the matching control method
     * converts it in place into movegroup coordinates.
     */
    private Vector2 touchPointback=new Vector2();
    private Vector2 xuayPointback=new Vector2();
    private Vector2 vuongPointback=new Vector2();

    public NhomanhText(Stage istage) {
        stage=istage;

        // Static libGDX switch: with pedantic off, setting a uniform a shader lacks does not
        // throw, and this applies to every ShaderProgram in the app.
        ShaderProgram.pedantic = false;

        sptexture=new Sprite(ASManager.getInstance().anh);


        mainImage=new Myimagebig(sptexture);
        mainImage.Setsoblending(5);
        // sptexture and mainImage must be assigned before this call, because Chinhbandau reads
        // both.
        Chinhbandau();





        // The group is on the stage from here on, but the text and the handles only exist once
        // Taomoimoithu is called.
        istage.addActor(this);
    }

    public void Taomoimoithu()
    {
        omtext=new Grouptext(stage);





        movegroup=new Group();
        omtext.addListener(new ActorGestureListener() {

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Stops running actions so the recorded start values are not changed underneath
                // the gesture.
                omtext.clearActions();
                scaleofzoommaininnix=omtext.getScaleX();
                scaleofzoommaininniy=omtext.getScaleY();
                // Rotation is taken modulo 360 so the pinch angle, itself in [0, 360), is added to
                // a bounded base.
                rotateofbegin=omtext.getRotation()%360;
                super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void pinch(InputEvent event, Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
                // Scaling the pointers by the start scale means that with one axis mirrored (a
                // negative scale) the measured directions are mirrored as well, which reverses the
                // angle's sign.
                initialPointer1x.set(initialPointer1.x, initialPointer1.y).scl(scaleofzoommaininnix,scaleofzoommaininniy);
                initialPointer2x.set(initialPointer2.x, initialPointer2.y).scl(scaleofzoommaininnix,scaleofzoommaininniy);
                pointer1x.set(pointer1.x, pointer1.y).scl(scaleofzoommaininnix,scaleofzoommaininniy);
                pointer2x.set(pointer2.x, pointer2.y).scl(scaleofzoommaininnix,scaleofzoommaininniy);


                // sub and nor modify the scratch vectors in place; that is harmless because all
                // four are reset from the event at the top of each call.
                Vector2 oldDir = initialPointer2x.sub(initialPointer1x).nor();
                Vector2 newDir = pointer2x.sub(pointer1x).nor();
                // The atan2 difference lies between -360 and 360 degrees, so adding 360 and taking
                // modulo 360 gives an angle in [0, 360); for example a -30 degree turn becomes
                // 330.
                float angle = (float) (((float) (Math.atan2(newDir.y, newDir.x) - Math.atan2(oldDir.y, oldDir.x)) * 180 / Math.PI + 360) % 360);

                if (!isTouch) {
                    // Each axis is its start scale times the ratio of current to initial finger
                    // distance, so the two axes keep their ratio and their signs.
                    omtext.setScale(getZZ(pointer1.dst(pointer2), initialPointer1.dst(initialPointer2), scaleofzoommaininnix),
                            getZZ(pointer1.dst(pointer2), initialPointer1.dst(initialPointer2), scaleofzoommaininniy));
                    omtext.setRotation(angle+rotateofbegin);
                    // Moves the handles so they follow the newly scaled and rotated text.
                    Kiemsoatanh();

                }

                super.pinch(event, initialPointer1, initialPointer2, pointer1, pointer2);
            }
        });

        movegroup.addListener(new ActorGestureListener() {
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                if (!isTouch)
                {
                    // A single tap on the text opens the text editor, unless a handle is being
                    // dragged.
                    ASManager.getInstance().textservice.showedittext();
                }

                super.tap(event, x, y, count, button);
            }



            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                if (!isTouch) {

                    // Both axes use movegroup's x scale to turn the local pan delta into parent
                    // units; with movegroup at its default scale of 1 the text moves by exactly
                    // the finger delta.
                    movegroup.setPosition(movegroup.getX() + movegroup.getScaleX() * deltaX, movegroup.getY() + movegroup.getScaleX() * deltaY);
                    Kiemsoatanh();
                }
                super.pan(event, x, y, deltaX, deltaY);
            }
        });


        // movegroup is added before Taodaocat adds the handles, so the handles are drawn on top of
        // the text and receive touches first.
        this.addActor(movegroup);
        movegroup.addActor(omtext);

        Taodaocat();
        Kiemsoatanh();

    }
    private Sprite sptexture;
    private Myimagebig mainImage;


    private void Taodaocat()
    {
        ctxoay=new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("btquay"));
        cornerImage =new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("btgoc"));
        ctvuong=new Image(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.ATLAT, TextureAtlas.class).findRegion("btvuong"));

        ctxoay.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Each handle's three listeners follow the same pattern: keep the local point for
                // the control method, set isTouch, apply the change, then reposition the handles.
                // Returning super.touchDown's result lets the ClickListener accept the touch, so
                // touchDragged and touchUp reach this listener.
                xuayPointback.set(x, y);
                xuayPoint.set(x, y);
                ctxoay.localToParentCoordinates(xuayPoint);
                isTouch=true;
                controlxoay();
                Kiemsoatanh();
                return super.touchDown(event, x, y, pointer, button);

            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                xuayPointback.set(x, y);
                xuayPoint.set(x, y);
                ctxoay.localToParentCoordinates(xuayPoint);
                isTouch=true;
                controlxoay();
                Kiemsoatanh();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Clearing the flag lets the pinch, pan and tap gestures on the text work again.
                isTouch=false;
            }


        });

        cornerImage.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                touchPointback.set(x, y);
                touchPoint.set(x, y);
                cornerImage.localToParentCoordinates(touchPoint);
                isTouch=true;
                controlaround();
                Kiemsoatanh();
                return super.touchDown(event, x, y, pointer, button);

            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                touchPointback.set(x, y);
                touchPoint.set(x, y);
                cornerImage.localToParentCoordinates(touchPoint);
                isTouch=true;
                controlaround();
                Kiemsoatanh();

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                isTouch=false;
            }


        });


        ctvuong.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                vuongPointback.set(x, y);
                vuongPoint.set(x, y);
                ctvuong.localToParentCoordinates(vuongPoint);
                isTouch=true;
                controvuong();
                Kiemsoatanh();
                return super.touchDown(event, x, y, pointer, button);

            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                vuongPointback.set(x, y);
                vuongPoint.set(x, y);
                ctvuong.localToParentCoordinates(vuongPoint);
                isTouch=true;
                controvuong();
                Kiemsoatanh();

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                isTouch=false;
            }


        });
        hiencongcuchinhcochu(true);
    }
    private void hiencongcuchinhcochu(boolean hien)
    {




        // The debug outline on the text actor is shown and hidden together with the handles.
        omtext.Gettext().setDebug(hien);
        if (hien)
        {
            // Adding the handles after movegroup keeps them above the text in draw order.
            this.addActor(ctxoay);
            this.addActor(ctvuong);
            this.addActor(cornerImage);
        }
        else
        {
            cornerImage.remove();
            ctxoay.remove();
            ctvuong.remove();
        }

    }
    // Scales by the pinch distance ratio, clamped to [-15, 15] and never exactly zero
    private float getZZ(float norm, float norm2, float scale) {
        // Example: start scale 2, current distance 150 and initial distance 100 give 3; a result
        // of 20 is cut to 15. currentScale always ends equal to the returned value.
        float zz = scale*norm / norm2;
        currentScale=zz;
        if (zz> 15)
        {
            currentScale=15;
            zz=15;
        }
        else if(zz<-15)
        {
            currentScale=-15;
            zz=-15;
        }
        else if (zz==0)
        {
            currentScale=0.001f;
            zz=0.001f;
        }


        return zz;
    }
    public void Chinhbandau()
    {



        // Fitting uses the usable height 730 minus Adshigh and Subhigh, and the group's y position
        // is shifted by half of the bar-height difference.
        this.setPosition(0, (Config.Adshigh+70f-Config.Subhigh)/2f);
        this.setOrigin(0,0);
        this.setScale(1);
        mainImage.setScale(1);
        // Compares the aspect ratio of the area with the image's: if the area is relatively wider,
        // the image fills the height. Example: usable height 600, detectngang 480, sprite 300x600;
        // 0.8 > 0.5, so the image is sized 300x600.
        if (Config.detectngang/(730f-Config.Adshigh-Config.Subhigh)>sptexture.getWidth()/sptexture.getHeight())
        {
            mainImage.setSize(sptexture.getWidth()*(730f-Config.Adshigh-Config.Subhigh)/sptexture.getHeight(), 730f-Config.Adshigh-Config.Subhigh);
        }
        else
        {
            mainImage.setSize(Config.detectngang, Gdx.graphics.getWidth()*800/Gdx.graphics.getHeight()*sptexture.getHeight()/sptexture.getWidth());
        }
        // Centring the image on the group's origin lets the text and handles, which also work
        // relative to this origin, share its coordinate frame.
        mainImage.setPosition(-mainImage.getWidth()/2f,-mainImage.getHeight()/2f);
        mainImage.setOrigin(mainImage.getWidth()/2f,mainImage.getHeight()/2f);


        // Example: a 1000-pixel-wide sprite shown 480 wide gives Wim of about 2.08.
        Wim=sptexture.getWidth()/mainImage.getWidth();
        this.addActor(mainImage);
    }


    public void HoanchinhimGGGGGGGG(boolean giudophangiai,boolean lat)
    {



        // The image is sized to the full pixel dimensions of the underlying texture, not of the
        // fitted display size.
        mainImage.setSize(sptexture.getTexture().getWidth(), sptexture.getTexture().getHeight());
        mainImage.setPosition(-mainImage.getWidth()/2f,-mainImage.getHeight()/2f);
        mainImage.setOrigin(mainImage.getWidth()/2f,mainImage.getHeight()/2f);
        mainImage.setScale(1);
        // The text scale and movegroup position are multiplied by Wim so the text keeps its place
        // on the enlarged image; with Wim 2, text at (50, 20) with scale 1 moves to (100, 40) with
        // scale 2. Each call multiplies again, so calling it twice without Chinhbandau in between
        // doubles the effect.
        Gettext().setScale(Gettext().getScaleX()*Wim,Gettext().getScaleY()*Wim);

        movegroup.setPosition(movegroup.getX()*Wim,movegroup.getY()*Wim);

        if (giudophangiai)
        {

            this.setPosition(0,Config.TOADOTAMYMOI);
            // Scaling the group by 1/Wim shows the full-resolution layout at the size it had
            // before.
            this.setScale(1/Wim);

        }
        else
        {
            if (lat)
            {
                this.setPosition(0,0);
                this.setOrigin(0,0);
                // Scale (1, -1) about origin (0, 0) mirrors the whole group vertically around y =
                // 0.
                this.setScale(1,-1);
            }
            else
            {
                this.setPosition(0,0);
                this.setScale(1);
            }
        }
    }

    public void Changeanh(Sprite asprite)
    {
        // Copies the new sprite's region and settings into the existing sptexture, then fits the
        // image again and recomputes Wim.
        sptexture.set(asprite);
        Chinhbandau();

    }
    public Myimagebig GetmainAnh() {
        return mainImage;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {



        super.draw(batch, parentAlpha);









    }


    public void changefont(String mykey)
    {
        // Font, text and border changes can change the text's size, so the handles are
        // repositioned afterwards.
        omtext.changefont(mykey);
        Kiemsoatanh();
    }

    public void changetext(String mykey)
    {
        omtext.changetext(mykey);
        Kiemsoatanh();
    }
    public void changetextgiandonkoloadngay(String motchuoi)
    {
        // Unlike changetext, this does not call Kiemsoatanh, so the handles stay where they were
        // until the next layout call.
        omtext.changetextkoloadngay(motchuoi);

    }

    public void showshadow(boolean bat,int x,int y)
    {

        // The shadow offset is applied together with the on/off switch.
        omtext.showshadow(bat);
        omtext.changeshadow(x,y);

    }
    public void changeshadow(int x,int y)
    {

        omtext.changeshadow(x,y);
    }


    public void Kiemsoatanh() {

        // Anchors in text-local coordinates with y up: the corner handle sits at the top-right
        // corner, the rotate handle at the left-middle edge and the square handle at the
        // bottom-right corner.
        touchPointxxx.set(omtext.text.getWidth(),omtext.text.getHeight());
        xuayPointxxx.set(0,omtext.text.getHeight()/2f);
        vuongPointxxx.set(omtext.text.getWidth(),0);

        // Converting through all of the text's ancestors up to this group includes the text's own
        // scale and rotation and movegroup's position.
        omtext.Gettext().localToAscendantCoordinates(this,touchPointxxx);
        omtext.Gettext().localToAscendantCoordinates(this,xuayPointxxx);
        omtext.Gettext().localToAscendantCoordinates(this,vuongPointxxx);

        // Subtracting half of each handle's size centres the handle on its anchor.
        ctxoay.setPosition( -ctxoay.getWidth()/2f+xuayPointxxx.x, -ctxoay.getHeight()/2f+xuayPointxxx.y);
        cornerImage.setPosition( -cornerImage.getWidth()/2f+touchPointxxx.x, -cornerImage.getHeight()/2f+touchPointxxx.y);
        ctvuong.setPosition( -ctvuong.getWidth()/2f+vuongPointxxx.x, -ctvuong.getHeight()/2f+vuongPointxxx.y);
    }

    private void controlaround()
    {
        // The touch point is carried from handle-local coordinates through this group into
        // movegroup coordinates, then rotated back by the text's rotation so that x and y lie
        // along the text's own axes.
        cornerImage.localToParentCoordinates(touchPointback);
        movegroup.parentToLocalCoordinates(touchPointback);
        touchPointback.rotateDeg(-omtext.getRotation());
        // Skips points on either axis and zero-size text, so the new scale is never zero and never
        // divides by zero.
        if (touchPointback.x!=0&&touchPointback.y!=0&&omtext.Gettext().getWidth()!=0&&omtext.Gettext().getHeight()!=0)
        {
            // Each axis scale is the point's offset divided by half the text's size; example: text
            // 200 wide, point at x = 150, scale x 1.5. A point past the origin gives a negative
            // scale, which mirrors the text.
            omtext.setScale(touchPointback.x / (omtext.Gettext().getWidth() / 2f) * movegroup.getScaleX(),
                    touchPointback.y / (omtext.Gettext().getHeight() / 2f) * movegroup.getScaleY());

        }






    }

    private void controlxoay()
    {
        ctxoay.localToParentCoordinates(xuayPointback);
        movegroup.parentToLocalCoordinates(xuayPointback);
        // The rotate handle lies on the text's left edge, 180 degrees from its x axis, so 180 is
        // subtracted; when the x scale is negative that point is mirrored onto the positive side
        // and no offset is needed. Example: handle dragged straight left of the origin, angle 180,
        // rotation 0.
        if (omtext.getScaleX()>0)
        {
            omtext.setRotation(xuayPointback.angleDeg()-180);
        }
        else
        {
            omtext.setRotation(xuayPointback.angleDeg());
        }



    }
    private void controvuong()
    {
        ctvuong.localToParentCoordinates(vuongPointback);
        movegroup.parentToLocalCoordinates(vuongPointback);

        if (vuongPointback.x!=0&&vuongPointback.y!=0&&omtext.Gettext().getWidth()!=0&&omtext.Gettext().getHeight()!=0)
        {
            // Factor is the touch distance from the movegroup origin divided by the text's half
            // diagonal; example: text 200x100 has a half diagonal of about 111.8, so a touch 223.6
            // away gives a factor of 2.
            float mylenghttouch = (float) (vuongPointback.dst(0 , 0)/ Math.sqrt(Math.pow((omtext.Gettext().getWidth()/(float)2), 2) + Math.pow((omtext.Gettext().getHeight()/(float)2), 2)));

            // Dividing by the absolute value keeps each axis's sign, so both axes get the same
            // magnitude and a mirrored text stays mirrored.
            omtext.setScale(omtext.getScaleX()*mylenghttouch/Math.abs(omtext.getScaleX()),mylenghttouch*omtext.getScaleY()/Math.abs(omtext.getScaleY()));
        }
    }

    public Grouptext Gettext() {
        return omtext;
    }

    public void setdebugtext(boolean hien)
    {
        Gettext().Gettext().setDebug(hien);
        // Removing first and then adding puts the handles back on top of the group's draw order.
        cornerImage.remove();
        ctxoay.remove();
        ctvuong.remove();

        if (hien)
        {
            this.addActor(ctxoay);
            this.addActor(ctvuong);
            this.addActor(cornerImage);
            // Repositions the handles right away, since they may have been hidden while the text
            // changed.
            Kiemsoatanh();
        }
        else
        {
            cornerImage.remove();
            ctxoay.remove();
            ctvuong.remove();
        }
    }

    public void changevien(int int1)
    {
        omtext.changevien(int1);
        Kiemsoatanh();
    }

    public void Setshaderochedodacbietkhidattrongframebuffer(boolean shadertrongframe) {
        // The same framebuffer shader flag goes to the photo, the text's shadow actor and the text
        // actor, so all three render in the same mode.
        mainImage.Setshaderochedodacbietkhidattrongframebuffer(shadertrongframe);
        omtext.Gettextshadow().Setshaderochedodacbietkhidattrongframebuffer(shadertrongframe);
        omtext.Gettext().Setshaderochedodacbietkhidattrongframebuffer(shadertrongframe);


    }
}
