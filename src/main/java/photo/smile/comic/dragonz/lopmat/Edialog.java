/*
 * Thin Dialog subclass: show and result only delegate to Dialog, plus a couldpress flag.
 */
package photo.smile.comic.dragonz.lopmat;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class Edialog extends Dialog {

    private boolean couldpress=false;
    public Edialog(String title, Skin skin) {
        super(title, skin);

    }

    public Dialog show (Stage stage, Action action) {
        return super.show(stage,action);
    }

    protected void result (Object object) {
        super.result(object);

    }
    public boolean getcouldpress() {
        return couldpress;
    }
    /**
     * Clears couldpress before hide(), so the flag reads false once closing starts.
     */
    public void dontshow(){
        setcouldpress(false);
        hide();
    }

    public void setcouldpress(boolean couldpress) {
        this.couldpress = couldpress;
    }

}
