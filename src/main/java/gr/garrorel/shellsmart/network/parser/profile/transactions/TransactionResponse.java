/*
 * Holds the list of Transactions, which Gson reads, with no annotation, from the key named like
 * the field, "Transations".
 */
package gr.garrorel.shellsmart.network.parser.profile.transactions;

import java.util.List;

public class TransactionResponse {

    List<Transactions> Transations;

    public List<Transactions> getTransations() {
        return Transations;
    }
}
