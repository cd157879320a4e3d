/*
 * Brush and session operations the drawing menu calls; Quanlytoc implements them by forwarding to
 * its Pixve layer and menu widgets.
 */
package photo.smile.comic.dragonz.lopve;

public interface Tocservice {
	public void resetbut();

	public void resetbut2();

	public void datgiatrichislideralpha(float value);
	public void chinhsizebut(int value);
	public void chinhmaubutve(float r, float g, float b, boolean value);
	public void chinhalphabut(float value, boolean capgiation);
	public void hienthanhchinhalpha(boolean value);

	public void nhacbut(boolean value);
	public void setgl(int value);
	public void	luanphienthaydoislider(boolean value);

	public void Luuvaotrong();

	public void vuthettatcadi();
}
