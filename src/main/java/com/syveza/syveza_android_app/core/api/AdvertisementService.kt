/*
 * Retrofit interface with one GET call to promotions/app_landing, which emits the landing
 * promotions as a list through an RxJava Observable.
 */
package com.syveza.syveza_android_app.core.api

import com.syveza.syveza_android_app.model.ExplorePromotionsResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface AdvertisementService {

    @GET("promotions/app_landing")
    fun getExplorePromotions() : Observable<List<ExplorePromotionsResponse>>

}
