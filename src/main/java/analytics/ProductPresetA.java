/*
 * Product info preset whose shared DEFAULT sets only id, code and title and passes null for color,
 * size, price, image urls and tags.
 */
package analytics;

import java.util.List;

public final class ProductPresetA extends ProductInfo {

    public static final ProductPresetA DEFAULT = new ProductPresetA("757ezw", "efptzt", "yilai8", null, null, null, null, null, 224);

    public ProductPresetA(String id, String code, String title, String color, String size, Double price, List imageUrls, List tags, int defaultMask) {
        super(id, code, title, color, size, price, imageUrls, tags);
    }
}
