/*
 * Part of the replacement for the app's own backend server (stubserver.BackendServer): a stand-in
 * for the payment provider behind recharge and JD pay (no provider can be reached here). It is
 * asked whether a payment order has been paid and answers unpaid, unless
 * BackendServer.setPaymentsPaid(true) (for tests only) has switched it to paid.
 */
package stubserver;

class Billing {

    private volatile boolean paid;

    void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** Whether the provider reports the payment order as paid. */
    boolean isPaid(int orderId) {
        return paid;
    }
}
