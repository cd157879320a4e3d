/*
 * Asks the user to rate the app with five tappable stars and a submit button. Each star tap paints
 * that star and the stars before it green, paints the rest gray, and records in chorate whether
 * all five are chosen. Submit closes the dialog. It then opens the app's store page when five
 * stars are chosen, or otherwise shows a feedback prompt whose Contact button calls the launcher's
 * shareGame(false).
 */
package photo.smile.comic.dragonz.dialoggggg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import photo.smile.comic.dragonz.AndroidLauncher;
import photo.smile.comic.dragonz.R;

public class Ratedialog extends Dialog{
    Button sub;
    private ImageView star1,star2,star3,star4,star5;
    /**
     * True only while the fifth star is the last one tapped. Every other star tap resets it, and
     * it starts false, so submitting without tapping any star takes the feedback path.
     */
    boolean chorate=false;
    public Ratedialog(final AndroidLauncher context) {
        super(context);

        // Tapping outside closes the dialog with neither the store page nor the feedback prompt.
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.rate);
        star1=(ImageView) findViewById(R.id.star1);
        star2=(ImageView) findViewById(R.id.star2);
        star3=(ImageView) findViewById(R.id.star3);
        star4=(ImageView) findViewById(R.id.star4);
        star5=(ImageView) findViewById(R.id.star5);
        // All stars start gray, matching the unrated state in which chorate is false.
        star1.setColorFilter(Color.GRAY);
        star2.setColorFilter(Color.GRAY);
        star3.setColorFilter(Color.GRAY);
        star4.setColorFilter(Color.GRAY);
        star5.setColorFilter(Color.GRAY);
        sub=(Button)findViewById(R.id.okrateapps);
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before branching, so on both paths it is gone before the
                // store page or the prompt appears.
                dismiss();
                if (chorate)
                {
                    // Builds the store details address from this app's own package name, so it
                    // follows whatever package the app is installed under.
                    String url ="https://play.google.com/store/apps/details?id="+context.getPackageName();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }


                else
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posting through runOnUiThread keeps the AlertDialog on the launcher's
                        // main thread; because this click handler already runs there, the runnable
                        // executes at once.
                        new AlertDialog.Builder(context)
                                .setTitle("Tell us")
                                .setMessage("Why you do not like this app?")
                                .setPositiveButton("Contact", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        context.shareGame(false);
                                    }
                                })
                                .setNegativeButton("Not now", new DialogInterface.OnClickListener() {
                                    // Not now has no action of its own; the AlertDialog button
                                    // closes the prompt by itself.
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_info).show();
                    }
                });
            }
        });
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping the first star turns star1 green and stars 2 to 5 gray, and
                // leaves chorate false, so submit shows the feedback prompt.
                star1.setColorFilter(Color.GREEN);
                star2.setColorFilter(Color.GRAY);
                star3.setColorFilter(Color.GRAY);
                star4.setColorFilter(Color.GRAY);
                star5.setColorFilter(Color.GRAY);
                chorate=false;
            }
        });
        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star1.setColorFilter(Color.GREEN);
                star2.setColorFilter(Color.GREEN);
                star3.setColorFilter(Color.GRAY);
                star4.setColorFilter(Color.GRAY);
                star5.setColorFilter(Color.GRAY);
                chorate=false;
            }
        });
        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star1.setColorFilter(Color.GREEN);
                star2.setColorFilter(Color.GREEN);
                star3.setColorFilter(Color.GREEN);
                star4.setColorFilter(Color.GRAY);
                star5.setColorFilter(Color.GRAY);
                chorate=false;
            }
        });
        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the flag is cleared before the colors change, unlike the other stars, with
                // the same final result.
                chorate=false;
                star1.setColorFilter(Color.GREEN);
                star2.setColorFilter(Color.GREEN);
                star3.setColorFilter(Color.GREEN);
                star4.setColorFilter(Color.GREEN);
                star5.setColorFilter(Color.GRAY);
            }
        });
        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star1.setColorFilter(Color.GREEN);
                star2.setColorFilter(Color.GREEN);
                star3.setColorFilter(Color.GREEN);
                star4.setColorFilter(Color.GREEN);
                star5.setColorFilter(Color.GREEN);
                // Only this star sets chorate true, and that is what sends submit to the store
                // page.
                chorate=true;
            }
        });
    }
}
