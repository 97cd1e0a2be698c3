/*
 * Maps rows of the cities table to City objects and back over the inherited connection. Inserts
 * use a prepared statement and copy the generated key into the object. Reads run a SELECT and turn
 * each row into a City, loading its country through a separate CountryORM query per row.
 */
package orms;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import models.City;
import models.Country;

public class CityORM extends ORM<City> {
    public CityORM() {
        super();
        tableName = "cities";
    }
    /**
     * Returns its argument unchanged when it is null or when the insert throws; in that case the
     * stack trace is printed and the id stays unset. Otherwise the generated id is set on it. A
     * city without a country stores NULL in countryid.
     */
    public City add(City t) {
        if(t != null) {
            try(PreparedStatement stmt = connection.prepareStatement(
                new StringBuilder().append("INSERT INTO ").append(tableName).append("(city,countryid,ucity) VALUES(?,?,?)").toString(),
                PreparedStatement.RETURN_GENERATED_KEYS)) {
                stmt.setString(1,t.getCity());
                if(t.getCountry() != null) {
                    stmt.setInt(2,t.getCountry().getId());
                } else stmt.setNull(2,java.sql.Types.INTEGER);
                stmt.setString(3, t.getUcity());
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
    public ArrayList<City> listAll() {
        try(Statement stmt = connection.createStatement()) {
           return resultSetAsList(stmt.executeQuery(
            new StringBuilder().append("SELECT * FROM ").append(tableName).toString()
           ));
        } catch(SQLException ex) {
            ex.printStackTrace();
        } return super.listAll();
    }

    /**
     * Reads columns by position: 1 id, 2 city, 3 countryid, 4 ucity. For a row whose countryid is
     * 7, CountryORM runs with "id=7" and the first match becomes the country; a NULL or unmatched
     * id leaves the country null.
     */
    private ArrayList<City> resultSetAsList(ResultSet rs) throws SQLException {
        return new ArrayList<City>()
        {{
            while(rs.next()) {
                City city = new City(rs.getInt(1),rs.getString(2),null, rs.getString(4));
                // get country id
                Integer countryId = rs.getObject(3,Integer.class);
                if (countryId != null) {
                    ArrayList<Country> ls = new CountryORM().rawQueryList(
                        new StringBuilder().append("id=").append(countryId).toString()
                    );
                    // extract the first
                    if (ls.size()>0) city.setCountry(ls.get(0));
                }
                add(city);
            }
        }};
    }
    /**
     * The condition is appended verbatim after WHERE, so callers pass SQL text such as "id=7"; on
     * SQLException the inherited rawQueryList result is returned.
     */
    public ArrayList<City> rawQueryList(String query)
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
