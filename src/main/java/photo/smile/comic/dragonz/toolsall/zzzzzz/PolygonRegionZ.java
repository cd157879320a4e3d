package photo.smile.comic.dragonz.toolsall.zzzzzz;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A textured polygon whose texture coordinates are worked out once from pixel-space vertices in
 * the region.
 */
public class PolygonRegionZ {
   /**
    * The arrays are stored as given, not copied, so later changes by the caller show through.
    */
   final TextureRegion region;
   final float[]       vertices;
   final short[]       triangles;
   final float[]       textureCoords;

   /**
    * Constructs a polygon region from the given region, vertices, and triangles. Calculates texture coordinates only
    * for the vertex components whose index is below solieutexture; the rest stay zero.
    */
   public PolygonRegionZ(TextureRegion region, float[] vertices, short[] triangles, int solieutexture  ) {
      this.region = region;
      this.vertices = vertices;
      this.triangles = triangles;
      this.textureCoords = new float[ vertices.length ];

      float u = region.getU();
      float v = region.getV();
      float uvWidth = region.getU2() - u;
      float uvHeight = region.getV2() - v;
      int width = region.getRegionWidth();
      int height = region.getRegionHeight();

      // Vertices are interleaved x,y pairs in region pixels. The limit counts array entries, not
      // vertices. Example: 6 maps the first three vertices.
      for( int i = 0, n = vertices.length; i < n; i += 2 )
      {
    	  if( i < solieutexture ) 
         textureCoords[ i ] = ( vertices[ i ] / width * uvWidth ) + u;
    	  // V is flipped, so pixel y 0 maps to the bottom edge v2. Example: height 100 and y 25
    	  // give v plus 0.75 of uvHeight.
    	  if( i+1 < solieutexture ) 
         textureCoords[ i + 1 ] = ( ( 1 - ( vertices[ i + 1 ] / height ) ) * uvHeight ) + v;
      }
   }

   /** Returns the polygon's vertices. */
   public float[] getVertices() {
      return vertices;
   }

   /** Returns the indices of the triangles in the polygon. */
   public short[] getTriangles() {
      return triangles;
   }

   /** Returns the texture coordinates of the polygon. */
   public float[] getTextureCoords() {
      return textureCoords;
   }

   public TextureRegion getRegion() {
      return region;
   }
}
