/*
 * Holds a role's id and name, which toString renders as "id. name".
 */
package models;

public class Role {
    private int id;
    private String role;

    public Role(int id, String role) {
        this.id = id;
        this.role = role;
    }
    public String getRole() {
        return role;
    }
    public String toString() {
        return id + ". " + role;
    }
}
