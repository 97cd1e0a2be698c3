/*
 * Saves a linked country, city, hotel and image through their ORMs. It then reads the image back
 * and checks that each link is rebuilt, down to the hotel's city's country.
 */
package orms;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import models.City;
import models.Country;
import models.Hotel;
import models.Image;

class OrmTest {
    @Test
    void addsAndReadsBackLinkedRows() {
        Country country = new CountryORM().add(new Country(0, "OrmTestland"));
        City city = new CityORM().add(new City(0, "OrmTestville", country, "OrmTestville-u"));
        Hotel hotel = new HotelORM().add(new Hotel(0, "OrmTest Inn", country, city, (byte)4, 80.5, "river view"));
        Image image = new ImageORM().add(new Image(0, hotel, "ormtest.jpg"));
        // Each object goes in with id 0. The test expects the object returned by add to carry a
        // positive generated id, which the next add then uses as its link.
        assertTrue(country.getId() > 0 && city.getId() > 0 && hotel.getId() > 0 && image.getId() > 0);

        // The argument is "id=" plus the new id, such as "id=42". get(0) throws
        // IndexOutOfBoundsException when no row comes back.
        Image read = new ImageORM().rawQueryList("id=" + image.getId()).get(0);
        assertEquals("ormtest.jpg", read.getImagePath());
        assertEquals("OrmTest Inn", read.getHotel().getHotel());
        assertEquals(4, read.getHotel().getStars());
        assertEquals("OrmTestville", read.getHotel().getCity().getCity());
        assertEquals("OrmTestland", read.getHotel().getCity().getCountry().getCountry());
        assertEquals("OrmTestland", read.getHotel().getCountry().getCountry());

        assertTrue(new CityORM().listAll().stream().anyMatch(c -> c.getId() == city.getId()
            && "OrmTestland".equals(c.getCountry().getCountry())));
    }
}
