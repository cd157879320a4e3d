/*
 * Shows the set-size step of the guide from the instu2 layout; tapping its OK button dismisses the
 * dialog, and nothing else happens when it closes.
 */
package photo.smile.comic.dragonz.dialoggggg;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import photo.smile.comic.dragonz.R;

public class Guidedialog2 extends Dialog {
    private Button okButton ;


    public Guidedialog2(Context context) {
        super(context);
        setTitle("2/4: Set size");
        setContentView(R.layout.instu2);
        okButton = (Button) findViewById(R.id.intu2OK);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
