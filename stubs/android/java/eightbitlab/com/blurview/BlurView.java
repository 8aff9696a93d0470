// Stand-in for the outside library BlurView (eightbitlab.com.blurview), written for this app from
// the app's own calls; it is not the real library. It draws no blur.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout that, once set up with setupWith, draws a semi-transparent overlay colour
 * behind its children instead of a blurred copy of the root view. The colour comes from the
 * layout attribute "blurOverlayColor" (colour value or colour resource), else
 * {@link #DEFAULT_OVERLAY_COLOR}.
 */
public class BlurView extends FrameLayout {

    /** Half-transparent white. */
    public static final int DEFAULT_OVERLAY_COLOR = 0x80FFFFFF;

    private static final String OVERLAY_ATTRIBUTE = "blurOverlayColor";

    private int overlayColor = DEFAULT_OVERLAY_COLOR;
    private ViewGroup rootView;
    private RenderScriptBlur blurAlgorithm;
    private boolean blurAutoUpdate;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        if (attrs != null) {
            overlayColor = readOverlayColor(context, attrs, overlayColor);
        }
    }

    /**
     * Reads the overlay attribute by name, since this stand-in has no resources of its own.
     */
    private static int readOverlayColor(Context context, AttributeSet attrs, int fallback) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!OVERLAY_ATTRIBUTE.equals(attrs.getAttributeName(i))) {
                continue;
            }
            int resourceId = attrs.getAttributeResourceValue(i, 0);
            if (resourceId != 0) {
                try {
                    return context.getColor(resourceId);
                } catch (RuntimeException e) {
                    return fallback;
                }
            }
            String value = attrs.getAttributeValue(i);
            if (value != null && value.startsWith("#")) {
                try {
                    return android.graphics.Color.parseColor(value);
                } catch (IllegalArgumentException e) {
                    return fallback;
                }
            }
            return attrs.getAttributeIntValue(i, fallback);
        }
        return fallback;
    }

    /**
     * Starts drawing the overlay colour (behind this view's children) for rootView.
     *
     * @return the settings object, for chaining setBlurAlgorithm and setBlurAutoUpdate
     */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        setWillNotDraw(false);
        invalidate();
        return new BlurViewFacade(this);
    }

    void setBlurAlgorithmInternal(RenderScriptBlur algorithm) {
        this.blurAlgorithm = algorithm;
    }

    void setBlurAutoUpdateInternal(boolean enabled) {
        this.blurAutoUpdate = enabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rootView != null) {
            canvas.drawColor(overlayColor);
        }
    }
}
