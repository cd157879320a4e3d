/*
 * Shows a titled credits dialog from the credit layout; its single OK button only dismisses it,
 * and no outside-touch rule is set here, so the platform default applies.
 */
package photo.smile.comic.dragonz.dialoggggg;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import photo.smile.comic.dragonz.R;

public class Credit extends Dialog{
    private Button okButton;

    public Credit(Context context) {
        super(context);
        setTitle("Credit");
        setContentView(R.layout.credit);
        okButton = (Button) findViewById(R.id.creditOK);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



}
