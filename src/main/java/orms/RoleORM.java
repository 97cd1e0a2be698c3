/*
 * Reads every row of the roles table through the inherited connection and turns each row into a
 * Role. On a SQLException it prints the trace and returns the empty list from ORM.
 */
package orms;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import models.Role;

public class RoleORM extends ORM<Role> {
    public RoleORM() {
        super();
        // This is set after super() because the base constructor only opens the connection.
        tableName = "roles";
    }
    public ArrayList<Role> listAll() {
        try(Statement stmt = connection.createStatement()) {
           return resultSetAsList(stmt.executeQuery(
            new StringBuilder().append("SELECT * FROM ").append(tableName).toString()
           ));
        } catch(SQLException ex) {
            ex.printStackTrace();
        } return super.listAll();
    }

    /**
     * Column 1 is the id and column 2 is the role name.
     */
    private ArrayList<Role> resultSetAsList(ResultSet rs) throws SQLException {
        // The anonymous ArrayList subclass fills itself in its instance initializer, reading from
        // the enclosing method's rs parameter.
        return new ArrayList<Role>()
        {{
            while(rs.next()) {
                add(
                    new Role(rs.getInt(1), rs.getString(2))
                );
            }
        }};
    }
}
