/*
 * Links an image path to the Hotel it belongs to. toString prints the id, the hotel's name (empty
 * when no hotel is set) and the path, so image 5 of "Inn" gives "5. Inn, a.jpg".
 */
package models;

public class Image {
    private int id;
    private Hotel hotel;
    private String imagePath;

    public Image(int id, Hotel hotel, String imagePath) {
        this.id = id;
        this.hotel = hotel;
        this.imagePath = imagePath;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public Hotel getHotel() {
        return hotel;
    }
    public void setHotel(Hotel hotel) {
        this.hotel = hotel;
    }
    public String getImagePath() {
        return imagePath;
    }
    public String toString() {
        return id + ". " + (hotel == null ? "" : hotel.getHotel()) + ", " + imagePath;
    }
}
