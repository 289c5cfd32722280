// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run without
// the Play Store. It answers as a store where nothing is ever bought: products are listed, a
// purchase flow ends without a purchase, and the purchase history is empty.
//
// SkuDetails: a product the store lists.
package com.android.billingclient.api;

public class SkuDetails {

    final String sku;
    final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    @Override
    public String toString() {
        return "SkuDetails: " + sku + " (" + type + ")";
    }
}
