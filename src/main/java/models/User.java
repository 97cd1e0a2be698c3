/*
 * Holds a user's login, percentage discount and Role. The constructor routes the discount through
 * setDiscount, so an out-of-range value fails when the object is created.
 */
package models;

import exceptions.InvalidDiscountException;

public class User {
    private int id;
    private String login;
    private byte discount;
    private Role role;

    public User(int id, String login, byte discount, Role role) {
        this.id = id;
        this.login = login;
        setDiscount(discount);
        this.role = role;
    }
    /**
     * The discount is a percentage: below 0 or above 100 throws InvalidDiscountException.
     */
    public void setDiscount(byte discount) {
        if (discount < 0 || discount > 100) throw new InvalidDiscountException();
        this.discount = discount;
    }
    public String toString() {
        // The role segment is empty when no role is set, so user 4 "bob" with 15 gives "4. bob,
        // 15%, ".
        return id + ". " + login + ", " + discount + "%, " + (role == null ? "" : role.getRole());
    }
}
