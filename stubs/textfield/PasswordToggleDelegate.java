// Stand-in for Material's password toggle end icon delegate (internals not public): the field and the toggle's checked state.
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleDelegate {
    public EditText editText;
    /** Checked while the password is shown. */
    public boolean iconChecked;

    public void refreshIconState() {
        iconChecked = !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
