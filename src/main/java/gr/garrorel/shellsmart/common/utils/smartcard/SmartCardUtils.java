package gr.garrorel.shellsmart.common.utils.smartcard;

import android.content.Context;
import android.graphics.Bitmap;

import gr.garrorel.shellsmart.common.utils.barcode.code128.Code128;

public class SmartCardUtils {

    private SmartCardUtils() {
    }

    public static Bitmap getCode128BarCode(Context context, String data, int barcodeWidth, int barcodeHeight) {
        Code128 code128 = new Code128(context);
        code128.setData(data);
        return code128.getBitmap(barcodeWidth, barcodeHeight);
    }

    /**
     * Only 17-character numbers are spaced; for example, "12345678901234567" becomes "123456
     * 7890123456 7". Null or any other length comes back unchanged.
     */
    public static String formatCardNumber(String cardNumber) {
        // Insert a space after the first six characters and another before the last character
        if (cardNumber == null || cardNumber.length() != 17) {
            // Return the original card number
            return cardNumber;
        }

        StringBuilder cardNumberBuilder = new StringBuilder(cardNumber);
        // The end insert goes first, because inserting at 6 first would push the last character to
        // index 17.
        cardNumberBuilder.insert(cardNumber.length() - 1, ' ').insert(6, ' ');
        return cardNumberBuilder.toString();
    }
}
