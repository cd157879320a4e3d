/*
 * Owns one Mybuffer built from the given size and keep-texture flag; dispose frees it and only
 * prints a NullPointerException.
 */
package photo.smile.comic.dragonz.toolsall.zzzzzz;

public class Monoframe {

	private boolean coda;
	private Mybuffer buffer;

	public Monoframe(int a, int b, boolean issharetexttt) {
		coda = issharetexttt;
		buffer = new Mybuffer(a, b, issharetexttt);

	}

	public Mybuffer getbuff() 
	{
		return buffer;
	}


	public void dispose() {
		try {
			buffer.dispose();
		
		} catch (NullPointerException e) {

			e.printStackTrace();
		}
		
	}

}
