package photo.smile.comic.dragonz.toolsall.zzzzzz;

/**
 * Two equal-sized buffers handed out in turn, so the last output stays readable while the next one
 * is drawn.
 */
public class Dupframe {

	private Mybuffer buffer1;
	private Mybuffer buffer2;
	private boolean loai1 = true;

	public Dupframe(int a, int b, boolean issharetex) {
		buffer1 = new Mybuffer(a, b, issharetex);
		buffer2 = new Mybuffer(a, b, issharetex);
	}

	// Alternates between the two buffers on each call.
	public Mybuffer getluanphien1va2debuftaotexture()
	{
		if (loai1) {
			loai1 = false;
			return buffer1;
		} else {
			loai1 = true;
			return buffer2;
		}

	}

	// Returns the buffer handed out by the last alternating call.
	public Mybuffer getluanphien1va2debuftaotexturetoend()
	{
		// Does not change the turn, so calling it twice returns the same buffer.
		if (loai1) {

			return buffer2;
		} else {
			return buffer1;
		}

	}

	/**
	 * Only the frame buffers are disposed. With issharetex true, their colour textures stay alive.
	 */
	public void dispose() {
		try {
			buffer1.getbufer().dispose();
			buffer2.getbufer().dispose();
		} catch (NullPointerException e) {

			e.printStackTrace();
		}
		
	}

}
