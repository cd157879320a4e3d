/*
 * Converts a hue, saturation and brightness triple to red, green and blue values in 0..1, written
 * into the caller's array.
 */
package photo.smile.comic.dragonz.toolsall.toolnho;

public class Mathcolor
{
	/**
	 * Wraps hue to its fractional part and picks one of six sectors from hue times six. It rounds
	 * each channel to 0..255 and divides by 255, so outputs snap to 8-bit steps. cor needs at
	 * least three slots and is returned. For example, hue 0.5, saturation 1 and brightness 1 give
	 * sector 3 with p=0 and q=1, so the result is (0,1,1).
	 */
	public static float[]  HSBtoRGB888(float  hue, float  saturation, float  brightness,float[] cor) {
		int r = 0, g = 0, b = 0;
		// Zero saturation gives gray: every channel equals the rounded brightness.
		if  (saturation == 0)  {
			r = g = b = (int)  (brightness  *  255.0f + 0.5f);
		}  else  {
			float  h = (hue  -  (float)Math.floor(hue))  *  6.0f;
			float  f = h  -  (float)Math.floor(h);
			float  p = brightness  *  (1.0f  -  saturation);
			float  q = brightness  *  (1.0f  -  saturation  *  f);
			float  t = brightness  *  (1.0f  -  (saturation  *  (1.0f  -  f)));
			switch  ((int)  h)  {
			case 0:
				r = (int)  (brightness  *  255.0f + 0.5f);
				g = (int)  (t  *  255.0f + 0.5f);
				b = (int)  (p  *  255.0f + 0.5f);
				break;
			case 1:
				r = (int)  (q  *  255.0f + 0.5f);
				g = (int)  (brightness  *  255.0f + 0.5f);
				b = (int)  (p  *  255.0f + 0.5f);
				break;
			case 2:
				r = (int)  (p  *  255.0f + 0.5f);
				g = (int)  (brightness  *  255.0f + 0.5f);
				b = (int)  (t  *  255.0f + 0.5f);
				break;
			case 3:
				r = (int)  (p  *  255.0f + 0.5f);
				g = (int)  (q  *  255.0f + 0.5f);
				b = (int)  (brightness  *  255.0f + 0.5f);
				break;
			case 4:
				r = (int)  (t  *  255.0f + 0.5f);
				g = (int)  (p  *  255.0f + 0.5f);
				b = (int)  (brightness  *  255.0f + 0.5f);
				break;
			case 5:
				r = (int)  (brightness  *  255.0f + 0.5f);
				g = (int)  (p  *  255.0f + 0.5f);
				b = (int)  (q  *  255.0f + 0.5f);
				break;
			}
		}
		 cor[0]=(float)r/255f;
		 cor[1]=(float)g/255f;
		 cor[2]=(float)b/255f;
		 
	    return cor;
	}

}
