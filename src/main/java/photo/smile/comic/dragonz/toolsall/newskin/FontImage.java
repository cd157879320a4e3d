/*
 * A scene2d Label whose font can be swapped at run time through the shared ASManager asset holder,
 * and which picks a blend mode on each draw. The four font-swap methods follow the same order.
 * They dispose the current font, queue a new one and block on INSTANCE_TEXT.finishLoading. They
 * then read the font back with getfont, switch its texture to linear filtering and hand the style
 * back to setStyle. setSizedacbiet measures the text and pads the actor, datvitri centres it on a
 * point, and setscaletyle scales the parent from the resulting width, so those calls are meant to
 * run in that order after the text or font changes.
 */
package photo.smile.comic.dragonz.toolsall.newskin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public class FontImage extends Label {
    /**
     * Same object the Label stores as its style, so changes made through getStyle().font in the
     * font-swap methods are visible here as well.
     */
    public Mylabelstyle style;
    /**
     * Only read in draw, and only when sosha is not 2, 3 or 4; it is set through
     * Setshaderochedodacbietkhidattrongframebuffer.
     */
    public boolean dieuchinhshaderochedodacbiet = false;
    private GlyphLayout thunghiemnay; // de biet do dai cua van ban
    /**
     * Any value other than 2, 3 or 4, including the default 0, falls through to the ordinary
     * alpha-blending branch.
     */
    public int sosha = 0; // blend mode selector used in draw(): 2, 3, 4 pick special blend functions

    public FontImage(String text, Mylabelstyle style) {
        super(text, style);
        this.style = style;
        // Built against the font in place at construction; setSizedacbiet re-measures it with the
        // current font and text, so the initial "ABC" content is overwritten before it is used for
        // sizing.
        thunghiemnay = new GlyphLayout(getStyle().font, "ABC");

    }

    /**
     * Loads font s and installs it on this label. The load step and the getfont step are each
     * tried up to three times, and a third failure propagates out of the method. The finishLoading
     * step is also tried three times, but after the third failure it prints the stack trace,
     * sleeps 200 ms and carries on to getfont. The Gdx.app.error loops write the numbers 0 to 29
     * or 0 to 49 under the tag "value" between steps.
     */
    public void changefont( String s) {

        // The old font is disposed before the new one is loaded, and the label's style still
        // references it until setStyle runs at the end.
        ASManager.getInstance().aset.disposefont(); for (int i = 0; i < 30; i++) { Gdx.app.error("value", i+"");}

        try {
            ASManager.getInstance().aset.loadfont(s);
        } catch (Throwable t) {
            for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

            try {
                ASManager.getInstance().aset.loadfont(s);
            } catch (Throwable t2) {
                for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                ASManager.getInstance().aset.loadfont(s);

            }
        }


        for (int i = 0; i < 30; i++) { Gdx.app.error("value", i+"");}

        try {
            // Blocks until everything queued in INSTANCE_TEXT, including the font queued above,
            // has loaded, so getfont below can return it.
            ASManager.getInstance().aset.INSTANCE_TEXT.finishLoading();
        } catch (Throwable t) {
            try {
                for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                ASManager.getInstance().aset.INSTANCE_TEXT.finishLoading();
            } catch (Throwable t2) {
                try {
                    for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                    ASManager.getInstance().aset.INSTANCE_TEXT.finishLoading();
                } catch (Throwable t3) {
                    t3.printStackTrace();
                    try {
                        // An interrupt during this pause is rethrown unchecked, which ends the
                        // swap before the style is updated.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

        try {
             getStyle().font = ASManager.getInstance().aset.getfont();
        } catch (Throwable t) {
            for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

            try {
                getStyle().font = ASManager.getInstance().aset.getfont();
            } catch (Throwable t2) {
                for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                getStyle().font = ASManager.getInstance().aset.getfont();
            }
        }
        // Linear filtering for both minification and magnification keeps the glyphs smooth when
        // the label or its parent is scaled, as setscaletyle does.
        getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        // Passing the same style back makes Label build a new font cache from the new font and
        // invalidate its layout; assigning style.font alone does not change what is drawn.
        setStyle(getStyle());
    }

    /**
     * Installs whatever font aset currently holds without disposing, loading or changing the
     * texture filter, so it only shows a different font if one was loaded beforehand.
     */
    public void changefontlounload() {
        getStyle().font = ASManager.getInstance().aset.getfont();

        setStyle(getStyle());
    }

    /**
     * Resizes the actor to the measured text plus 10 units of padding on each side horizontally
     * and 20 above and below; for example, text measuring 100 by 30 gives a size of 120 by 70.
     */
    public void setSizedacbiet() {
        thunghiemnay.setText(getStyle().font, getText());
        setSize(thunghiemnay.width+10*2, thunghiemnay.height+((20)*2));
    }

    /**
     * Places the actor so its centre lands on (i, i1) using the current size; with a size of 120
     * by 70, datvitri(0, 0) puts the lower-left corner at (-60, -35). Call it after setSizedacbiet
     * so the size is current.
     */
    public void datvitri(int i, int i1) {
        setPosition(-getWidth()/2+i, - getHeight()/2+i1);
    }

    /**
     * Scales the parent so this label's width covers 80 percent of Config.detectngang; with
     * detectngang 1000 and width 200 the scale is 4. The label needs a parent, and a width of zero
     * makes the float division non-finite.
     */
    public void setscaletyle() {

        getParent().setScale(((Config.detectngang)/getWidth())*0.8f);
    }

    /**
     * Same sequence as changefont, but the font is queued through loadfonttext.
     */
    public void changefonttext(String s) {

        ASManager.getInstance().aset.disposefont(); for (int i = 0; i < 30; i++) { Gdx.app.error("value", i+"");}

        try {
            ASManager.getInstance().aset.loadfonttext(s);
        } catch (Throwable t) {
            for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

            try {
                ASManager.getInstance().aset.loadfonttext(s);
            } catch (Throwable t2) {
                for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                ASManager.getInstance().aset.loadfonttext(s);

            }
        }


        for (int i = 0; i < 30; i++) { Gdx.app.error("value", i+"");}

        try {
            ASManager.getInstance().aset.INSTANCE_TEXT.finishLoading();
        } catch (Throwable t) {
            try {
                for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                ASManager.getInstance().aset.INSTANCE_TEXT.finishLoading();
            } catch (Throwable t2) {
                try {
                    for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                    ASManager.getInstance().aset.INSTANCE_TEXT.finishLoading();
                } catch (Throwable t3) {
                    t3.printStackTrace();
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

        try {
            getStyle().font = ASManager.getInstance().aset.getfont();
        } catch (Throwable t) {
            for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

            try {
                getStyle().font = ASManager.getInstance().aset.getfont();
            } catch (Throwable t2) {
                for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                getStyle().font = ASManager.getInstance().aset.getfont();
            }
        }
        getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        setStyle(getStyle());
    }

    /**
     * Same sequence as changefont, with aset.resetfont(b) doing the queuing and b passed through
     * unchanged.
     */
    public void resetfont(boolean b) {

        ASManager.getInstance().aset.disposefont(); for (int i = 0; i < 30; i++) { Gdx.app.error("value", i+"");}

        try {
            ASManager.getInstance().aset.resetfont(b);
        } catch (Throwable t) {
            for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

            try {
                ASManager.getInstance().aset.resetfont(b);
            } catch (Throwable t2) {
                for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                ASManager.getInstance().aset.resetfont(b);

            }
        }


        for (int i = 0; i < 30; i++) { Gdx.app.error("value", i+"");}

        try {
            ASManager.getInstance().aset.INSTANCE_TEXT.finishLoading();
        } catch (Throwable t) {
            try {
                for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                ASManager.getInstance().aset.INSTANCE_TEXT.finishLoading();
            } catch (Throwable t2) {
                try {
                    for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                    ASManager.getInstance().aset.INSTANCE_TEXT.finishLoading();
                } catch (Throwable t3) {
                    t3.printStackTrace();
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

        try {
            getStyle().font = ASManager.getInstance().aset.getfont();
        } catch (Throwable t) {
            for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

            try {
                getStyle().font = ASManager.getInstance().aset.getfont();
            } catch (Throwable t2) {
                for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                getStyle().font = ASManager.getInstance().aset.getfont();
            }
        }
        getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        setStyle(getStyle());

    }

    /**
     * Same sequence as changefont, with loadvien(vien) doing the queuing, so the result arrives as
     * a newly loaded font that replaces the current one.
     */
    public void changevien(int vien) {

        ASManager.getInstance().aset.disposefont(); for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

        try {
            ASManager.getInstance().aset.loadvien(vien);
        } catch (Throwable t) {
            for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

            try {
                ASManager.getInstance().aset.loadvien(vien);
            } catch (Throwable t2) {
                for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                ASManager.getInstance().aset.loadvien(vien);

            }
        }


        for (int i = 0; i < 30; i++) { Gdx.app.error("value", i+"");}

        try {
            ASManager.getInstance().aset.INSTANCE_TEXT.finishLoading();
        } catch (Throwable t) {
            try {
                for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                ASManager.getInstance().aset.INSTANCE_TEXT.finishLoading();
            } catch (Throwable t2) {
                try {
                    for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                    ASManager.getInstance().aset.INSTANCE_TEXT.finishLoading();
                } catch (Throwable t3) {
                    t3.printStackTrace();
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

        try {
            getStyle().font = ASManager.getInstance().aset.getfont();
        } catch (Throwable t) {
            for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

            try {
                getStyle().font = ASManager.getInstance().aset.getfont();
            } catch (Throwable t2) {
                for (int i = 0; i < 50; i++) { Gdx.app.error("value", i+"");}

                getStyle().font = ASManager.getInstance().aset.getfont();
            }
        }
        getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        setStyle(getStyle());

    }
    /**
     * Only affects the default branch of draw, and is picked up on the next draw call.
     */
    public void Setshaderochedodacbietkhidattrongframebuffer(boolean set) {
        dieuchinhshaderochedodacbiet = set;
    }
    /**
     * Sets a blend function on the batch, then draws the label. sosha 2 weights the text colour by
     * the destination colour, 3 pairs the destination colour with GL_ONE_MINUS_CONSTANT_COLOR, and
     * 4 adds the text on top of what is already there. The chosen function is not restored
     * afterwards, so later actors drawn with the same batch inherit it unless they set their own.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {

        if (sosha == 2) {
            batch.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ONE_MINUS_SRC_ALPHA);
        } else if (sosha == 3) {

            batch.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ONE_MINUS_CONSTANT_COLOR);
        } else if (sosha == 4) {
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        } else {

            // With the flag set, colour uses normal alpha blending while alpha uses ONE and
            // ONE_MINUS_SRC_ALPHA, because setBlendFunctionSeparate runs last and overrides the
            // line before. This stops alpha written into a framebuffer from being squared: a
            // half-transparent glyph on an empty target stores 0.5 rather than 0.25.
            if (dieuchinhshaderochedodacbiet) {
                batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
            } else {
                // setBlendFunction runs last here and leaves the same SRC_ALPHA and
                // ONE_MINUS_SRC_ALPHA factors on both colour and alpha.
                batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            }
        }
        super.draw(batch, parentAlpha);

    }
}
