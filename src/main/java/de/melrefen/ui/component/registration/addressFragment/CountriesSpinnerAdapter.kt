/*
 * Renders a list of country names for a spinner, with null entries drawn as disabled separators;
 * the same views serve the closed spinner and its drop-down.
 */
package de.melrefen.ui.component.registration.addressFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import de.melrefen.R
import de.melrefen.databinding.CountriesSeparatorBinding
import de.melrefen.databinding.SpinnerItemLayoutBinding

/**
 * Country names for the country spinner. A null entry is the separator between the preferred
 * countries and the rest (see RegistrationUseCase.getSortedCountries); it cannot be selected.
 */
class CountriesSpinnerAdapter(private val countries: List<String?>) : BaseAdapter() {

    override fun getCount(): Int = countries.size

    override fun getItem(position: Int): String? = countries[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returns false for the separator, so the drop-down will not let it be picked.
     */
    override fun isEnabled(position: Int): Boolean = countries[position] != null

    /**
     * Must be false for the framework to ask isEnabled per row at all.
     */
    override fun areAllItemsEnabled(): Boolean = false

    /**
     * A spinner allows one view type only, so a recycled view is reused only when it is a country
     * row and a country is to be shown.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        // Separators are always freshly inflated and never recycled.
        val name = countries[position] ?: return CountriesSeparatorBinding.inflate(inflater, parent, false).root
        // For ["Germany", null, "Austria"], position 2 handed the separator view as convertView
        // finds no country_name_text_view and inflates a new row instead of binding the separator.
        val binding = if (convertView?.findViewById<View>(R.id.country_name_text_view) != null) SpinnerItemLayoutBinding.bind(convertView)
        else SpinnerItemLayoutBinding.inflate(inflater, parent, false)
        binding.countryNameTextView.text = name
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getView(position, convertView, parent)
}
