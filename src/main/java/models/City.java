/*
 * Holds one city row with its linked Country and a ucity string. toString joins them with commas
 * and leaves the country part empty when no country is set.
 */
package models;

public class City {
    private int id;
    private String city;
    private Country country;
    private String ucity;

    public City(int id, String city, Country country, String ucity) {
        this.id = id;
        this.city = city;
        this.country = country;
        this.ucity = ucity;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getCity() {
        return city;
    }
    public Country getCountry() {
        return country;
    }
    public void setCountry(Country country) {
        this.country = country;
    }
    public String getUcity() {
        return ucity;
    }
    public String toString() {
        // With id 7, city "Rome", no country and ucity "r", this gives "7. Rome, , r".
        return id + ". " + city + ", " + (country == null ? "" : country.getCountry()) + ", " + ucity;
    }
}
