// Stand-in for the outside library BlurView (eightbitlab.com.blurview), written for this app from
// the app's own calls; it is not the real library.
package eightbitlab.com.blurview;

/**
 * Settings of a set-up BlurView, returned by BlurView.setupWith so the calls chain.
 */
public final class BlurViewFacade {

    private final BlurView view;

    BlurViewFacade(BlurView view) {
        this.view = view;
    }

    public BlurViewFacade setBlurAlgorithm(RenderScriptBlur algorithm) {
        view.setBlurAlgorithmInternal(algorithm);
        return this;
    }

    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        view.setBlurAutoUpdateInternal(enabled);
        return this;
    }
}
