/*
 * Checks that every ShaderProgram field of Confixfilter, read from the ASManager instance,
 * compiles. It then draws small solid or four-coloured textures through the programs into an
 * off-screen frame buffer and reads the pixels back. A second test draws one triangle with
 * PolygonSpriteBatchZ and with PolygonSpriteBatch and expects identical bytes. All GL work runs
 * inside host.gl on the app's context.
 */
package photo.smile.comic.dragonz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.Consumer;

import glhost.AppHost;
import glhost.GlRobolectricTestRunner;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.manager.Confixfilter;
import photo.smile.comic.dragonz.toolsall.zzzzzz.PolygonRegionZ;
import photo.smile.comic.dragonz.toolsall.zzzzzz.PolygonSpriteBatchZ;

/** The shared batch programs and the polygon batch, drawn with the app's own GL context. */
@RunWith(GlRobolectricTestRunner.class)
public class ShaderTest {
	/**
	 * RGBA8888 colours; N is the side of each source texture, which is drawn stretched over a 4N
	 * by 4N frame buffer (32 by 32).
	 */
	private static final int RED = 0xE61E1EFF, GREY = 0x808080FF, N = 8;

	@Test
	public void programsMovePixelsAsTheirNamesSay() throws Exception {
		try (AppHost host = AppSteps.startMenu(null)) {
			host.gl(() -> {
				ASManager m = ASManager.getInstance();
				Texture red = solid(RED), grey = solid(GREY);
				for (Field f : Confixfilter.class.getDeclaredFields()) {
					if (f.getType() != ShaderProgram.class) continue;
					ShaderProgram p = (ShaderProgram) f.get(m);
					assertTrue(f.getName() + ": " + p.getLog(), p.isCompiled());
				}
				int gray = draw(m.frgray, red, photo(0.9f)).getPixel(N / 2, N / 2);
				// Expects equal channels: the red byte times 0x01010100 repeats it into green and
				// blue, so a red byte of 0x4C must give about 0x4C4C4CFF.
				assertTrue(Integer.toHexString(gray), AppSteps.near(gray, (gray >>> 24) * 0x01010100 | 0xFF, 4));
				// At strength 1 each channel becomes 255 minus itself: 0xE6 gives 0x19 and 0x1E
				// gives 0xE1.
				assertTrue(AppSteps.near(draw(m.frinvert, red, photo(1f)).getPixel(N / 2, N / 2), 0x19E1E1FF, 4));
				int sepia = draw(m.frsepia, grey, photo(0.9f)).getPixel(N / 2, N / 2);
				// The grey input has equal channels, so red exceeding blue by more than 20 shows
				// the tint.
				assertTrue("sepia warms grey", (sepia >>> 24) > (sepia >>> 8 & 0xFF) + 20);
				Texture quarters = quarters();
				// Reference bytes: the quarters drawn through frnomal at strength 0, which every
				// other program must change.
				byte[] plain = bytes(draw(m.frnomal, quarters, photo(0f)));
				for (Field f : Confixfilter.class.getDeclaredFields()) {
					String n = f.getName();
					// Skips the reference, frnomalcochinhmau, and the blur and sticker programs,
					// which need other uniforms and are checked below.
					if (f.getType() != ShaderProgram.class || n.matches("fr(nomal|blur|sticker.*|nomalcochinhmau)")) continue;
					float strength = n.equals("frgama") || n.equals("frposter") ? 2f : 0.5f;
					assertFalse(n + " changes the photo", Arrays.equals(plain, bytes(draw((ShaderProgram) f.get(m), quarters, photo(strength)))));
				}

				Pixmap half = new Pixmap(N, N, Pixmap.Format.RGBA8888);
				half.setColor(Color.WHITE);
				half.fillRectangle(0, 0, N / 2, N);
				// Horizontal texel offsets only, so the blur mixes along x across the boundary
				// between the white left half and the rest.
				int edge = draw(m.frblur, new Texture(half), p -> {
					p.setUniformf("texelWidthOffset", 1f / N);
					p.setUniformf("texelHeightOffset", 0f);
					p.setUniformi("blurSize", 2);
					p.setUniformf("ak", 1f);
				}).getPixel(2 * N - 1, N) & 0xFF;
				assertTrue("blur softens the edge: alpha " + edge, edge > 20 && edge < 235);

				Pixmap clear = new Pixmap(N, N, Pixmap.Format.RGBA8888);
				clear.setColor(0, 0, 0, 0);
				clear.fill();
				Texture mask = new Texture(clear);
				int erased = draw(m.frstickerdraw, red, p -> {
					// The fully clear mask goes to unit 1; unit 0 is made active again so the
					// batch binds the drawn texture there.
					mask.bind(1);
					Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
					p.setUniformi("u_mask", 1);
				}).getPixel(N / 2, N / 2);
				// Alpha 0 means the clear mask erased the red texture.
				assertEquals("erased where the mask is clear", 0, erased & 0xFF);
				return null;
			});
		}
	}

	@Test
	public void polygonBatchPutsTheTriangleWherePolygonSpriteBatchWould() throws Exception {
		try (AppHost host = AppSteps.startMenu(null)) {
			host.gl(() -> {
				TextureRegion region = new TextureRegion(solid(RED));
				float[] triangle = {1, 1, 7, 2, 3, 7};
				short[] indices = {0, 1, 2};
				PolygonSpriteBatchZ z = new PolygonSpriteBatchZ();
				PolygonSpriteBatch plain = new PolygonSpriteBatch();
				// Both batches get the same region, triangle, indices, origin, size, scale and
				// 30-degree rotation.
				Pixmap a = render(z, () -> z.draw(new PolygonRegionZ(region, triangle, indices, 6), 4, 3, 1, 1, 16, 16, 1.5f, 1f, 30));
				Pixmap b = render(plain, () -> plain.draw(new PolygonRegion(region, triangle, indices), 4, 3, 1, 1, 16, 16, 1.5f, 1f, 30));
				assertArrayEquals(bytes(b), bytes(a));
				return null;
			});
		}
	}

	private static Consumer<ShaderProgram> photo(float strength) {
		return p -> {
			// The strength goes into aaa; wh is one texel of the N by N texture in texture
			// coordinates.
			p.setUniformf("aaa", strength);
			p.setUniformf("ccc", 1f);
			p.setUniformf("bbb", 0f);
			p.setUniformf("ddd", 0f);
			p.setUniformf("wh", 1f / N, 1f / N);
		};
	}

	private static Texture solid(int rgba) {
		Pixmap pixmap = new Pixmap(N, N, Pixmap.Format.RGBA8888);
		pixmap.setColor(rgba);
		pixmap.fill();
		return new Texture(pixmap);
	}

	/** Red with a white, a green and a blue quarter. */
	private static Texture quarters() {
		Pixmap pixmap = new Pixmap(N, N, Pixmap.Format.RGBA8888);
		int[] colours = {RED, 0xFFFFFFFF, 0x1EC81EFF, 0x1E1EE6FF};
		for (int q = 0; q < 4; q++) {
			pixmap.setColor(colours[q]);
			// Quarter q fills column q % 2 and row q / 2, so q = 3 lands at (N/2, N/2).
			pixmap.fillRectangle(q % 2 * N / 2, q / 2 * N / 2, N / 2, N / 2);
		}
		return new Texture(pixmap);
	}

	/** The texture drawn over an N x N frame buffer with the program and its uniforms. */
	private static Pixmap draw(ShaderProgram program, Texture texture, Consumer<ShaderProgram> uniforms) {
		PolygonSpriteBatch batch = new PolygonSpriteBatch();
		batch.setShader(program);
		return render(batch, () -> {
			// Called after batch.begin, which binds the program, so the uniforms reach the bound
			// program.
			uniforms.accept(program);
			batch.draw(texture, 0, 0, N * 4, N * 4);
		});
	}

	private static Pixmap render(PolygonSpriteBatch batch, Runnable draw) {
		FrameBuffer fb = new FrameBuffer(Pixmap.Format.RGBA8888, N * 4, N * 4, false);
		fb.begin();
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.getProjectionMatrix().setToOrtho2D(0, 0, N * 4, N * 4);
		// With blending off, the shader's output alpha is written as is instead of being mixed
		// with the clear colour, which the alpha checks rely on.
		batch.disableBlending();
		batch.begin();
		draw.run();
		batch.end();
		// Read while the frame buffer is still bound.
		Pixmap pixmap = Pixmap.createFromFrameBuffer(0, 0, N * 4, N * 4);
		fb.end();
		return pixmap;
	}

	private static byte[] bytes(Pixmap pixmap) {
		// Sized to the bytes remaining in the pixel buffer: 32 by 32 by 4 gives 4096 for these
		// frame-buffer pixmaps.
		byte[] b = new byte[pixmap.getPixels().remaining()];
		pixmap.getPixels().get(b);
		return b;
	}
}
