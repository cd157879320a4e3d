/*
 * Shows the third guide step, titled Locate libs, from the instu3 layout, with an OK button whose
 * lambda only dismisses the dialog.
 */
package photo.smile.comic.dragonz.dialoggggg;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import photo.smile.comic.dragonz.R;

public class Guidedialog3 extends Dialog {
    private Button okButton;


    public Guidedialog3(Context context) {
        super(context);
        setTitle("Step 3/4: Locate libs");
        setContentView(R.layout.instu3);
        okButton = (Button) findViewById(R.id.intu3OK);
        okButton.setOnClickListener(v -> dismiss());
    }
}
