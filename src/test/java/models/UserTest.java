/*
 * Checks User's discount bounds: 0 and 100 are accepted, while -1 and 101 throw
 * InvalidDiscountException with the exact message text.
 */
package models;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import exceptions.InvalidDiscountException;

class UserTest {
    @Test
    void discountMustBeBetween0And100() {
        assertDoesNotThrow(() -> new User(1, "a", (byte)0, null));
        assertDoesNotThrow(() -> new User(1, "a", (byte)100, null));
        // 101 still fits in a byte, so it reaches the range check unchanged.
        for (byte discount : new byte[] {-1, 101}) {
            InvalidDiscountException ex = assertThrows(InvalidDiscountException.class, () -> new User(1, "a", discount, null));
            assertEquals("Discount value must between 0 and 100 inclusively.", ex.getMessage());
        }
    }
}
