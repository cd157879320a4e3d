/*
 * Hosts the Anime game inside an Android fragment. onAttach casts the host activity to
 * IGoogleservice, which throws ClassCastException if the activity does not implement it. onAttach
 * runs before onCreateView, so onCreateView builds Anime with that service and keeps the wakelock
 * on. getgame returns null until the view has been created.
 */
package photo.smile.comic.dragonz;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;

import photo.smile.comic.dragonz.toolsall.toolnho.IGoogleservice;

public class GameFragment extends AndroidFragmentApplication {
    private Anime red;
    IGoogleservice googleservice;

    public GameFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        googleservice = (IGoogleservice) activity;
    }

    public static GameFragment newInstance(IGoogleservice googleservice) {
        return new GameFragment();
    }

    public Anime getgame(){
        return this.red;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useWakelock = true;

        return initializeForView(this.red = new Anime(googleservice), cfg);
    }

}
