/*
 * Stands in for the payment provider's client SDK (the app hands it an order's payment info and
 * learns whether the order was paid). No payment can happen in this build, so every order answers
 * unpaid; only a test may set the answer of the next call.
 */
package stub.billing;

import android.text.TextUtils;

public class PaymentClient {
    private static boolean nextPaid;

    /**
     * For tests only: the answer of the next pay call; later calls answer unpaid again.
     */
    public static void setNextPaid(boolean paid) {
        nextPaid = paid;
    }

    /**
     * Pays the order described by orderInfo; true when it was paid. An order without payment
     * info is never paid.
     */
    public boolean pay(String orderInfo) {
        boolean paid = nextPaid && !TextUtils.isEmpty(orderInfo);
        nextPaid = false;
        return paid;
    }
}
