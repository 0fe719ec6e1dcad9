/*
 * Wraps the country list. The array constructor marks success; the no-arg constructor leaves the
 * countries null and the flag false, which stands for failure.
 */
package at.android.melrefen.backend.data;

import at.android.melrefen.model.Country;

/**
 * A response containing the supported countries
 */
public class GetSupportedCountriesResponse {
    private Country[] mCountries;
    private boolean mSuccess;

    public GetSupportedCountriesResponse(){
    }

    public GetSupportedCountriesResponse(Country[] countries){
        this.mCountries = countries;
        mSuccess = true;
    }


    public Country[] getCountries() {
        return mCountries;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
