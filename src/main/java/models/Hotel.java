/*
 * Holds one hotel row with its country, city, star count, cost and info text. toString joins them
 * into one line and prints an empty segment for a null city or country.
 */
package models;

public class Hotel {
    private int id;
    private String hotel;
    private Country country;
    private City city;
    private byte stars;
    private double cost;
    private String info;

    public Hotel(int id, String hotel, Country country, City city, byte stars, double cost, String info) {
        this.id = id;
        this.hotel = hotel;
        this.country = country;
        this.city = city;
        this.stars = stars;
        this.cost = cost;
        this.info = info;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getHotel() {
        return hotel;
    }
    public Country getCountry() {
        return country;
    }
    public void setCountry(Country country) {
        this.country = country;
    }
    public City getCity() {
        return city;
    }
    public void setCity(City city) {
        this.city = city;
    }
    public byte getStars() {
        return stars;
    }
    public double getCost() {
        return cost;
    }
    public String getInfo() {
        return info;
    }
    public String toString() {
        // Only the city's name is printed, so the country shown comes from this hotel's own
        // country field. For example, hotel 2 "Inn" in "Oslo", "Norway", with 3 stars, cost 55.5
        // and info "view" gives "2. Inn, Oslo, Norway, 3*, 55.5, view".
        return id + ". " + hotel + ", " + (city == null ? "" : city.getCity()) + ", "
            + (country == null ? "" : country.getCountry()) + ", " + stars + "*, " + cost + ", " + info;
    }
}
