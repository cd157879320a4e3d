/*
 * Runs the shader screen by pairing the photo stage with the menu stage and forwarding shader
 * settings to the photo. Each frame the menu acts, the photo stage acts and draws, and the menu
 * draws last so it stays on top. Resizes go to both viewports.
 */
package photo.smile.comic.dragonz.lopshader;

import com.badlogic.gdx.graphics.Texture;

import photo.smile.comic.dragonz.Anime;
import photo.smile.comic.dragonz.screenall.CurrentRender;
import photo.smile.comic.dragonz.screenall.Gamescreen;
import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

public class Quanlyshader extends CurrentRender implements Shaderservices{
    private MainAnhshader mainanh;
    private Menushader menu;
    public  Quanlyshader(Gamescreen screen1, Anime anime){

        // Registered with ASManager before either stage is built.
        ASManager.getInstance().prepareManagershader(this);

        {
            mainanh=new MainAnhshader( ASManager.getInstance().googleServices,screen1);
            menu = new Menushader( ASManager.getInstance().googleServices,ASManager.getInstance().shaderservice,anime) {};
        }

    }

    public MainAnhshader getAnhchinh() {
        return mainanh;
    }

    public Menushader getMenu() {
        return menu;
    }

    private void updatevp(int width,int height){
        mainanh.updatevp(width,height);
        menu.updatevp(width,height);
    }

    public void SET(Texture texture, boolean willscale){
        // Entering the screen sets the banner flag and the menu state, resets the adjustments and
        // the photo in chep, and then slides the menu in.
        Config.loadbanergiuachung = true;
        ASManager.getInstance().g .Sett(Anime.Ty.SHADER_MENU );

        chep();

        menu.menudau.mn.Runoutto( false);

    }

    public void chep() {
        // Both adjustment panels are reset before the photo is reloaded, so a new photo starts
        // from the reset panel values.
        menu.menudau.getmenuadjback() .resetrvalue();

        menu.menudau.gettableadj().resetvalue();

        mainanh.Begineverything( ASManager.getInstance().anh);
        ASManager.getInstance().srv.Anhienlopnoi(false);
    }

    @Override
    public void currentrender(float delta) {
        menu.act();

        mainanh.ve(delta);
        menu.draw();
    }

    @Override
    public void currenupdate(int width, int height) {
        updatevp(width,height);

    }

    @Override
    public void luuvaotrong() {
        mainanh.chup(false,false,false);
    }

    @Override
    public void Adjwholeshader(float valuecon, float valuebri,float valuecolor) {

        // Each value is passed unchanged to its own setter on the image actor.
        getAnhchinh().GetMainanh().GetmainAnh().Setcontri(valuecon);

        getAnhchinh().GetMainanh().GetmainAnh().Setbrighi(valuebri);

        getAnhchinh().GetMainanh().GetmainAnh().Setcolori(valuecolor);
    }

    @Override
    public void Setshaderchoanh(int soshaderpic, float hue) {
        getAnhchinh().GetMainanh().GetmainAnh().Setsoshader(soshaderpic);

        getAnhchinh().GetMainanh().GetmainAnh().Sethuei(hue);
    }

    @Override
    public void Autoshader(int shaderlike, int pixel, int red) {
        // The three values go to the menu's adjustment panel, not directly to the image.
        menu.menudau.getmenuadjback().setvalue(shaderlike,pixel,red);
    }


}
