/*
 * Builds a dismissable dialog offering more apps: the cancel button only closes it, and the get
 * button opens the link held in Conf.DCCUAHANG with a view intent and then closes it.
 */
package photo.smile.comic.dragonz.dialoggggg;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import photo.smile.comic.dragonz.AndroidLauncher;
import photo.smile.comic.dragonz.R;
import photo.smile.comic.dragonz.pool.Conf;

public class Adsrieng extends Dialog {
    Button can,geetit;

    public Adsrieng(final AndroidLauncher context) {
        super(context);

        // Tapping outside the dialog closes it with no action, the same as the cancel button.
        this.setCanceledOnTouchOutside(true);
        setTitle("More Apps of Pixelbrook");
        setContentView(R.layout.adsrieng);
        can = (Button) findViewById(R.id.cancelappr);
        geetit = (Button) findViewById(R.id.getitprer);
        can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        geetit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = Conf.DCCUAHANG;
                // The viewer is started through the launcher passed to the constructor, and the
                // dialog is closed only after that call returns.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                dismiss();
            }
        });
    }

}
