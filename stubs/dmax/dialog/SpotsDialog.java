package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the spots progress dialog library's SpotsDialog: an AlertDialog showing the given message. */
public class SpotsDialog extends AlertDialog {

    public SpotsDialog(Context context, String message, int theme, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener,
            DialogInterface.OnDismissListener dismissListener) {
        super(context, theme);
        setMessage(message);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        setOnDismissListener(dismissListener);
    }
}
