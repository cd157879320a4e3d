/*
 * Offers two static geometry helpers: scaling a point about another point in place, and building
 * the overlap rectangle of two rectangles.
 */
package photo.smile.comic.dragonz.toolsall.toolnho;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class MathA {

	
	/** Scales point around start by ratio, modifying and returning point. */
	public static Vector2 scalediembangdiem(Vector2 point, Vector2 start,float ratio)
	{
		point.sub(start);
		point.scl(ratio);
		point.add(start);
		
		return point;
		
	}
	
	  /**
	   * Takes the larger left and bottom edges and the smaller right and top edges, with edges
	   * truncated to long. For example, (0,0,10,10) and (5,5,10,10) give (5,5,5,5). Disjoint
	   * inputs yield a zero or negative width or height, so callers must check before use.
	   */
	  static public Rectangle intersection (Rectangle r1, Rectangle r2) {
		        float x = r2.x;
		        float y = r2.y;
		        float x2 = r1.x;
		        float y2 = r1.y;

		        long r1width = (long)r2.x + (long)r2.width;
		        long r1height = (long)r2.y + (long)r2.height;
		        long r2width = (long)r1.x + (long)r1.width;
		        long r2height = (long)r1.y + (long)r1.height;

		        if (x < x2) x = x2;
		        if (y < y2) y = y2;

		        long width = (r1width > r2width ? r2width : r1width) - (long)x;
		        long height = (r1height > r2height ? r2height : r1height) - (long)y;

		        if (width < Integer.MIN_VALUE) width = Integer.MIN_VALUE;
		        if (height < Integer.MIN_VALUE) height = Integer.MIN_VALUE;

		        return new Rectangle(x, y, width, height);
		    }
	
	
}
