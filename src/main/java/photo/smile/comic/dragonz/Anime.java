/*
 * Top-level libGDX game that shows a flash screen, then builds a load screen, a present screen and
 * the main game screen, and switches among them. create starts loading shared assets into Asset
 * and shows Flashscreen. When that screen calls Zochoi, initGame waits for both asset managers to
 * finish, fills the Config layout values, and builds the three screens on the same Asset and
 * service. It then shows the present screen. The current field holds a Ty state tag that other
 * code reads through getCurrent and changes through Sett.
 */
package photo.smile.comic.dragonz;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Timer;

import photo.smile.comic.dragonz.lopsticker.ConfigSticker;
import photo.smile.comic.dragonz.screenall.Flashscreen;
import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.screenall.Loadscreen;
import photo.smile.comic.dragonz.screenall.Presentscreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.manager.Asset;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;

public class Anime extends Game {

    private Presentscreen present;
    private Gamescreen maingame;

    private Loadscreen load;
    private Flashscreen flash;


    /**
     * Starts at F, matching the Sett(Ty.F) call in create; setpresent later switches it to H and
     * setpresentwithload to LO.
     */
    private Ty current = Ty.F;
    /**
     * Makes sure the flash screen is disposed once, on the first setpresent call only.
     */
    private boolean firstRun = true;
    /**
     * create replaces this instance before any screen receives it.
     */
    private Asset aset = new Asset();

    private IGoogleservice googleServices;

    public Anime() {

    }

    /**
     * The service is used for ad calls and for dispose, and it is handed to every screen built in
     * initGame.
     */
    public Anime(IGoogleservice googleServices) {
        super();
        this.googleServices = googleServices;
    }

    @Override
    public void create() {
        aset = new Asset();
        aset.LoadSourceGerneral();

        // Startup continues only when the flash screen invokes Zochoi, so the other screens do not
        // exist until then.
        flash = new Flashscreen() {
            @Override
            public void Zochoi() {
                initGame();
            }
        };
        this.setScreen(flash);
        Sett(Ty.F);

    }

    private void initGame() {

        // finishLoading blocks until every queued asset in both managers is loaded, so the screens
        // constructed below can fetch them.
        aset.getassetmanagerinmot().finishLoading();
        aset.getassetmanagerinhai().finishLoading();
        // Fills the Config and ConfigSticker values before any screen is constructed.
        Chinhads();
        load = new Loadscreen(this, googleServices, aset);
        present = new Presentscreen(this, googleServices, aset);
        maingame = new Gamescreen(this, googleServices, aset);
        setpresent();

    }

    @Override
    public void setScreen(Screen screen) {
        super.setScreen(screen);

    }

    @Override
    public void dispose() {
        super.dispose();
        googleServices.Onquit();
    }

    /**
     * Within this class only F, H and LO are assigned directly; any other value arrives through
     * Sett.
     */
    public enum Ty {
        KHONG_DC_LAMGI_HET_NHO_CHUA, BANDAU_MENU, BANDAU_SAVEDIALOG, BANDAU_SURETHOAI1, BANDAU_SURETHOAI2,

        H, A, C1, C2, AB, E, B, FINAL, F, LO,

        THOAI1, THOAI2, THOAIS, THOAICHON3, CBA1, CBA2, TOC_DRAW, TOC_SURETHOAI1, TOC_SURETHOAI2,

        MENUCATBANDAU, MENUCAT, MENUXOAY, MENUFLIP, CATANH_SURETHOAI1, CATANH_SURETHOAI2,

        OVERLAY_MENU, OVERLAY_SURETHOAI1, OVERLAY_SURETHOAI2,

        TEXT_MENU, TEXT_THOAIBACK, TEXT_THOAIOK, TEXT_SURETHOAI1, TEXT_SURETHOAI2,

        STICKER_MENU, STICKER_DRAW, STICKER_BLUR, STICKER_SURETHOAI1, STICKER_SURETHOAI2, STICKER_SURERESET, STICKER_TABLE,

        SHADER_MENU, SHADER_SURETHOAI1, SHADER_SURETHOAI2

    }

    public Gamescreen getgameScreen() {

        return maingame;
    }

    public Presentscreen getpresentScreen() {

        return present;
    }

    public void setmainscreen(final Texture tx, boolean instant) {
        // Clears input so that no touches reach the old screen while the switch is pending.
        Gdx.input.setInputProcessor(null);
        // The instant path switches now and also calls showNativeAds2(false); otherwise the same
        // steps run 0.3 seconds later on the libGDX Timer thread.
        if (instant) {
            googleServices.showNativeAds2(false);
            ASManager.getInstance().diposet();
            ASManager.getInstance().Loadt(tx);
            this.setScreen(maingame);
            maingame.setipu();
            maingame.getquanlybandau().SET(tx, true);
        } else {
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    ASManager.getInstance().diposet();
                    ASManager.getInstance().Loadt(tx);
                    Anime.this.setScreen(maingame);
                    maingame.setipu();
                    maingame.getquanlybandau().SET(tx, true);
                }
            }, 0.3f);
        }
        // Runs immediately in both branches, so the present screen's assets are unloaded before a
        // delayed switch fires.
        present.unloadasset();
    }

    public void setpresent() {
        googleServices.showads(false);
        this.setScreen(present);
        current = Ty.H;
        // When the service check returns true, the present screen jumps straight on through
        // setjumbathuongtoigame instead of getting setipu.
        if (googleServices.checkxemcolayanhchua()) {
            present.setjumbathuongtoigame();
        } else {
            present.setipu();
        }
        // The flash screen is on display until this first switch, so it can be disposed only here.
        if (firstRun) {
            firstRun = false;
            flash.dispose();
        }
    }

    public void setgamescreen() {
        this.setScreen(maingame);
    }

    public void setpresentwithload() {
        this.setScreen(load);
        current = Ty.LO;
        load.SETRUNBACK();
    }

    public void loadingtocomandtobandau(Runnable run1, Runnable run2) {
        // The load screen decides when the two runnables run; this method only shows it and hands
        // them over.
        this.setScreen(load);
        load.SETBACKHAICOMANDER(run1, run2);
    }

    public void loadingtocomand(Runnable run1) {
        this.setScreen(load);
        load.setcomander(run1);
    }

    private void Chinhads() {
        // Scales to a virtual height of 800 using integer pixel sizes, for example 1080x1920 gives
        // 1080*800/1920 = 450, and ConfigSticker.detectngang is then 900.
        Config.detectngang = Gdx.graphics.getWidth() * 800 / Gdx.graphics.getHeight();
        Config.Adshigh = googleServices.gethighads() * 800 / Gdx.graphics.getHeight() + 5;
        // Maxsize takes the value of layram and Minsize half of it; for example 1280 gives a
        // Minsize of 640 and a sticker cap of 15 in the chain below.
        Config.Minsize = (Config.Maxsize = googleServices.layram()) / 2;
        Config.trenandroid6 = googleServices.checkbuild() > 22;
        // Reads Config.Subhigh, which this method does not set, so its value comes from elsewhere.
        Config.TOADOTAMYMOI = (Config.Adshigh + 70.0F - Config.Subhigh) / 2.0F;
        Config.VITRIMENU = Config.Adshigh - 400;
        ConfigSticker.detectngang = Config.detectngang * 2;
        ConfigSticker.ADShighDC = Config.Adshigh * 2;
        if (Config.Maxsize <= 1024) {
            ConfigSticker.Gioihansoluongsticker = 12;
        } else if (Config.Maxsize <= 1280) {
            ConfigSticker.Gioihansoluongsticker = 15;
        } else if (Config.Maxsize <= 1756) {
            ConfigSticker.Gioihansoluongsticker = 20;
        } else {
            ConfigSticker.Gioihansoluongsticker = 25;
        }
    }

    public Ty getCurrent() {
        return current;
    }

    /**
     * Accepts any value without checks.
     */
    public void Sett(Ty current) {
        this.current = current;
    }

}
