// Stand-in for LoaderViewLibrary (LoaderTextView): a plain TextView.
package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * No placeholder is drawn while empty, unlike the library.
 */
public class LoaderTextView extends TextView {

    public LoaderTextView(Context context) {
        super(context);
    }

    public LoaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
