package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for the renamed image loader that the app calls as
 * ao.a(context).a(uri).a(placeholderResId).a(imageView). The work is handed on to Picasso.
 */
public final class ao {

    private final Picasso picasso;

    private ao(Picasso picasso) {
        this.picasso = picasso;
    }

    /** Picasso.with */
    public static ao a(Context context) {
        return new ao(Picasso.with(context));
    }

    /** load */
    public Request a(String uri) {
        return new Request(picasso.load(uri));
    }

    public static final class Request {

        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        /** placeholder */
        public Request a(int placeholderResId) {
            creator.placeholder(placeholderResId);
            return this;
        }

        /** into */
        public void a(ImageView target) {
            creator.into(target);
        }
    }
}
