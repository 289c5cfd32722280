/*
 * Shows the account membership screen and lets the user upgrade or restore a premium purchase
 * through a PurchaseManager. The lifecycle runs in order: onAttach takes the host as
 * NavigationCallbacks, onCreate injects AppPrefs, and onCreateView inflates the binding and calls
 * setUp, which binds the toolbar, draws the current state and registers the purchase listener.
 * Purchase callbacks re-run updateView, which switches to the premium layout once AppPrefs reports
 * a premium account. onDestroyView removes the listener again.
 */
package com.syveza.syveza_android_app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.syveza.syveza_android_app.billing.PurchaseManager;
import com.syveza.syveza_android_app.databinding.FragmentAccountBinding;
import com.syveza.syveza_android_app.di.ViewModule;
import com.syveza.syveza_android_app.shared.NavigationCallbacks;
import com.syveza.syveza_android_app.utils.AppPrefs;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
public class AccountFragment extends BaseFragment {

    private TextView mMemberTypeText;
    /**
     * Set only by newInstance, and setUp and onDestroyView call it without a null check, so the
     * fragment has to be created through newInstance.
     */
    private PurchaseManager mPurchaseManager;
    /**
     * Replaced by a new dialog on every restore click, and hidden rather than dismissed by
     * hideProgressDialog.
     */
    private ProgressDialog progressDialog;
    private FragmentAccountBinding binding;

    @Inject
    AppPrefs appPrefs;

    /**
     * Added in setUp and removed in onDestroyView, so callbacks reach only a live view; updateView
     * and the error path each post their UI work with runOnUiThread.
     */
    PurchaseManager.PurchaseListener mPurchaseListener = new PurchaseManager.PurchaseListener() {

        @Override
        public void onPremiumPurchased() {
            updateView(getView());
        }

        @Override
        public void onPremiumRestored() {
            updateView(getView());
        }

        @Override
        public void onPremiumRestorationError() {
            // A failed restore only hides the spinner and leaves the rest of the screen as it was.
            requireActivity().runOnUiThread(() ->  AccountFragment.this.hideProgressDialog());
        }
    };

    private NavigationCallbacks mCallbacks;

    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    /**
     * Required empty public constructor
     */
    public AccountFragment() {
    }

    public static AccountFragment newInstance(PurchaseManager purchaseManager) {
        AccountFragment fragment = new AccountFragment();
        fragment.mPurchaseManager = purchaseManager;
        return fragment;
    }

    /**
     * Runs from onCreateView after binding is inflated; mMemberTypeText must be assigned before
     * updateView, which writes to it.
     */
    private void setUp(View view) {
        MaterialToolbar toolbar = binding.toolbar;
        mCallbacks.bindNavigation(toolbar, getString(R.string.title_account_membership), true, true, true);

        mMemberTypeText = binding.accountType;

        updateView(view);

        mPurchaseManager.addListener(mPurchaseListener);

        binding.butUpgrade.setOnClickListener(view1 -> mPurchaseManager.purchasePremium());

        binding.butRestore.setOnClickListener(view12 -> {
            // The spinner is cleared later, either by updateView once the account is premium or by
            // onPremiumRestorationError.
            showProgressDialog();
            mPurchaseManager.restore();
        });
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.getWindow().setGravity(Gravity.CENTER);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.show();
    }

    /**
     * Does nothing unless AppPrefs reports a premium account. Example: a restore that marks the
     * account premium fires onPremiumRestored, which calls this with getView(), hides the upgrade
     * views and restore button, shows the thanks text and closes the spinner.
     */
    private void updateView(View view) {
        if (appPrefs.isPremiumAccount()) {
            requireActivity().runOnUiThread(() -> {
                mMemberTypeText.setText(R.string.account_member_type_pro);
                view.findViewById(R.id.bottom_toolbar).setVisibility(View.GONE);
                view.findViewById(R.id.but_restore).setVisibility(View.GONE);
                ((TextView)(view.findViewById(R.id.text1))).setText(R.string.pro_member_thanks);
                ((TextView)(view.findViewById(R.id.text1))).setVisibility(View.VISIBLE);
                view.findViewById(R.id.upgrade_text_1).setVisibility(View.GONE);
                view.findViewById(R.id.upgrade_text_2).setVisibility(View.GONE);
                hideProgressDialog();
            });
        }
    }

    @Nullable
    @Override
    public String getScreenNameForAnalytics() {
        return "Account";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Rethrows with a clearer message when the host does not implement
            // NavigationCallbacks, which setUp needs for the toolbar.
            mCallbacks = (NavigationCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationCallbacks.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SyvezaApplication) getActivity().getApplication())
                .getAppComponent()
                .plus(new ViewModule(getActivity()))
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAccountBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setUp(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops purchase callbacks from reaching updateView after the view is gone,
        // and nulling binding drops the view reference.
        mPurchaseManager.removeListener(mPurchaseListener);
        binding = null;
    }

    @Override
    public void onDetach() {
        mCallbacks = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
