// Stand-in for LoaderViewLibrary (LoaderImageView): a plain ImageView.
package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * No placeholder is drawn while empty, unlike the library.
 */
public class LoaderImageView extends ImageView {

    public LoaderImageView(Context context) {
        super(context);
    }

    public LoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
