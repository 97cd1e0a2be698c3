/*
 * Tests Main's menu end to end. Setup inserts a country, city, hotel and image through the ORMs,
 * and a role and user by direct SQL. Each test then types menu choices into Main.main and searches
 * the captured output for the line expected from those rows. The inputs pick 1 to 6 for hotels,
 * countries, cities, images, users and roles, and end with 7.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import models.City;
import models.Country;
import models.Hotel;
import models.Image;
import orms.CityORM;
import orms.CountryORM;
import orms.HotelORM;
import orms.ImageORM;
import utils.DbManager;

class MainTest {
    static Country country;
    static City city;
    static Hotel hotel;
    static Image image;
    static int roleId;
    static int userId;

    /**
     * Rows are added once for all tests and are not deleted, so each run leaves new rows behind.
     * Because the checks search by the generated ids, older rows do not disturb them.
     */
    @BeforeAll
    static void addRows() throws Exception {
        country = new CountryORM().add(new Country(0, "MenuTestland"));
        city = new CityORM().add(new City(0, "MenuTestville", country, "MenuTestville-u"));
        hotel = new HotelORM().add(new Hotel(0, "MenuTest Inn", country, city, (byte)3, 55.5, "menu view"));
        image = new ImageORM().add(new Image(0, hotel, "menutest.jpg"));
        Connection conn = DbManager.getInstance().getConnection();
        // RETURN_GENERATED_KEYS lets the new id be read back. The user insert needs it as its
        // roleid, and listsRoles needs it in the expected text.
        try(PreparedStatement stmt = conn.prepareStatement("INSERT INTO roles(role) VALUES(?)", Statement.RETURN_GENERATED_KEYS)) {
            stmt.setString(1, "menutest-role");
            stmt.executeUpdate();
            ResultSet rs = stmt.getGeneratedKeys();
            // next() moves onto the single key row, and getInt(1) can only read it after that.
            rs.next();
            roleId = rs.getInt(1);
        }
        try(PreparedStatement stmt = conn.prepareStatement("INSERT INTO users(login,discount,roleid) VALUES(?,?,?)", Statement.RETURN_GENERATED_KEYS)) {
            stmt.setString(1, "menutest-user");
            stmt.setByte(2, (byte)15);
            stmt.setInt(3, roleId);
            stmt.executeUpdate();
            ResultSet rs = stmt.getGeneratedKeys();
            rs.next();
            userId = rs.getInt(1);
        }
    }

    /**
     * Swaps System.in and System.out for in-memory streams around one Main.main call. The finally
     * block restores them even when main throws.
     */
    static String run(String typed) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(typed.getBytes()));
            System.setOut(new PrintStream(buf, true));
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return buf.toString();
    }

    @Test
    void listsHotels() throws Exception {
        // The expected text follows Hotel.toString, so a hotel with id 12 gives "12. MenuTest Inn,
        // MenuTestville, MenuTestland, 3*, 55.5, menu view".
        assertTrue(run("1\n7\n").contains(hotel.getId() + ". MenuTest Inn, MenuTestville, MenuTestland, 3*, 55.5, menu view"));
    }

    @Test
    void listsCountries() throws Exception {
        assertTrue(run("2\n7\n").contains(country.getId() + ". MenuTestland"));
    }

    @Test
    void listsCities() throws Exception {
        assertTrue(run("3\n7\n").contains(city.getId() + ". MenuTestville, MenuTestland, MenuTestville-u"));
    }

    @Test
    void listsImages() throws Exception {
        assertTrue(run("4\n7\n").contains(image.getId() + ". MenuTest Inn, menutest.jpg"));
    }

    @Test
    void listsUsers() throws Exception {
        assertTrue(run("5\n7\n").contains(userId + ". menutest-user, 15%, menutest-role"));
    }

    @Test
    void listsRoles() throws Exception {
        assertTrue(run("6\n7\n").contains(roleId + ". menutest-role"));
    }

    @Test
    void rejectsBadInputAndExitsOn7() throws Exception {
        // Non-numeric "abc" is expected to print "Invalid input." and 9 to print "Invalid
        // option.". A second run checks that 0 is refused the same way.
        String out = run("abc\n9\n7\n");
        assertTrue(out.contains("Invalid input."));
        assertTrue(out.contains("Invalid option."));
        assertTrue(run("0\n7\n").contains("Invalid option."));
    }
}
