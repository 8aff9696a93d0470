/*
 * Gson model of one transaction: its id, date, type code, points, terminal and merchant details,
 * current balance, RFID and card strings, receipt text and a list of TransactionDetails. The
 * fields are set by Gson and read only through getters; absent numeric keys read as 0 and absent
 * strings or lists as null.
 */
package gr.garrorel.shellsmart.network.parser.profile.transactions;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.profile.transactions.transactionDetails.TransactionDetails;

import java.util.List;

public class Transactions {

    @SerializedName("TransactionId")
    private String transactionId;

    @SerializedName("TransactionDate")
    private long transactionDate;

    /**
     * A numeric code kept as read, and this class gives its values no meaning.
     */
    @SerializedName("TransactionType")
    private long transactionType;

    @SerializedName("TransactionPoints")
    private long transactionPoints;

    @SerializedName("TerminalId")
    private String terminalId;

    @SerializedName("MerchantName")
    private String merchantName;

    @SerializedName("MerchantAddress")
    private String merchantAddress;

    @SerializedName("CurrentBalance")
    private long currentBalance;

    @SerializedName("Rfid")
    private String rfid;

    @SerializedName("CardNumber")
    private String cardNumber;

    @SerializedName("ReceiptInfo")
    private String receiptInfo;

    /**
     * Unannotated and package-private, so Gson reads it from the key matching the field name,
     * "TransactionDetails", and it stays null when that key is absent.
     */
    List<TransactionDetails> TransactionDetails;

    public List<TransactionDetails> getTransactionDetails() {
        return TransactionDetails;
    }

    public long getTransactionDate() {
        return transactionDate;
    }

    public long getTransactionPoints() {
        return transactionPoints;
    }

    public long getTransactionType() {
        return transactionType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getReceiptInfo() {
        return receiptInfo;
    }

    public String getRfid() {
        return rfid;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    /**
     * Returns 0 when the reply had no CurrentBalance key, the same as an explicit zero balance.
     */
    public long getCurrentBalance() {
        return currentBalance;
    }
}
