/*
 * Describes one product offered under a point scheme. Gson fills the fields from the JSON keys on
 * their annotations, the getters expose them, and getProductImagesForType filters the images by
 * type. It is also a Parcelable, so the field order in writeToParcel must match the reads in the
 * Parcel constructor exactly. Adding or moving a field means changing both methods, or every later
 * value is read from the wrong bytes.
 */
package gr.garrorel.shellsmart.network.parser.home.products.list.productByScheme;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.images.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * A single product of a specific point scheme
 */
public class ProductByScheme implements Parcelable {

    @SerializedName("ID")
    private long iD;

    @SerializedName("Title")
    private String title;

    @SerializedName("Description")
    private String description;

    @SerializedName("ShortDescription")
    private String shortDescription;

    /**
     * The JSON key "GiftID" is stored here as productCode and read back through getProductCode.
     */
    @SerializedName("GiftID")
    private long productCode;

    @SerializedName("Points")
    private long points;

    @SerializedName("DeliveryType")
    private long deliveryType;

    @SerializedName("LoyaltySchemeID")
    private long loyaltySchemeID;

    @SerializedName("FinalPoints")
    private long finalPoints;

    @SerializedName("DiscountPoints")
    private long discountPoints;

    @SerializedName("ProductExpirationDate")
    private long productExpirationDate;

    /**
     * The percent values arrive as strings and are passed through untouched, with no parsing or
     * formatting.
     */
    @SerializedName("DiscountPercent")
    private String discountPercent;

    @SerializedName("PointsPercent")
    private String pointsPercent;

    @SerializedName("IsNew")
    private boolean isNew;

    @SerializedName("IsFavorite")
    private boolean isFavorite;

    /**
     * This is null when the JSON has no images; getProductImages returns it as is, while
     * getProductImagesForType handles the null.
     */
    @SerializedName("ProductImages")
    private List<Image> ProductImages;

    public String getTitle() {
        return title;
    }

    public boolean isNew() {
        return isNew;
    }

    public List<Image> getProductImages(){
        return ProductImages;
    }

    /**
     * Returns a new, never-null list of the images whose type equals imageType, kept in their
     * original order. A null or empty image list, or no match, gives an empty list. For example,
     * images of types 1, 2 and 1 with imageType 1 give the first and third.
     */
    public List<Image> getProductImagesForType(int imageType) {
        ArrayList<Image> images = new ArrayList<>();
        if (ProductImages != null && !ProductImages.isEmpty()) {
            for (Image image : ProductImages) {
                if (image.getImageType() == imageType) {
                    images.add(image);
                }
            }
            return images;
        }
        return images;
    }

    public long getDeliveryType() {
        return deliveryType;
    }

    public long getDiscountPoints() {
        return discountPoints;
    }

    public long getiD() {
        return iD;
    }

    public long getLoyaltySchemeID() {
        return loyaltySchemeID;
    }

    public long getPoints() {
        return points;
    }

    public long getProductCode() {
        return productCode;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public long getProductExpirationDate() {
        return productExpirationDate;
    }

    public long getFinalPoints() {
        return finalPoints;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public String getPointsPercent() {
        return pointsPercent;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, since a Parcel carries no field
     * names; the strings may come back null.
     */
    protected ProductByScheme(Parcel in) {
        iD = in.readLong();
        title = in.readString();
        description = in.readString();
        shortDescription = in.readString();
        productCode = in.readLong();
        points = in.readLong();
        deliveryType = in.readLong();
        loyaltySchemeID = in.readLong();
        finalPoints = in.readLong();
        discountPoints = in.readLong();
        productExpirationDate = in.readLong();
        discountPercent = in.readString();
        pointsPercent = in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        isNew = in.readByte() != 0x00;
        isFavorite = in.readByte() != 0x00;
        // The flag byte tells a null image list (0x00) from a present one, so an empty list is
        // restored as empty rather than null.
        if (in.readByte() == 0x01) {
            ProductImages = new ArrayList<Image>();
            in.readList(ProductImages, Image.class.getClassLoader());
        } else {
            ProductImages = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(iD);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(shortDescription);
        dest.writeLong(productCode);
        dest.writeLong(points);
        dest.writeLong(deliveryType);
        dest.writeLong(loyaltySchemeID);
        dest.writeLong(finalPoints);
        dest.writeLong(discountPoints);
        dest.writeLong(productExpirationDate);
        dest.writeString(discountPercent);
        dest.writeString(pointsPercent);
        dest.writeByte((byte) (isNew ? 0x01 : 0x00));
        dest.writeByte((byte) (isFavorite ? 0x01 : 0x00));
        if (ProductImages == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList stores each Image through Parcel.writeValue, so Image must be a type
            // Parcel can write.
            dest.writeList(ProductImages);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductByScheme> CREATOR = new Creator<ProductByScheme>() {
        @Override
        public ProductByScheme createFromParcel(Parcel in) {
            return new ProductByScheme(in);
        }

        @Override
        public ProductByScheme[] newArray(int size) {
            return new ProductByScheme[size];
        }
    };
}
