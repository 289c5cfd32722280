/*
 * Sells and restores a single premium subscription through the Play Billing client, and keeps the
 * result in AppPrefs. The constructor builds the client with this object as the purchase listener
 * and starts connecting. purchasePremium looks up the subscription's details and launches the
 * billing flow, and the result comes back through onPurchasesUpdated. restore asks for
 * subscription purchase history, and the answer comes back through onPurchaseHistoryResponse. Both
 * success paths set the premium flag and notify the registered PurchaseListeners; errors are shown
 * in an alert dialog on the held activity.
 */
package com.syveza.syveza_android_app.billing;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.utils.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class PurchaseManager implements PurchasesUpdatedListener, PurchaseHistoryResponseListener {
    /**
     * Product id used both to query details as a subscription and to match purchases and history
     * records.
     */
    static final String SKU_PREMIUM = "syveza_pro_membership_99";

    private Activity mActivity;
    /**
     * Listeners are notified in the order they were added; a listener added twice is notified
     * twice, and removeListener drops only one occurrence.
     */
    private ArrayList<PurchaseListener> mListeners = new ArrayList<>();
    private BillingClient billingClient;
    private AppPrefs appPrefs;

    public PurchaseManager(Activity activity, AppPrefs appPrefs) {
        mActivity = activity;
        this.appPrefs = appPrefs;
        // Pending purchases are allowed, so updates can carry purchases in a non-PURCHASED state,
        // which onPurchasesUpdated skips.
        billingClient = BillingClient
                .newBuilder(activity)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        // Both callbacks are empty, so nothing here waits for setup to finish or reconnects after
        // a disconnect.
        BillingClientStateListener clientStateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        };
        billingClient.startConnection(clientStateListener);
    }

    /**
     * Builds and shows a dialog, so it must run on the UI thread; the history path posts it with
     * runOnUiThread for that reason.
     */
    private void alert(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                .setTitle(R.string.error_title)
                .setMessage(message)
                .setNeutralButton(R.string.ok, null)
                .create();
        alertDialog.show();
    }

    private void notifiyPremiumRestorationError() {
        for (PurchaseListener listener: mListeners) {
            listener.onPremiumRestorationError();
        }
    }

    private void notifiyPremiumRestored() {
        for (PurchaseListener listener: mListeners) {
            listener.onPremiumRestored();
        }
    }

    private void notifyPremiumPurchased() {
        for (PurchaseListener listener: mListeners) {
            listener.onPremiumPurchased();
        }
    }

    /**
     * Skips purchases that are already acknowledged and also does nothing after dispose has
     * cleared the client; the acknowledge result is ignored.
     */
    private void acknowledge(Purchase purchase) {
        if (!purchase.isAcknowledged() && billingClient != null) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(params, ackResult -> { });
        }
    }

    public void addListener(PurchaseListener l) {
            mListeners.add(l);
    }

    /**
     * Only drops the client reference; acknowledge checks for null, but the other methods use the
     * client directly.
     */
    public void dispose() {
        if (billingClient != null) {
            billingClient = null;
        }
    }

    @Override
    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        // A null or empty history goes to the error path: listeners get onPremiumRestorationError
        // and the user gets an alert.
        if (purchaseHistoryRecordList != null && !purchaseHistoryRecordList.isEmpty()) {
            for (PurchaseHistoryRecord phr : purchaseHistoryRecordList) {
                // Each matching record calls restoreUserToPremium, so listeners hear
                // onPremiumRestored once per match, and nothing at all if no record matches.
                if (phr.getSkus().contains(PurchaseManager.SKU_PREMIUM)) {
                    restoreUserToPremium();
                }
            }
        } else {
            notifiyPremiumRestorationError();
            mActivity.runOnUiThread(() -> alert("No purchase history was found. Please upgrade to continue."));
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // Any code other than OK, a user cancel included, shows the library's debug message.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (list != null) {
                for (Purchase purchase : list) {
                    // Handles only the first completed premium purchase in the list because of the
                    // break below; pending ones are left alone.
                    if (purchase.getSkus().contains(SKU_PREMIUM)
                            && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        acknowledge(purchase);
                        upgradeUserToPremium();
                        break;
                    }
                }
            }
        } else {
            alert(billingResult.getDebugMessage());
        }
    }

    public void purchasePremium() {
        List<String> skuList = new ArrayList<>();
        skuList.add(SKU_PREMIUM);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

        billingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    // Takes the first entry, relying on the query asking for SKU_PREMIUM alone.
                    SkuDetails skuDetails = skuDetailsList.get(0);
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                    // The outcome is delivered to onPurchasesUpdated, since this object is the
                    // client's purchase listener.
                    billingClient.launchBillingFlow(mActivity, billingFlowParams);
                });
    }

    public void removeListener(PurchaseListener l) {
        mListeners.remove(l);
    }

    public void restore() {
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, this);
    }

    /**
     * Differs from upgradeUserToPremium only in which listener callback fires.
     */
    public void restoreUserToPremium() {
        appPrefs.setPremium(true);
        notifiyPremiumRestored();
    }

    public void upgradeUserToPremium() {
        appPrefs.setPremium(true);
        notifyPremiumPurchased();
    }

    public interface PurchaseListener {
        void onPremiumPurchased();
        void onPremiumRestored();
        void onPremiumRestorationError();
    }
}
