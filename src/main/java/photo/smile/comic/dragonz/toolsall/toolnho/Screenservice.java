/*
 * Declares screen-level actions that other code triggers through an implementation; each takes
 * flags or a Runnable and returns nothing.
 */
package photo.smile.comic.dragonz.toolsall.toolnho;

public interface Screenservice {
	public void Luu(final boolean flip ,final boolean inside );
	public void ShowWWWnotforsave(final Runnable  run );
	public void ShowWWW(final  boolean auto,final boolean shareonly);
	public void Showquay(final  boolean run);
	public void Anhienlopnoi(final  boolean run);
	public void runoutodacbietsticker();
}
