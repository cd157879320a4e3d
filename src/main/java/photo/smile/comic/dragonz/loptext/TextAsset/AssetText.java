/*
 * Keeps a separate AssetManager for the text tool, holding the font atlas and a FreeType-generated
 * BitmapFont at size FONTSIZEFULLLOADING. The fields font, vien and stringnow remember the last
 * file, border width and glyph set. Each load method rebuilds the loader parameters from them,
 * changing one, and queues the font under its file name. Calls only queue work, so INSTANCE_TEXT
 * must finish loading before getfont. For example, loadvien(3) after
 * loadfont("font/Arimo-Regular.ttf") queues Arimo with border 3 and the same glyphs.
 */
package photo.smile.comic.dragonz.loptext.TextAsset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;

import photo.smile.comic.dragonz.lopsticker.StickerAsset.AssetSticker;
import photo.smile.comic.dragonz.loptext.Configedittext;

public class AssetText extends AssetSticker {

    public static int FONTSIZEFULLLOADING = 50;

    /**
     * Passed as fontParameters.characters, so a generated font holds glyphs only for these
     * characters. New text needs loadfonttext to regenerate it.
     */
    private String stringnow = Configedittext.TEXT_HERE;

    private static String fontmacdinh = "font/Roboto-Bold.ttf";
    public AssetManager INSTANCE_TEXT;

    public String ATLAT_TEXT = "font/fnt.pack";

    public String font = fontmacdinh;
    public int vien = 0;

    public AssetText() {

        INSTANCE_TEXT = new AssetManager();//asset riêng
        InternalFileHandleResolver resolver = new InternalFileHandleResolver();

        /* load font từ asset*/
        INSTANCE_TEXT.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
        // The ".ttf" suffix routes BitmapFont requests for TrueType files through FreeType
        // generation instead of the default font loader.
        INSTANCE_TEXT.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));


    }

    /*asset riêng, ko sử dụng asset chung*/
    public void loadimagetext() {
     INSTANCE_TEXT.load(ATLAT_TEXT, TextureAtlas.class);

    }


/*load font*/
    public void loadfont(String filefont) {

        FreetypeFontLoader.FreeTypeFontLoaderParameter freetype = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        freetype.fontFileName =  filefont;
        freetype.fontParameters.size = FONTSIZEFULLLOADING;
        // Keeps the current border and glyph set. font is updated before queuing so that getfont
        // and disposefont refer to the new file.
        freetype.fontParameters.characters = stringnow;
        freetype.fontParameters.borderWidth = vien;
        this.font = filefont;


        INSTANCE_TEXT.load(filefont, BitmapFont.class, freetype);
    }

    public BitmapFont getfont() {
        return INSTANCE_TEXT.get(font, BitmapFont.class);
    }

    public void disposefont() {
        // The guard keeps unload from being called on a name that INSTANCE_TEXT has not loaded.
        if(INSTANCE_TEXT.isLoaded(font,BitmapFont.class)) {

            INSTANCE_TEXT.unload(font);
        }
    }

    public void resetfont(boolean isfirst) {

        //load phong fon tbanr đầu

        FreetypeFontLoader.FreeTypeFontLoaderParameter freetype = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        freetype.fontFileName = fontmacdinh;
        freetype.fontParameters.size = FONTSIZEFULLLOADING;
        freetype.fontParameters.borderWidth = 0;

            // Chained assignment: on the first run stringnow itself returns to the placeholder
            // text; otherwise the current text's glyphs are kept.
            if (isfirst){freetype.fontParameters.characters = stringnow = Configedittext.TEXT_HERE;}else {

                freetype.fontParameters.characters = stringnow;
            }


            font = fontmacdinh;
            vien = 0;


        INSTANCE_TEXT.load(font, BitmapFont.class, freetype);
    }

    public void loadfonttext(String word)
    {

        FreetypeFontLoader.FreeTypeFontLoaderParameter freetype = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        freetype.fontFileName = font;
        freetype.fontParameters.size = FONTSIZEFULLLOADING;
            freetype.fontParameters.characters= word;

        freetype.fontParameters.borderWidth = vien;
        // Stored so that later loadfont and loadvien calls generate the same characters.
        stringnow = word;
        INSTANCE_TEXT.load(font, BitmapFont.class, freetype);


    }

/*load vien*/

    public void loadvien(int khoangcach)
    {

        FreetypeFontLoader.FreeTypeFontLoaderParameter freetype = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        freetype.fontFileName = font;
        freetype.fontParameters.size = FONTSIZEFULLLOADING;
        freetype.fontParameters.characters = stringnow;
        freetype.fontParameters.borderWidth = khoangcach;
        vien = khoangcach;
        INSTANCE_TEXT.load(font, BitmapFont.class, freetype);

    }

    public void unloadAlltext() {
        disposefont();

        INSTANCE_TEXT.unload(ATLAT_TEXT);
        // Restores the placeholder glyph set for the next session.
        stringnow= Configedittext.TEXT_HERE;

    }



}
