package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the appcompat support library's AlertDialog builder, under the renamed members that
 * the app calls. The work is handed on to the framework's AlertDialog.Builder.
 */
public class ah {

    private final AlertDialog.Builder builder;

    public ah(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** Title. */
    public ah a(String title) {
        builder.setTitle(title);
        return this;
    }

    /** Message. */
    public ah b(String message) {
        builder.setMessage(message);
        return this;
    }

    /** Whether back cancels the dialog. */
    public ah a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /** Positive button. */
    public ah a(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** Negative button. */
    public ah b(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** Creates the dialog; the caller shows it. */
    public AlertDialog b() {
        return builder.create();
    }
}
