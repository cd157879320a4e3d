/*
 * Runs the picture-editing stage. It shows the picture group with a top bar and an action menu,
 * renders the picture off-screen to save or share it, and keeps a capped list of saved file names
 * for undo and redo. chup prepares a capture by hiding the menus, scaling the picture up toward
 * Config.Minsize, and sizing the viewport and a new buffer to it. The next ve call with isTouch
 * false draws once into that buffer, hands the area to the google service, and then restores the
 * viewport and the menus. The save dialog sends choices "a" and "b" to luuanh and any other choice
 * back to the menu.
 */
package photo.smile.comic.dragonz.lopabandau;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FillViewport;

import java.util.ArrayList;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.contonlai.savcho.TongSav;
import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.Configtext;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;
import photo.smile.comic.dragonz.toolsall.zzzzzz.Mybuffer;

public class MainAnhbandau extends Stage {
    private boolean isTouch = false;

    private Vector2 touchPoint = new Vector2();

    private IGoogleservice googleservice;
    /**
     * True means no capture is pending. chup sets it to false, and ve sets it back to true before
     * capturing, so each chup produces exactly one capture frame.
     */
    private boolean captureDone = true;
    private boolean savenap = false;
    private boolean sharenap = false;
    private boolean loaif = true;
    private boolean phailoaifinalkhong = false;
    private Mybuffer buffer;
    /**
     * Records whether the picture group was on the stage before chup, so that ve can take it off
     * again afterwards if it was not.
     */
    private boolean kiemtraxemanhcohienkhishowmenu = false;
    /**
     * The index into nhomanhdaluu of the file currently shown, which undo and redo step through.
     */
    private int thutuhienhanh = 0;
    private ArrayList<String> nhomanhdaluu = new ArrayList<String>(ConfigBanDau.Gioihansoluonganhluu);
    private String name;
    private FillViewport vp;
    private int captureWidth = 0;
    private int captureHeight = 0;
    private TongSav dgluu;
    private Nhomanhbandau nhomanh;
    private Danhmucluaphiatren menuchonphiatren;
    private Danhmuc menuchonthaotac;
    /**
     * Scale factor of at least 1 that chup uses to bring a small picture up to Config.Minsize. ve
     * reuses it to place the capture area.
     */
    private float tylephongdaiduytrikichthctoithieu = 1;

    public MainAnhbandau(final IGoogleservice googleservice, Gamescreen gamescreen) {
        this.googleservice = googleservice;
        // A world of detectngang by 800 is the normal layout. chup swaps in the capture size and
        // ve restores this size.
        vp = new FillViewport(Config.detectngang, 800);
        setViewport(vp);
        vp.apply();

        nhomanh = new Nhomanhbandau(this);
        // The picture group starts fully transparent.
        nhomanh.setColor(1, 1, 1, 0);
        Vohieushader(false);

        menuchonthaotac = new Danhmuc(this) {
            @Override
            public void giaitandanhmuc() {
                showmenu(false);
            }
        };
        menuchonphiatren = new Danhmucluaphiatren(this) {
            @Override
            public void menubandautrentoredo() {
                // Redo moves forward only when a later saved name exists, then reloads that file
                // from the hidden folder under the external files directory.
                if (addtienlen()) {
                    loadanhmoiduocluuvaohienhanh(new Texture(new FileHandle(ASManager.getInstance().googleServices.getExternalfiledir() + "/.IMGSelfComic_Dragon/." + MainAnhbandau.this.name)));
                }
                // The toast shows the position against the limit rather than the list size. For
                // example, index 1 with a limit of 5 reads "2/5". It appears even when no step was
                // taken.
                ASManager.getInstance().googleServices.showToastngan((thutuhienhanh + 1) + "/" + ConfigBanDau.Gioihansoluonganhluu);
            }

            @Override
            public void menubandautrentohome() {
                ASManager.getInstance().g.setpresentwithload();
            }

            @Override
            public void menubandautrentosave() {
                showmenu(false);
                // Switching the state away from BANDAU_MENU makes the top bar ignore presses while
                // the dialog is open.
                ASManager.getInstance().g.Sett(Anime.Ty.BANDAU_SAVEDIALOG);
                // The dialog fades from alpha 0 to 0.8 over 0.4 seconds.
                dgluu.show(MainAnhbandau.this, Actions.sequence(Actions.alpha(0), Actions.alpha(.8f, .4f, Interpolation.fade)));
                dgluu.setPosition(-dgluu.getWidth() / 2, 250);

            }

            @Override
            public void menubandautrentoundo() {
                if (addlui()) {
                    loadanhmoiduocluuvaohienhanh(new Texture(new FileHandle(ASManager.getInstance().googleServices.getExternalfiledir() + "/.IMGSelfComic_Dragon/." + MainAnhbandau.this.name)));
                }
                ASManager.getInstance().googleServices.showToastngan((thutuhienhanh + 1) + "/" + ConfigBanDau.Gioihansoluonganhluu);
            }
        };
        taodiaSave();
    }

    private void taodiaSave() {
        dgluu = new TongSav(Configtext.diasave, ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class)) {
            @Override
            public Dialog show(Stage stage, Action action) {
                // Marking the dialog as pressable is what ve checks after a capture to decide
                // whether to put the dialog back instead of the menu.
                setcouldpress(true);
                return super.show(stage, action);
            }

            @Override
            protected void result(Object object) {
                if (getcouldpress()) {
                    // "a" and "b" both close the dialog and call luuanh, differing only in the
                    // second flag. Both branches of the selection index behave the same.
                    if (object == "a") {
                        cancel();
                        if (getlectfor().getSelectedIndex() == 0) {
                            ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
                                @Override
                                public void run() {
                                    ASManager.getInstance().dautienservise.luuanh(true, true, true, true);
                                }
                            });
                        } else {
                            ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
                                @Override
                                public void run() {
                                    ASManager.getInstance().dautienservise.luuanh(true, true, true, true);
                                }
                            });
                        }
                    } else if (object == "b") {
                        cancel();
                        if (getlectfor().getSelectedIndex() == 0) {
                            ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
                                @Override
                                public void run() {
                                    ASManager.getInstance().dautienservise.luuanh(true, false, true, true);
                                }
                            });
                        } else {
                            ASManager.getInstance().srv.ShowWWWnotforsave(new Runnable() {
                                @Override
                                public void run() {
                                    ASManager.getInstance().dautienservise.luuanh(true, false, true, true);
                                }
                            });
                        }
                    } else {
                        // Any other result closes the save flow. It disables the dialog, shows
                        // ads, and re-adds the picture group when a native ad is shown. It then
                        // brings the menus back and returns the state to BANDAU_MENU.
                        setcouldpress(false);
                        ASManager.getInstance().googleServices.showads(true);
                        boolean show = ASManager.getInstance().googleServices.showNativeAds2(false);
                        if (show) {
                            ASManager.getInstance().gamescreen.getquanlybandau().mainAnhbandau.addActor(ASManager.getInstance().gamescreen.getquanlybandau().mainAnhbandau.GetMainanh());
                        }
                        showmenu(true);
                        ASManager.getInstance().g.Sett(Anime.Ty.BANDAU_MENU);
                    }
                }
                super.result(object);
            }
        };
    }

    public Nhomanhbandau GetMainanh() {
        return nhomanh;
    }

    /**
     * Swaps in a new picture. With addmoianh true it also resets the history to the single name
     * bad0.jpg at index 0. Either way it slides the menus in.
     */
    public void Begineverything(Sprite anh, boolean addmoianh) {

        nhomanh.Changeanh(anh);
        if (addmoianh) {
            nhomanhdaluu.clear();
            addnewanh();
        }
        showmenu(true);
    }

    public void ve(float delta) {
        if (!isTouch) {
            // Setting captureDone to true first means this block runs only once per chup.
            if (!captureDone) {
                captureDone = true;
                buffer.getbufer().begin();
                // The buffer is cleared to opaque black, then the stage is drawn into it at the
                // capture world size that chup set.
                Gdx.gl.glClearColor(0, 0, 0, 1);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                act(delta);
                draw();
                if (phailoaifinalkhong) {
                    // The x passed is the picture's x times the scale factor plus half the capture
                    // width. For example, an x of -100 with factor 2 and width 400 gives -200 +
                    // 200 = 0.
                    googleservice.shareScreenshot((int) (nhomanh.GetmainAnh().getX() * tylephongdaiduytrikichthctoithieu + captureWidth / 2),
                            (int) (nhomanh.GetmainAnh().getY() * tylephongdaiduytrikichthctoithieu + captureHeight / 2), captureWidth, captureHeight, sharenap, loaif);
                } else {
                    googleservice.luushotscreenvaotrong((int) (nhomanh.GetmainAnh().getX() * tylephongdaiduytrikichthctoithieu + captureWidth / 2),
                            (int) (nhomanh.GetmainAnh().getY() * tylephongdaiduytrikichthctoithieu + captureHeight / 2), captureWidth, captureHeight, name, loaif, new Runnable() {
                                @Override
                                public void run() {
                                    // Once the file is written, it is reloaded so the displayed
                                    // picture is the saved one.
                                    loadanhmoiduocluuvaohienhanh(new Texture(new FileHandle(ASManager.getInstance().googleServices.getExternalfiledir() + "/.IMGSelfComic_Dragon/." + name)));
                                }
                            });
                }
                // After the buffer ends, the viewport goes back to detectngang by 800 and the
                // buffer is disposed, so the next frame draws normally.
                buffer.getbufer().end(vp.getScreenX(), vp.getScreenY(), vp.getScreenWidth(), vp.getScreenHeight());
                vp.setWorldSize(Config.detectngang, 800);
                vp.apply();
                buffer.dispose();
                nhomanh.Chinhbandau();
                if (dgluu.getcouldpress()) {
                    // Removing the dialog and adding it again puts it last among the actors, so it
                    // draws above the picture group that chup re-added.
                    dgluu.remove();
                    addActor(dgluu);
                    dgluu.setPosition(-dgluu.getWidth() / 2, 250);
                } else {
                    showmenu(true);
                }
                if (!kiemtraxemanhcohienkhishowmenu) {
                    nhomanh.remove();
                }
            }
            // This frame also draws to the screen after the capture, so a capture frame renders
            // twice.
            act(delta);
            draw();
        } else {
            act(delta);
            draw();
        }
    }

    /**
     * Captures only when ve runs next. When savenap is false, a new history name is taken first,
     * and that name becomes the file luushotscreenvaotrong writes.
     */
    public void chup(boolean savenap, boolean sharenap, boolean loaif, boolean phailoaifinalkhong) {
        this.loaif = loaif;
        showmenu(false);
        if (!savenap) {
            addnewanh();
        }
        kiemtraxemanhcohienkhishowmenu = nhomanh.hasParent();
        nhomanh.remove();
        Vohieushader(false);
        tylephongdaiduytrikichthctoithieu = 1;
        nhomanh.HoanchinhimGGGGGGGG(false, true, 1);
        captureWidth = (int) nhomanh.GetmainAnh().getWidth();
        captureHeight = (int) nhomanh.GetmainAnh().getHeight();
        // Integer division makes the test true only when the longer side is below Minsize. For
        // example, with a Minsize of 1000 and a longer side of 600, 600/1000 is 0, giving a factor
        // of 1000/600 ≈ 1.667. A side of 1500 gives 1 and a factor of 1.
        if ((int) Math.max(captureWidth, captureHeight) / Config.Minsize < 1) {
            tylephongdaiduytrikichthctoithieu = ((float) Config.Minsize) / (float) Math.max(captureWidth, captureHeight);
        } else {
            tylephongdaiduytrikichthctoithieu = 1;
        }
        nhomanh.HoanchinhimGGGGGGGG(false, true, tylephongdaiduytrikichthctoithieu);
        // Re-adding the group places it last among the actors, above the menus.
        addActor(nhomanh);
        // The capture size is the reported size times the factor. For example, a width of 600 at
        // 1.667 gives 1000. The buffer and the viewport world both use this size.
        captureWidth = (int) (nhomanh.GetmainAnh().getWidth() * tylephongdaiduytrikichthctoithieu);
        captureHeight = (int) (nhomanh.GetmainAnh().getHeight() * tylephongdaiduytrikichthctoithieu);
        buffer = new Mybuffer(captureWidth, captureHeight, false);
        vp.setWorldSize(captureWidth, captureHeight);
        vp.apply();
        this.phailoaifinalkhong = phailoaifinalkhong;
        this.sharenap = sharenap;
        this.savenap = savenap;
        captureDone = false;
    }

    private void showmenu(boolean admenu) {
        if (admenu) {
            // The 500 goes in as Runoutto's time argument. The slide itself uses Config.timeuout.
            menuchonphiatren.Runoutto(500, false);
            menuchonthaotac.Runoutto(false);
        } else {
            menuchonphiatren.Runoutto(500, true);
            menuchonthaotac.Runoutto(true);
        }
    }

    public void Vohieushader(boolean kichhoatvohieushader) {
        // chup passes false here before capturing.
        nhomanh.GetmainAnh().Setshahaykoi(kichhoatvohieushader);
    }

    public void updatevp(int detectngang, int detectcao) {
        vp.update(detectngang, detectcao);
    }

    /**
     * Below the limit, this appends "bad<n>.jpg". At the limit, it moves the oldest name to the
     * end and reuses it. For example, with limit 3, [bad0, bad1, bad2] becomes [bad1, bad2, bad0]
     * and bad0 is overwritten. The position becomes the last entry, the new name, so redo fails
     * until undo steps back.
     */
    public String addnewanh() {
        // The suffix is the current list size, so names run from bad0.jpg up to the limit minus
        // one and never go past that.
        if (nhomanhdaluu.size() <= ConfigBanDau.Gioihansoluonganhluu - 1) {
            String name = "bad" + nhomanhdaluu.size() + ".jpg";
            nhomanhdaluu.add(name);
            thutuhienhanh = nhomanhdaluu.size() - 1;
            this.name = name;
            return name;
        } else {
            String name = nhomanhdaluu.get(0);
            nhomanhdaluu.remove(0);
            nhomanhdaluu.add(name);
            thutuhienhanh = nhomanhdaluu.size() - 1;
            this.name = name;
            return name;
        }
    }

    public boolean addtienlen() {
        // For example, with 3 names at index 1, the index moves to 2 and this returns true. At
        // index 2 it returns false and name is left unchanged.
        if (thutuhienhanh < nhomanhdaluu.size() - 1) {
            thutuhienhanh++;
            this.name = nhomanhdaluu.get(thutuhienhanh);
            return true;
        } else {
            return false;
        }
    }

    public boolean addlui() {
        // At index 0 it returns false and keeps the current name, so the caller skips reloading.
        if (thutuhienhanh > 0) {
            thutuhienhanh--;
            this.name = nhomanhdaluu.get(thutuhienhanh);
            return true;
        } else {
            return false;
        }
    }

    public void loadanhmoiduocluuvaohienhanh(Texture texture) {
        // ASManager's diposet runs before Loadt, and then the picture group takes ASManager's anh
        // field as its image.
        ASManager.getInstance().diposet();
        ASManager.getInstance().Loadt(texture);
        nhomanh.Changeanh(ASManager.getInstance().anh);
    }
}
