/*
 * Holds one pickup date as plain text, which Gson reads from and writes to the JSON key
 * pickup_date; the constructor and the setter both just overwrite it.
 */
package at.android.melrefen.model;

import com.google.gson.annotations.SerializedName;

public class PickupInfo {

    @SerializedName("pickup_date")
    String pickupDate;

    public PickupInfo(String date) {
        pickupDate = date;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }
}
