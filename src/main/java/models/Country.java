/*
 * Holds a country's id and name, which toString renders as "id. name", for example "3. Spain".
 */
package models;

public class Country {
    private int id;
    private String country;

    public Country(int id, String country) {
        this.id = id;
        this.country = country;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getCountry() {
        return country;
    }
    public String toString() {
        return id + ". " + country;
    }
}
