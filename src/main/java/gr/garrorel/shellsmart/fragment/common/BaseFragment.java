/*
 * Shows multi-line snackbars over the host activity for any fragment that extends this class.
 * Error snackbars are red and not animated, info snackbars keep the default color and animate, and
 * every one lasts 6.5 seconds. Each show call stores its snackbar in one shared field and replaces
 * the previous reference, so only the last one shown is dismissed when the view is destroyed.
 */
package gr.garrorel.shellsmart.fragment.common;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;

import gr.garrorel.shellsmart.R;

public class BaseFragment extends Fragment {

    /**
     * Holds the most recently shown snackbar. It stays null until a show method runs while the
     * activity is live.
     */
    protected Snackbar snackBar;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before any snackbar was ever shown.
        if (snackBar != null) {
            snackBar.dismiss();
        }
    }

    protected void showErrorSnackBar(String errorMessage) {
        // Skips showing when the fragment is detached or its activity is finishing. The message is
        // then dropped and snackBar keeps its previous value.
        if (getActivity() != null && !getActivity().isFinishing()) {
            snackBar = Snackbar.with(getActivity())
                    .duration(6500L)
                    .color(ContextCompat.getColor(getActivity(), R.color.bgRed))
                    .type(SnackbarType.MULTI_LINE)
                    .animation(false)
                    .text(errorMessage);
            SnackbarManager.show(snackBar);
        }
    }

    /**
     * Works like the String overload but takes a string resource ID.
     */
    protected void showErrorSnackBar(int stringResId) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            snackBar = Snackbar.with(getActivity())
                    .duration(6500L)
                    .color(ContextCompat.getColor(getActivity(), R.color.bgRed))
                    .type(SnackbarType.MULTI_LINE)
                    .animation(false)
                    .text(stringResId);
            SnackbarManager.show(snackBar);
        }
    }

    /**
     * Same as the error variant, but without the red color and with animation on.
     */
    protected void showInfoSnackbar(String errorMessage) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            snackBar = Snackbar.with(getActivity())
                    .duration(6500L)
                    .type(SnackbarType.MULTI_LINE)
                    .animation(true)
                    .text(errorMessage);
            SnackbarManager.show(snackBar);
        }
    }

    protected void showInfoSnackbar(int errorMessage){
        if (getActivity() != null && !getActivity().isFinishing()) {
            snackBar = Snackbar.with(getActivity())
                    .duration(6500L)
                    .type(SnackbarType.MULTI_LINE)
                    .animation(true)
                    .text(errorMessage);
            SnackbarManager.show(snackBar);
        }
    }
}
