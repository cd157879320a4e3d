/*
 * Drives the sticker tool end to end on a photo split into four coloured quarters. Each test opens
 * the editor and the tool through stickers and adds stickers with add. It checks results by screen
 * pixels at fixed points, by handles found by atlas region name, or by scene state read through
 * host.gl. The helpers share one rhythm: after each tap, idle waits until the tool is back in its
 * menu and not loading, so every check sees a settled frame.
 */
package photo.smile.comic.dragonz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import glhost.AppHost;
import glhost.GlRobolectricTestRunner;
import glhost.Stages;
import photo.smile.comic.dragonz.lopsticker.ConfigSticker;
import photo.smile.comic.dragonz.lopsticker.menunho.Optsticker;
import photo.smile.comic.dragonz.lopsticker.phusticker.Mysticker;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

/** Stickers added from the lists, moved, styled, erased, blurred, reset, applied or discarded. */
@RunWith(GlRobolectricTestRunner.class)
public class StickerTest {
    /** Points of the photo's red, green, blue and yellow quarters that the new sticker covers. */
    private static final int[][] UNDER = {{150, 300}, {400, 300}, {150, 500}, {400, 500}};

    /**
     * The first sticker must cover all four UNDER points and differ from every quarter colour, so
     * a match really means the sticker. Each copy made with the strip's compa button raises the
     * toast count by one: with a limit of 15 the waits see 2/15 up to 15/15. Past the limit, a
     * copy and a list pick only repeat the limit toast, and the scene's count stays at the limit.
     */
    @Test
    public void addStickersUpToTheLimit() throws Exception {
        try (AppHost host = stickers()) {
            int sticker = add(host, "nar(0)", 1);
            for (int[] p : UNDER) assertTrue("sticker over the photo at " + p[0] + "," + p[1], AppSteps.near(host.pixel(p[0], p[1]), sticker, 30));
            for (int q : AppSteps.QUARTERS) assertFalse("the sticker shows its own colour", AppSteps.near(sticker, q, 25));
            int limit = ConfigSticker.Gioihansoluongsticker;
            assertTrue("limit " + limit, limit >= 12 && limit <= 25);
            select(host, 270, 400);
            for (int n = 2; n <= limit; n++) {
                strip(host, "compa");
                int count = n;
                assertTrue("copy " + n + "; toasts " + host.toasts(), host.runUntil(() -> host.toasts().contains(count + "/" + limit), 5_000));
                idle(host);
            }
            int toasts = host.toasts().size();
            strip(host, "compa"); // one copy too many
            idle(host);
            AppSteps.tap(host, "elist"); // and one more from the list
            tapSticker(host, "nar(1)");
            idle(host);
            assertEquals(limit + "/" + limit, host.toasts().get(host.toasts().size() - 1));
            assertEquals(toasts + 2, host.toasts().size());
            assertEquals(limit, (int) host.gl(() -> ASManager.getInstance().gamescreen.getQuanlysticker().getAnhchinh().GetMainanh().checkslstickerhienhanh()));
        }
    }

    /**
     * Dragging the body 100 px right uncovers the red at 150,300, and pulling the scale handle 80
     * px inwards on both axes lets the yellow show at 400,530. The rotate drag ends as far above
     * the centre as the handle was left of it, which is a quarter turn.
     */
    @Test
    public void selectMoveScaleRotateDelete() throws Exception {
        try (AppHost host = stickers()) {
            int sticker = add(host, "nar(0)", 1);
            tapPhoto(host, 20, 230); // deselects: no handles
            assertTrue(host.runUntil(() -> host.region("btdlt") == null, 3_000));
            select(host, 270, 400);
            assertNotNull("handles", host.region("btdlt"));
            host.drag(270, 400, 370, 400, 500); // pan: moves right
            idle(host);
            assertTrue("left part uncovered", AppSteps.near(host.pixel(150, 300), AppSteps.QUARTERS[0], 20));
            assertTrue("moved over", AppSteps.near(host.pixel(500, 300), sticker, 30));
            Vector2 s = host.region("btvuong");
            host.drag(s.x, s.y, s.x - 80, s.y - 80, 500); // the scale handle, inwards: smaller
            idle(host);
            assertTrue("smaller", AppSteps.near(host.pixel(400, 530), AppSteps.QUARTERS[3], 20));
            Vector2 r = host.region("btquay");
            Vector2 c = center(host);
            host.drag(r.x, r.y, c.x, c.y - (c.x - r.x), 600); // the rotate handle, a quarter turn round the centre
            idle(host);
            assertTrue("turned: the rotate handle above the centre", host.region("btquay").y < center(host).y - 50);
            c = center(host);
            // The gap between the delete and scale handles, which sit at opposite corners, stands
            // for the sticker's size. The pinch spreads the fingers from 80 to 240 px apart, so
            // that gap must grow past 1.5 times.
            float size = host.region("btdlt").dst(host.region("btvuong"));
            AppSteps.pinch(host, c.x - 40, c.y, c.x + 40, c.y, c.x, c.y + 120, c.x, c.y - 120); // spread three times apart, a quarter turn
            idle(host);
            assertTrue("pinched larger", host.region("btdlt").dst(host.region("btvuong")) > size * 1.5f);
            assertTrue("pinched larger: covers the yellow", AppSteps.near(host.pixel(UNDER[3][0], UNDER[3][1]), sticker, 30));
            assertTrue("pinched round: the rotate handle back left of the centre", host.region("btquay").x < center(host).x - 50);
            AppSteps.tap(host, "btdlt");
            idle(host);
            for (int i = 0; i < 4; i++) assertTrue("photo again", AppSteps.near(host.pixel(UNDER[i][0], UNDER[i][1]), AppSteps.QUARTERS[i], 20));
        }
    }

    /**
     * The erase button puts the tool into STICKER_DRAW with an end button, and the stroke along y
     * 300 clears that band while 270,500 keeps the sticker. A sticker dragged down to y 950, off
     * the photo, gets a toast from the erase button instead, and idle then confirms the tool
     * stayed in its menu.
     */
    @Test
    public void eraseAndOffThePhoto() throws Exception {
        try (AppHost host = stickers()) {
            int sticker = add(host, "nar(0)", 1);
            select(host, 270, 400);
            strip(host, "bterase");
            assertTrue(host.runUntil(() -> AppSteps.current(host) == Anime.Ty.STICKER_DRAW && host.region("end") != null, 5_000));
            host.runFor(500);
            host.drag(120, 300, 420, 300, 800); // a stroke across the top half
            host.runFor(300);
            AppSteps.tap(host, "end");
            idle(host);
            assertTrue("erased: the photo shows", AppSteps.near(host.pixel(200, 300), AppSteps.QUARTERS[0], 20));
            assertTrue("the rest kept", AppSteps.near(host.pixel(270, 500), sticker, 30));
            select(host, 270, 500);
            host.drag(270, 500, 270, 950, 800); // off the photo
            idle(host);
            strip(host, "bterase");
            assertTrue(host.runUntil(() -> host.toasts().contains("Moving sticker into image !!"), 5_000));
            idle(host);
        }
    }

    @Test
    public void optionStrip() throws Exception {
        try (AppHost host = stickers()) {
            int sticker = add(host, "nar(0)", 1);
            select(host, 270, 400);
            strip(host, "btbright");
            slide(host, 1f); // +0.5
            assertTrue("brighter", sum(host.pixel(270, 400)) > sum(sticker) + 100);
            slide(host, 0.5f);
            strip(host, "show");
            slide(host, 1f); // contrast 3
            assertFalse("more contrast", AppSteps.near(host.pixel(270, 400), sticker, 20));
            slide(host, 0.9f / 2.9f);
            strip(host, "btsatura");
            slide(host, 0f); // grey
            int c = host.pixel(270, 400);
            // With RGBA8888, c >>> 24 is red, c >>> 16 & 0xFF green and c >>> 8 & 0xFF blue. Grey
            // means red is near green and green is near blue, each within 20.
            assertTrue("grey: " + Integer.toHexString(c), Math.abs((c >>> 24) - (c >>> 16 & 0xFF)) < 20 && Math.abs((c >>> 16 & 0xFF) - (c >>> 8 & 0xFF)) < 20);
            slide(host, 0.5f);
            strip(host, "echange");
            slide(host, 0f); // alpha 0: the photo shows through
            assertTrue("transparent", AppSteps.near(host.pixel(150, 300), AppSteps.QUARTERS[0], 20));
            slide(host, 1f);
            assertTrue("opaque again", AppSteps.near(host.pixel(270, 400), sticker, 20));
            strip(host, "color");
            slide(host, 0, 0.65f); // the board's hue: blue
            AppSteps.tap(host, "xn"); // confirmed
            assertChangedThenReset(host, sticker, "colour board", 270, 400);
            strip(host, "exit");
            AppSteps.tapLabel(host, "[4]\nLight");
            assertChangedThenReset(host, sticker, "blend mode", 150, 300);
            strip(host, "exit");
            AppSteps.tapLabel(host, "[3]\nMix2");
            assertChangedThenReset(host, sticker, "third blend mode", 150, 300);
            strip(host, "adjust");
            AppSteps.tapLabel(host, "B&W");
            assertChangedThenReset(host, sticker, "special colour", 270, 400);
            strip(host, "fx");
            Vector2 below = host.gl(() -> Stages.find(a -> a instanceof Slider));
            // Stages.find gives a screen point for the first Slider found, and the shader is
            // picked by a tap a fixed 107 px below it.
            host.tap(200, below.y + 107); // the second shader of the list
            assertChangedThenReset(host, sticker, "shader", 270, 400);
            AppSteps.tap(host, "elist"); // a second sticker, from the dragon list, on top
            AppSteps.tapLabel(host, "[2]\ndragon");
            tapSticker(host, "dra(0)");
            idle(host);
            // The dragon sticker lands on the same spot as the first, so the pixel at 270,400
            // shows whichever is on top. Send back and bring forward are judged by which colour
            // shows there.
            int dragon = host.pixel(270, 400);
            assertFalse(AppSteps.near(dragon, sticker, 20));
            select(host, 270, 400);
            strip(host, "btsau"); // send back
            idle(host);
            assertTrue("sent back", AppSteps.near(host.pixel(270, 400), sticker, 20));
            AppSteps.tap(host, "bttruoc"); // bring forward
            idle(host);
            assertTrue("brought forward", AppSteps.near(host.pixel(270, 400), dragon, 20));
        }
    }

    /** The sticker's colour at (x, y) has changed; the strip's reset brings it back. */
    private static void assertChangedThenReset(AppHost host, int sticker, String what, int x, int y) {
        host.runFor(500);
        assertFalse(what + " changes the sticker: " + Integer.toHexString(host.pixel(x, y)), AppSteps.near(host.pixel(x, y), sticker, 20));
        // This reset is a strip button reached through strip, unlike the tool's own reset, which
        // resetAllApplyOrDiscard taps by region.
        strip(host, "reset");
        host.runFor(500);
        assertTrue(what + " reset", AppSteps.near(host.pixel(x, y), sticker, 20));
    }

    /**
     * Adds red, green and blue and drops alpha, giving 0 to 765; in the brightness check the total
     * must rise by more than 100.
     */
    private static int sum(int c) {
        return (c >>> 24) + (c >>> 16 & 0xFF) + (c >>> 8 & 0xFF);
    }

    /**
     * Full-strength blur spreads the sticker's colour past its edges, so the red just left of it
     * no longer matches within 12, while the centre stays close. After the sticker is shrunk by
     * 130 px on each axis, a second blur must still give a texture whose longer side reaches
     * MAXBLURSTICKERSIZE, allowing one pixel short.
     */
    @Test
    public void blurASticker() throws Exception {
        try (AppHost host = stickers()) {
            int sticker = add(host, "nar(0)", 1);
            select(host, 270, 400);
            strip(host, "cuteye");
            assertTrue(host.runUntil(() -> AppSteps.current(host) == Anime.Ty.STICKER_BLUR && host.region("end") != null, 5_000));
            slide(host, 1f); // strength 30
            host.runFor(800);
            AppSteps.tap(host, "end");
            idle(host);
            assertTrue("centre keeps the sticker's colour", AppSteps.near(host.pixel(270, 400), sticker, 30));
            int edge = host.pixel(88, 300); // the photo's red, just outside the sticker's left edge
            assertFalse("the edge blurred out: " + Integer.toHexString(edge), AppSteps.near(edge, AppSteps.QUARTERS[0], 12));
            select(host, 270, 400);
            Vector2 s = host.region("btvuong");
            host.drag(s.x, s.y, s.x - 130, s.y - 130, 500); // the scale handle, inwards: below the blur's size cap
            idle(host);
            strip(host, "cuteye");
            assertTrue(host.runUntil(() -> AppSteps.current(host) == Anime.Ty.STICKER_BLUR && host.region("end") != null, 5_000));
            AppSteps.tap(host, "end");
            idle(host);
            int[] side = new int[1]; // the blurred image's longer side: a small sticker is rendered at the cap, not below it
            // The predicate only records the Mysticker's texture size and answers false, so no
            // actor is taken as a match.
            host.gl(() -> Stages.find(a -> {
                if (a instanceof Mysticker) {
                    Texture t = ((Mysticker) a).Gettext().Getsticker().getSprite().getTexture();
                    side[0] = Math.max(t.getWidth(), t.getHeight());
                }
                return false;
            }));
            assertTrue("blurred at " + side[0] + " px", side[0] >= ConfigSticker.MAXBLURSTICKERSIZE - 1);
        }
    }

    /**
     * Reset and Yes drop both stickers; Cancel and Yes return to BANDAU_MENU with the photo
     * unchanged. A fresh sticker applied with Go and Yes must then show in the editor and in the
     * saved next version.
     */
    @Test
    public void resetAllApplyOrDiscard() throws Exception {
        try (AppHost host = stickers()) {
            add(host, "nar(0)", 1);
            add(host, "nar(1)", 2);
            AppSteps.tap(host, "reset");
            AppSteps.tapLabel(host, "Yes");
            idle(host);
            for (int i = 0; i < 4; i++) assertTrue("reset", AppSteps.near(host.pixel(UNDER[i][0], UNDER[i][1]), AppSteps.QUARTERS[i], 20));
            add(host, "nar(0)", 1);
            AppSteps.tap(host, "cancel");
            AppSteps.tapLabel(host, "Yes");
            assertTrue(host.runUntil(() -> AppSteps.current(host) == Anime.Ty.BANDAU_MENU && host.region("btcrop") != null, 10_000));
            host.runFor(800);
            for (int i = 0; i < 4; i++) assertTrue("discarded", AppSteps.near(host.pixel(UNDER[i][0], UNDER[i][1]), AppSteps.QUARTERS[i], 20));
            AppSteps.tap(host, "elist");
            assertTrue(host.runUntil(() -> AppSteps.current(host) == Anime.Ty.STICKER_MENU, 10_000));
            host.runFor(1000);
            int sticker = add(host, "nar(0)", 1);
            AppSteps.tap(host, "go");
            AppSteps.tapLabel(host, "Yes");
            // The wait also needs Config.loading to be false, so the pixel checks run only after
            // the applied image is in place.
            assertTrue(host.runUntil(() -> AppSteps.current(host) == Anime.Ty.BANDAU_MENU && host.region("btcrop") != null && !Config.loading, 20_000));
            host.runFor(1500);
            for (int[] p : UNDER) assertTrue("applied", AppSteps.near(host.pixel(p[0], p[1]), sticker, 30));
            File kept = AppSteps.keptVersion(host);
            assertTrue("kept as the next version", host.runUntil(kept::isFile, 10_000));
            Bitmap b = BitmapFactory.decodeFile(kept.getPath());
            // The point is scaled by the bitmap's own width and height, so it lands in the same
            // place whatever size the version was saved at.
            int c = b.getPixel(b.getWidth() * 150 / 540, b.getHeight() * 102 / 406); // under the sticker, in the red quarter
            // getPixel gives ARGB; shifting left by 8 and setting the low byte to 0xFF turns it
            // into RGBA with full alpha. For example, 0xFFE61414 becomes 0xE61414FF, which can be
            // compared with the screen colour.
            assertTrue("the version carries the sticker: " + Integer.toHexString(c), AppSteps.near(c << 8 | 0xFF, sticker, 30));
        }
    }

    // ---- steps ----

    /** The editor with the photo, then the sticker tool. */
    private static AppHost stickers() throws Exception {
        AppHost host = AppSteps.editor(AppSteps.photo());
        AppSteps.tap(host, "elist");
        assertTrue("sticker tool", host.runUntil(() -> AppSteps.current(host) == Anime.Ty.STICKER_MENU && host.region("reset") != null, 10_000));
        host.runFor(1000);
        return host;
    }

    /** Opens the list, taps the sticker, waits for the "n/limit" toast; returns the sticker's colour on screen. */
    private static int add(AppHost host, String file, int n) {
        AppSteps.tap(host, "elist");
        tapSticker(host, file);
        // n is the sticker's expected place in the count: n 2 with a limit of 20 waits for the
        // toast 2/20.
        String toast = n + "/" + ConfigSticker.Gioihansoluongsticker;
        assertTrue(toast + "; toasts " + host.toasts(), host.runUntil(() -> host.toasts().contains(toast), 5_000));
        idle(host);
        host.runFor(300);
        // 270,400 lies inside the area that the UNDER points show every new sticker covers, so its
        // colour serves as the sticker's colour.
        return host.pixel(270, 400);
    }

    /** Waits until the sticker tool is back in its menu and not busy flattening. */
    private static void idle(AppHost host) {
        // The pauses before and after let a tap's effect start and the frame settle. The 5 s wait
        // fails the test if the tool gets stuck loading or in another mode.
        host.runFor(200);
        assertTrue("idle", host.runUntil(() -> !Config.loading && AppSteps.current(host) == Anime.Ty.STICKER_MENU, 5_000));
        host.runFor(300);
    }

    private static void select(AppHost host, float x, float y) {
        host.tap(x, y);
        idle(host);
        assertTrue("handles shown", host.runUntil(() -> host.region("btdlt") != null, 3_000));
    }

    /**
     * Unlike select, this waits for no handles, so it can also tap off a sticker to clear the
     * selection.
     */
    private static void tapPhoto(AppHost host, float x, float y) {
        host.tap(x, y);
        idle(host);
    }

    /** Centre of the selected sticker: the middle of its delete and scale handles (opposite corners). */
    private static Vector2 center(AppHost host) {
        // Opposite corners keep their midpoint at the centre at any rotation, which the rotate
        // checks rely on.
        Vector2 a = host.region("btdlt"), b = host.region("btvuong");
        return new Vector2((a.x + b.x) / 2, (a.y + b.y) / 2);
    }

    /** Taps the option strip's button showing this region, scrolling the strip with its arrow until the button is in view. */
    private static void strip(AppHost host, String name) {
        // At most 12 rounds: each either taps the button when its x lies between 50 and 490, or
        // taps an arrow and tries again. A button at x 520 takes the back arrow, and one at x 20
        // takes go.
        for (int i = 0; i < 12; i++) {
            Vector2 p = host.gl(() -> Stages.find(a -> inStrip(a) && showsRegion(a, name)));
            assertNotNull(name + " in the strip", p);
            if (p.x > 50 && p.x < 490) {
                host.tap(p);
                host.runFor(400);
                return;
            }
            String arrow = p.x < 50 ? "go" : "back"; // the "back" arrow scrolls towards the strip's end
            host.tap(host.gl(() -> Stages.find(a -> inStrip(a) && showsRegion(a, arrow))));
            host.runFor(400);
        }
        throw new AssertionError(name + " never scrolled into view");
    }

    private static boolean inStrip(Actor a) {
        // Walks up the parents, so a button nested anywhere inside an Optsticker counts as part of
        // the strip.
        for (Actor p = a; p != null; p = p.getParent()) if (p instanceof Optsticker) return true;
        return false;
    }

    /** The actor shows the atlas region: an image, or a strip button (whose image is set only once it is drawn). */
    private static boolean showsRegion(Actor a, String name) {
        // Only ImageTextButtons and Images are read; a SpriteDrawable gives its sprite and a
        // TextureRegionDrawable its region, and anything else is no match.
        Drawable d = a instanceof ImageTextButton ? ((ImageTextButton) a).getStyle().imageUp : a instanceof Image ? ((Image) a).getDrawable() : null;
        TextureRegion r = d instanceof SpriteDrawable ? ((SpriteDrawable) d).getSprite() : d instanceof TextureRegionDrawable ? ((TextureRegionDrawable) d).getRegion() : null;
        if (r == null) return false;
        // Matches by texture and top-left U/V within 1e-4 rather than by object, so any region cut
        // from the same atlas spot counts. Every atlas and every region with that name is tried.
        for (TextureAtlas atlas : Stages.atlases())
            for (TextureRegion w : atlas.findRegions(name))
                if (w.getTexture() == r.getTexture() && Math.abs(w.getU() - r.getU()) < 1e-4f && Math.abs(w.getV() - r.getV()) < 1e-4f) return true;
        return false;
    }

    private static void slide(AppHost host, float fraction) {
        slide(host, 0, fraction);
    }

    /** Taps the index-th visible slider, counted from the top of the screen, at this fraction of its length. */
    private static void slide(AppHost host, int index, float fraction) {
        // Both ends are taken 4 px inside the slider at mid-height and turned into screen points.
        // They are then sorted by the left end's y, so index 0 is the top slider.
        List<Vector2[]> all = host.gl(() -> {
            List<Vector2[]> out = new ArrayList<>();
            Stages.find(a -> {
                if (a instanceof Slider) out.add(new Vector2[] {
                    a.getStage().stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(4, a.getHeight() / 2))),
                    a.getStage().stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() - 4, a.getHeight() / 2)))});
                return false;
            });
            out.sort((u, v) -> Float.compare(u[0].y, v[0].y));
            return out;
        });
        assertTrue("a slider", all.size() > index);
        Vector2[] ends = all.get(index);
        // The tap lands at a straight-line share of the span: ends at x 60 and 480 with fraction
        // 0.65 give x 333. It is a tap, not a drag.
        host.tap(ends[0].x + (ends[1].x - ends[0].x) * fraction, ends[0].y);
        host.runFor(400);
    }

    /** Taps the list's tile showing the sticker file whose name holds this text. */
    private static void tapSticker(AppHost host, String file) {
        // Waits up to 10 s because the list's tiles may not exist yet, then searches again to get
        // the point to tap.
        assertTrue(file + " in the list", host.runUntil(() -> host.gl(() -> Stages.find(a -> shows(a, file))) != null, 10_000));
        host.tap(host.gl(() -> Stages.find(a -> shows(a, file))));
        host.runFor(400);
    }

    private static boolean shows(Actor a, String file) {
        if (!(a instanceof Image) || !(((Image) a).getDrawable() instanceof TextureRegionDrawable)) return false;
        TextureData d = ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion().getTexture().getTextureData();
        // Matches by the file path of the tile's texture, so only tiles whose texture was loaded
        // from a file can match.
        return d instanceof FileTextureData && ((FileTextureData) d).getFileHandle().path().contains(file);
    }
}
