/*
 * Extends plain Activity, without appcompat's action bar.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the appcompat support library's ActionBarActivity, with the member that the app
 * calls. The work is handed on to the framework's Activity.
 */
public class ActionBarActivity extends Activity {

    /** Called with Window.FEATURE_NO_TITLE before setContentView. */
    public boolean supportRequestWindowFeature(int featureId) {
        return requestWindowFeature(featureId);
    }
}
