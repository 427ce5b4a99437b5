package com.ramsofttech.mylibrary.gcm;

import android.content.Context;

/**
 * Stand-in for the push library's registration with its server. No server is reached, so nothing
 * is registered.
 */
public class NewGCMData {

    public void updateData(Context context, String senderId) {
    }
}
