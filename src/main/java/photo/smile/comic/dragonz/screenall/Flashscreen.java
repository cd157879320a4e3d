/*
 * Shows a splash image on a green background, fades the whole stage in over half a second, and
 * then calls the subclass hook Zochoi once. The constructor builds the stage, the image and the
 * fade sequence. Each frame, render clears the screen and then acts and draws the stage. dispose
 * frees the stage and the logo texture only after a delay of several frames.
 */
package photo.smile.comic.dragonz.screenall;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;

public abstract class Flashscreen implements Screen {
    private Viewport vp;
    private Stage stage;
    private Texture logo;

    public Flashscreen() {
        // The FillViewport keeps the 800 by 800 world covering the whole screen at its aspect
        // ratio and crops whichever side overflows. Its camera stays at the origin, so world point
        // (0,0) is the centre of the screen.
        vp=new FillViewport(800,800);
        stage=new Stage();
        stage.setViewport(vp);

        logo=new Texture(Configtext.anhfls);
        Actor image=new Image(logo);
        logo.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Because the origin is the centre, shifting the image by half its size centres it, and
        // the extra 50 raises it by 50 world units.
        image.setPosition(-image.getWidth()/2, -image.getHeight()/2+50);
        image.setOrigin(image.getWidth()/2,image.getHeight()/2);
        // These actions run on the stage root, so alpha(0) hides everything at once and fadeIn
        // brings it to full opacity over 0.5 s. The last anonymous action calls Zochoi and returns
        // true, so it finishes and fires only once.
        stage.addAction(Actions.sequence(Actions.alpha(0),Actions.fadeIn(0.5f),Actions.delay(0.0f),new Action() {
            @Override
            public boolean act(float delta) {
                Zochoi();
                return true;
            }
        }));
        stage.addActor(image);
        vp.apply();
        // Catching BACK keeps the Android back key from being passed to the system while this
        // screen is up.
        Gdx.input.setCatchKey(Input.Keys.BACK,true);

    }

    @Override
    public void render(float delta) {
        draw();
        update(delta);
    }

    @Override
    public void resize(int width, int height) {
        vp.update(width,height);
    }

    @Override
    public void show() {

    }

    private void draw(){
        Gdx.gl.glClearColor(0.4f, 1f, 0.2f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }
    private void update(float delta){

        stage.act(delta);
        stage.draw();
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        Gdx.app.postRunnable(new Runnable() {
            private final Runnable _self = this;
            private int counter = 35;

            @Override
            public void run() {
                // The runnable reposts itself while counter-- is still positive. Starting at 35,
                // it reposts 35 times (counter 35 down to 1) and disposes on the 36th run, when
                // counter reads 0.
                if ( counter-- > 0 ) {
                    // wait a number of frames before freeing GPU resources
                    Gdx.app.postRunnable( _self );
                    return;
                }
                stage.dispose();
                logo.dispose();
            }
        } );
    }
    /**
     * Called once, when the fade-in finishes; the subclass decides what comes next.
     */
    public abstract void Zochoi();

}
