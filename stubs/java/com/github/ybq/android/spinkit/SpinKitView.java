/*
 * Stand-in for the SpinKit loading-animation view, which no registry serves: a plain View with
 * no animation. SiteActivity only declares a field of this type.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SpinKitView extends View {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
