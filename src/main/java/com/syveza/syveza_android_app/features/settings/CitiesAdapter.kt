/*
 * Shows a list of city names, one text card per row, and reports the tapped name through the
 * callback.
 */
package com.syveza.syveza_android_app.features.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syveza.syveza_android_app.databinding.RecyclerItemTextviewCardviewBinding

/**
 * The city suggestions for the location being edited; tapping one hands its name to the callback.
 */
class CitiesAdapter(
    private val callback: CitiesAdapterCallback,
    private val cities: MutableList<String>
) : RecyclerView.Adapter<CitiesAdapter.CityViewHolder>() {

    /**
     * Inflated unattached; the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding = RecyclerItemTextviewCardviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val city = cities[position]
        holder.binding.textviewRecycleritemText.text = city
        // A new listener is set on each bind and captures the city string at that position. A
        // recycled row therefore reports its current city, not an earlier one.
        holder.itemView.setOnClickListener { callback.onCityClicked(city) }
    }

    override fun getItemCount(): Int = cities.size

    class CityViewHolder(val binding: RecyclerItemTextviewCardviewBinding) : RecyclerView.ViewHolder(binding.root)

    interface CitiesAdapterCallback {
        fun onCityClicked(city: String?)
    }
}
