// Stand-in for Material's clear-text end icon delegate (internals not public): a fading icon whose click clears the field.
package widget;

import android.view.View;
import android.widget.EditText;

public class FadingPanel extends FadingOverlay {
    public final EditText editText;

    public FadingPanel(View fadeView, EditText editText) {
        super(fadeView);
        this.editText = editText;
    }

    public void handleClick() {
        editText.getText().clear();
    }
}
