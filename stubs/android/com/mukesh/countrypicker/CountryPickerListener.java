// Stand-in for CountryPicker (CountryPickerListener): told which country was tapped.
package com.mukesh.countrypicker;

public interface CountryPickerListener {

    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
