// Stand-in for appcompat's AlertDialog.Builder with its AlertParams (kept private there): hands on to AlertDialog.Builder.
package alert;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogBuilder {

    /** The settings create() applies. */
    public static final class Params {
        public boolean cancelable = true;
    }

    public final Params params = new Params();
    public final AlertDialog.Builder builder;

    public DialogBuilder(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
    }

    public DialogBuilder setView(View view) {
        builder.setView(view);
        return this;
    }

    public AlertDialog create() {
        builder.setCancelable(params.cancelable);
        return builder.create();
    }
}
