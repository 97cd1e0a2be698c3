/*
 * Lists users together with their role names in one joined query and builds each User with a
 * nested Role. A failed query prints its trace and yields the empty list from ORM.
 */
package orms;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import models.Role;
import models.User;

public class UserORM extends ORM<User> {
    public UserORM() {
        super();
        tableName = "users";
    }
    /**
     * Each user's role comes in the same query; a user without a role gets a null role.
     */
    public ArrayList<User> listAll() {
        try(Statement stmt = connection.createStatement()) {
           return resultSetAsList(stmt.executeQuery(
            new StringBuilder().append("SELECT ").append(tableName).append(".*, roles.role FROM ").append(tableName)
                .append(" LEFT JOIN roles ON ").append(tableName).append(".roleid = roles.id").toString()
           ));
        } catch(SQLException ex) {
            ex.printStackTrace();
        } return super.listAll();
    }

    /**
     * Columns by position: 1 id, 2 login, 3 discount, 4 roleid, 5 role.
     */
    private ArrayList<User> resultSetAsList(ResultSet rs) throws SQLException {
        return new ArrayList<User>()
        {{
            while(rs.next()) {
                // getObject with Integer.class returns null for a SQL NULL roleid, where getInt
                // would return 0. A roleid that matches no roles row is still non-null, so it
                // produces a Role whose name is null.
                Integer roleId = rs.getObject(4,Integer.class);
                add(
                    new User(rs.getInt(1), rs.getString(2), rs.getByte(3),
                        roleId == null ? null : new Role(roleId, rs.getString(5)))
                );
            }
        }};
    }
}
