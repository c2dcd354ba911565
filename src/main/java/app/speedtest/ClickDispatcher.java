/*
 * Routes a view click to one of several actions chosen by an integer code fixed at construction,
 * casting the stored target to the type that action expects. The codes pick between leaving the
 * installed-apps screen, confirming a usage reset through a dialog whose OK handler is a
 * MultiEventListener, forwarding to a fading panel, toggling password masking, and dismissing a
 * rating dialog. A target whose type does not match its code fails with ClassCastException when
 * the click arrives, not at construction.
 */
package app.speedtest;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import app.ratedialog.RateDialogFragment;

import com.free.vpn.R;
import com.free.vpn.activity.InstalledAppActivity;
import com.free.vpn.activity.UsageActivity;

import dev.shreyaspatil.MaterialDialog.MaterialDialog;
import widget.FadingPanel;
import textfield.PasswordToggleDelegate;

import java.util.Objects;

/**
 * Click listener whose behaviour is selected by {@link #actionType};
 * {@link #target} is the object the selected action works on.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public ClickDispatcher(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void onClick(View v) {

        // The cases are 0, 1, 3 and 4; any other value, including 2, runs the default branch.
        switch (this.actionType) {
            case 0:
                InstalledAppActivity appActivity = (InstalledAppActivity)this.target;
                appActivity.onBackPressed();
                break;
            case 1:
                UsageActivity appActivity1 = (UsageActivity)this.target;
                String DIALOG_DESCRIPTION = appActivity1.getString(R.string.usage_clear_title);
                String DIALOG_CONTENT = appActivity1.getString(R.string.usage_clear_message);
                String OK = appActivity1.getString(R.string.dialog_ok);
                // The OK handler is a MultiEventListener bound to this activity. Its dialog
                // click callback clears stored preferences and recreates the activity.
                MultiEventListener okHandler = new MultiEventListener(appActivity1);
                String CANCEL = appActivity1.getString(R.string.dialog_cancel);
                // The negative button uses a shared DeviceInfoHelper constant rather than a new
                // handler, so nothing is bound to this activity for cancel.
                DeviceInfoHelper cancelHandler = DeviceInfoHelper.TYPE_1;
                // setCancelable(false) means the dialog can only be left through one of its two
                // buttons.
                MaterialDialog messageDialog = new MaterialDialog.Builder(appActivity1).setTitle(DIALOG_DESCRIPTION).setMessage(DIALOG_CONTENT).setCancelable(false).setPositiveButton(OK, R.drawable.ic_ok, okHandler).setNegativeButton(CANCEL, R.drawable.ic_cancel, cancelHandler).build();
                // Отображаем диалоговое окно
                messageDialog.show();
                break;
            case 3:
                FadingPanel panel = (FadingPanel) this.target;

                panel.handleClick();

                break;
            case 4:
                PasswordToggleDelegate appActivity4 = (PasswordToggleDelegate) this.target;
                if (appActivity4.editText != null) {
                    // The cursor position is saved before the transformation change and restored
                    // after it, so toggling masking does not move the caret.
                    int previousSelectionStart = appActivity4.editText.getSelectionEnd();

                    // True when the text is currently masked; in that case the method is set to
                    // null, which shows plain text, and otherwise masking is applied.
                    boolean pressed = appActivity4.editText.getTransformationMethod() instanceof PasswordTransformationMethod;


                    appActivity4.editText.setTransformationMethod((pressed) ? null : PasswordTransformationMethod.getInstance());


                    // getSelectionEnd returns a negative value when there is no selection, and
                    // that value must not be passed to setSelection.
                    if (previousSelectionStart >= 0) {
                        appActivity4.editText.setSelection(previousSelectionStart);
                    }

                    // Called after the state change so the toggle icon reflects the new masked or
                    // visible state.
                    appActivity4.refreshIconState();

                }

                break;
            default:
                // Reached for every unlisted code, so the target must be a RateDialogFragment for
                // those codes.
                RateDialogFragment rateDialog = (RateDialogFragment) this.target;
                rateDialog.dismiss();

                break;
        }
    }
}
