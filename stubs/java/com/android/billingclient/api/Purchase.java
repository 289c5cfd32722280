// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run without
// the Play Store. It answers as a store where nothing is ever bought: products are listed, a
// purchase flow ends without a purchase, and the purchase history is empty.
//
// Purchase: a purchase of the user. The stand-in never makes one; the type is what the app's
// purchase handling is written against.
package com.android.billingclient.api;

import java.util.ArrayList;

public abstract class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    public abstract ArrayList<String> getSkus();

    public abstract int getPurchaseState();

    public abstract boolean isAcknowledged();

    public abstract String getPurchaseToken();
}
