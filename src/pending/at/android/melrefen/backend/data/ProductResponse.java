/*
 * Maps a product from JSON, with a nested Meta block for identifiers and catalog details, and
 * converts it into the app's Product through toProduct. toProduct copies the top-level fields and
 * takes ean, binding, creator, type, platform and edition out of Meta. Price is the only top-level
 * field a caller can overwrite after parsing, and a later toProduct call uses the overwritten
 * value.
 */
package at.android.melrefen.backend.data;

import com.google.gson.annotations.SerializedName;

import unnamed.Product;

public class ProductResponse {

    @SerializedName("id")
    private String mId;

    @SerializedName("image_url")
    private String mImageUrl;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("price")
    private String mPrice;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("meta")
    private Meta mMeta;

    public ProductResponse() {
    }

    /**
     * Reads mMeta without a null check, so a response whose JSON lacked "meta" throws
     * NullPointerException here. Ean and edition are read straight from Meta's private fields,
     * which the outer class may do in Java; edition has no getter. Asin is not passed on to the
     * Product.
     */
    public Product toProduct() {
        return new Product.Builder()
                .description(mDescription)
                .id(mId)
                .title(mTitle)
                .price(mPrice)
                .imageUrl(mImageUrl)
                .ean(mMeta.mEan)
                .binding(mMeta.getBinding())
                .creator(mMeta.getCreator())
                .type(mMeta.getType())
                .platform(mMeta.getPlatform())
                .edition(mMeta.mEdition)
                .build();
    }

    public String getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getDescription() {
        return mDescription;
    }

    public Meta getMeta() {
        return mMeta;
    }

    @Override
    public String toString() {
        return "ProductResponse{" +
                "mId='" + mId + '\'' +
                ", mImageUrl='" + mImageUrl + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mPrice='" + mPrice + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mMeta=" + mMeta +
                '}';
    }

    /**
     * Replaces the parsed price string; toProduct reads mPrice at call time, so the new value
     * reaches any Product built afterwards.
     */
    public void setPrice(String price) {
        mPrice = price;
    }

    /**
     * Catalog details of a product; each field stays null when its key is absent from the "meta"
     * object.
     */
    public static class Meta {

        @SerializedName("ean")
        private String mEan;

        @SerializedName(value = "platform")
        private String mPlatform;

        @SerializedName(value = "edition")
        private String mEdition;

        @SerializedName("asin")
        private String mAsin;

        @SerializedName("type")
        private String mType;

        @SerializedName("creator")
        private String mCreator;

        @SerializedName("binding")
        private String mBinding;

        public Meta() {
        }

        public String getEan() {
            return mEan;
        }

        public String getAsin() {
            return mAsin;
        }

        public String getType() {
            return mType;
        }

        public String getCreator() {
            return mCreator;
        }

        public String getBinding() {
            return mBinding;
        }

        public String getPlatform() {
            return mPlatform;
        }

        /**
         * Prints every Meta field except edition.
         */
        @Override
        public String toString() {
            return "Meta{" +
                    "mEan='" + mEan + '\'' +
                    ", mAsin='" + mAsin + '\'' +
                    ", mType='" + mType + '\'' +
                    ", mCreator='" + mCreator + '\'' +
                    ", mBinding='" + mBinding + '\'' +
                    ", mPlatform='" + mPlatform + '\'' +
                    '}';
        }
    }
}
