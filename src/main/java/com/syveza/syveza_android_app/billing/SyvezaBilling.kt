/*
 * Wraps a Play Billing client. On construction it replaces the client passed in with one built for
 * the given activity, registers itself as the purchase listener and starts connecting to the
 * billing service. The setup, disconnect and purchase-update callbacks have empty bodies.
 */
package com.syveza.syveza_android_app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class SyvezaBilling(private var billingClient: BillingClient, activity: Activity) : PurchasesUpdatedListener {

    init {
        billingClient = BillingClient.newBuilder(activity).setListener(this).build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
            }

            override fun onBillingServiceDisconnected() {
            }

        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

    }
}
