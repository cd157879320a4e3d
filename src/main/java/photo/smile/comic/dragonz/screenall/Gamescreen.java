/*
 * Hosts the editing modes. Each mode manager is a CurrentRender, and only the active one, held in
 * curRender, is drawn and resized each frame. The layer Noi is acted before that mode and drawn
 * after it, so it sits on top. Input goes through an InputMultiplexer: Noi first, then the active
 * mode's menu where it has one, then its main image. setchedohienhanh and
 * setchedohienhanhquayvebandau switch modes through loading steps run by ASManager's g. Those
 * steps rebuild the multiplexer and swap curRender. The Screenservice callbacks forward requests
 * to Noi.
 */
package photo.smile.comic.dragonz.screenall;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.lopabandau.Quanlybandau;
import photo.smile.comic.dragonz.lopcat.Quanlycatanh;
import photo.smile.comic.dragonz.lopmat.Quanlyghepmat;
import photo.smile.comic.dragonz.lopoverlay.Quanlyoverlay;
import photo.smile.comic.dragonz.lopshader.Quanlyshader;
import photo.smile.comic.dragonz.lopsticker.Quanlysticker;
import photo.smile.comic.dragonz.loptext.Quanlytext;
import photo.smile.comic.dragonz.lopve.Quanlytoc;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.manager.Asset;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;
import photo.smile.comic.dragonz.toolsall.toolnho.Screenservice;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Dupframe;

public class Gamescreen implements Screen, InputProcessor, Screenservice {

    /**
     * One manager per editing mode; setchedohienhanh maps mode numbers 0 to 7 onto these fields,
     * with 0 being quanlybandau.
     */
    private Quanlycatanh quanlycatanh;
    private Quanlyghepmat quanlymat;
    private Quanlybandau quanlybandau;
    private Quanlyoverlay quanlyoverlay;
    private Quanlytext quanlytext;
    private Quanlysticker quanlysticker;
    private Quanlyshader quanlyshader;
    private Quanlytoc quanlytoc;




    /**
     * Used for ad and heap calls here, and also handed to ASManager and Noi.
     */
    private IGoogleservice googleServices;

    private Anime game;
    private Asset aset;
    /**
     * The active mode. render and resize call it without a null check, so it must always hold one
     * of the managers.
     */
    private CurrentRender curRender;
    /**
     * Built by Taotuongtaccham and refilled on each mode switch; it becomes the input processor
     * only once setipu installs it.
     */
    private InputMultiplexer Multiinput;
    private Lopnoi Noi;
    private Dupframe buffer;

    public Gamescreen(Anime game, IGoogleservice googleServices, Asset aset) {
        this.game = game;
        this.aset=aset;
        this.googleServices = googleServices;

        // Registers the services, the game, this screen (passed twice) and the asset holder with
        // the ASManager singleton before any manager is built. The mode switches below reach the
        // loader g through ASManager.getInstance().
        ASManager.getInstance().prepare(googleServices,game,this,this,aset);

        quanlybandau=new Quanlybandau(this,game);
        quanlymat=new Quanlyghepmat(this,buffer,game);
        quanlycatanh=new Quanlycatanh(this,buffer,game);
        quanlytoc=new Quanlytoc(this,buffer,game);
        quanlyoverlay=new Quanlyoverlay(this,buffer,game);
        quanlytext=new Quanlytext(this,buffer,game);
        quanlysticker=new Quanlysticker(this,game);
        quanlyshader=new Quanlyshader(this,game);




        // Noi has to exist before Taotuongtaccham runs, because that method adds it to the
        // multiplexer.
        Noi=new Lopnoi(googleServices,game);

        // The screen starts in mode 0, matching the routing set up by Taotuongtaccham.
        curRender=quanlybandau;

        Taotuongtaccham();

    }

    /**
     * These getters let other code reach a given mode manager whichever mode is active.
     */
    public Quanlyghepmat getquanlymat() {
        return quanlymat;
    }

    public Quanlytoc getquanlytoc() {
        return quanlytoc;
    }

    public Quanlycatanh getquanlycatanh() {
        return quanlycatanh;
    }

    public Quanlybandau getquanlybandau() {
        return quanlybandau;
    }

    public Quanlyoverlay getQuanlyoverlay() {
        return quanlyoverlay;
    }

    public Quanlytext getQuanlytext() {
        return quanlytext;
    }

    public Quanlysticker getQuanlysticker() {
        return quanlysticker;
    }

    public Quanlyshader getQuanlyshader() {
        return quanlyshader;
    }


    @Override
    public void show() {



    }

    @Override
    public void render(float delta) {
        // Order matters. The screen is cleared, Noi's actions advance, the active mode draws, and
        // Noi draws last so it lands above the mode's content.
        draw();
        Noi.act();
        curRender.currentrender(delta);
        Noi.draw();


    }

    @Override
    public void resize(int width, int height) {
        // Only the active mode receives the new size. Switching modes does not resend it from
        // here, whereas Noi is always updated.
        curRender.currenupdate(width,height);
        Noi.updatevp(width,height);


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
        // Sets the GL line width for lines drawn in this frame; drivers may clamp widths above 1.
        Gdx.gl.glLineWidth(3);
    }

    @Override
    public void dispose() {
        // buffer is checked for null before disposal. The mode managers are not disposed in this
        // method.
        if (buffer != null) buffer.dispose();
        Noi.dispose();
        ASManager.getInstance().dispose();

    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        // Each touch logs the Java and native heap sizes at error level and then calls layram.
        // Returning false lets the touch go on to later processors.
        Gdx.app.error("java",""+Gdx.app.getJavaHeap());
        Gdx.app.error("native",""+Gdx.app.getNativeHeap());
        googleServices.layram();
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return true;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public void giaiphong() {

    }

    public void setipu(){
        // Noi runs the delayed action, so showads(true) and showNativeAds2(false) happen 1 s
        // later, only while Noi keeps acting in render.
        Noi.addAction(Actions.sequence(Actions.delay(1f), new Action() {
            @Override
            public boolean act(float delta) {
                googleServices.showads(true);
                googleServices.showNativeAds2(false);
                return true;
            }
        }));
        // This is the first point where Multiinput becomes the active input processor;
        // Runoutto(false) is then requested on Noi.
        Gdx.input.setInputProcessor(Multiinput);
        Anhienlopnoi(false);

    }

    /**
     * These Screenservice callbacks pass straight through to Noi; Luu has an empty body here.
     */
    @Override
    public void runoutodacbietsticker() {
        Noi.Runouttodacbietsticker();
    }

    @Override
    public void Anhienlopnoi(boolean b) {
        Noi.Runoutto(b);
    }

    @Override
    public void Showquay(boolean b) {
        Noi.Showquay(b);
    }

    @Override
    public void Luu(boolean z, boolean bandau) {

    }

    @Override
    public void ShowWWW(boolean hi, boolean dacbietsticker) {
        Noi.Showwating(hi,dacbietsticker);
    }

    @Override
    public void ShowWWWnotforsave(Runnable l) {
      Noi.Showwatingnotforsave(l);
    }


    /**
     * Initial mode-0 routing. InputMultiplexer offers each event to processors in order and stops
     * at the first one that returns true. Here that means Noi first, then the main image of
     * quanlybandau.
     */
    private void Taotuongtaccham(){
        Multiinput=new InputMultiplexer();
        Multiinput.addProcessor(Noi);
        Multiinput.addProcessor(quanlybandau.getAnhchinh());
    }

    /**
     * chedo picks the mode: 0 quanlybandau, 1 quanlycatanh, 2 quanlymat, 3 quanlyoverlay, 4
     * quanlyshader, 5 quanlysticker, 6 quanlytext, 7 quanlytoc. Any other value does nothing. Each
     * branch hands a Runnable to g.loadingtocomand instead of switching at once.
     */
    public void setchedohienhanh(int chedo){
        if(chedo==0){
            ASManager.getInstance().g.loadingtocomand(new Runnable() {
                @Override
                public void run() {
                    // Clearing and re-adding keeps Noi first. Mode 0 has no menu processor, unlike
                    // modes 1 to 7. curRender changes only inside this Runnable, so the old mode
                    // stays current until g runs it.
                    Multiinput.getProcessors().clear();
                    Multiinput.addProcessor(Noi);
                    Multiinput.addProcessor(quanlybandau.getAnhchinh());
                    curRender=quanlybandau;
                    // setgamescreen is called after curRender is swapped, and BACK is caught again
                    // as control returns to this screen.
                    ASManager.getInstance().g.setgamescreen();
                    Gdx.input.setCatchKey(Input.Keys.BACK,true);

                }
            });

        }
        else if(chedo==1){
            ASManager.getInstance().g.loadingtocomand(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              Multiinput.getProcessors().clear();
                                                              Multiinput.addProcessor(Noi);
                                                              // The menu goes ahead of the main image, so menu
                                                              // widgets get the first chance at each touch; modes
                                                              // 2 to 7 keep the same order.
                                                              Multiinput.addProcessor(quanlycatanh.getMenu());
                                                              Multiinput.addProcessor(quanlycatanh.getAnhchinh());

                                                              curRender=quanlycatanh;
                                                              ASManager.getInstance().g.setgamescreen();
                                                              Gdx.input.setCatchKey(Input.Keys.BACK,true);


                                                          }
                                                      }
            );

        }
        else if(chedo==2){
            ASManager.getInstance().g.loadingtocomand(new Runnable() {
                                                          @Override
                                                          public void run() {

                                                             Multiinput.getProcessors().clear();
                                                              Multiinput.addProcessor(Noi);
                                                              Multiinput.addProcessor(quanlymat.getMenu());

                                                              Multiinput.addProcessor(quanlymat.getAnhchinh());


                                                              // As in the other branches, curRender is set before
                                                              // setgamescreen so the new mode is in place for the
                                                              // next frame.
                                                              curRender=quanlymat;
                                                              ASManager.getInstance().g.setgamescreen();
                                                              Gdx.input.setCatchKey(Input.Keys.BACK,true);
                                                          }
                                                      }
            );



        }
        else if(chedo==3){
            ASManager.getInstance().g.loadingtocomand(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              Multiinput.getProcessors().clear();
                                                              Multiinput.addProcessor(Noi);
                                                              Multiinput.addProcessor(quanlyoverlay.getMenu());
                                                              Multiinput.addProcessor(quanlyoverlay.getAnhchinh());

                                                              curRender=quanlyoverlay;

                                                              ASManager.getInstance().g.setgamescreen();
                                                              Gdx.input.setCatchKey(Input.Keys.BACK,true);

                                                          }
                                                      }
            );

        }
        else if(chedo==4){
            ASManager.getInstance().g.loadingtocomand(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              Multiinput.getProcessors().clear();
                                                              Multiinput.addProcessor(Noi);
                                                              Multiinput.addProcessor(quanlyshader.getMenu());
                                                              Multiinput.addProcessor(quanlyshader.getAnhchinh());

                                                              curRender=quanlyshader;
                                                              ASManager.getInstance().g.setgamescreen();
                                                              Gdx.input.setCatchKey(Input.Keys.BACK,true);

                                                          }
                                                      }
            );

        }
        else if(chedo==5){
            ASManager.getInstance().g.loadingtocomand(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              Multiinput.getProcessors().clear();
                                                              Multiinput.addProcessor(Noi);
                                                              Multiinput.addProcessor(quanlysticker.getMenu());
                                                              Multiinput.addProcessor(quanlysticker.getAnhchinh());

                                                              curRender=quanlysticker;

                                                              ASManager.getInstance().g.setgamescreen();
                                                              Gdx.input.setCatchKey(Input.Keys.BACK,true);

                                                          }
                                                      }
            );

        }
        else if(chedo==6){
            ASManager.getInstance().g.loadingtocomand(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              Multiinput.getProcessors().clear();
                                                              Multiinput.addProcessor(Noi);
                                                              Multiinput.addProcessor(quanlytext.getMenu());
                                                              Multiinput.addProcessor(quanlytext.getAnhchinh());

                                                              curRender=quanlytext;

                                                              ASManager.getInstance().g.setgamescreen();
                                                              Gdx.input.setCatchKey(Input.Keys.BACK,true);

                                                          }
                                                      }
            );

        }
        else if(chedo==7){
            ASManager.getInstance().g.loadingtocomand(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              Multiinput.getProcessors().clear();
                                                              Multiinput.addProcessor(Noi);
                                                              Multiinput.addProcessor(quanlytoc.getMenu());
                                                              Multiinput.addProcessor(quanlytoc.getAnhchinh());

                                                              curRender=quanlytoc;
                                                              ASManager.getInstance().g.setgamescreen();
                                                              Gdx.input.setCatchKey(Input.Keys.BACK,true);

                                                          }
                                                      }
            );

        }

    }
    /**
     * Returns to mode 0 with the same routing as chedo 0, but through loadingtocomandtobandau,
     * which also receives the caller's run. When each Runnable runs is left to g.
     */
    public void setchedohienhanhquayvebandau(final Runnable run){
        ASManager.getInstance().g.loadingtocomandtobandau(run, new Runnable() {
            @Override
            public void run() {
                Multiinput.getProcessors().clear();
                Multiinput.addProcessor(Noi);
                Multiinput.addProcessor(quanlybandau.getAnhchinh());
                curRender=quanlybandau;
                ASManager.getInstance().g.setgamescreen();

                Gdx.input.setCatchKey(Input.Keys.BACK,true);

            }
        });
    }




}
