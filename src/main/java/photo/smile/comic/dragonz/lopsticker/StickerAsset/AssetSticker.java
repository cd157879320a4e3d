/*
 * Manages sticker textures for twelve categories, each with its own libGDX AssetManager and its
 * own array of file paths built once in the constructor. A caller picks a category and an index.
 * The load methods queue that path on the category's manager, the finish methods block until that
 * one texture is ready, the checkload methods report whether it is ready, the unload methods
 * release it, and the unloadAll methods clear the whole category. Each index is a position in a
 * path array, so it must lie between 0 and that category's ConfigSticker count minus one. Because
 * each category has its own manager, clearing one category leaves the textures of the others
 * untouched.
 */
package photo.smile.comic.dragonz.lopsticker.StickerAsset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

import photo.smile.comic.dragonz.lopmat.Matasset.AssetMat;
import photo.smile.comic.dragonz.lopsticker.ConfigSticker;

/**
 * The managers and path arrays are public, so other code can call a category manager directly with
 * a path taken from the matching array, for example to fetch the loaded Texture. That path must be
 * exactly the string stored here, or the manager will not find it.
 */
public class AssetSticker extends AssetMat {
    public AssetManager INSTANCE_STICKER = new AssetManager();
    /**
     * Each manager is paired by name with one path array, for example INSTANCE_STICKERNAR with
     * stickernar. Every method below keeps that pairing, so a path is never loaded on one manager
     * and checked or unloaded on another.
     */
    public AssetManager INSTANCE_STICKERNAR = new AssetManager();
    public AssetManager INSTANCE_STICKERDRA = new AssetManager();
    public AssetManager INSTANCE_STICKERCANH = new AssetManager();
    public AssetManager INSTANCE_STICKERCHUONG = new AssetManager();
    public AssetManager INSTANCE_STICKEREMO = new AssetManager();
    public AssetManager INSTANCE_STICKERHIEUUNG = new AssetManager();
    public AssetManager INSTANCE_STICKERKINHMAT = new AssetManager();
    public AssetManager INSTANCE_STICKERKINHMIENG = new AssetManager();
    public AssetManager INSTANCE_STICKERPET = new AssetManager();
    public AssetManager INSTANCE_STICKERTOCMU = new AssetManager();
    public AssetManager INSTANCE_STICKERVUKHI = new AssetManager();
    public AssetManager INSTANCE_STICKERSUP = new AssetManager();

    /**
     * Array lengths are fixed at construction from the ConfigSticker counts, and they set the
     * valid index range for every method that takes an index. An index outside that range throws
     * ArrayIndexOutOfBoundsException before the manager is touched. A count of zero leaves that
     * category with no valid index at all.
     */
    public String stickernar[] = new String[ConfigSticker.soluongnar];
    public String stickerdra[] = new String[ConfigSticker.soluongdra];
    public String stickercanh[] = new String[ConfigSticker.soluongcanh];
    public String stickerchuong[] = new String[ConfigSticker.soluongchuong];
    public String stickeremo[] = new String[ConfigSticker.soluongemo];
    public String stickerhieuung[] = new String[ConfigSticker.soluonghieuung];
    public String stickerkinhmat[] = new String[ConfigSticker.soluongkinhmat];
    public String stickerkinhmieng[] = new String[ConfigSticker.soluongkinhmieng];
    public String stickerpet[] = new String[ConfigSticker.soluongpet];
    public String stickertocmu[] = new String[ConfigSticker.soluongtocmu];
    public String stickervukhi[] = new String[ConfigSticker.soluongvukhi];
    public String stickersup[] = new String[ConfigSticker.soluongsup];

    /**
     * Fills every slot of all twelve arrays, so no entry is null after construction and later
     * lookups never pass null to a manager. Each path is the category's prefix from ConfigSticker,
     * then the index, then ").png".
     */
    public AssetSticker() {
        for (int i = 0; i < stickernar.length; i++) {
            // For index 7 the path is the nar prefix followed by "7).png". Files are therefore
            // expected to be numbered 0 up to the count minus one, and any file numbered outside
            // that range is never referenced.
            stickernar[i] = ConfigSticker.duonganthumucnar + i + ").png";
        }
        for (int i = 0; i < stickerdra.length; i++) {
            stickerdra[i] = ConfigSticker.duonganthumucdra + i + ").png";
        }
        for (int i = 0; i < stickercanh.length; i++) {
            stickercanh[i] = ConfigSticker.duonganthumuccanh + i + ").png";
        }
        for (int i = 0; i < stickerchuong.length; i++) {
            stickerchuong[i] = ConfigSticker.duonganthumucchuong + i + ").png";
        }
        for (int i = 0; i < stickeremo.length; i++) {
            stickeremo[i] = ConfigSticker.duonganthumucemo + i + ").png";
        }
        for (int i = 0; i < stickerhieuung.length; i++) {
            stickerhieuung[i] = ConfigSticker.duonganthumuchieuung + i + ").png";
        }
        for (int i = 0; i < stickerkinhmat.length; i++) {
            stickerkinhmat[i] = ConfigSticker.duonganthumuckinhmat + i + ").png";
        }
        for (int i = 0; i < stickerkinhmieng.length; i++) {
            stickerkinhmieng[i] = ConfigSticker.duonganthumuckinhmieng + i + ").png";
        }
        for (int i = 0; i < stickerpet.length; i++) {
            stickerpet[i] = ConfigSticker.duonganthumucpet + i + ").png";
        }
        for (int i = 0; i < stickertocmu.length; i++) {
            stickertocmu[i] = ConfigSticker.duonganthumuctocmu + i + ").png";
        }
        for (int i = 0; i < stickervukhi.length; i++) {
            stickervukhi[i] = ConfigSticker.duonganthumucvukhi + i + ").png";
        }
        for (int i = 0; i < stickersup.length; i++) {
            stickersup[i] = ConfigSticker.duonganthumucsup + i + ").png";
        }

    }

    /**
     * Returns true only once the texture at this index has finished loading as a Texture on this
     * category's manager. A path that is only queued by loadstickernar still reports false until
     * the manager is updated or finishstickernar runs.
     */
    public boolean checkloadstickernar(int vitriload) {
        return INSTANCE_STICKERNAR.isLoaded(stickernar[vitriload], Texture.class);
    }

    public boolean checkloadstickerdra(int vitriload) {
        return INSTANCE_STICKERDRA.isLoaded(stickerdra[vitriload], Texture.class);
    }

    public boolean checkloadstickercanh(int vitriload) {
        return INSTANCE_STICKERCANH.isLoaded(stickercanh[vitriload], Texture.class);
    }

    public boolean checkloadstickerchuong(int vitriload) {
        return INSTANCE_STICKERCHUONG.isLoaded(stickerchuong[vitriload], Texture.class);
    }

    public boolean checkloadstickeremo(int vitriload) {
        return INSTANCE_STICKEREMO.isLoaded(stickeremo[vitriload], Texture.class);
    }

    public boolean checkloadstickerhieuung(int vitriload) {
        return INSTANCE_STICKERHIEUUNG.isLoaded(stickerhieuung[vitriload], Texture.class);
    }

    public boolean checkloadstickerkinhmat(int vitriload) {
        return INSTANCE_STICKERKINHMAT.isLoaded(stickerkinhmat[vitriload], Texture.class);
    }

    public boolean checkloadstickerkinhmieng(int vitriload) {
        return INSTANCE_STICKERKINHMIENG.isLoaded(stickerkinhmieng[vitriload], Texture.class);
    }

    public boolean checkloadstickerpet(int vitriload) {
        return INSTANCE_STICKERPET.isLoaded(stickerpet[vitriload], Texture.class);
    }

    public boolean checkloadstickertocmu(int vitriload) {
        return INSTANCE_STICKERTOCMU.isLoaded(stickertocmu[vitriload], Texture.class);
    }

    public boolean checkloadstickervukhi(int vitriload) {
        return INSTANCE_STICKERVUKHI.isLoaded(stickervukhi[vitriload], Texture.class);
    }

    /**
     * Reads the state without changing it, so calling it repeatedly, for example every frame while
     * waiting, is harmless.
     */
    public boolean checkloadstickersup(int vitriload) {
        return INSTANCE_STICKERSUP.isLoaded(stickersup[vitriload], Texture.class);
    }


    /**
     * Releases the texture at this index if it is loaded and otherwise does nothing.
     */
    public void unloadstickernar(int vitriunload) {
        // The isLoaded guard means unload is only called for a path that has finished loading, so
        // a path that is queued but not yet loaded stays queued. AssetManager counts references,
        // so a path that was loaded twice needs two unload calls before its texture is disposed.
        if (INSTANCE_STICKERNAR.isLoaded(stickernar[vitriunload], Texture.class)) {
            INSTANCE_STICKERNAR.unload(stickernar[vitriunload]);
        }
    }

    public void unloadstickerdra(int vitriunload) {
        if (INSTANCE_STICKERDRA.isLoaded(stickerdra[vitriunload], Texture.class)) {
            INSTANCE_STICKERDRA.unload(stickerdra[vitriunload]);
        }
    }

    public void unloadstickercanh(int vitriunload) {
        if (INSTANCE_STICKERCANH.isLoaded(stickercanh[vitriunload], Texture.class)) {
            INSTANCE_STICKERCANH.unload(stickercanh[vitriunload]);
        }
    }

    public void unloadstickerchuong(int vitriunload) {
        if (INSTANCE_STICKERCHUONG.isLoaded(stickerchuong[vitriunload], Texture.class)) {
            INSTANCE_STICKERCHUONG.unload(stickerchuong[vitriunload]);
        }
    }

    public void unloadstickeremo(int vitriunload) {
        if (INSTANCE_STICKEREMO.isLoaded(stickeremo[vitriunload], Texture.class)) {
            INSTANCE_STICKEREMO.unload(stickeremo[vitriunload]);
        }
    }

    public void unloadstickerhieuung(int vitriunload) {
        if (INSTANCE_STICKERHIEUUNG.isLoaded(stickerhieuung[vitriunload], Texture.class)) {
            INSTANCE_STICKERHIEUUNG.unload(stickerhieuung[vitriunload]);
        }
    }

    public void unloadstickerkinhmat(int vitriunload) {
        if (INSTANCE_STICKERKINHMAT.isLoaded(stickerkinhmat[vitriunload], Texture.class)) {
            INSTANCE_STICKERKINHMAT.unload(stickerkinhmat[vitriunload]);
        }
    }

    public void unloadstickerkinhmieng(int vitriunload) {
        if (INSTANCE_STICKERKINHMIENG.isLoaded(stickerkinhmieng[vitriunload], Texture.class)) {
            INSTANCE_STICKERKINHMIENG.unload(stickerkinhmieng[vitriunload]);
        }
    }

    public void unloadstickerpet(int vitriunload) {
        if (INSTANCE_STICKERPET.isLoaded(stickerpet[vitriunload], Texture.class)) {
            INSTANCE_STICKERPET.unload(stickerpet[vitriunload]);
        }
    }

    public void unloadstickertocmu(int vitriunload) {
        if (INSTANCE_STICKERTOCMU.isLoaded(stickertocmu[vitriunload], Texture.class)) {
            INSTANCE_STICKERTOCMU.unload(stickertocmu[vitriunload]);
        }
    }

    public void unloadstickervukhi(int vitriunload) {
        if (INSTANCE_STICKERVUKHI.isLoaded(stickervukhi[vitriunload], Texture.class)) {
            INSTANCE_STICKERVUKHI.unload(stickervukhi[vitriunload]);
        }
    }

    /**
     * Once the reference count reaches zero the texture is disposed, so a Texture obtained earlier
     * for this index must not be drawn after this call.
     */
    public void unloadstickersup(int vitriunload) {
        if (INSTANCE_STICKERSUP.isLoaded(stickersup[vitriunload], Texture.class)) {
            INSTANCE_STICKERSUP.unload(stickersup[vitriunload]);
        }
    }



    /**
     * Only queues the texture; no file is read until the manager is updated elsewhere or
     * finishstickerchuong is called for the same index. Queuing a path that is already loaded
     * raises its reference count instead of loading the file again.
     */
    public void loadstickerchuong(int vitriload) {
        INSTANCE_STICKERCHUONG.load(stickerchuong[vitriload], Texture.class);
    }

    public void loadstickeremo(int vitriload) {
        INSTANCE_STICKEREMO.load(stickeremo[vitriload], Texture.class);
    }

    public void loadstickerhieuung(int vitriload) {
        INSTANCE_STICKERHIEUUNG.load(stickerhieuung[vitriload], Texture.class);
    }

    public void loadstickercanh(int vitriload) {
        INSTANCE_STICKERCANH.load(stickercanh[vitriload], Texture.class);
    }

    public void loadstickernar(int vitriload) {
        INSTANCE_STICKERNAR.load(stickernar[vitriload], Texture.class);
    }

    public void loadstickerdra(int vitriload) {
        INSTANCE_STICKERDRA.load(stickerdra[vitriload], Texture.class);
    }

    public void loadstickerkinhmat(int vitriload) {
        INSTANCE_STICKERKINHMAT.load(stickerkinhmat[vitriload], Texture.class);
    }

    public void loadstickerkinhmieng(int vitriload) {
        INSTANCE_STICKERKINHMIENG.load(stickerkinhmieng[vitriload], Texture.class);
    }

    public void loadstickerpet(int vitriload) {
        INSTANCE_STICKERPET.load(stickerpet[vitriload], Texture.class);
    }

    public void loadstickertocmu(int vitriload) {
        INSTANCE_STICKERTOCMU.load(stickertocmu[vitriload], Texture.class);
    }

    public void loadstickervukhi(int vitriload) {
        INSTANCE_STICKERVUKHI.load(stickervukhi[vitriload], Texture.class);
    }

    /**
     * Passes Texture.class, the same type the checkload methods ask for. If the type here
     * differed, isLoaded for this path would report false even after loading.
     */
    public void loadstickersup(int vitriload) {
        INSTANCE_STICKERSUP.load(stickersup[vitriload], Texture.class);
    }

    /**
     * Clearing the manager disposes every texture it holds and drops any pending loads. Any
     * Texture taken earlier from this category must not be used afterwards. The path array is left
     * as it is, so the same indices stay valid for later loads.
     */
    public void unloadAllstickernar() {
        INSTANCE_STICKERNAR.clear();
    }

    public void unloadAllstickerdra() {
        INSTANCE_STICKERDRA.clear();
    }

    public void unloadAllstickercanh() {
        INSTANCE_STICKERCANH.clear();
    }

    public void unloadAllstickerchuong() {
        INSTANCE_STICKERCHUONG.clear();
    }

    public void unloadAllstickeremo() {
        INSTANCE_STICKEREMO.clear();
    }

    public void unloadAllstickerhieuung() {
        INSTANCE_STICKERHIEUUNG.clear();
    }

    public void unloadAllstickerkinhmat() {
        INSTANCE_STICKERKINHMAT.clear();
    }

    public void unloadAllstickerkinhmieng() {
        INSTANCE_STICKERKINHMIENG.clear();
    }

    public void unloadAllstickerpet() {
        INSTANCE_STICKERPET.clear();
    }

    public void unloadAllstickertocmu() {
        INSTANCE_STICKERTOCMU.clear();
    }

    public void unloadAllstickervukhi() {
        INSTANCE_STICKERVUKHI.clear();
    }

    /**
     * Affects only the sup manager; textures of the other eleven categories stay loaded.
     */
    public void unloadAllstickersup() {
        INSTANCE_STICKERSUP.clear();
    }

    /**
     * Blocks the calling thread until this one path has loaded, so the texture can be used as soon
     * as the call returns. The path should already have been queued with loadstickernar, and other
     * paths queued on the same manager may be processed while it waits.
     */
    public void finishstickernar(int vitriload) {
        INSTANCE_STICKERNAR.finishLoadingAsset(stickernar[vitriload]);
    }

    public void finishstickerdra(int vitriload) {
        INSTANCE_STICKERDRA.finishLoadingAsset(stickerdra[vitriload]);
    }

    public void finishstickercanh(int vitriload) {
        INSTANCE_STICKERCANH.finishLoadingAsset(stickercanh[vitriload]);
    }

    public void finishstickerchuong(int vitriload) {
        INSTANCE_STICKERCHUONG.finishLoadingAsset(stickerchuong[vitriload]);
    }

    public void finishstickeremo(int vitriload) {
        INSTANCE_STICKEREMO.finishLoadingAsset(stickeremo[vitriload]);
    }

    public void finishstickerhieuung(int vitriload) {
        INSTANCE_STICKERHIEUUNG.finishLoadingAsset(stickerhieuung[vitriload]);
    }

    public void finishstickerkinhmat(int vitriload) {
        INSTANCE_STICKERKINHMAT.finishLoadingAsset(stickerkinhmat[vitriload]);
    }

    public void finishstickerkinhmieng(int vitriload) {
        INSTANCE_STICKERKINHMIENG.finishLoadingAsset(stickerkinhmieng[vitriload]);
    }

    public void finishstickerpet(int vitriload) {
        INSTANCE_STICKERPET.finishLoadingAsset(stickerpet[vitriload]);
    }

    public void finishstickertocmu(int vitriload) {
        INSTANCE_STICKERTOCMU.finishLoadingAsset(stickertocmu[vitriload]);
    }

    public void finishstickervukhi(int vitriload) {
        INSTANCE_STICKERVUKHI.finishLoadingAsset(stickervukhi[vitriload]);
    }

    /**
     * This is the last of the finish methods. All of them differ only in which manager and path
     * array they pair, so adding a category means adding a manager, an array, a constructor loop,
     * and one method of each kind that keeps the same pairing.
     */
    public void finishstickersup(int vitriload) {
        INSTANCE_STICKERSUP.finishLoadingAsset(stickersup[vitriload]);
    }
}
