/*
 * Turns a capture flag bit mask into a readable string by collecting the name of each recognised
 * bit and joining the names with "|".
 */
package app.cart.ui;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CaptureFlagFormatter {

    public static String describeCaptureFlags(int flags) {
        ArrayList<String> flagNames = new ArrayList<>();
        // Bits are tested in the order 4, 1, 2, so flags 5 gives "IMAGE_CAPTURE|PREVIEW"; all
        // other bits are ignored.
        if (((flags & 4)) != 0) {
            flagNames.add("IMAGE_CAPTURE");
        }

        if (((flags & 1)) != 0) {
            flagNames.add("PREVIEW");
        }

        if (((flags & 2)) != 0) {
            flagNames.add("VIDEO_CAPTURE");
        }

        StringBuilder sb = new StringBuilder();        
        Iterator<String> iterator = flagNames.iterator();

        // A separator goes only between names; flags 0 gives an empty string.
        for (; ; ) {
            boolean flag = iterator.hasNext();

            if (flag) {
                sb.append(iterator.next());

                flag = iterator.hasNext();
                if (flag) {
                    sb.append("|");

                } else {
                    break;
                }

            } else {
                break;
            }

        }

        return sb.toString();
    }
}
