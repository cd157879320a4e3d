/*
 * Shows the first step of the guide, titled for detecting eyes, from the instu1 layout; its OK
 * button is the only control and it just dismisses the dialog.
 */
package photo.smile.comic.dragonz.dialoggggg;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import photo.smile.comic.dragonz.R;

public class Guidedialog extends Dialog {
    private Button okButton ;


    public Guidedialog(Context context) {
        super(context);

        setTitle("Step 1/4: Detect eyes");
        setContentView(R.layout.instu1);
        okButton = (Button) findViewById(R.id.intu1ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }

}
