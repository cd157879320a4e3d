/*
 * Builds the exit prompt shown from the launcher. Cancel closes the dialog, get opens the
 * Conf.DCCUAHANG link with a view intent and then closes it, and exit dismisses the dialog and
 * then ends the whole process.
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

public class Exitdialog extends Dialog {
    Button can,geetit,exit;

    public Exitdialog(final AndroidLauncher context) {
        super(context);

        // A tap outside closes the dialog the same way as cancel, so the app keeps running.
        this.setCanceledOnTouchOutside(true);
        setTitle("More Apps of Pixelbrook");
        setContentView(R.layout.exit);
        can = (Button) findViewById(R.id.cancelapp);
        geetit = (Button) findViewById(R.id.getitpre);
        exit = (Button) findViewById(R.id.exitpre);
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
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                dismiss();
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The window is dismissed first because System.exit(0) ends the process at once,
               // and nothing placed after it would run.
               dismiss();
                System.exit(0);
            }
        });
    }

}
