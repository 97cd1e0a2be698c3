/*
 * Maps rows of the countries table to Country objects and back over the inherited connection. add
 * inserts one name and reads back the generated id. listAll and rawQueryList run a SELECT and turn
 * each row into a Country via resultSetAsList, falling back to the inherited methods when the
 * query throws.
 */
package orms;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import models.Country;

public class CountryORM extends ORM<Country> {
    public CountryORM() {
        super();
        tableName = "countries";
    }
    public Country add(Country t) {
        if(t != null) {
            // The insert names no columns, so it relies on the table having exactly two columns
            // with the id first; the NULL lets the database generate the id, which is copied into
            // t when a row was written.
            try(PreparedStatement stmt = connection.prepareStatement(
                        new StringBuilder()
                                .append("INSERT INTO ").append(tableName).append(" VALUES(NULL,?)").toString(),
                        Statement.RETURN_GENERATED_KEYS)) {
                stmt.setString(1, t.getCountry());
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
    public ArrayList<Country> listAll() {
        try(Statement stmt = connection.createStatement()) {
           return resultSetAsList(stmt.executeQuery(
            new StringBuilder().append("SELECT * FROM ").append(tableName).toString()
           ));
        } catch(SQLException ex) {
            ex.printStackTrace();
        } return super.listAll();
    }

    private ArrayList<Country> resultSetAsList(ResultSet rs) throws SQLException {
        return new ArrayList<Country>()
        {{
            // Column 1 is read as the id and column 2 as the name; an empty result gives an empty
            // list.
            while(rs.next()) {
                add(
                    new Country(rs.getInt(1), rs.getString(2))
                );
            }
        }};
    }
    public ArrayList<Country> rawQueryList(String query)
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
