/*
 * Shows the signed-in user's first stored card as a formatted number and a Code 128 barcode, or a
 * sign-up prompt when nobody is signed in. initLayout is called from outside this class. It reads
 * the profile and card tables, builds a barcode sized to the screen, draws it, and posts an
 * AccountEvent so that every registered instance redraws from its own fields. The fragment
 * receives that event only between onStart and onStop. Tapping the prompt opens the welcome
 * screen, and its result goes to the host activity.
 */
package gr.garrorel.shellsmart.fragment.account.cardInfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tagmanager.DataLayer;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.welcome.WelcomeActivity;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.smartcard.SmartCardUtils;
import gr.garrorel.shellsmart.database.profile.ProfileTable;
import gr.garrorel.shellsmart.database.profile.cards.CardsTable;
import gr.garrorel.shellsmart.events.account.AccountEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CardInfoFragment extends Fragment {

    private static final String ARG_ID = "ID";
    /**
     * Request code for the welcome screen. The host activity starts that screen, so the result
     * arrives in the activity's onActivityResult.
     */
    private final int REGISTRATION_ACCOUNT = 20;

    @BindView(R.id.cardNumberTextView)
    public AppCompatTextView cardNumberTextView;
    @BindView(R.id.barcodeImageView)
    public AppCompatImageView barcodeImageView;
    @BindView(R.id.networkingProgressRelativeLayout)
    public RelativeLayout networkingProgressRelativeLayout;
    @BindView(R.id.emptyViewRelativeLayout)
    public RelativeLayout emptyViewRelativeLayout;
    /**
     * Kept after initLayout builds it, so drawBarcode can redraw on an AccountEvent without
     * building it again.
     */
    private Bitmap barcodeBitmap;
    /**
     * initLayout fills this with the display size in pixels; x becomes the barcode width.
     */
    private Point bitmapSize = new Point();

    private String cardNumber;

    public CardInfoFragment() {
    }

    /**
     * Stores the id in the arguments bundle under ARG_ID, so it is kept when the fragment is
     * recreated.
     */
    public static CardInfoFragment newInstance(int id_data) {

        CardInfoFragment fragment = new CardInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id_data);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.row_account_card_info, container, false);
        // Fills the four bound view fields, which stay null until this runs; initLayout and
        // drawBarcode need them set.
        ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyViewRelativeLayout.setOnClickListener(onEmptyViewClickListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects registering the same subscriber twice, so the check protects against
        // repeated onStart calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // Sends the account screen name to CoralApplication.setScreenToTagManager each time this
        // page becomes visible, but only while the fragment is attached to an activity.
        if (menuVisible && getActivity() != null) {
            CoralApplication.setScreenToTagManager(getActivity(), DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.account)));
        }
    }

    // Eventbus Events
    @Subscribe
    public void onEvent(AccountEvent accountEvent) {

        // An event can arrive while the activity is closing, and drawing is skipped in that case.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        drawBarcode();
    }

    View.OnClickListener onEmptyViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), WelcomeActivity.class);
            // CLEAR_TOP removes any activities above an existing WelcomeActivity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = new Bundle();
            // Sets the extra keyed by the isPreviousAccountScreen string resource to true.
            bundle.putBoolean(getResources().getString(R.string.isPreviousAccountScreen), true);
            intent.putExtras(bundle);
            getActivity().startActivityForResult(intent, REGISTRATION_ACCOUNT);
        }
    };

    public void initLayout() {

        if (ProfileTable.isLogged()) {
            List<CardsTable> cardsTableArrayList = CardsTable.getProfileCards();

            emptyViewRelativeLayout.setVisibility(View.GONE);

            // With no cards, drawBarcode is never reached, so the progress layout keeps whatever
            // visibility it already had.
            if (cardsTableArrayList != null && cardsTableArrayList.size() > 0) {

                // Only the first stored card is shown. The number is saved before the attachment
                // check, so a later AccountEvent can still display it.
                cardNumber = cardsTableArrayList.get(0).number;
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                getActivity().getWindowManager()
                        .getDefaultDisplay()
                        .getSize(bitmapSize);

                int imageHeight;

                // On a tall screen the barcode is a quarter of the screen height: a display 1920
                // pixels high gives 480. A display 480 pixels high or less uses its full height.
                if (bitmapSize.y > 480) {
                    imageHeight = bitmapSize.y / 4;
                } else {
                    imageHeight = bitmapSize.y;
                }


                barcodeBitmap = SmartCardUtils.getCode128BarCode(getActivity(), cardNumber, bitmapSize.x, imageHeight);
                // Posting makes every registered instance redraw. The direct call below also
                // covers this instance when it is not registered, and drawing twice only sets the
                // same views again.
                EventBus.getDefault().post(new AccountEvent());

                drawBarcode();

            }

        } else {

            emptyViewRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void drawBarcode() {

        // Without a number a dash is shown; otherwise SmartCardUtils formats the number for
        // display.
        if (cardNumber != null) {
            cardNumberTextView.setText(SmartCardUtils.formatCardNumber(cardNumber));
        } else {
            cardNumberTextView.setText("-");
        }

        if (barcodeBitmap != null) {
            barcodeImageView.setImageBitmap(barcodeBitmap);
            barcodeImageView.setVisibility(View.VISIBLE);
        } else {
            barcodeImageView.setVisibility(View.GONE);
        }

        // Hides the loading overlay once the card has been drawn.
        networkingProgressRelativeLayout.setVisibility(View.GONE);

    }
}
