/*
 * Draws one editable caption as two stacked font images in a scene2d group: the visible text and a
 * shadow copy offset by a stored amount. Each rebuild method (font, text, outline) works the same
 * way. It applies the change to the main image first, then reloads the shadow's font and copies
 * the main image's string to it. It then reapplies both styles, resizes both images and places the
 * shadow at the stored offset. The shadow is drawn only while showshadow has added it ahead of the
 * text.
 */
package photo.smile.comic.dragonz.loptext;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;

import photo.smile.comic.dragonz.toolsall.newskin.FontImage;
import photo.smile.comic.dragonz.toolsall.newskin.Mylabelstyle;

public class Grouptext extends Group {
    public FontImage text;
    public FontImage textshadow;
    private Stage stage;
    /**
     * Shadow offset from the text, kept so that rebuilds can restore it; changeshadow sets it and
     * resetall sets it back to zero.
     */
    private int lechx;
    private int lechy;
    public FontImage Gettext() {
        return text;
    }

    public FontImage Gettextshadow() {
        return textshadow;
    }
    public void changefont(String path){
        text.changefont(path);

        // The shadow is refreshed only after the main image has changed, because its string is
        // copied from the main image's text.
        textshadow.changefontlounload();
        text.setText(text.getText());
        textshadow.setText(text.getText());
        text.setStyle(text.getStyle());
        textshadow.setStyle(textshadow.getStyle());
        text.setSizedacbiet();
        textshadow.setSizedacbiet();
        // The main text returns to the origin and the shadow to the remembered offset, so after
        // changeshadow(3, -3) the shadow lands at (3, -3).
        text.datvitri(0,0);
        textshadow.datvitri(lechx, lechy);
    }

    /**
     * Moves the shadow now and records the offset, so later font, text or outline changes keep it.
     */
    public void changeshadow(int x,int y){
        textshadow.datvitri(x,y);
        lechx=x;
        lechy=y;
    }
    public Grouptext(final Stage stage){
        this.stage=stage;
        text = new FontImage(Configedittext.TEXT_HERE, new Mylabelstyle());
        textshadow = new FontImage(Configedittext.TEXT_HERE, new Mylabelstyle());
        text.setSizedacbiet();
        textshadow.setSizedacbiet();
        // Centres the text on the group's origin: a 200 by 40 label starts at (-100, -20), and the
        // shadow starts exactly on top of it.
        text.setPosition(-text.getWidth()/2,-text.getHeight()/2);
        textshadow.setPosition(text.getX(),text.getY());
        lechx=0;
        lechy=0;
        showshadow(false);
        text.setscaletyle();
        text.setColor(Color.PINK);
        textshadow.setColor(Color.BLACK);
        // This second call leaves the shadow black at 60% alpha.
        textshadow.setColor(0,0,0,0.6f);
        setPosition(0,0);
        setalign(Align.left);
    }
    public void resetall(boolean isreco){
        text.resetfont(isreco);
        textshadow.changefontlounload();
        text.setText(text.getText());
        textshadow.setText(text.getText());
        text.setStyle(text.getStyle());
        textshadow.setStyle(textshadow.getStyle());
        text.setSizedacbiet();
        textshadow.setSizedacbiet();
        text.datvitri(0, 0);
        textshadow.datvitri(0, 0);
        lechy=0;
        lechx=0;
        text.setscaletyle();
        // The group must already have a parent here, because the parent is also moved back to (0,
        // 0).
        getParent().setPosition(0,0);
       setRotation(0);
        setalign(Align.left);
        text.setColor(Color.PINK);
        textshadow.setColor(Color.BLACK);
        textshadow.setColor(0,0,0,0.6f);
        setPosition(0,0);
        showshadow(false);
    }
    /**
     * Lighter reset: reloads the fonts and reapplies text and style, but does not resize or
     * reposition, and leaves the offset, colours and shadow visibility as they are.
     */
    public void resetkhicoloi(boolean isreco){
        text.resetfont(isreco);
        textshadow.changefontlounload();
        text.setText(text.getText());
        textshadow.setText(text.getText());
        text.setStyle(text.getStyle());
        textshadow.setStyle(textshadow.getStyle());
    }
    public void setalign(int i){
        text.setAlignment(i);
        textshadow.setAlignment(i);
    }
    public void showshadow(boolean isShow){
        // Both images are detached first so the children end up in a known order; the shadow is
        // added before the text so that it draws underneath.
        text.remove();
        textshadow.remove();
        if(isShow){
            addActor(textshadow);
            addActor(text);
        }else{
            addActor(text);
        }

    }
    public void changetext(String text1){


        text.changefonttext(text1);

        textshadow.changefontlounload();
        text.setText(text1);
        textshadow.setText(text1);
        text.setStyle(text.getStyle());
        textshadow.setStyle(textshadow.getStyle());
        text.setSizedacbiet();
        textshadow.setSizedacbiet();
        text.datvitri(0,0);
        textshadow.datvitri(lechx, lechy);
    }

    /**
     * Only swaps the string on both images, with no font reload, resize or repositioning.
     */
    public void changetextkoloadngay(String text1) {
        text.setText(text1);
        textshadow.setText(text1);
    }
    /**
     * Same rebuild sequence as changefont, run after text.changevien applies the new value.
     */
    public void changevien(int vienchuyen) {

        text.changevien(vienchuyen);

        textshadow.changefontlounload();
        text.setText(text.getText());
        textshadow.setText(text.getText());
        text.setStyle(text.getStyle());
        textshadow.setStyle(textshadow.getStyle());
        text.setSizedacbiet();
        textshadow.setSizedacbiet();
        text.datvitri(0,0);
        textshadow.datvitri(lechx, lechy);
    }
}
