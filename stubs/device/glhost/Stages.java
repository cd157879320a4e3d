// Stand-in for the host: the user's eyes, finding what the app shows in its scene2d stages.
package glhost;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the host, playing the user's eyes: finds what the app shows in its scene2d stages. Call it
 * on the GL thread (AppHost.gl). "Live" stages are those that get the touches now (the input
 * processor, through InputMultiplexers); the current screen's Stage fields are searched after them.
 * Atlas regions are named through the atlases the game holds (AssetManagers and TextureAtlases in
 * its fields), since the app copies regions into Sprites that no longer carry the name.
 */
public final class Stages {
    private Stages() { }

    /** Stages that receive input now, then those held by the current screen. */
    public static List<Stage> all(boolean liveOnly) {
        Set<Stage> out = new LinkedHashSet<>();
        addProcessor(Gdx.input.getInputProcessor(), out);
        ApplicationListener l = Gdx.app.getApplicationListener();
        if (!liveOnly && l instanceof Game && ((Game) l).getScreen() != null) {
            for (Object o : fields(((Game) l).getScreen())) addProcessor(o, out);
        }
        return new ArrayList<>(out);
    }

    private static void addProcessor(Object p, Set<Stage> out) {
        if (p instanceof Stage) out.add((Stage) p);
        else if (p instanceof InputMultiplexer) for (InputProcessor q : ((InputMultiplexer) p).getProcessors()) addProcessor(q, out);
    }

    /** Screen centre (libGDX screen coordinates, y down) of the top visible actor of a live stage matching a test. */
    public static Vector2 find(Predicate<Actor> test) {
        for (Stage s : all(true)) {
            Actor a = find(s.getRoot(), test);
            if (a != null) {
                Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
                return s.stageToScreenCoordinates(v);
            }
        }
        return null;
    }

    private static Actor find(Actor a, Predicate<Actor> test) {
        if (!a.isVisible()) return null;
        if (a instanceof Group) {
            Actor[] kids = ((Group) a).getChildren().toArray(Actor.class);
            for (int i = kids.length - 1; i >= 0; i--) { // top-most first
                Actor f = find(kids[i], test);
                if (f != null) return f;
            }
        }
        return test.test(a) ? a : null;
    }

    /** The visible actor that shows atlas region `name` (AtlasRegion.name). */
    public static Vector2 region(String name) {
        List<TextureRegion> wanted = new ArrayList<>();
        for (TextureAtlas atlas : atlases()) wanted.addAll(List.of(atlas.findRegions(name).toArray(TextureRegion.class)));
        if (wanted.isEmpty()) return null;
        return find(a -> {
            for (TextureRegion r : regionsOf(a)) for (TextureRegion w : wanted) if (same(r, w)) return true;
            return false;
        });
    }

    /** The visible Label whose text is `text` (trimmed). */
    public static Vector2 label(String text) {
        return find(a -> a instanceof Label && ((Label) a).getText().toString().trim().equals(text));
    }

    private static boolean same(TextureRegion a, TextureRegion b) {
        return a.getTexture() == b.getTexture() && Math.abs(a.getU() - b.getU()) < 1e-4f && Math.abs(a.getV() - b.getV()) < 1e-4f
            && Math.abs(a.getU2() - b.getU2()) < 1e-4f && Math.abs(a.getV2() - b.getV2()) < 1e-4f;
    }

    /** Regions an actor shows: Image drawable, Table/Button background, and its own TextureRegion/Drawable fields. */
    static List<TextureRegion> regionsOf(Actor a) {
        List<Object> shown = new ArrayList<>();
        if (a instanceof Image) shown.add(((Image) a).getDrawable());
        if (a instanceof Table) shown.add(((Table) a).getBackground());
        for (Class<?> c = a.getClass(); c != null && !c.getName().startsWith("com.badlogic."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                if (!TextureRegion.class.isAssignableFrom(f.getType()) && !Drawable.class.isAssignableFrom(f.getType())) continue;
                try {
                    f.setAccessible(true);
                    shown.add(f.get(a));
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                }
            }
        }
        List<TextureRegion> out = new ArrayList<>();
        for (Object o : shown) {
            if (o instanceof TextureRegion) out.add((TextureRegion) o);
            else if (o instanceof TextureRegionDrawable) out.add(((TextureRegionDrawable) o).getRegion());
            else if (o instanceof SpriteDrawable) out.add(((SpriteDrawable) o).getSprite());
        }
        return out;
    }

    /** Atlases the game holds: loaded in AssetManagers or kept in fields, two levels down from the listener. */
    public static List<TextureAtlas> atlases() {
        Set<TextureAtlas> out = new LinkedHashSet<>();
        Map<Object, Boolean> seen = new IdentityHashMap<>();
        List<Object> level = List.of(Gdx.app.getApplicationListener());
        for (int depth = 0; depth < 3; depth++) {
            List<Object> next = new ArrayList<>();
            for (Object o : level) {
                if (o == null || seen.put(o, true) != null) continue;
                if (o instanceof TextureAtlas) out.add((TextureAtlas) o);
                else if (o instanceof AssetManager) {
                    Array<TextureAtlas> got = new Array<>();
                    ((AssetManager) o).getAll(TextureAtlas.class, got);
                    for (TextureAtlas t : got) out.add(t);
                } else if (depth < 2) next.addAll(fields(o));
            }
            level = next;
        }
        return new ArrayList<>(out);
    }

    /** Values of an object's own instance fields (classes of the app, not of libraries or the JDK). */
    private static List<Object> fields(Object o) {
        List<Object> out = new ArrayList<>();
        for (Class<?> c = o.getClass(); c != null && !c.getName().matches("(com\\.badlogic|java|android|androidx)\\..*"); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                try {
                    f.setAccessible(true);
                    Object v = f.get(o);
                    if (v != null) out.add(v);
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                }
            }
        }
        return out;
    }
}
