/*
 * Holds one line of a transaction's details as Gson fills it from JSON, using the capitalised keys
 * in the SerializedName annotations. The getters only read the fields back, and no setters exist,
 * so the values come from deserialization alone.
 */
package gr.garrorel.shellsmart.network.parser.profile.transactions.transactionDetails;

import com.google.gson.annotations.SerializedName;

public class TransactionDetails {

    /**
     * A missing numeric key leaves its long field at 0, while a missing string key leaves its
     * field null.
     */
    @SerializedName("TransactionDetailId")
    private long transactionDetailId;
    @SerializedName("ProductPoints")
    private long productPoints;
    @SerializedName("Quantity")
    private long quantity;
    @SerializedName("ProductDescription")
    private String productDescription;
    @SerializedName("PromoMessage")
    private String promoMessage;
    @SerializedName("TransactionID")
    private String transactionID;
    @SerializedName("Uom")
    private String uom;

    public long getTransactionDetailId() {
        return transactionDetailId;
    }

    public long getProductPoints() {
        return productPoints;
    }

    public long getQuantity() {
        return quantity;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getPromoMessage() {
        return promoMessage;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getUom() {
        return uom;
    }
}
