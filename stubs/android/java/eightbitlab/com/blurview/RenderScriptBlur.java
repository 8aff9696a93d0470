// Stand-in for the outside library BlurView (eightbitlab.com.blurview), written for this app from
// the app's own calls; it is not the real library. It computes no blur.
package eightbitlab.com.blurview;

import android.content.Context;

/**
 * The blur algorithm handed to BlurView. This stand-in only keeps the context; BlurView draws an
 * overlay colour instead of blurring.
 */
public final class RenderScriptBlur {

    private final Context context;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }
}
