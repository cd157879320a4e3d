/*
 * Renders a sticker into an off-screen buffer, blurs that image in up to two shader passes, and
 * then draws the result as a scaled actor on later frames. Batdauve must run first: it sizes the
 * buffer, positions and scales the actor, and copies color and effect settings from the given
 * Mysticker. draw ends the caller's batch and runs the buffer passes on the shared ASManager
 * spritebatch only while hienduongve is false. It then reopens the caller's batch with default
 * blending before returning. Createnewsticker or Notcreatenewsticker end the session by freeing
 * the buffer and removing the actor.
 */
package photo.smile.comic.dragonz.lopsticker.phusticker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.Viewport;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.MathA;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Dupframe;

public class Blursticker extends Image {
    private Dupframe buf;
    private Vector2 vitrimoi = new Vector2();
    /**
     * Sent to the blur shader as blurSize in the constructor and in each pass; setkieublur
     * replaces it.
     */
    private int blur = 5;

    private Mysticker mysticker;

    private Sprite sprite, sprite2;
    private Viewport vp;
    // trong khung vẽ
    private boolean rendertrongkhungve = true, hienduongve = false;
    /**
     * tylemorong makes the buffer 1.2 times the sticker box, a 10% margin on each side of the
     * centred sticker; tylescale is set in Batdauve and undone on screen by setScale.
     */
    private float tylescale = 1f, tylemorong = 1.2f;// scale sticker
    private int channel = 1;

    private int width, height;
    private float alpha = 1;

    // set shaders
    private ShaderProgram shadersauve;// shaders hinh anh
    /**
     * Choose which passes draw runs; by default only the horizontal one.
     */
    private boolean blurngang = true, blurdoc = false;
    public float dkmausac = 0f;          // Điều kiện màu sắc
    public float hue = 0f;
    public float contra = 1f;
    public float bright = 0f;
    public float color = 0f;
    /**
     * The -200 defaults sit below the -99 test in draw; Batdauve overwrites all of these effect
     * fields from the sticker.
     */
    public float dkpixel = -200f;
    public float dkposter = -200f;
    public float dkinvert = -200f;
    public float dkgrayscale = -200f;
    public int sosha = 0;
    public boolean datshahayko = true;
    private float x, y; // toa do sticker


    private final ShaderProgram shader;

    public Blursticker(Sprite sprite, Viewport vp) {
        super(sprite);
        // Both sprites start on the given texture; Batdauve later points both at the sticker's own
        // texture.
        this.sprite = new Sprite(sprite.getTexture());
        this.vp = vp;

        this.sprite2 = new Sprite(sprite.getTexture());


        shadersauve = ASManager.getInstance().frsticker;// shaders hinh anh

        shader = ASManager.getInstance().frblur;
        // Uniforms can only be set while the program is bound, hence begin and end around them;
        // texture unit 0 holds the image and unit 1 the mask.
        shader.begin();
        {
            shader.setUniformf("texelWidthOffset", 0f);
            shader.setUniformf("texelHeightOffset", 0f);
            shader.setUniformf("ak", alpha);
            shader.setUniformi("blurSize", blur);
            shader.setUniformi("u_texture", 0); // GL_TEXTURE0
            shader.setUniformi("u_mask", 1);
        }
        shader.end();


    }
    //------------------------------------------------   BLUR    -----------------------------------------------------//

    void resizeBatch(int xxx, int yyy) {
        // Drawing into the buffer uses coordinates from 0 to width and 0 to height, and this call
        // is given those buffer sizes.
        ASManager.getInstance().resizeBatchforbuffer(xxx, yyy);
    }


    /**
     * Precondition for every other method: buf is null until this runs. The buffer's width *
     * tylescale equals w * tylemorong, so setScale(tylescale) restores the enlarged size. With
     * w=1000, h=500, lonnhat=600: tylescale = 1200/600 = 2, buffer 600x300. With w=400, h=200,
     * lonnhat=1000: tylescale = 480/1000 = 0.48, buffer 1000x500.
     */
    public void Batdauve(float x, float y, int w, int h, Mysticker mysticker, int lonnhat) {

        tylescale = Math.max(w, h) * tylemorong / (float) lonnhat;

        vitrimoi = new Vector2(x, y);// thay doi duong cheo de giu diem giua lai
        // Centre of the w by h box; with an odd int w such as 401 the half is 200, not 200.5.
        Vector2 vikhungtren = new Vector2(w / 2 + x, h / 2 + y);

        vitrimoi = MathA.scalediembangdiem(vitrimoi, vikhungtren, tylemorong);


        // The larger side always comes out at lonnhat: max(w,h)*1.2 divided by
        // max(w,h)*1.2/lonnhat, then truncated by the int cast.
        width = (int) (w * tylemorong / tylescale);
        height = (int) (h * tylemorong / tylescale);

        this.x = x;
        this.y = y;
        this.mysticker = mysticker;
        sprite2.setTexture(mysticker.Gettext().anhsticker.getSprite().getTexture());
        sprite2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sprite2.setSize(mysticker.Gettext().anhsticker.getSprite().getTexture().getWidth(), mysticker.Gettext().anhsticker.getSprite().getTexture().getHeight());

        sprite.setTexture(mysticker.Gettext().anhsticker.getSprite().getTexture());
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sprite.setSize(mysticker.Gettext().anhsticker.getSprite().getTexture().getWidth(), mysticker.Gettext().anhsticker.getSprite().getTexture().getHeight());


        this.setSize(width, height);
        setPosition(vitrimoi.x, vitrimoi.y);
        this.setOrigin(mysticker.getOriginX(), mysticker.getOriginY());

        // Effect settings are copied once here, so later edits on the source sticker are not seen
        // until Batdauve runs again.
        dkmausac = mysticker.Gettext().Getsticker().dkmausac;
        hue = mysticker.Gettext().Getsticker().hue;
        contra = mysticker.Gettext().Getsticker().contra;
        bright = mysticker.Gettext().Getsticker().bright;
        color = mysticker.Gettext().Getsticker().color;
        dkpixel = mysticker.Gettext().Getsticker().dkpixel;
        dkposter = mysticker.Gettext().Getsticker().dkposter;
        dkinvert = mysticker.Gettext().Getsticker().dkinvert;
        dkgrayscale = mysticker.Gettext().Getsticker().dkgrayscale;
        sosha = mysticker.Gettext().Getsticker().sosha;
        datshahayko = mysticker.Gettext().Getsticker().datshahayko;


        // The actor color later tints the sticker while it is drawn into the buffer, and its alpha
        // is applied when the result is drawn.
        this.setColor(mysticker.Gettext().Getsticker().getColor());


        setScale(tylescale);
        buf = new Dupframe(width, height, true);
        // Clearing hienduongve makes the next draw rebuild the buffer with the new size and
        // settings.
        hienduongve = false;
        rendertrongkhungve = true;


    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // The caller's batch is ended because the passes below draw through ASManager's
        // spritebatch into the buffer; it is begun again at the end of this method.
        batch.end(); // Kết thúc Group batch để tắt shader Viewport

        if (rendertrongkhungve) {

            batch.begin(); // Bắt đầu vẽ đường viền Actor


            batch.setShader(null);

            if (!hienduongve) {

                ASManager.getInstance().spritebatch.setBlendFunctionSeparate(
                        GL20.GL_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA,GL20.GL_ONE,GL20.GL_ONE_MINUS_SRC_ALPHA // Alpha của FBO cũng cộng dồn

                );

                ASManager.getInstance().spritebatch.setBlendFunction( GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);


                resizeBatch(width, height);

                ASManager.getInstance().spritebatch.begin();
                if (datshahayko) {

                    // setShader comes after begin, so the uniforms set next go to the bound
                    // shadersauve program.
                    ASManager.getInstance().spritebatch.setShader(shadersauve);// set shaders

                    Setallesh(dkmausac, hue, contra, bright, color);
                    Setvaluehonhop(dkposter, dkpixel, dkinvert, dkgrayscale);

                    // The height-to-width ratio is sent only once pixel mode is above -99; a 512
                    // by 1024 texture gives 0.5.
                    if (dkpixel > -99f) {

                        shadersauve.setUniformf("tylecaotrenrong", sprite2.getHeight() / sprite2.getWidth());


                    }
                } else {
                    ASManager.getInstance().spritebatch.setShader(null);
                }



                    // Clearing to transparent black leaves the margin around the sticker fully
                    // transparent in the buffer.
                    buf.getluanphien1va2debuftaotexture().getbufer().begin();

                    Gdx.gl.glClearColor(0, 0, 0, 0f);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


                    // Tint at full alpha, so the actor's opacity is applied once, in
                    // drawForeground, rather than baked into the buffer.
                    ASManager.getInstance().spritebatch.setColor(new Color(getColor().r, getColor().g, getColor().b, 1f));// khong bi shaders tac dong
                    // Centres the sprite in the buffer: a buffer width of 600 and a texture width
                    // of 400 give x = 100. The sticker's scale is divided by tylescale, so scale 1
                    // with tylescale 2 draws at 0.5, and setScale(2) restores it on screen.
                    ASManager.getInstance().spritebatch.draw(sprite, (width - sprite.getWidth()) / 2, (height - sprite.getHeight()) / 2, mysticker.Gettext().Getsticker().getWidth()/2, mysticker.Gettext().Getsticker().getHeight()/2,
                            sprite.getWidth(), sprite.getHeight(), mysticker.Gettext().getScaleX() / tylescale, mysticker.Gettext().getScaleY() / tylescale, mysticker.Gettext().getRotation());

                    // Flushing before the buffer ends makes the queued vertices land in the buffer
                    // rather than on the screen.
                    ASManager.getInstance().spritebatch.flush();

                    buf.getluanphien1va2debuftaotexturetoend().getbufer().end();

                ASManager.getInstance().spritebatch.end();// giai phong tat ca no ve truoc

                // A region starting at y = height with a negative height flips the buffer image
                // vertically.
                sprite2.setRegion(buf.getluanphien1va2debuftaotexturetoend().getRegion(), 0, height, width, -height);// do fbo nguoc
                sprite2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


                if (blurngang) {

                    ASManager.getInstance().spritebatch.setBlendFunctionSeparate(
                            GL20.GL_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA,GL20.GL_ONE,GL20.GL_ONE_MINUS_SRC_ALPHA // Alpha của FBO cũng cộng dồn

                    );

                    ASManager.getInstance().spritebatch.setBlendFunction( GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);

                        ASManager.getInstance().spritebatch.begin();

                        ASManager.getInstance().spritebatch.setShader(shader);// set shaders

                        // One texel step along x: with width 600 the shader steps 1/600 in texture
                        // coordinates, and the y step is zero.
                        shader.setUniformf("texelWidthOffset", 1.0f / width);
                        shader.setUniformf("texelHeightOffset", 0.0f / height);
                        // blur theo chiêu ngang
                        shader.setUniformi("chch", channel);
                        shader.setUniformi("tyle", 0);
                        shader.setUniformf("ak", alpha);
                        shader.setUniformi("blurSize", blur);


                        // bat dau vẽ
                        //  chieu ngang
                        buf.getluanphien1va2debuftaotexture().getbufer().begin();


                        Gdx.gl.glClearColor(0, 0, 0, 0f);


                        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                        ASManager.getInstance().spritebatch.setColor(Color.WHITE);// để khỏi bị lỗi khoi bat shaders no van con shaders ben ngoai

                        // With blurdoc set, the quad is drawn from y = height with negative
                        // height, upside down, and the region after the pass is taken flipped as
                        // well; otherwise both are upright.
                        if (blurdoc)
                            ASManager.getInstance().spritebatch.draw(sprite2.getTexture(), 0, height, width, -height);// do buffer bi nguoc
                        else
                            ASManager.getInstance().spritebatch.draw(sprite2.getTexture(), 0, 0, width, height);

                        ASManager.getInstance().spritebatch.flush();


                        buf.getluanphien1va2debuftaotexturetoend().getbufer().end();


                    ASManager.getInstance().spritebatch.end();

                    // chiêu ngang
                    if (blurdoc)
                        sprite2.setRegion(buf.getluanphien1va2debuftaotexturetoend().getRegion(), 0, height, width, -height);
                    else
                        sprite2.setRegion(buf.getluanphien1va2debuftaotexturetoend().getRegion(), 0, 0, width, height);

                    sprite2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

                }
                // This pass reads sprite2's texture, which holds the horizontal result when that
                // pass ran, otherwise the first render.
                if (blurdoc) {
                    ASManager.getInstance().spritebatch.setBlendFunctionSeparate(
                            GL20.GL_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA,GL20.GL_ONE,GL20.GL_ONE_MINUS_SRC_ALPHA // Alpha của FBO cũng cộng dồn

                    );

                    ASManager.getInstance().spritebatch.setBlendFunction( GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);

                        ASManager.getInstance().spritebatch.begin();

                        ASManager.getInstance().spritebatch.setShader(shader);// set shaders

                        shader.setUniformf("texelWidthOffset", 0.0f / width);
                        // Steps one texel along y only, for example 1/300 for a height of 300.
                        shader.setUniformf("texelHeightOffset", 1.0f / height);
                        // blur theo chiều dọc
                        shader.setUniformi("chch", channel);
                        shader.setUniformi("tyle", 0);
                        shader.setUniformf("ak", alpha);
                        shader.setUniformi("blurSize", blur);


                        // bat dau vẽ
                        //  chieu doc
                        buf.getluanphien1va2debuftaotexture().getbufer().begin();


                        Gdx.gl.glClearColor(0, 0, 0, 0f);

                        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                        ASManager.getInstance().spritebatch.setColor(Color.WHITE);
                        ASManager.getInstance().spritebatch.draw(sprite2.getTexture(), 0, 0, width, height);

                        ASManager.getInstance().spritebatch.flush();


                        buf.getluanphien1va2debuftaotexturetoend().getbufer().end();

                    ASManager.getInstance().spritebatch.end();


                    sprite2.setRegion(buf.getluanphien1va2debuftaotexturetoend().getRegion(), 0, 0, width, height);
                    sprite2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


                }
                // Set after all passes so that later frames take the plain draw below; Batdauve
                // and setkieublur clear it to force a rebuild.
                hienduongve = true;

            } else {
                // Chỉ vẽ: Đây là bước nhẹ nhất trong game
                batch.setShader(null);

                // 1. Dùng công thức Alpha chuẩn thay vì One-One
                batch.setBlendFunctionSeparate(
                        GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA,
                        GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA
                );

// 2. Reset lại Blend Function để chắc chắn không bị dính logic của Buffer

                batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                // sosha picks the blend: 2 gives src*dst plus dst*(1-srcAlpha), 3 multiplies
                // source by destination and scales destination by one minus the constant color, 4
                // adds the sticker on top, and any other value uses normal alpha blending.
                if(sosha==2){
                    batch.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ONE_MINUS_SRC_ALPHA);// nang dam
                }else if(sosha==3){
                    batch.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ONE_MINUS_CONSTANT_COLOR);// nhat mau
                }else if(sosha==4){
                    batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
                }else{
                    batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

                }


                drawForeground(batch);
            }
            batch.end(); // kết thúc vẽ duonng vien
        }
        // Default alpha blending and no shader are restored and the batch is reopened, since the
        // parent drawing this actor expects a begun batch.
        batch.setBlendFunctionSeparate(
                GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA,
                GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA

        );
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);


        batch.begin(); // Bắt đầu vẽ đường viền Actor


        batch.setShader(null);


    }

    private void drawForeground(Batch batch) {
        //----------------------------------------------------------------------------sticker lam mo----------------------------------------------------------------------------//

            batch.setColor(Color.WHITE.r,Color.WHITE.g,Color.WHITE.b, getColor().a);

        // Drawn with the actor's own position, origin, size, scale and rotation, so with
        // setScale(tylescale) the buffer-sized image covers the enlarged sticker area.
        batch.draw(sprite2, getX(), getY(),
                getOriginX(),
                getOriginY(),
                getWidth(),
                getHeight(),
                getScaleX(),
                getScaleY(),
                getRotation());


    }


    public Sprite Createnewsticker() {

        // sprite is pointed at the buffer's color texture before the buffer is freed; sprite2,
        // which is returned, holds the image last produced by draw.
        sprite.setTexture(buf.getluanphien1va2debuftaotexture().getbufer().getColorBufferTexture());



        buf.dispose(); // giải phóng tài nguyên


        if (sprite.getTexture() != null)
            sprite.getTexture().dispose();

        remove();
        return sprite2;
    }

    public void Notcreatenewsticker() {
        sprite.setTexture(buf.getluanphien1va2debuftaotexture().getbufer().getColorBufferTexture());



        buf.dispose(); // giải phóng tài nguyên


        if (sprite.getTexture() != null)
            sprite.getTexture().dispose();

        // The source sticker's texture is skipped so that sticker can still use it.
        if (sprite2.getTexture() != null && sprite2.getTexture() != mysticker.Gettext().anhsticker.getSprite().getTexture())
            sprite2.getTexture().dispose();
        remove();


    }

    //----------------------------------------------------------------------------blur----------------------------------------------------------------------------//


    public void setkieublur(boolean blurdclr, boolean blurngangg, int bll) {
        // Clearing hienduongve makes the next draw redo the passes with these settings.
        blurdoc = blurdclr;
        blurngang = blurngangg;
        blur = bll;
        hienduongve = false;


    }

    //------------------------------------------------------------shaders-----------------------------------------------------//
    private void Setevaluesh(float ccc, float bbb, float ddd) {
        // These set uniforms on shadersauve, so they must run while it is bound to the
        // spritebatch, as they do in draw after setShader.
        shadersauve.setUniformf("ccc", ccc); // độ tương phản
        shadersauve.setUniformf("bbb", bbb);//độ sáng
        shadersauve.setUniformf("ddd", ddd);//màu


    }

    private void Setvaluehonhop(float dkposter, float dkpixel, float dkinvert, float dkgrayscale) {


        shadersauve.setUniformf("dkposter", dkposter);
        shadersauve.setUniformf("dkpixel", dkpixel);
        shadersauve.setUniformf("dkinvert", dkinvert);
        shadersauve.setUniformf("dkgrayscale", dkgrayscale);


    }

    private void Setesh(float dkmausac, float aaa) {
        shadersauve.setUniformf("dkmausac", dkmausac); // Gán giá trị màu sắc
        shadersauve.setUniformf("aaa", aaa);//sắc độ (hue)

    }

    private void Setallesh(float dkmausac, float aaa, float ccc, float bbb, float ddd) {
        // Color condition and hue first, then contrast, brightness and color; all of them go to
        // shadersauve.
        Setesh(dkmausac, aaa);
        Setevaluesh(ccc, bbb, ddd);

    }

    public void dispose() {
        // Disposing discards the result: it frees the buffer and removes the actor without
        // returning a sprite.
        Notcreatenewsticker();
    }


}
