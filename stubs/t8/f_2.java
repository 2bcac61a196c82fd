package t8;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the spots progress dialog: an AlertDialog showing the given message. */
public class f_2 extends AlertDialog {

    public f_2(Context context, String message, int theme, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener,
            DialogInterface.OnDismissListener dismissListener) {
        super(context, theme);
        setMessage(message);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        setOnDismissListener(dismissListener);
    }
}
