/*
 * Runs a drawing session over an existing sticker, in which brush strokes paint a mask that the
 * draw shader applies to the sticker's look. Batdauve must run first: it sizes the offscreen
 * buffers from the sticker's rectangle, creates the mask pixmap and copies the sticker's
 * adjustments. On the first draw, the sticker is rendered once with those adjustments into buf1.
 * Later draws blend that result through the draw shader into buf2, with the mask on texture unit
 * 1, and show the masked preview on stage. The touch methods stamp circles into the mask pixmap,
 * which update uploads each frame. Createnewsticker or Notcreatenewsticker ends the session.
 */
package photo.smile.comic.dragonz.lopsticker.phusticker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.Viewport;

import photo.smile.comic.dragonz.lopsticker.NhomanhSticker;
import photo.smile.comic.dragonz.lopsticker.NhomanhStickerBeMat;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Monoframe;

public class PixveSticker extends Image {
    /**
     * Latest and previous brush points in mask pixel coordinates; a drag draws from the previous
     * point to the latest one, then makes the latest the new previous.
     */
    public Vector2 diemve = new Vector2(0,0);
    public Vector2 diemvetruoc = new Vector2(0,0);
    Vector3 mau = new Vector3(1,1,1);
    /**
     * w and h are the buffer and mask size in pixels, and wv and hv are the viewport size scaled
     * by tylescale.
     */
    private int chch=1,w,h,wv,hv;
    private float ak = 2;
    private int blur=0;
    private PixveStickercoban pixveStickercoban;
    private Monoframe buf1,buf2;
    private boolean rendertrongkhungve=true;
    private boolean hienduongve=false;
    private Mysticker mysticker;

    private boolean taotextuecuoicungchostickermoi=true;


    public float dkmausac = 0,hue=0,contra=1,bright=0,color=0,dkpixel = -200,dkposter = -200,dkinvert = -200,dkgrayscale = -200;
    public int sosha =0;
    public boolean datshahayko = true;


    private  Viewport vp;
    private Sprite sprite;
    private Sprite sprite1;
    private Sprite sprite2;
    private float xv,yv;
    private NhomanhStickerBeMat nhomanhSticker;
    private ShaderProgram shader;
    private ShaderProgram shadersauve;
    /**
     * Factor from stage units to buffer pixels. The actor is scaled by its inverse, so w×h buffer
     * content covers the sticker rectangle on screen.
     */
    private float tylescale=1;
    private Color colorforforground=new Color(1,1,1,1);

    public PixveSticker(Sprite sprite, Viewport graphicsViewport) {
        super(sprite);
        this.vp = graphicsViewport;
        this.sprite = new Sprite(sprite.getTexture());
        this.sprite1 = new Sprite(sprite.getTexture());
        this.sprite2 = new Sprite(sprite.getTexture());
        this.nhomanhSticker = nhomanhSticker;
        shader = ASManager.getInstance().frstickerdraw;
        shadersauve = ASManager.getInstance().frsticker;


        // The program is bound before setting sampler uniforms, because setUniformi writes to the
        // bound program. u_mask reads unit 1, where PixveStickercoban binds the mask texture.
        shader.bind();
        shader.setUniformi("u_texture", 0);
        shader.setUniformi("u_mask", 1);



    }

    void resizeBatch (int w, int h) {
        ASManager.getInstance().resizeBatchforbuffer(w,h);

    }
    public Rectangle recdraw;
    /**
     * Starts a stroke: stamps a single circle only when apdungmaudang is set, and always records
     * the point as the stroke's start.
     */
    public void pixtuochdown(float inx,float iny,boolean apdungmaudang) {
        if(rendertrongkhungve ) {
            diemve.set(inx, iny);

            if(apdungmaudang) vecham(diemve);

            diemvetruoc.set(diemve.x,diemve.y);
        }
    }

    /**
     * Ends a stroke and resets both points to (0,0), so the next stroke must begin with
     * pixtuochdown.
     */
    public void pixtuochup(float x,float y,boolean apdungmaudang) {
        if(rendertrongkhungve ) {
            diemve.set(x, y);
            if (apdungmaudang) vecham(diemve);

            diemvetruoc.set(0,0);

            diemve.set(0,0);
        }
    }

    public void pixtuochdrag(float x,float y) {
        if(rendertrongkhungve ) {

            diemve.set(x, y);

            veDuong( diemvetruoc, diemve);

            diemvetruoc.set(diemve.x,diemve.y);
        }

    }
    /**
     * Releases both buffers, the mask and sprite2's texture unless it is still the sticker's own, then leaves the stage. After this
     * call the object must not be drawn again.
     */
    public void Notcreatenewsticker(){
        sprite1.setRegion(buf1.getbuff().getRegion(), 0, 0 , w, h);//đưa ảnh vào sprite 1 bằng 0->0 và kích thước ảnh luôn

        buf1.dispose();
        buf2.dispose();
        pixveStickercoban.dispose();

        if(sprite2.getTexture()!=null && sprite2.getTexture()!=mysticker.Gettext().anhsticker.getSprite().getTexture())  sprite2.getTexture().dispose();

        remove();//xóa khỏi stage để nó xóa khỏi inputprosesser
    }

    /**
     * Ends the session like Notcreatenewsticker but hands sprite2, the last masked result, to the
     * caller instead of disposing its texture.
     */
    public Sprite Createnewsticker(){
        sprite1.setRegion(buf1.getbuff().getRegion(), 0, 0 , w, h);//đưa ảnh vào sprite 1 bằng 0->0 và kích thước ảnh luôn

        buf1.dispose();
        buf2.dispose();
        pixveStickercoban.dispose();

        remove();//xóa khỏi stage để nó xóa khỏi inputprosesser
        return sprite2;
    }
    public void Batdauve(float mx, float my, int vpw, int vph, Mysticker mysti, Rectangle rec){
        recdraw = rec;
        this.mysticker = mysti;

        // Scale is first taken as 1/NhomanhSticker.Wim and then adjusted, so w and h are computed
        // here only to decide the adjustment.
        tylescale = 1/NhomanhSticker.Wim;
        w = (int) ((rec.getWidth())*tylescale);
        h = (int) ((rec.getHeight())*tylescale);

        // keep the drawing size between a quarter and half of Config.Maxsize
        float maxscale = Math.max(w,h);
        // For a maximum size M, a larger side of 3M/4 gives a factor (M/2)/(3M/4) = 2/3, bringing
        // it down to M/2; a side of M/8 is doubled up to M/4.
        if(maxscale>=Config.Maxsize/2f){
            tylescale =tylescale*(Config.Maxsize/2f/Math.max(w,h));

        }else
        if(maxscale<=(Config.Maxsize/4f)){
            tylescale =tylescale*(Config.Maxsize/4f/Math.max(w,h));

        }

        // xv and yv are the anchor point passed in; draw offsets sprite1 by the rectangle's
        // distance from it, converted to buffer pixels.
        xv = mx;
        yv = my;

        wv = (int) (vpw*tylescale);
        hv = (int) (vph*tylescale);

        // Recomputed with the adjusted scale; these values size the mask and both buffers.
        w = (int) ((rec.getWidth())*tylescale);
        h = (int) ((rec.getHeight())*tylescale);

        // The mask matches the buffer size, so mask pixels line up with buffer pixels. With
        // blending None, brush pixels, alpha included, overwrite the black fill instead of mixing
        // with it.
        pixveStickercoban = new PixveStickercoban(new Pixmap(w, h, Pixmap.Format.RGBA8888),1);
        pixveStickercoban.getPix().setBlending(Pixmap.Blending.None);

        // sprite2 starts on the sticker's own texture; Notcreatenewsticker compares against that
        // texture so it is never disposed there.
        sprite2.setTexture(mysti.Gettext().anhsticker.getSprite().getTexture());
        sprite2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sprite2.setSize(mysticker.Gettext().anhsticker.getSprite().getTexture().getWidth(), mysticker.Gettext().anhsticker.getSprite().getTexture().getHeight());

        sprite1.setTexture(mysti.Gettext().anhsticker.getSprite().getTexture());
        sprite1.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sprite1.setSize(mysticker.Gettext().anhsticker.getSprite().getTexture().getWidth(), mysticker.Gettext().anhsticker.getSprite().getTexture().getHeight());


        // sprite shows the mask texture; update refreshes its region each frame.
        sprite.setTexture(pixveStickercoban.getTexture());
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sprite.setSize(pixveStickercoban.getTexture().getWidth(), pixveStickercoban.getTexture().getHeight());
        setSize(w, h);
        setPosition(rec.getX() , rec.getY() );
        setOrigin(mysti.getOriginX(), mysti.getOriginY());//so với position luôn ko cần tính
        setScale(1f /tylescale);

        // The sticker's adjustment and blend settings are copied, so the first-pass render into
        // buf1 reproduces how the sticker looks.
        dkmausac = mysti.Gettext().Getsticker().dkmausac;
        hue = mysti.Gettext().Getsticker().hue;
        contra = mysti.Gettext().Getsticker().contra;
        bright = mysti.Gettext().Getsticker().bright;
        color = mysti.Gettext().Getsticker().color;
        dkpixel = mysti.Gettext().Getsticker().dkpixel;
        dkposter = mysti.Gettext().Getsticker().dkposter;
        dkinvert = mysti.Gettext().Getsticker().dkinvert;
        dkgrayscale = mysti.Gettext().Getsticker().dkgrayscale;
        sosha = mysti.Gettext().Getsticker().sosha;
        datshahayko = mysti.Gettext().Getsticker().datshahayko;
        setColor(mysti.Gettext().Getsticker().getColor());

        buf1 = new Monoframe(w,h,false);
        buf2 = new Monoframe(w,h,true);

        // hienduongve false makes the next draw run the one-time render into buf1.
        hienduongve = false;
        rendertrongkhungve = true;


    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The stage batch is ended because the shared ASManager batch renders into framebuffers
        // meanwhile; it is begun again at the end so the caller's drawing continues.
        batch.end();
        if(rendertrongkhungve) {
            batch.begin();

            batch.setShader(null);

            // One-time pass: renders the sticker, with its color adjustments, into buf1 and points
            // sprite1 at the result.
            if (!hienduongve) {//tạo texture lần đầu tiên
                ASManager.getInstance().spritebatch.setBlendFunctionSeparate(GL20.GL_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA,  GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);

            ASManager.getInstance().spritebatch.setBlendFunction(GL20.GL_ONE,GL20.GL_ONE_MINUS_SRC_ALPHA);
                // The buffer size is given to ASManager before the shared batch begins drawing
                // into the w×h buffer.
                resizeBatch(w, h);
                ASManager.getInstance().spritebatch.begin();
                if (datshahayko) {
                    ASManager.getInstance().spritebatch.setShader(shadersauve);

                    Setallesh(dkmausac, hue, contra, bright, color);
                    Setvaluehonhop(dkposter, dkpixel, dkinvert, dkgrayscale);
                    if (dkpixel > -99f) {///chi dùng pixel
                        shadersauve.setUniformf("tylecaotrenrong", sprite1.getHeight() / (float) sprite1.getWidth());
                    }
                }
                buf1.getbuff().getbufer().begin();
                Gdx.gl.glClearColor(0, 0, 0, 0);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                ASManager.getInstance().spritebatch.setColor(new Color(getColor().r, getColor().g, getColor().b, 1));

                // sprite1 is centered on the wv×hv viewport, then shifted by the rectangle's
                // offset from (xv, yv) in buffer pixels, and rotated about the texture centre. Its
                // scale is the sticker's scale divided by the actor's 1/tylescale; for example,
                // sticker scale 1 and tylescale 2 draw at scale 2.
                ASManager.getInstance().spritebatch.draw(sprite1, (wv - sprite1.getWidth()) / 2f - (recdraw.getX() -xv) *tylescale , (hv - sprite1.getHeight()) / 2f - (recdraw.getY() - yv ) * tylescale, sprite1.getTexture().getWidth()/2, sprite1.getTexture().getHeight()/2
                        , sprite1.getTexture().getWidth(), sprite1.getTexture().getHeight(), mysticker.Gettext().getScaleX()/getScaleX(), mysticker.Gettext().getScaleY()/getScaleY(),  mysticker.Gettext().getRotation());
                // Flushing before the framebuffer ends makes the queued draw land inside buf1
                // rather than on screen.
                ASManager.getInstance().spritebatch.flush();

                buf1.getbuff().getbufer().end();
                ASManager.getInstance().spritebatch.end();

                // A negative height with y at h flips the region vertically, so buf1's contents
                // are read the right way up.
                sprite1.setRegion(buf1.getbuff().getRegion(), 0, h, w,- h);

            sprite1.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            hienduongve = true;


            } else {
                // While this flag is set, every later frame blends buf1's texture through the draw
                // shader (mask on unit 1) into buf2. sprite2 then points at the result, which is
                // what Createnewsticker returns.
                if(taotextuecuoicungchostickermoi){

                    resizeBatch(w, h);
                    ASManager.getInstance().spritebatch.setBlendFunctionSeparate(GL20.GL_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA,  GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);

                    ASManager.getInstance().spritebatch.setBlendFunction(GL20.GL_ONE,GL20.GL_ONE_MINUS_SRC_ALPHA);


                    ASManager.getInstance().spritebatch.begin();
                    ASManager.getInstance().spritebatch.setShader(shader);

                    buf2.getbuff().getbufer().begin();
                    Gdx.gl.glClearColor(0, 0, 0, 0);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                    ASManager.getInstance().spritebatch.setColor(Color.WHITE);

                    ASManager.getInstance().spritebatch.draw(sprite1.getTexture(), 0, 0,w,h);
                    ASManager.getInstance().spritebatch.flush();

                    buf2.getbuff().getbufer().end();
                    ASManager.getInstance().spritebatch.end();
                    ASManager.getInstance().spritebatch.setShader(null);

                    sprite2.setRegion(buf2.getbuff().getRegion(), 0, 0, w, h);

                    sprite2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    hienduongve = true;
                }



                // Uploads strokes made since the last frame to the mask texture before the preview
                // samples it.
                update(rendertrongkhungve);

                // The preview uses the same masking shader on the stage batch, so the screen
                // matches what buf2 receives.
                batch.setShader(shader);

                drawForeground(batch);
            }
            // Default alpha blending is restored for later actors; the outer reset below also
            // covers the path where nothing was rendered.
            batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

            batch.end();
        }
        batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        batch.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        batch.begin();

        batch.setShader(null);
    }
    private void drawForeground(Batch spriteBatch){
        // The tint stays white but takes the actor's alpha, so fading the actor fades the preview.
        colorforforground.a = getColor().a;
        spriteBatch.setColor(colorforforground);

        spriteBatch.draw(sprite1, getX() , getY() ,   getOriginX(), getOriginY(), getWidth() , getHeight(), getScaleX(), getScaleY(), getRotation());
    }
    public void dispose() {

        Notcreatenewsticker();
    }

    public void vecham(Vector2  diem){
        pixveStickercoban.vecham(diem);
    }
    public void veDuong(Vector2  diem,Vector2  diem2){
        pixveStickercoban.veDuong(diem,diem2);
    }
    public void update(boolean boo) {
        if(boo) {
            pixveStickercoban.update();
            sprite.setRegion(pixveStickercoban.getTexture());
            sprite.getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
            sprite.flip(false,true);
        }
    }
    public  void setsizebut(int size){
        pixveStickercoban.setsize(size);
    }
    public  void setmaubut(float mr,float mg,float mb,float trongsuot){
        pixveStickercoban.setmau(mr,mg,mb,trongsuot);
    }

    private void Setevaluesh(float contra,float bright,float color){shadersauve.setUniformf("ccc", contra);shadersauve.setUniformf("bbb", bright);shadersauve.setUniformf("ddd", color);}
    private void Setvaluehonhop(float poster,float pixel,float invert,float grayscale){

        shadersauve.setUniformf("dkposter", poster );shadersauve.setUniformf("dkpixel", pixel);shadersauve.setUniformf("dkinvert", invert);shadersauve.setUniformf("dkgrayscale", grayscale);

    }
    private void Setesh(float dokhacmau,float hue){shadersauve.setUniformf("dkmausac", dokhacmau);shadersauve.setUniformf("aaa", hue);}
    private void Setallesh(float dokhacmau,float hue,float contra,float bright,float color){Setesh(dokhacmau,hue);Setevaluesh(contra,bright,color);}



    /**
     * CPU-side brush mask. Drawing edits the pixmap and sets cove, and update uploads the pixmap
     * to the texture only when cove is set.
     */
    public static class PixveStickercoban implements Disposable {
        private int w,h,sizebut=50;


        /**
         * maunen is the opaque black used to clear the mask; mauve is the brush colour applied to
         * the pixmap.
         */
        private Color maunen =  new Color(0f,0f,0f,1f) , mauve=new Color(0f,0f,0f,0f);


        private Texture texture;
        private Pixmap pixmap;
        private boolean cove;
        /**
         * cochamno is the texture unit the mask texture is bound to. Unit 0 is made active again
         * afterward, so later binds elsewhere do not replace the mask.
         */
        public PixveStickercoban(Pixmap pix,int cochamno) {
            super();
            this.w = pix.getWidth();
            this.h = pix.getHeight();
            this.pixmap = pix;

            texture = new Texture(pix, Pixmap.Format.RGBA8888, false);
            cove=false;

            // Clearing sets cove, so the first update uploads the black fill.
            clearpix1();

            this.texture.bind(cochamno);
            Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
        }


        public Texture getTexture() {
            return texture;
        }
        public Pixmap getPix() {
            return pixmap;
        }
        /**
         * Uploading only when cove is set skips a full pixmap transfer on frames without new
         * strokes.
         */
        public void update() {
            if(cove) {
                this.texture.draw(pixmap, 0, 0);
                texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
                cove=false;
            }
        }
        public void clearpix1() {


            pixmap.setColor(maunen);
            pixmap.fill();

            pixmap.setColor(mauve);
            cove=true;


        }

        private void vediem(Vector2 center,int r){

            pixmap.fillCircle((int)center.x, (int)center.y, r);

        }
        public void vecham(Vector2  diem){
            vediem( diem,sizebut);

                cove=true;

        }

        public void veDuong(Vector2  diem1,Vector2  diem2){
            // Step along the line. For example, with sizebut 50 and points 100 px apart, the step
            // is 50/800 = 0.0625, giving 16 circles. When the points coincide the step is infinite
            // and one circle is drawn.
            float schiaduongy = sizebut / (diem2.dst(diem1) * 8f);

            for (float a = 0; a < 1; a = a + schiaduongy) {
                vediem(diem1.cpy().lerp(diem2, a), sizebut);
            }

                // The loop stops before a reaches 1, so the end point is stamped separately to
                // make the stroke reach it.
                vediem(diem2, sizebut);

            cove = true;


        }
        public  void setsize(int size){
            sizebut = size;
        }
        public  void setmau(float mr,float mg,float mb,float trongsuot){
            mauve.a =trongsuot;
            pixmap.setColor(mauve);

        }

        @Override
        public void dispose() {
            disposepix();
            disposetext();

        }
        /**
         * A null pixmap is reported with a stack trace instead of stopping dispose, so disposetext
         * still runs.
         */
        public void disposepix () {
            try {
                pixmap.dispose();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        public void disposetext () {
            try {
                texture.dispose();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }





    }
}
