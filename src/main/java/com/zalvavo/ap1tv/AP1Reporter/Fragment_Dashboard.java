/*
 * Shows a reporter dashboard whose look depends on a status string passed in the fragment
 * arguments. The two newInstance factories put that status, and optionally news counts and
 * earnings, into a Bundle. onCreateView then inflates the layout, binds the annotated view fields
 * and sizes the app bar from the screen height. It also fills the name and avatar from shared
 * preferences and branches on the status. Instances are created through the factories, since
 * onCreateView reads getArguments() directly.
 */
package com.zalvavo.ap1tv.AP1Reporter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

public class Fragment_Dashboard extends Fragment {

    @BindView(R.id.signUpBtn)
    Button signUpBtn;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View  view3;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.userNameLabel)
    TextView userNameLabel;
    @BindView(R.id.accountStatus)
    TextView accountStatus;
    @BindView(R.id.messageText)
    TextView messageText;
    @BindView(R.id.totalEarnjng)
    TextView totalEarnjng;
    @BindView(R.id.exclusiveNewsCountLabel)
    TextView exclusiveNewsCountLabel;
    @BindView(R.id.breakingNewsCountLabel)
    TextView breakingNewsCountLabel;
    @BindView(R.id.regularReportCountLabel)
    TextView regularReportCountLabel;
    @BindView(R.id.userProfileImage)
    CircleImageView userProfileImage;
    @BindView(R.id.verifiedReporterIndicator)
    ImageView verifiedReporterIndicator;

    /**
     * Preferences file named by Constants.AP1PREFS, opened in onCreateView. It supplies the user
     * name and the image URL.
     */
    SharedPreferences sharedPreferences;

    /**
     * Status-only factory. The count and earning keys stay absent, so an accepted status shows 0
     * earnings (the Bundle default for getInt) and null count strings.
     */
    public static Fragment_Dashboard newInstance(String reporterStatus) {

        Bundle bundle = new Bundle();
        bundle.putString("reporterStatus", reporterStatus);
        Fragment_Dashboard dashboardFragment = new Fragment_Dashboard();
        dashboardFragment.setArguments(bundle);
        return dashboardFragment;
    }

    /**
     * These key names (exclusiveNewsCount, breakingCount, totalCount, totalEarning) are the ones
     * the accepted branch of onCreateView reads, so renaming a key on one side alone breaks the
     * link.
     */
    public static Fragment_Dashboard newInstance(String reporterStatus, String exclusiveNewsCount, String breakingNewsCount, String totalReportCount, int totalEarning){

        Bundle bundle = new Bundle();
        bundle.putString("reporterStatus", reporterStatus);
        bundle.putString("exclusiveNewsCount", exclusiveNewsCount);
        bundle.putString("breakingCount", breakingNewsCount);
        bundle.putString("totalCount", totalReportCount);
        bundle.putInt("totalEarning", totalEarning);

        Fragment_Dashboard dashboardFragment = new Fragment_Dashboard();
        dashboardFragment.setArguments(bundle);
        return dashboardFragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // ButterKnife.bind must follow inflation and come before any use of the annotated fields,
        // which are null until it runs.
        View view = inflater.inflate(R.layout.fragment_my_dashboard, null);
        ButterKnife.bind(this, view);

        sharedPreferences = getActivity().getSharedPreferences(Constants.AP1PREFS, Context.MODE_PRIVATE);

        // The app bar is set to about a third of the screen height: for example, 1920 px / 2.9 =
        // 662.07, which is truncated to 662 px.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        double sizeValue = height / 2.9;

        // The params object is changed in place. The view is not yet attached, so the new height
        // takes effect at its first layout.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        layoutParams.height = (int) sizeValue;

        userNameLabel.setText(sharedPreferences.getString("userName", null));

        // Glide loads the stored image URL, center-crops it into the circular view and caches the
        // source data on disk. It shows R.drawable.avatar if the load fails.
        Glide.with(getActivity()).load(sharedPreferences.getString("userImage","")).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().error(R.drawable.avatar).into(userProfileImage);

        // Opens the sign-up screen with a slide transition. The button stays visible for every
        // status except accepted and pending.
        signUpBtn.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), Ap1Reporter_Signup_Activity.class));
            getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
        });

        if (getArguments().containsKey("reporterStatus")) {

            Log.i("reporterCheckStat", getArguments().getString("reporterStatus"));

            // matches treats its argument as a regular expression over the whole string, so for
            // these plain words it acts as an exact comparison. Any status other than normal,
            // accepted or pending leaves the layout defaults in place.
            if (getArguments().getString("reporterStatus").matches("normal")) {

                // Normal reporters keep the sign-up button and the default texts. Only the text
                // sizes of the counts and earnings change.
                exclusiveNewsCountLabel.setTextSize(23);
                breakingNewsCountLabel.setTextSize(23);
                regularReportCountLabel.setTextSize(23);
                totalEarnjng.setTextSize(25);



            }

            else if (getArguments().getString("reporterStatus").matches("accepted")) {

                signUpBtn.setVisibility(View.GONE);

                accountStatus.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                accountStatus.setText("Verified Reporter");

                // Earnings come from the int argument, so a fragment made with the status-only
                // factory shows 0 here.
                totalEarnjng.setText(String.valueOf(getArguments().getInt("totalEarning")));

                verifiedReporterIndicator.setVisibility(View.VISIBLE);

                exclusiveNewsCountLabel.setText(getArguments().getString("exclusiveNewsCount"));
                breakingNewsCountLabel.setText(getArguments().getString("breakingCount"));
                regularReportCountLabel.setText(getArguments().getString("totalCount"));

                messageText.setVisibility(View.GONE);


            }

            else if (getArguments().getString("reporterStatus").matches("pending")) {

                // The pending message greets the user by the name stored in preferences and
                // replaces the dashboard figures with an approval notice.
                String userName = sharedPreferences.getString("userName", null);
                signUpBtn.setVisibility(View.GONE);

                accountStatus.setText("Pending Approval");
                messageText.setText("Hello, " + userName + ", Thanks for Signing Up. \n Your AP1 Reporter Sign up request is currently waiting for approval, We will contact you and activate your dashboard  once your request has been approved. Thank You.");
                verifiedReporterIndicator.setVisibility(View.GONE);


            }

        }

        return view;


    }
}
