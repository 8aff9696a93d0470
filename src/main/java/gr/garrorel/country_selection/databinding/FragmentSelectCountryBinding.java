/*
 * Binds the country-selection fragment layout under a ConstraintLayout root. It exposes a confirm
 * button, a footer, a subtitle and a title, a logo, a separator, and a Cyprus and a Greece option,
 * each with its own container, image, radio image and title. Both inflate overloads reach the
 * views only through bind. bind looks up all fourteen child IDs in a fixed order and stops at the
 * first absent one, so a binding exists only when every view was found.
 */
package gr.garrorel.country_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.country_selection.R;

public final class FragmentSelectCountryBinding implements ViewBinding {
    /**
     * Every public field is final and set once by the private constructor, so none can be
     * reassigned after binding.
     */
    public final AppCompatButton countryConfirmationButton;
    public final AppCompatTextView countryFooterTextView;
    /**
     * The subtitle, the screen title and both country titles share the RemoteStringTextView type,
     * so the layout must declare exactly that class for each of them.
     */
    public final RemoteStringTextView countrySelectionSubTitleTextView;
    /**
     * The Cyprus option is typed as a RelativeLayout rather than a button widget. greeceButton
     * mirrors it.
     */
    public final RelativeLayout cyprusButton;
    public final AppCompatImageView cyprusImageView;
    public final AppCompatImageView cyprusRadioImageView;
    public final RemoteStringTextView cyprusTitleTextView;
    public final RelativeLayout greeceButton;
    public final AppCompatImageView greeceImageView;
    public final AppCompatImageView greeceRadioImageView;
    public final RemoteStringTextView greeceTitleTextView;
    public final AppCompatImageView logoImage;
    /**
     * The root is private and reached only through getRoot, which narrows the return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final RemoteStringTextView selectCountryTitleTextView;
    public final AppCompatImageView separator;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already been
     * checked as non-null.
     */
    private FragmentSelectCountryBinding(ConstraintLayout rootView, AppCompatButton countryConfirmationButton, AppCompatTextView countryFooterTextView, RemoteStringTextView countrySelectionSubTitleTextView, RelativeLayout cyprusButton, AppCompatImageView cyprusImageView, AppCompatImageView cyprusRadioImageView, RemoteStringTextView cyprusTitleTextView, RelativeLayout greeceButton, AppCompatImageView greeceImageView, AppCompatImageView greeceRadioImageView, RemoteStringTextView greeceTitleTextView, AppCompatImageView logoImage, RemoteStringTextView selectCountryTitleTextView, AppCompatImageView separator) {
        this.rootView = rootView;
        this.countryConfirmationButton = countryConfirmationButton;
        this.countryFooterTextView = countryFooterTextView;
        this.countrySelectionSubTitleTextView = countrySelectionSubTitleTextView;
        this.cyprusButton = cyprusButton;
        this.cyprusImageView = cyprusImageView;
        this.cyprusRadioImageView = cyprusRadioImageView;
        this.cyprusTitleTextView = cyprusTitleTextView;
        this.greeceButton = greeceButton;
        this.greeceImageView = greeceImageView;
        this.greeceRadioImageView = greeceRadioImageView;
        this.greeceTitleTextView = greeceTitleTextView;
        this.logoImage = logoImage;
        this.selectCountryTitleTextView = selectCountryTitleTextView;
        this.separator = separator;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root is inflated without layout params from a container and is left
     * detached.
     */
    public static FragmentSelectCountryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelectCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false and the view is added by hand, so bind always receives
        // the inflated root itself. A null parent with attachToParent true throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_select_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelectCountryBinding bind(View rootView) {
        // i holds the ID currently being looked up. Each step reassigns it before its lookup, so
        // when a lookup returns null and the nested ifs fall through, i still names that view.
        int i = R.id.countryConfirmationButton;
        // findChildViewById searches only the descendants of rootView. A view found with the wrong
        // class surfaces as a ClassCastException from the cast, not as the missing-view error.
        AppCompatButton countryConfirmationButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.countryConfirmationButton);
        if (countryConfirmationButton != null) {
            i = R.id.countryFooterTextView;
            AppCompatTextView countryFooterTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.countryFooterTextView);
            if (countryFooterTextView != null) {
                i = R.id.countrySelectionSubTitleTextView;
                RemoteStringTextView countrySelectionSubTitleTextView = (RemoteStringTextView) ViewBindings.findChildViewById(rootView, R.id.countrySelectionSubTitleTextView);
                if (countrySelectionSubTitleTextView != null) {
                    // For example, if the layout lacks cyprusButton, i becomes R.id.cyprusButton
                    // here and the lookup yields null. Every enclosing if is then skipped, the
                    // error below reports cyprusButton, and the later views are never looked up.
                    i = R.id.cyprusButton;
                    RelativeLayout cyprusButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.cyprusButton);
                    if (cyprusButton != null) {
                        i = R.id.cyprusImageView;
                        AppCompatImageView cyprusImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cyprusImageView);
                        if (cyprusImageView != null) {
                            i = R.id.cyprusRadioImageView;
                            AppCompatImageView cyprusRadioImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cyprusRadioImageView);
                            if (cyprusRadioImageView != null) {
                                i = R.id.cyprusTitleTextView;
                                RemoteStringTextView cyprusTitleTextView = (RemoteStringTextView) ViewBindings.findChildViewById(rootView, R.id.cyprusTitleTextView);
                                if (cyprusTitleTextView != null) {
                                    i = R.id.greeceButton;
                                    RelativeLayout greeceButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.greeceButton);
                                    if (greeceButton != null) {
                                        i = R.id.greeceImageView;
                                        AppCompatImageView greeceImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.greeceImageView);
                                        if (greeceImageView != null) {
                                            i = R.id.greeceRadioImageView;
                                            AppCompatImageView greeceRadioImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.greeceRadioImageView);
                                            if (greeceRadioImageView != null) {
                                                i = R.id.greeceTitleTextView;
                                                RemoteStringTextView greeceTitleTextView = (RemoteStringTextView) ViewBindings.findChildViewById(rootView, R.id.greeceTitleTextView);
                                                if (greeceTitleTextView != null) {
                                                    i = R.id.logoImage;
                                                    AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.logoImage);
                                                    if (logoImage != null) {
                                                        i = R.id.selectCountryTitleTextView;
                                                        RemoteStringTextView selectCountryTitleTextView = (RemoteStringTextView) ViewBindings.findChildViewById(rootView, R.id.selectCountryTitleTextView);
                                                        if (selectCountryTitleTextView != null) {
                                                            i = R.id.separator;
                                                            AppCompatImageView separator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.separator);
                                                            if (separator != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The root cast requires the layout's top view to be
                                                                // a ConstraintLayout.
                                                                return new FragmentSelectCountryBinding((ConstraintLayout) rootView, countryConfirmationButton, countryFooterTextView, countrySelectionSubTitleTextView, cyprusButton, cyprusImageView, cyprusRadioImageView, cyprusTitleTextView, greeceButton, greeceImageView, greeceRadioImageView, greeceTitleTextView, logoImage, selectCountryTitleTextView, separator);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves i to its full resource name in package:type/entry form. Apart from the
        // successful return above, this throw is the only way out of bind.
        String missingId = rootView.getResources().getResourceName(i);
        // A NullPointerException is thrown in every failure case, so only the message tells which
        // view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
