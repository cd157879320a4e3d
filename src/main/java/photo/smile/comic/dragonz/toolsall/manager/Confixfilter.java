package photo.smile.comic.dragonz.toolsall.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * The shared batch shaders. Every program uses the batch's attributes (a_position, a_color,
 * a_texCoord0) and uniforms (u_projTrans, u_texture), and multiplies its output by the batch
 * colour.
 *
 * The photo effects take "aaa" (effect strength, from the filter slider) and the adjustments
 * "ccc" (contrast, 1 = none), "bbb" (brightness, 0 = none) and "ddd" (saturation, 0 = none),
 * applied after the effect. "wh" is the texel step (1/w, 1/h) of the picture.
 */
public class Confixfilter extends Camerabuffer {
	public ShaderProgram frnomal, frgray, frsepia, frvong, frbw, frhue, frcrosshatch, frembosstrang, frembossxam,
			frembossvang, frgama, frinvert, frposter, frsepia2, frsepia3, frsepia4, frmix1, frmix2, frmix3, frmix4,
			frmix5, frmix6, frblur, frsticker, frstickerdraw, frnomalcochinhmau;

	/**
	 * The batch's own vertex shader. The alpha factor undoes the rounding of the packed colour.
	 */
	private static final String VERTEX = "attribute vec4 a_position;\n"
			+ "attribute vec4 a_color;\n"
			+ "attribute vec2 a_texCoord0;\n"
			+ "uniform mat4 u_projTrans;\n"
			+ "varying vec4 v_color;\n"
			+ "varying vec2 v_texCoords;\n"
			+ "void main() {\n"
			+ "   v_color = a_color;\n"
			+ "   v_color.a = v_color.a * (255.0/254.0);\n"
			+ "   v_texCoords = a_texCoord0;\n"
			+ "   gl_Position = u_projTrans * a_position;\n"
			+ "}\n";

	/**
	 * Start of every fragment shader: the batch's precision lines and inputs.
	 */
	private static final String HEAD = "#ifdef GL_ES\n"
			+ "#define LOWP lowp\n"
			+ "precision mediump float;\n"
			+ "#else\n"
			+ "#define LOWP \n"
			+ "#endif\n"
			+ "varying LOWP vec4 v_color;\n"
			+ "varying vec2 v_texCoords;\n"
			+ "uniform sampler2D u_texture;\n";

	/**
	 * The colour uniforms and helpers of the photo and sticker programs. amt turns a 0..0.9 slider
	 * into a mix amount (0.3 already gives about half); bw goes from a grey photo (a = 0) to hard
	 * black and white (a = 0.8); hue turns the colour around the grey axis by a half turns
	 * (-1..1); poster keeps n + 1 levels per channel.
	 */
	private static final String COLOR = "uniform float aaa;\n"
			+ "uniform float ccc;\n"
			+ "uniform float bbb;\n"
			+ "uniform float ddd;\n"
			+ "float lum(vec3 c) { return dot(c, vec3(0.299, 0.587, 0.114)); }\n"
			+ "vec3 adj(vec3 c) {\n"
			+ "   c = (c - 0.5) * ccc + 0.5 + bbb;\n"
			+ "   return clamp(mix(vec3(lum(c)), c, 1.0 + ddd), 0.0, 1.0);\n"
			+ "}\n"
			+ "vec3 bw(vec3 c, float a) {\n"
			+ "   float w = max(0.5 - 0.625 * a, 0.001);\n"
			+ "   return vec3(smoothstep(0.5 - w, 0.5 + w, lum(c)));\n"
			+ "}\n"
			+ "vec3 hue(vec3 c, float a) {\n"
			+ "   vec3 k = vec3(0.57735);\n"
			+ "   float co = cos(a * 3.14159265);\n"
			+ "   return c * co + cross(k, c) * sin(a * 3.14159265) + k * dot(k, c) * (1.0 - co);\n"
			+ "}\n"
			+ "float amt(float a) { return sqrt(clamp(a / 0.9, 0.0, 1.0)); }\n"
			+ "vec3 gray(vec3 c, float a) { return mix(c, vec3(lum(c)), amt(a)); }\n"
			+ "vec3 poster(vec3 c, float n) { n = max(n, 1.0); return floor(c * n + 0.5) / n; }\n";

	/**
	 * Only the batch is made here; the programs wait for TaoBong.
	 */
	public Confixfilter() {
	}

	/**
	 * Builds every program. Needs the GL context, so it runs from ASManager.prepare and not at
	 * construction.
	 */
	void TaoBong() {
		frnomal = effect("return c;");
		frgray = effect("return gray(c, aaa);");
		frsepia = effect("return mix(c, vec3(dot(c, vec3(0.393, 0.769, 0.189)), dot(c, vec3(0.349, 0.686, 0.168)),"
				+ " dot(c, vec3(0.272, 0.534, 0.131))), amt(aaa));");
		// Darkens from the centre out: aaa 0.1 shades only the corners, 0.5 most of the picture.
		frvong = effect("return c * smoothstep(0.0, 1.0, (0.8 - distance(v_texCoords, vec2(0.5))) / max(1.5 * aaa, 0.001));");
		frbw = effect("return bw(c, aaa);");
		frhue = effect("return hue(c, aaa);");
		// Pen lines on white, denser in darker areas. aaa is the line spacing in picture widths.
		frcrosshatch = effect("float s = max(aaa, 3.0 * wh.x);\n"
				+ "   float lw = max(wh.x, 0.15 * s);\n"
				+ "   vec2 p = vec2(v_texCoords.x, v_texCoords.y * wh.x / wh.y);\n"
				+ "   float l = lum(c);\n"
				+ "   float ink = 0.0;\n"
				+ "   if (l < 0.9 && mod(p.x + p.y, s) < lw) ink = 1.0;\n"
				+ "   if (l < 0.7 && mod(p.x - p.y, s) < lw) ink = 1.0;\n"
				+ "   if (l < 0.5 && mod(p.x + p.y - 0.5 * s, s) < lw) ink = 1.0;\n"
				+ "   if (l < 0.3 && mod(p.x - p.y - 0.5 * s, s) < lw) ink = 1.0;\n"
				+ "   return vec3(1.0 - ink);");
		frembosstrang = emboss("vec3(0.85 + e)");
		frembossxam = emboss("vec3(0.5 + e)");
		frembossvang = emboss("vec3(1.0, 0.8, 0.35) * (0.7 + e)");
		frgama = effect("return pow(max(c, vec3(0.0001)), vec3(aaa));");
		frinvert = effect("return mix(c, 1.0 - c, aaa);");
		frposter = effect("return poster(c, aaa);");
		// Sepia variants: the picture's brightness between a dark and a light tint (brown, blue,
		// green).
		frsepia2 = effect("return mix(c, mix(vec3(0.16, 0.08, 0.02), vec3(1.0, 0.92, 0.75), lum(c)), amt(aaa));");
		frsepia3 = effect("return mix(c, mix(vec3(0.0, 0.07, 0.2), vec3(0.85, 0.95, 1.0), lum(c)), amt(aaa));");
		frsepia4 = effect("return mix(c, mix(vec3(0.06, 0.12, 0.04), vec3(0.95, 1.0, 0.82), lum(c)), amt(aaa));");
		// Colour looks, mixed in by aaa (0 = none, 1 = full): warm, cool, cross process, rose,
		// faded, teal and orange.
		frmix1 = effect("return mix(c, vec3(0.1, 0.05, 0.0) + c * vec3(1.1, 0.9, 0.6), aaa);");
		frmix2 = effect("return mix(c, vec3(0.0, 0.04, 0.12) + c * vec3(0.7, 0.95, 1.15), aaa);");
		frmix3 = effect("return mix(c, vec3(smoothstep(0.1, 0.9, c.r), 0.05 + 1.1 * c.g, 0.25 + 0.5 * c.b), aaa);");
		frmix4 = effect("return mix(c, 0.4 * c + vec3(0.6, 0.4, 0.48) * (0.3 + lum(c)), aaa);");
		frmix5 = effect("return mix(c, vec3(0.15) + 0.7 * mix(vec3(lum(c)), c, 0.5), aaa);");
		frmix6 = effect("return mix(c, 0.5 * c + 0.6 * mix(vec3(0.0, 0.3, 0.4), vec3(1.0, 0.7, 0.4), lum(c)), aaa);");

		// Gaussian blur along one axis (sigma = blurSize / 2): taps at -blurSize..blurSize steps of
		// (texelWidthOffset, texelHeightOffset) * ak, at most 30 each way. Colour is weighted by
		// alpha so transparent pixels do not darken the edges.
		frblur = tao(HEAD
				+ "uniform float texelWidthOffset;\n"
				+ "uniform float texelHeightOffset;\n"
				+ "uniform float ak;\n"
				+ "uniform int blurSize;\n"
				+ "void main() {\n"
				+ "   float n = clamp(float(blurSize), 0.0, 30.0);\n"
				+ "   float g = 2.0 * max(n * n / 4.0, 0.25);\n"
				+ "   vec2 st = vec2(texelWidthOffset, texelHeightOffset) * ak;\n"
				+ "   vec4 sum = vec4(0.0);\n"
				+ "   float ws = 0.0;\n"
				+ "   for (int i = 0; i <= 60; i++) {\n"
				+ "      float x = float(i) - n;\n"
				+ "      if (x > n) break;\n"
				+ "      float w = exp(-x * x / g);\n"
				+ "      vec4 t = texture2D(u_texture, v_texCoords + st * x);\n"
				+ "      sum += vec4(t.rgb * t.a, t.a) * w;\n"
				+ "      ws += w;\n"
				+ "   }\n"
				+ "   sum /= ws;\n"
				+ "   gl_FragColor = v_color * vec4(sum.rgb / max(sum.a, 0.0001), sum.a);\n"
				+ "}\n");

		// Sticker colour: each option is off at -200 (anything not above -99). dkpixel is the
		// pixel size in sticker widths, tylecaotrenrong the sticker's height over width.
		// dkmausac picks black and white (-4) or hue (5), with aaa as for frbw and frhue.
		frsticker = tao(HEAD + COLOR
				+ "uniform float dkmausac;\n"
				+ "uniform float dkpixel;\n"
				+ "uniform float dkposter;\n"
				+ "uniform float dkinvert;\n"
				+ "uniform float dkgrayscale;\n"
				+ "uniform float tylecaotrenrong;\n"
				+ "void main() {\n"
				+ "   vec2 uv = v_texCoords;\n"
				+ "   if (dkpixel > -99.0) {\n"
				+ "      vec2 cell = max(dkpixel, 0.001) * vec2(1.0, 1.0 / (tylecaotrenrong > 0.0 ? tylecaotrenrong : 1.0));\n"
				+ "      uv = (floor(uv / cell) + 0.5) * cell;\n"
				+ "   }\n"
				+ "   vec4 t = texture2D(u_texture, uv);\n"
				+ "   vec3 c = t.rgb;\n"
				+ "   if (dkposter > -99.0) c = poster(c, dkposter);\n"
				+ "   if (dkinvert > -99.0) c = mix(c, 1.0 - c, dkinvert);\n"
				+ "   if (dkgrayscale > -99.0) c = gray(c, dkgrayscale);\n"
				+ "   if (abs(dkmausac + 4.0) < 0.5) c = bw(c, aaa);\n"
				+ "   else if (abs(dkmausac - 5.0) < 0.5) c = hue(c, aaa);\n"
				+ "   gl_FragColor = v_color * vec4(adj(c), t.a);\n"
				+ "}\n");

		// Erase mask: the sticker's alpha times the alpha of the mask on texture unit 1.
		frstickerdraw = tao(HEAD
				+ "uniform sampler2D u_mask;\n"
				+ "void main() {\n"
				+ "   vec4 t = texture2D(u_texture, v_texCoords);\n"
				+ "   gl_FragColor = v_color * vec4(t.rgb, t.a * texture2D(u_mask, v_texCoords).a);\n"
				+ "}\n");

		frnomalcochinhmau = tao(HEAD
				+ "void main() {\n"
				+ "   gl_FragColor = v_color * texture2D(u_texture, v_texCoords);\n"
				+ "}\n");
	}

	/**
	 * A photo effect: body is the inside of vec3 fx(vec3 c), c being the texel's colour.
	 */
	private ShaderProgram effect(String body) {
		return tao(HEAD + COLOR
				+ "uniform vec2 wh;\n"
				+ "float lumat(vec2 o) { return lum(texture2D(u_texture, v_texCoords + o).rgb); }\n"
				+ "vec3 fx(vec3 c) {\n"
				+ "   " + body + "\n"
				+ "}\n"
				+ "void main() {\n"
				+ "   vec4 t = texture2D(u_texture, v_texCoords);\n"
				+ "   gl_FragColor = v_color * vec4(adj(fx(t.rgb)), t.a);\n"
				+ "}\n");
	}

	/**
	 * Relief lit from the top left, at least a thousandth of the picture wide so it shows on large
	 * photos. aaa 0..1 fades from the photo to the relief, higher values deepen it.
	 */
	private ShaderProgram emboss(String relief) {
		return effect("vec2 d = max(wh, vec2(0.001));\n"
				+ "   float e = aaa * (lumat(d) - lumat(-d) + 0.5 * (lumat(vec2(d.x, 0.0)) - lumat(vec2(-d.x, 0.0))"
				+ " + lumat(vec2(0.0, d.y)) - lumat(vec2(0.0, -d.y))));\n"
				+ "   return mix(c, " + relief + ", min(aaa, 1.0));");
	}

	private ShaderProgram tao(String fragment) {
		ShaderProgram program = new ShaderProgram(VERTEX, fragment);
		if (!program.isCompiled()) {
			Gdx.app.error("Confixfilter", program.getLog());
		}
		return program;
	}

	public void dispose() {
		for (ShaderProgram program : new ShaderProgram[]{frnomal, frgray, frsepia, frvong, frbw, frhue, frcrosshatch,
				frembosstrang, frembossxam, frembossvang, frgama, frinvert, frposter, frsepia2, frsepia3, frsepia4,
				frmix1, frmix2, frmix3, frmix4, frmix5, frmix6, frblur, frsticker, frstickerdraw, frnomalcochinhmau}) {
			if (program != null) {
				program.dispose();
			}
		}
		spritebatch.dispose();
	}
}
