/*
 * Shows one page of the help guide as an image and a text, both chosen by a page index.
 * newInstance puts the index in the fragment arguments, and onCreate reads it back. initLayout
 * uses it after ButterKnife has bound the two views in onCreateView. Indexes 0 to 8 map to nine
 * image and string resource pairs, and any other value leaves the views as inflated.
 */
package gr.garrorel.shellsmart.fragment.help;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import gr.garrorel.shellsmart.R;

public class IntroFragment extends Fragment {

    /**
     * the fragment initialization parameters
     */
    private static final String ARG_ID = "ID";

    // the fragment initialization parameter
    private int position;

    @BindView(R.id.helpIntroImageView) public AppCompatImageView helpIntroImageView;
    @BindView(R.id.helpIntroTextView) public AppCompatTextView helpIntroTextView;

    public IntroFragment() {
    }

    /**
     * The index goes in the arguments Bundle rather than a field, so the framework can restore it
     * when it recreates the fragment.
     */
    public static IntroFragment newInstance(int position) {
        IntroFragment fragment = new IntroFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the value newInstance stored under ARG_ID.
        position = getArguments().getInt(ARG_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.row_help_intro, container, false);
        // Binding must come before initLayout, because initLayout writes to both bound fields.
        ButterKnife.bind(this, rootView);

        initLayout(); // init layout

        return rootView;
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    /**
     * initialize layout
     */
    public void initLayout() {

        // Example: position 2 loads ic_guide_three and the third-screen text. Position 9 or -1
        // falls to default and leaves both views unchanged.
        switch (position) {
            case 0:
                // Picasso loads the image asynchronously into the view, while the text is set at
                // once.
                Picasso.get().load(R.mipmap.ic_guide_one).into(helpIntroImageView);
                helpIntroTextView.setText(getResources().getString(R.string.guide_content_first_screen));
                break;
            case 1:
                Picasso.get().load(R.mipmap.ic_guide_two).into(helpIntroImageView);
                helpIntroTextView.setText(getResources().getString(R.string.guide_content_second_screen));
                break;
            case 2:
                Picasso.get().load(R.mipmap.ic_guide_three).into(helpIntroImageView);
                helpIntroTextView.setText(getResources().getString(R.string.guide_content_third_screen));
                break;
            case 3:
                Picasso.get().load(R.mipmap.ic_guide_four).into(helpIntroImageView);
                helpIntroTextView.setText(getResources().getString(R.string.guide_content_four_screen));
                break;
            case 4:
                Picasso.get().load(R.mipmap.ic_guide_five).into(helpIntroImageView);
                helpIntroTextView.setText(getResources().getString(R.string.guide_content_five_screen));
                break;
            case 5:
                Picasso.get().load(R.mipmap.ic_guide_six).into(helpIntroImageView);
                helpIntroTextView.setText(getResources().getString(R.string.guide_content_six_screen));
                break;
            case 6:
                Picasso.get().load(R.mipmap.ic_guide_seven).into(helpIntroImageView);
                helpIntroTextView.setText(getResources().getString(R.string.guide_content_seven_screen));
                break;
            case 7:
                Picasso.get().load(R.mipmap.ic_guide_eight).into(helpIntroImageView);
                helpIntroTextView.setText(getResources().getString(R.string.guide_content_eight_screen));
                break;
            case 8:
                Picasso.get().load(R.mipmap.ic_guide_nine).into(helpIntroImageView);
                helpIntroTextView.setText(getResources().getString(R.string.guide_content_nine_screen));
                break;
            default:
                break;
        }
    }
}
