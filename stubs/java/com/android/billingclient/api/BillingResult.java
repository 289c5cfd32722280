// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run without
// the Play Store. It answers as a store where nothing is ever bought: products are listed, a
// purchase flow ends without a purchase, and the purchase history is empty.
//
// BillingResult: the outcome of a billing call.
package com.android.billingclient.api;

public class BillingResult {

    private final int responseCode;
    private final String debugMessage;

    protected BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
