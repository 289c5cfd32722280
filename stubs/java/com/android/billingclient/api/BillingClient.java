// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run without
// the Play Store. It answers as a store where nothing is ever bought: products are listed, a
// purchase flow ends without a purchase, and the purchase history is empty.
//
// BillingClient: every answer is delivered on the main thread, as the real client does. Nothing
// in it (no key, setting or date) can produce a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        MAIN.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    /** Lists each requested product, of the requested type. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku, params.type));
        }
        MAIN.post(() -> listener.onSkuDetailsResponse(
                new BillingResult(BillingResponseCode.OK, ""), details));
    }

    /**
     * There is no store to buy from: the flow "opens", and the purchases listener then hears that
     * the product could not be bought, with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.skuDetails.sku;
        MAIN.post(() -> {
            if (purchasesUpdatedListener != null) {
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(
                        BillingResponseCode.ITEM_UNAVAILABLE,
                        "\"" + sku + "\" cannot be bought: this build has no billing service"), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** Nothing was ever bought here, so the history is empty. */
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        MAIN.post(() -> listener.onPurchaseHistoryResponse(
                new BillingResult(BillingResponseCode.OK, ""), Collections.emptyList()));
    }

    /** No purchase was ever made here, so no token belongs to one. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener listener) {
        MAIN.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(
                BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token " + params.purchaseToken)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /** Pending purchases need no handling: no purchase of any kind is ever made. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
