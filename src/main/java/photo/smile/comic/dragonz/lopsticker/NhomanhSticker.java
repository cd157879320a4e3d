/*
 * Manages a photo-editing scene: one base image plus stickers that can be added, layered, cloned,
 * removed, blurred or drawn on. The group centres the image at its origin, and every sticker it
 * creates is kept in a master list whose order is the draw order. Removed stickers move to a
 * second list so their actors can be reused. The sticker being edited is marked debug and moved
 * into the nhomanhStickerBeMat group, and Addlaiallsticker later moves stickers back here.
 * HoanchinhimGGGGGGGG uses the static Wim ratio to scale the image and stickers to the texture's
 * full resolution, and can then shrink the group back to screen size.
 */
package photo.smile.comic.dragonz.lopsticker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import java.util.ArrayList;
import java.util.Collections;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.lopsticker.phusticker.Blursticker;
import photo.smile.comic.dragonz.lopsticker.phusticker.Mysticker;
import photo.smile.comic.dragonz.lopsticker.phusticker.PixveSticker;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.phu.Myimagebig;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;
import photo.smile.comic.dragonz.toolsall.toolnho.MathA;

import static photo.smile.comic.dragonz.lopsticker.ConfigSticker.ADShighDC;
import static photo.smile.comic.dragonz.lopsticker.ConfigSticker.Bangstickercodanghienko;
import static photo.smile.comic.dragonz.lopsticker.ConfigSticker.COBUT;
import static photo.smile.comic.dragonz.lopsticker.ConfigSticker.Gioihansoluongsticker;
import static photo.smile.comic.dragonz.lopsticker.ConfigSticker.MAXBLURSTICKERSIZE;
import static photo.smile.comic.dragonz.lopsticker.ConfigSticker.Subhigh;
import static photo.smile.comic.dragonz.lopsticker.ConfigSticker.detectngang;

public class NhomanhSticker extends Group {
    private Sprite sptexture;
    private Myimagebig im;
    private Mysticker mysticker;
    public Blursticker blursticker;
    public PixveSticker vesticker;
    private Rectangle drawtect;
    public NhomanhStickerBeMat nhomanhStickerBeMat;
    public boolean datblendingkhirenderbufferkiemsoatalpha = false;
    private Vector2 imvector = new Vector2();
    private Vector2 imvectorw = new Vector2();
    private Vector2 imvectorh = new Vector2();
    public Vector2 touchvedraw = new Vector2();
    public Vector2 tamzoom = new Vector2(0, 0);
    private boolean couldzoom = false;
    /**
     * Every sticker created, active or removed, in draw order: later entries are re-added later
     * and so draw on top. Entries are never taken out of this list; a reused sticker is only moved
     * to the end.
     */
    private ArrayList<Mysticker> nhomtatca = new ArrayList<>(Gioihansoluongsticker);
    /**
     * Stickers removed by Removeandisposesticker; they stay in nhomtatca, so the active count is
     * the difference of the two sizes.
     */
    private ArrayList<Mysticker> nhomkoduocadd = new ArrayList<>(Gioihansoluongsticker);
    private MainAnhSticker stage;
    private Rectangle imrect;
    private Rectangle stickvect;

    /**
     * Ratio of the texture's pixel width to the image's on-screen width, set by Chinhbandau; for
     * example a 2000-pixel-wide texture shown 1000 wide gives 2.
     */
    public static float Wim = 1;

    public Blursticker Laystickerblur() {
        return blursticker;
    }
    /**
     * Returns the first sticker in draw order whose debug flag is set, and clears the debug flag
     * and tool display on every later entry, so at most one sticker stays selected. Each call has
     * these side effects, even when it is only used as a null check.
     */
    public Mysticker Laystickerdangdebug() {
        Mysticker kq = null;
        boolean tim = false;
        for (int i = 0; i < nhomtatca.size(); i++) {
            if (!tim) {
                if (nhomtatca.get(i).checkdebug()) {
                    if (nhomtatca.get(i) != null) {
                        kq = nhomtatca.get(i);
                        tim = true;
                        continue;
                    }
                }
            } else {
                nhomtatca.get(i).setdebug(false);
                nhomtatca.get(i).hiencongcuchinhco(false);
            }
        }
        // With no selected sticker, the sticker service is told to run its out/opt routine with
        // true, the same call made after a removal.
        if (kq == null) {
            ASManager.getInstance().stickerservice.Runoutoopt(true);
        }
        return kq;
    }

    /**
     * Deselects every sticker that still has a parent and hides its tools; stickers already
     * removed are left alone.
     */
    public void bodebugtatcasticker() {
        for (int i = 0; i < nhomtatca.size(); i++) {
            if (nhomtatca.get(i).checkdebug()) {
                if (nhomtatca.get(i) != null && nhomtatca.get(i).hasParent()) {
                    nhomtatca.get(i).setdebug(false);
                    nhomtatca.get(i).hiencongcuchinhco(false);
                }
            }
        }
    }

    /**
     * Detaches a sticker, parks it in nhomkoduocadd for reuse, and disposes its texture if no
     * other attached sticker shares it. The sticker stays in nhomtatca.
     */
    public void Removeandisposesticker(Mysticker stinker) {
        boolean dispose = true;
        // The texture is disposed only if no other sticker that currently has a parent uses the same
        // Texture object. Clones made by copyclone share their source's texture.
        for (int j = 0; j < nhomtatca.size(); j++) {
            if (nhomtatca.get(j) != stinker && nhomtatca.get(j).hasParent()) {
                if (nhomtatca.get(j).Gettext().Getsticker().getSprite().getTexture().equals(stinker.Gettext().Getsticker().getSprite().getTexture())) {
                    dispose = false;
                    break;
                }
            }
        }
        // The sticker is detached before the dispose check runs; the check itself only counts
        // other stickers that still have a parent.
        stinker.remove();
        stinker.hiencongcuchinhco(false);
        stinker.setdebug(false);
        nhomkoduocadd.add(stinker);
        ASManager.getInstance().stickerservice.Runoutoopt(true);

        // A NullPointerException anywhere in the getter chain is printed and swallowed, so removal
        // still completes.
        if (dispose)
            try {
                stinker.Gettext().Getsticker().getSprite().getTexture().dispose();
            } catch (NullPointerException nulldc) {
                nulldc.printStackTrace();
            }
    }

    /**
     * Rebuilds the children in nhomtatca order. Removing first and then re-adding is what applies
     * a reordered list and pulls the selected sticker back from nhomanhStickerBeMat into this
     * group.
     */
    public void Addlaiallsticker() {
        for (int j = 0; j < nhomtatca.size(); j++) {
            if (nhomtatca.get(j).hasParent())
                removeActor(nhomtatca.get(j));
        }
        // Removed stickers are skipped, so only active stickers come back.
        for (int k = 0; k < nhomtatca.size(); k++) {
            if (!nhomkoduocadd.contains(nhomtatca.get(k)))
                addActor(nhomtatca.get(k));
        }
    }

    /**
     * nhomanhStickerBeMat is assigned to itself here, so it keeps whatever value the public field
     * already had; methods that add actors to it need it set first.
     */
    public NhomanhSticker(final MainAnhSticker stage) {
        this.stage = stage;
        this.nhomanhStickerBeMat = nhomanhStickerBeMat;
        // Disables pedantic mode for all ShaderProgram instances, so uniforms that are absent from
        // a shader do not raise errors.
        ShaderProgram.pedantic = false;

        sptexture = new Sprite(ASManager.getInstance().anh);
        im = new Myimagebig(sptexture);
        im.Setsoblending(5);
        Chinhbandau();

        // The rectangle is refreshed from the image's corners in Adddrawsticker before it is used.
        imrect = new Rectangle((int) im.getX(), (int) im.getY(), (int) im.getWidth(), (int) im.getHeight());
        stickvect = new Rectangle(1, 1, 1, 1);
        this.stage.addActor(this);

        // A touch on the base image while a sticker is selected, in the sticker menu state, and
        // with the sticker panel flag off, deselects everything and puts stickers back in this
        // group.
        im.addListener(new ActorGestureListener() {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                super.touchDown(event, x, y, pointer, button);
                if (Laystickerdangdebug() != null) {
                    if (ASManager.getInstance().g.getCurrent() == Anime.Ty.STICKER_MENU && !Bangstickercodanghienko) {
                        bodebugtatcasticker();
                        ASManager.getInstance().stickerservice.Runoutoopt(true);
                        Addlaiallsticker();
                    }
                }
            }
        });
    }


    /**
     * Shows the selected sticker for editing in nhomanhStickerBeMat, resets this group's zoom, and
     * copies the same transform onto that group so both line up, then switches to the sticker menu
     * state.
     */
    public void Addstickerdangdebug() {
        if (Laystickerdangdebug() != null) {
            Mysticker stk = Laystickerdangdebug();
            nhomanhStickerBeMat.addActor(stk);
            stk.setdebug(true);
            stk.hiencongcuchinhco(true);
        }
        // Default placement used throughout: x 0, y halfway of (ADShighDC + 120 - Subhigh), origin
        // at the corner, scale 1.
        setPosition(0, (ADShighDC + 120f - Subhigh) / 2);
        setOrigin(0, 0);
        setScale(1);
        nhomanhStickerBeMat.setPosition(getX(), getY());
        nhomanhStickerBeMat.setOrigin(getOriginX(), getOriginY());
        nhomanhStickerBeMat.setScale(getScaleX());
        ASManager.getInstance().g.Sett(Anime.Ty.STICKER_MENU);

    }

    /**
     * Replaces the selected sticker's texture with the blur result, disposing the old texture only
     * when no other attached sticker shares it.
     */
    public void Addstickerdangdebugvathaytexttureblurmoi(Blursticker scbl) {
        if (Laystickerdangdebug() != null) {
            Mysticker stk = Laystickerdangdebug();
            nhomanhStickerBeMat.addActor(stk);
            boolean dispose = true;
            for (int j = 0; j < nhomtatca.size(); j++) {
                if (nhomtatca.get(j) != stk && nhomtatca.get(j).hasParent()) {
                    if (nhomtatca.get(j).Gettext().Getsticker().getSprite().getTexture().equals(stk.Gettext().Getsticker().getSprite().getTexture())) {
                        dispose = false;
                        break;
                    }
                }
            }
            if (dispose)
                try {
                    stk.Gettext().Getsticker().getSprite().getTexture().dispose();
                } catch (NullPointerException hdasda) {
                    hdasda.printStackTrace();
                }
            // Createnewsticker from the blur actor supplies the new texture; the sticker is
            // re-selected with its tools shown.
            Addstickertublurstickercu(scbl.Createnewsticker().getTexture(), stk);
            setPosition(0, (ADShighDC + 120f - Subhigh) / 2);
            setOrigin(0, 0);
            setScale(1);
        }
    }

    private void Addstickertublurstickercu(Texture texture, Mysticker stk) {
        stk.settexxturemoichostickercublur(texture, blursticker);
        stk.hiencongcuchinhco(true);
        stk.setdebug(true);
        stk.Kiemsoatanh();
    }

    /**
     * Same as the blur variant but with the drawing result. This one resets the transform and
     * syncs nhomanhStickerBeMat before the swap, and returns to the sticker menu state.
     */
    public void Addstickerdangdebugvathaytextturedrawmoi(PixveSticker blurrrrr) {
        setPosition(0, (ADShighDC + 120f - Subhigh) / 2);
        setOrigin(0, 0);
        setScale(1);

        nhomanhStickerBeMat.setPosition(getX(), getY());
        nhomanhStickerBeMat.setOrigin(getOriginX(), getOriginY());
        nhomanhStickerBeMat.setScale(getScaleX());
        if (Laystickerdangdebug() != null) {
            Mysticker stk = Laystickerdangdebug();
            nhomanhStickerBeMat.addActor(Laystickerdangdebug());
            boolean dispose = true;
            for (int j = 0; j < nhomtatca.size(); j++) {
                if (nhomtatca.get(j) != stk && nhomtatca.get(j).hasParent()) {
                    if (nhomtatca.get(j).Gettext().Getsticker().getSprite().getTexture().equals(stk.Gettext().Getsticker().getSprite().getTexture())) {
                        dispose = false;
                        break;
                    }
                }
            }
            if (dispose)
                try {
                    stk.Gettext().Getsticker().getSprite().getTexture().dispose();
                } catch (NullPointerException hdasda) {
                    hdasda.printStackTrace();
                }
            Addstickertudrawstickercu(blurrrrr.Createnewsticker().getTexture(), stk);
            setPosition(0, (ADShighDC + 120f - Subhigh) / 2);
            setOrigin(0, 0);
            setScale(1);
            ASManager.getInstance().g.Sett(Anime.Ty.STICKER_MENU);
        }
    }

    private void Addstickertudrawstickercu(Texture texture, Mysticker stk) {
        stk.settexxturemoichostickercudraw(texture, vesticker);
        stk.hiencongcuchinhco(true);
        stk.setdebug(true);
        stk.Kiemsoatanh();
    }


    /**
     * Starts blurring the currently selected sticker; there must be one, since the private
     * overload dereferences it directly.
     */
    public void Addblursticker() {
        Mysticker blusticker = Laystickerdangdebug();
        Addblursticker(blusticker);
    }

    /**
     * Creates the blur actor on first use, positions it over the sticker's rotated footprint,
     * shows it in nhomanhStickerBeMat and detaches the sticker while it is edited.
     */
    private void Addblursticker(Mysticker blusticker) {
        if (blursticker == null) {
            blursticker = new Blursticker(blusticker.Gettext().Getsticker().getSprite(), stage.getViewport());
        }
        // Effective size is the sprite size times the text actor's scale; MathSticker turns that
        // size and rotation into the width and height of the area to capture.
        float widthxoay = blusticker.Gettext().Getsticker().getWidth() * blusticker.Gettext().getScaleX();
        float heightxoay = blusticker.Gettext().Getsticker().getHeight() * blusticker.Gettext().getScaleY();
        float alphxoay = blusticker.Gettext().getRotation();
        int width = (int) MathSticker.tinhx(widthxoay, heightxoay, alphxoay);
        int height = (int) MathSticker.tinhy(widthxoay, heightxoay, alphxoay);
        // Centres the capture box on the sprite: for a box 300 wide over a 200-wide sprite the
        // offset is -50. The sprite, text actor and sticker positions are summed to reach this
        // group's coordinates.
        float x = -(width - blusticker.Gettext().Getsticker().getWidth()) / 2 + blusticker.Gettext().Getsticker().getX() + blusticker.Gettext().getX() + blusticker.getX();
        float y = -(height - blusticker.Gettext().Getsticker().getHeight()) / 2 + blusticker.Gettext().Getsticker().getY() + blusticker.Gettext().getY() + blusticker.getY();
        blursticker.Batdauve(x, y, width, height, blusticker, MAXBLURSTICKERSIZE);
        nhomanhStickerBeMat.addActor(blursticker);
        blursticker.setDebug(true);
        blusticker.remove();
        blusticker.hiencongcuchinhco(false);
    }

    /**
     * Starts free drawing on the selected sticker; returns false when the sticker does not overlap
     * the image.
     */
    public boolean Adddrawsticker() {
        Mysticker blusticker = Laystickerdangdebug();
        return Adddrawsticker(blusticker);
    }

    /**
     * Zoom is saved and reset to the default, so the image and sticker rectangles are compared in
     * unzoomed group coordinates, then restored on success.
     */
    private boolean Adddrawsticker(Mysticker blusticker) {
        float scaleprizoomdanghientai = getScaleX();
        float prixzoomx = getX();
        float prizoomy = getY();
        setPosition(0, (ADShighDC + 120f - Subhigh) / 2);
        setOrigin(0, 0);
        setScale(1);

        if (vesticker == null) {
            vesticker = new PixveSticker(blusticker.Gettext().Getsticker().getSprite(), stage.getViewport());
        }
        float widthxoay = blusticker.Gettext().Getsticker().getWidth() * blusticker.Gettext().getScaleX();
        float heightxoay = blusticker.Gettext().Getsticker().getHeight() * blusticker.Gettext().getScaleY();
        float alphxoay = blusticker.Gettext().getRotation();
        int width = (int) MathSticker.tinhx(widthxoay, heightxoay, alphxoay);
        int height = (int) MathSticker.tinhy(widthxoay, heightxoay, alphxoay);
        float x = -(width - blusticker.Gettext().Getsticker().getWidth()) / 2 + blusticker.Gettext().Getsticker().getX() + blusticker.Gettext().getX() + blusticker.getX();
        float y = -(height - blusticker.Gettext().Getsticker().getHeight()) / 2 + blusticker.Gettext().Getsticker().getY() + blusticker.Gettext().getY() + blusticker.getY();
        // The image rectangle is rebuilt from its corners; it has no rotation or scale applied
        // here.
        imvector.set(im.getX(), im.getY());
        imvectorw.set(im.getX() + im.getWidth(), im.getY());
        imvectorh.set(im.getX(), im.getY() + im.getHeight());

        imrect.set(imvector.x, imvector.y, imvectorw.x - imvector.x, imvectorh.y - imvector.y);
        stickvect.set(x, y, width, height);
        // only draw on the part of the sticker that lies over the image
        if (stickvect.overlaps(imrect)) {
            // drawtect is the overlap of the two rectangles and is handed to the drawing actor as
            // its drawable region.
            drawtect = MathA.intersection(imrect, stickvect);
            vesticker.Batdauve(x, y, width, height, blusticker, drawtect);
            nhomanhStickerBeMat.addActor(vesticker);
            vesticker.setDebug(true);
            blusticker.remove();
            blusticker.hiencongcuchinhco(false);
            // Applies the stored brush size through setsizebut, then puts back the zoom saved
            // above.
            setsizebut(COBUT);
            setPosition(prixzoomx, prizoomy);
            setScale(scaleprizoomdanghientai);
            return true;
        } else {
            // On failure the group is left at the default transform, not the saved zoom.
            ASManager.getInstance().googleServices.showToast("Moving sticker into image !!");
            return false;
        }
    }

    /**
     * Active sticker count: all created minus those parked as removed.
     */
    public int checkslstickerhienhanh() {
        return nhomtatca.size() - nhomkoduocadd.size();
    }

    /**
     * Adds a sticker for the texture, up to the configured limit, and shows a short toast with the
     * active count over the limit either way.
     */
    public void Addsticker(Texture texture, boolean clon, Mysticker stinker) {
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Allows adding while the active count is below the limit; with a limit of 10, 9 active
        // stickers still accept one more and 10 do not.
        if (checkslstickerhienhanh() <= Gioihansoluongsticker - 1) {
            bodebugtatcasticker();
            // With no parked stickers a new Mysticker is built, appended, added to
            // nhomanhStickerBeMat and selected.
            if (nhomkoduocadd.size() == 0) {
                mysticker = new Mysticker(this, stage, new Sprite(texture), clon, stinker);
                nhomtatca.add(mysticker);
                nhomanhStickerBeMat.addActor(mysticker);
                mysticker.hiencongcuchinhco(true);
                mysticker.setdebug(true);
                mysticker.Kiemsoatanh();
            } else a:{
                // reuse a previously removed sticker if one is free
                for (int i = 0; i < nhomkoduocadd.size(); i++) {
                    // Only a parked sticker without a parent is reused. It is moved to the end of
                    // nhomtatca so it draws on top, and the labelled break skips creating a new
                    // one.
                    if (!nhomkoduocadd.get(i).hasParent()) {
                        Mysticker valetien = nhomkoduocadd.get(i);
                        valetien.settexxturemoichostickercu(texture, stinker);
                        nhomanhStickerBeMat.addActor(valetien);
                        valetien.hiencongcuchinhco(true);
                        valetien.setdebug(true);
                        nhomkoduocadd.remove(valetien);
                        nhomtatca.remove(valetien);
                        nhomtatca.add(valetien);
                        valetien.Kiemsoatanh();
                        break a;
                    }
                }
                // Reached when no parked sticker is free; a new one is created just as in the
                // empty case.
                mysticker = new Mysticker(this, stage, new Sprite(texture), clon, stinker);
                nhomtatca.add(mysticker);
                nhomanhStickerBeMat.addActor(mysticker);
                mysticker.hiencongcuchinhco(true);
                mysticker.setdebug(true);
                mysticker.Kiemsoatanh();
            }
            ASManager.getInstance().googleServices.showToastngan(checkslstickerhienhanh() + "/" + Gioihansoluongsticker);
        } else {
            ASManager.getInstance().googleServices.showToastngan(checkslstickerhienhanh() + "/" + Gioihansoluongsticker);
        }
    }

    /**
     * Adds a clone of the selected sticker using the same Texture object, so that texture is now
     * shared and the dispose checks keep it alive.
     */
    public void copyclone() {
        Mysticker sst = Laystickerdangdebug();
        if (sst != null) {
            Addsticker(sst.Gettext().anhsticker.getSprite().getTexture(), true, sst);
        }
    }

    /**
     * Swaps the selected sticker with the first attached sticker after it in nhomtatca, moving it
     * one step toward the top; if none follows, the order is unchanged but children are still
     * rebuilt.
     */
    public void upsticker() {
        int viteua = 0;
        int viteub = 0;
        Mysticker sst = Laystickerdangdebug();
        viteua = nhomtatca.indexOf(sst);
        boolean check = true;
        // The selected sticker has a parent too (here or in nhomanhStickerBeMat), but only indices
        // after it can match.
        for (int j = 0; j < nhomtatca.size(); j++) {
            if (nhomtatca.get(j).hasParent()) {
                if (nhomtatca.get(j) != null) {
                    if (j > viteua) {
                        viteub = j;
                        check = false;
                        break;
                    }
                }
            }
        }
        if (!check)
            Collections.swap(nhomtatca, viteub, viteua);

        Addlaiallsticker();
    }

    /**
     * Mirror of upsticker: swaps with the nearest attached sticker before it, moving one step
     * down.
     */
    public void downsticker() {
        int viteua = 0;
        int viteub = 0;
        Mysticker sst = Laystickerdangdebug();
        viteua = nhomtatca.indexOf(sst);
        boolean check = true;
        for (int j = nhomtatca.size() - 1; j >= 0; j--) {
            if (nhomtatca.get(j).hasParent()) {
                if (nhomtatca.get(j) != null) {
                    if (j < viteua) {
                        viteub = j;
                        check = false;
                        break;
                    }
                }
            }

        }
        if (!check)
            Collections.swap(nhomtatca, viteub, viteua);
        Addlaiallsticker();
    }

    /**
     * Removes every attached sticker in list order. Two stickers sharing a texture dispose it
     * once: at the first removal the other is still attached, and at the second none is.
     */
    public void removeallsticker() {
        for (int i = 0; i < nhomtatca.size(); i++) {
            if (nhomtatca.get(i) != null)
                if (nhomtatca.get(i).hasParent()) {
                    Removeandisposesticker(nhomtatca.get(i));
                }
        }

    }

    /**
     * Passes the framebuffer shader flag to the image and to every sticker, parked ones included,
     * so reused stickers already carry the setting.
     */
    public void Setshaderochedodacbietkhidattrongframebuffer(boolean ishaerrrr) {
        im.Setshaderochedodacbietkhidattrongframebuffer(ishaerrrr);
        for (int i = 0; i < nhomtatca.size(); i++) {
            nhomtatca.get(i).Gettext().Getsticker().Setshaderochedodacbietkhidattrongframebuffer(ishaerrrr);
        }
        for (int i = 0; i < nhomkoduocadd.size(); i++) {
            nhomkoduocadd.get(i).Gettext().Getsticker().Setshaderochedodacbietkhidattrongframebuffer(ishaerrrr);
        }
    }

    /**
     * Resets the group to the default transform and fits the image into the work area, centred on
     * the group's origin.
     */
    public void Chinhbandau() {
        setPosition(0, (ADShighDC + 120f - Subhigh) / 2);
        setOrigin(0, 0);
        setScale(1);
        im.setScale(1);
        // Available height H is 1480 - ADShighDC - Subhigh. If detectngang / H exceeds the
        // texture's aspect ratio, the image is fitted to H; otherwise it is detectngang wide and
        // its height comes from screen size and texture, in integer arithmetic.
        if (((detectngang / (1480f - ADShighDC - Subhigh))) > ((float) sptexture.getTexture().getWidth() / (float) sptexture.getTexture().getHeight()))
            im.setSize((1480f - ADShighDC - Subhigh) * sptexture.getTexture().getWidth() / sptexture.getTexture().getHeight(), 1480f - ADShighDC - Subhigh);
        else
            im.setSize(detectngang, Gdx.graphics.getWidth() * 1600 / Gdx.graphics.getHeight() * sptexture.getTexture().getHeight() / sptexture.getTexture().getWidth());
        // Example for the width branch: a 1080x1920 screen gives 1080*1600/1920 = 900, and a
        // 1000x500 texture then gives 900*500/1000 = 450 high.
        im.setPosition(-im.getWidth() / 2, -im.getHeight() / 2);
        im.setOrigin(im.getWidth() / 2, im.getHeight() / 2);
        imvector.set(im.getX(), im.getY());
        imvectorw.set(im.getX() + im.getWidth(), im.getY());
        imvectorh.set(im.getX(), im.getY() + im.getHeight());
        // Wim is recomputed on every fit, and HoanchinhimGGGGGGGG depends on it.
        Wim = sptexture.getWidth() / im.getWidth();
        // addActor re-appends the image, detaching it from any previous parent first.
        addActor(im);
    }

    /**
     * Points the sprite at the current source image's texture and size, then refits it with
     * Chinhbandau.
     */
    public void lucnaybatdauvelai() {
        sptexture.setRegion(ASManager.getInstance().anh.getTexture());
        sptexture.setSize(ASManager.getInstance().anh.getWidth(), ASManager.getInstance().anh.getHeight());
        im.setSize(sptexture.getWidth(), sptexture.getHeight());
        im.setOrigin(sptexture.getWidth() / 2, sptexture.getHeight() / 2);
        im.setPosition(-sptexture.getWidth() / 2, -sptexture.getHeight() / 2);
        Chinhbandau();
    }

    /**
     * Enlarges the image to its texture's pixel size and multiplies sticker positions and scales
     * by Wim, so they keep the same place on the image.
     */
    public void HoanchinhimGGGGGGGG(boolean chedo, boolean camtamlan) {
        im.setSize(sptexture.getTexture().getWidth(),
                sptexture.getTexture().getHeight());
        im.setPosition(-im.getWidth() / 2, -im.getHeight() / 2);
        im.setOrigin(im.getWidth() / 2, im.getHeight() / 2);
        im.setScale(1);
        for (int i = 0; i < nhomtatca.size(); i++) {
            if (nhomtatca.get(i) != null && !nhomkoduocadd.contains(nhomtatca.get(i))) {
                Mysticker stk = nhomtatca.get(i);
                // With Wim 2, a sticker at (100, 50) with scale 1 moves to (200, 100) with scale
                // 2.
                stk.setPosition(stk.getX() * Wim, stk.getY() * Wim);
                stk.Gettext().setScale(stk.Gettext().getScaleX() * Wim, stk.Gettext().getScaleY() * Wim);
            }
        }
        for (int j = 0; j < nhomkoduocadd.size(); j++) {
            if (nhomtatca.get(j) != null) {
                Mysticker stk = nhomkoduocadd.get(j);
                stk.setPosition(stk.getX() * Wim, stk.getY() * Wim);
                stk.Gettext().setScale(stk.Gettext().getScaleX() * Wim, stk.Gettext().getScaleY() * Wim);
            }
        }
        // When chedo is set, scaling the group by 1 / Wim brings the full-size content back to its
        // on-screen size. Otherwise it stays full size, mirrored vertically about y 0 when
        // camtamlan is set.
        if (chedo) {
            setPosition(0, Config.TOADOTAMYMOI);
            setScale(1 / ((Wim)));
        } else {
            if (camtamlan) {
                setPosition(0, 0);
                setOrigin(0, 0);
                setScale(1, -1);
            } else {
                setPosition(0, 0);
                setScale(1);
            }
        }
    }

    public Myimagebig GetmainAnh() {
        return im;
    }

    public PixveSticker Getvesticker() {
        return vesticker;
    }



    /**
     * With the flag set, colour blends normally, but destination alpha becomes srcA + dstA*(1 -
     * srcA) so it builds up. Afterwards the usual alpha blending is restored.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (datblendingkhirenderbufferkiemsoatalpha)
            batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
        super.draw(batch, parentAlpha);
        if (datblendingkhirenderbufferkiemsoatalpha) {
            batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        }
    }

    /**
     * Stores the brush size in the shared COBUT value and converts it for the drawing actor. Any
     * error, for example with no drawing actor yet, is printed and ignored.
     */
    public void setsizebut(int kich_thuoc) {
        try {
            COBUT = kich_thuoc;
            // A size no larger than this group's scale gives a 1-pixel brush; otherwise the size
            // is divided by both scales, so 20 with scales 2 and 1.25 gives 8.
            if (kich_thuoc <= getScaleX()) {
                vesticker.setsizebut(1);
            } else {
                vesticker.setsizebut((int) (kich_thuoc / nhomanhStickerBeMat.getScaleX() / vesticker.getScaleX()));

            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sets the brush to black with the given alpha; errors are printed and ignored.
     */
    public void setalphabut(float do_dam) {
        try {
            vesticker.setmaubut(0, 0, 0, do_dam);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Detaches and disposes the drawing actor; the field still points to it afterwards.
     */
    public void removedrawsticker() {
        if (vesticker != null) {
            vesticker.remove();
            vesticker.dispose();
        }
    }

    /**
     * Detaches and disposes the blur actor; the field still points to it afterwards.
     */
    public void removeblursticker() {
        if (blursticker != null) {
            blursticker.remove();
            blursticker.dispose();
        }
    }

    /**
     * Resets the selected sticker's properties; a sticker must be selected.
     */
    public void resetstickerdangdebug() {
        Laystickerdangdebug().resetthuoctinh();
    }

    /**
     * Hit-tests from the end of the list, so the topmost attached sticker whose bound contains the
     * point wins; returns null if none does.
     */
    public Mysticker checkstickerbitouch(Vector2 vector2) {
        Mysticker dsitdf = null;
        for (int i = nhomtatca.size() - 1; i >= 0; i--) {
            if (nhomtatca.get(i) != null) {
                if (nhomtatca.get(i).hasParent())
                    if (nhomtatca.get(i).getBound().contains(vector2)) {
                        dsitdf = nhomtatca.get(i);
                        break;
                    }
            }
        }

        return dsitdf;
    }

    /**
     * Sets the busy state, deselects and rebuilds all stickers, and if one was hit moves it into
     * nhomanhStickerBeMat. Both branches then hand control to the stage's sticker simulation with
     * false, false.
     */
    public void checkupstickerbitouch(Vector2 vector2) {
        ASManager.getInstance().g.Sett(Anime.Ty.KHONG_DC_LAMGI_HET_NHO_CHUA);

        Mysticker dsitdf = checkstickerbitouch(vector2);
        if (dsitdf != null) {
            // The rebuild runs before the hit sticker is moved, so it ends up the only child of
            // nhomanhStickerBeMat marked debug.
            Addlaivabodebugallsticker();
            dsitdf.remove();

            nhomanhStickerBeMat.addActor(dsitdf);
            dsitdf.hiencongcuchinhco(false);
            dsitdf.setdebug(true);
            dsitdf.Kiemsoatanh();
            // The hit sticker is selected without its tool buttons, and its bound vertices are
            // passed on to nhomanhStickerBeMat.
            nhomanhStickerBeMat.settesst(dsitdf.getBound().getVertices());
            stage.khoidongchogialapsticker(false, false);
        } else {
            Addlaivabodebugallsticker();
            stage.khoidongchogialapsticker(false, false);
        }
    }

    /**
     * Deselects all stickers and rebuilds the children in list order.
     */
    public void Addlaivabodebugallsticker() {
        bodebugtatcasticker();
        Addlaiallsticker();
    }


}
