/*
 * Maps rows of the hotels table to Hotel objects and back over the inherited connection. add
 * writes a hotel with its country and city ids and reads back the generated id. Reads turn each
 * row into a Hotel and resolve its country and city by extra queries through CountryORM and
 * CityORM, and CityORM also loads the city's own country.
 */
package orms;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import models.City;
import models.Country;
import models.Hotel;

public class HotelORM extends ORM<Hotel> {
    public HotelORM() {
        super();
        tableName = "hotels";
    }
    /**
     * Returns t, with the generated id set only when the insert succeeds; a null country or city
     * stores NULL in its id column, and an SQLException is printed rather than thrown.
     */
    public Hotel add(Hotel t) {
        if(t != null) {
            try(PreparedStatement stmt = connection.prepareStatement(
                new StringBuilder().append("INSERT INTO ").append(tableName).append("(hotel,countryid,cityid,stars,cost,info) VALUES(?,?,?,?,?,?)").toString(),
                PreparedStatement.RETURN_GENERATED_KEYS)) {
                stmt.setString(1,t.getHotel());
                if(t.getCountry() != null) {
                    stmt.setInt(2,t.getCountry().getId());
                } else stmt.setNull(2,java.sql.Types.INTEGER);
                if(t.getCity() != null) {
                    stmt.setInt(3,t.getCity().getId());
                } else stmt.setNull(3,java.sql.Types.INTEGER);
                stmt.setShort(4, t.getStars());
                stmt.setDouble(5, t.getCost());
                stmt.setString(6, t.getInfo());
                int res = stmt.executeUpdate();
                if (res>0) {
                    ResultSet rs = stmt.getGeneratedKeys();
                    if (rs.next()) {
                        t.setId(rs.getInt(1));
                    }
                }
            } catch(SQLException ex) {
                ex.printStackTrace();
            }
        }
        return t;
    }
    public ArrayList<Hotel> listAll() {
        try(Statement stmt = connection.createStatement()) {
           return resultSetAsList(stmt.executeQuery(
            new StringBuilder().append("SELECT * FROM ").append(tableName).toString()
           ));
        } catch(SQLException ex) {
            ex.printStackTrace();
        } return super.listAll();
    }

    private ArrayList<Hotel> resultSetAsList(ResultSet rs) throws SQLException {
        return new ArrayList<Hotel>()
        {{
            while(rs.next()) {
                // Columns are read by position: 1 id, 2 hotel, 3 countryid, 4 cityid, 5 stars, 6
                // cost, 7 info; stars is read as a short and narrowed to byte. Country and city
                // start null and are filled below.
                Hotel hotel = new Hotel(rs.getInt(1),rs.getString(2),null, null, (byte)rs.getShort(5), rs.getDouble(6), rs.getString(7));
                // get country id
                Integer countryId = rs.getObject(3,Integer.class);
                if (countryId != null) {
                    ArrayList<Country> ls = new CountryORM().rawQueryList(
                        new StringBuilder().append("id=").append(countryId).toString()
                    );
                    // extract the first
                    if (ls.size()>0) hotel.setCountry(ls.get(0));
                }
                // get city id
                Integer cityId = rs.getObject(4,Integer.class);
                // A non-null cityid triggers CityORM with "id=<cityid>", which itself queries the
                // city's country, so one hotel row can cost up to three further queries; the first
                // match is used, and no match leaves the city null.
                if (cityId != null) {
                    ArrayList<City> ls = new CityORM().rawQueryList(
                        new StringBuilder().append("id=").append(cityId).toString()
                    );
                    // extract the first
                    if (ls.size()>0) hotel.setCity(ls.get(0));
                }
                add(hotel);
            }
        }};
    }
    public ArrayList<Hotel> rawQueryList(String query)
    {
        try(Statement stmt = connection.createStatement()) {
            return resultSetAsList(stmt.executeQuery(
            new StringBuilder().append("SELECT * FROM ").append(tableName)
                .append(" WHERE ").append(query).toString()));
        } catch(SQLException ex) {
            ex.printStackTrace();
        }
        return super.rawQueryList(query);
    }
}
