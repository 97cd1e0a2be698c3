/*
 * Unchecked exception with a fixed message for discounts outside 0 to 100.
 */
package exceptions;

public class InvalidDiscountException extends RuntimeException {
    public InvalidDiscountException() {
        super("Discount value must between 0 and 100 inclusively.");
    }
}
