/*
 * Calls that the shader menus make on the shader screen: capture, whole-image adjustments, shader
 * choice and preset values.
 */
package photo.smile.comic.dragonz.lopshader;

/**In Shader list of service
 * */
public interface Shaderservices {
    void luuvaotrong();
    void Adjwholeshader(float valuecon, float valuebri,float valuecolor);
    void Setshaderchoanh(int soshaderpic, float hue);
    void Autoshader(int shaderlike, int showlance, int showlancered);
}
