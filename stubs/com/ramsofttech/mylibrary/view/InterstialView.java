package com.ramsofttech.mylibrary.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the library's interstitial ad view. No ad service is reached, so no ad loads and the
 * listener is never told of one; displaying closes the activity when it is set to finish the app.
 */
public class InterstialView extends View {

    public interface onInterstialLoadlistener {
        void onAdFailed();

        void onAdLoad();
    }

    private Activity mActivity;
    private boolean finishApp;

    public InterstialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setFinishApp(boolean finishApp) {
        this.finishApp = finishApp;
    }

    public void setOnInterstialLoadlistener(onInterstialLoadlistener listener) {
    }

    public void displayInterstialAd() {
        if (finishApp)
            mActivity.finish();
    }
}
