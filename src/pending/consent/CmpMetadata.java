package consent;

import net.norrorel.sdk.consentlayer.model.valueObjects.CmpMetadata$Companion;

public final class CmpMetadata {

    public static final CmpMetadata$Companion Companion = new CmpMetadata$Companion();

    public final String name;

    public final String value;

    public final String type;

    // Each bit of the mask tells whether the matching argument was given; missing ones get defaults.
    public CmpMetadata(String str, int i, String str2, String str3) {
        if ((i & 1) == 0) {
            this.name = "";
        } else {
            this.name = str;
        }
        if ((i & 2) == 0) {
            this.value = "";
        } else {
            this.value = str2;
        }
        if ((i & 4) == 0) {
            // Unlike name and value, a missing type falls back to "string" rather than the empty
            // string.
            this.type = "string";
        } else {
            this.type = str3;
        }
    }
}
