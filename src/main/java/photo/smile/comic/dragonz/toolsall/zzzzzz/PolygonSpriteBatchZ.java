package photo.smile.comic.dragonz.toolsall.zzzzzz;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;

/**
 * A PolygonSpriteBatch that can also draw a PolygonRegionZ.
 */
public class PolygonSpriteBatchZ extends PolygonSpriteBatch {
	/**
	 * Reused between draws: x, y, packed colour, u, v for each vertex.
	 */
	private float[] polygon = new float[0];

	/**
	 * Same as draw(PolygonRegion, ...): the region's vertices are in region pixels, stretched to
	 * width x height, scaled and rotated (degrees) about the origin, then placed at x, y.
	 */
	public void draw(PolygonRegionZ region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
		if (!isDrawing()) throw new IllegalStateException("PolygonSpriteBatch.begin must be called before draw.");

		float[] vertices = region.vertices;
		float[] textureCoords = region.textureCoords;
		int count = vertices.length / 2 * 5;
		if (polygon.length < count) polygon = new float[count];

		float worldOriginX = x + originX;
		float worldOriginY = y + originY;
		float sX = width / region.region.getRegionWidth();
		float sY = height / region.region.getRegionHeight();
		float cos = MathUtils.cosDeg(rotation);
		float sin = MathUtils.sinDeg(rotation);
		float color = getPackedColor();

		for (int i = 0, j = 0; i < vertices.length; i += 2) {
			float fx = (vertices[i] * sX - originX) * scaleX;
			float fy = (vertices[i + 1] * sY - originY) * scaleY;
			polygon[j++] = cos * fx - sin * fy + worldOriginX;
			polygon[j++] = sin * fx + cos * fy + worldOriginY;
			polygon[j++] = color;
			polygon[j++] = textureCoords[i];
			polygon[j++] = textureCoords[i + 1];
		}
		draw(region.region.getTexture(), polygon, 0, count, region.triangles, 0, region.triangles.length);
	}
}
