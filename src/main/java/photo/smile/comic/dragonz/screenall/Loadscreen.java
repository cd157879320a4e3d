/*
 * Shows a centred loading label whose trailing dots are advanced by timed scene2d action
 * sequences, and uses those sequences to run work in steps. Each public method queues actions on
 * the label, so they only progress while render keeps calling stage.act. SETRUNBACK reloads the
 * present screen's assets and switches back to it. SETBACKHAICOMANDER and setcomander run
 * Runnables supplied by the caller after short delays.
 */
package photo.smile.comic.dragonz.screenall;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.manager.Asset;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;

public class Loadscreen implements Screen {

    private IGoogleservice googleServices;

    private Anime game;
    private Asset aset;
    private Viewport vp;
    private Stage stage;
    private Label test;



    public Loadscreen(Anime game,IGoogleservice googleServices,Asset aset){
        this.aset=aset;
        this.game=game;
        this.googleServices=googleServices;
        vp=new FillViewport(800,800);
        stage=new Stage();
        stage.setViewport(vp);

        // The skin is fetched from the asset manager, so it must already be loaded when this
        // screen is built. The label starts with five dots.
        test=new Label(Configtext.load+".....",aset.INSTANCE.get(aset.SKIN, Skin.class));
        // The viewport camera stays at the origin, so subtracting half the size centres the label
        // on screen.
        test.setPosition(-test.getWidth()/2,-test.getHeight()/2);
        test.setOrigin(test.getWidth()/2,test.getHeight()/2);
        stage.addActor(test);
        vp.apply();

        Gdx.input.setCatchKey(Input.Keys.BACK,true);



    }
    @Override
    public void show() {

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
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    private void draw(){
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    private void update(float delta){

        stage.act(delta);
        stage.draw();
    }
    @Override
    public void dispose() {
        // Only the stage is disposed; the skin came from the asset manager and is left to it.
        stage.dispose();

    }

    public void SETRUNBACK(){
        // Five steps, each 0.5 s apart, cycle the dots from one to five. The second step disposes
        // the texture held by ASManager's anh and calls the game screen's giaiphong. The third
        // hides ads, and the fourth shows an interstitial.
        Action demttt= new SequenceAction(Actions.delay(0.5f, new Action() {
            @Override
            public boolean act(float delta) {
                test.setText(Configtext.load+".");
                return true;
            }
        }), Actions.delay(0.5f, new Action() {
            @Override
            public boolean act(float delta) {
                test.setText(Configtext.load+"..");

                //texture mau
                ASManager.getInstance().anh.getTexture().dispose();
                game.getgameScreen().giaiphong();

                return true;
            }
        }), Actions.delay(0.5f, new Action() {
            @Override
            public boolean act(float delta) {

                ASManager.getInstance().googleServices.showads(false);
                test.setText(Configtext.load+"...");
                return true;
            }
        }),Actions.delay(0.5f, new Action() {
            @Override
            public boolean act(float delta) {


            googleServices.showInterstitialAd();

                test.setText(Configtext.load+"....");
                return true;
            }
        }), Actions.delay(0.5f, new Action() {
            @Override
            public boolean act(float delta) {
                test.setText(Configtext.load+".....");
                return true;
            }
        }));
        // repeat(1, ...) plays the sequence once, so about 2.5 s pass before the final action
        // reloads the present screen's assets and makes it the current screen.
        test.addAction(Actions.sequence(Actions.repeat(1,demttt), new Action() {
            @Override
            public boolean act(float delta) {

                game.getpresentScreen().reloadasset();
                game.setpresent();


                return true;
            }
        }));






    }
    public void SETBACKHAICOMANDER(final Runnable bufferrun,final Runnable setrunBACK){
        // Three steps totalling 0.55 s. The first may show an ad, bufferrun runs at 0.4 s and
        // setrunBACK at 0.55 s, always in that order.
        Action demttt= new SequenceAction(Actions.delay(0.25f, new Action() {
            @Override
            public boolean act(float delta) {
                test.setText(Configtext.load+".");
                // MathUtils.random(10) returns an integer from 0 to 10 inclusive, so 6 to 10 pass:
                // 5 chances in 11. When showInterstitialAd returns false, showcredit(1000) is
                // called instead.
                if (MathUtils.random(10)>5){

                    if(!ASManager.getInstance().googleServices.showInterstitialAd()){

                        ASManager.getInstance().googleServices.showcredit(1000);

                    }
                }

                return true;
            }
        }), Actions.delay(0.15f, new Action() {
            @Override
            public boolean act(float delta) {

                test.setText(Configtext.load+"..");
                bufferrun.run();

                return true;
            }
        }), Actions.delay(0.15f, new Action() {
            @Override
            public boolean act(float delta) {

               test.setText(Configtext.load+"...");
                setrunBACK.run();

                return true;
            }
        }));
        test.addAction(demttt);






    }



    public void setcomander(final Runnable run) {
        // The Runnable runs once, 0.5 s later, from inside stage.act on the render thread.
        test.addAction(Actions.delay(0.5f, new Action() {
            @Override
            public boolean act(float delta) {
                test.setText(Configtext.load+"...");
                run.run();
                return true;
            }
        }));

    }
}
