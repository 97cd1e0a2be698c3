package orms;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import utils.DbManager;

/**
 * Base of the table mappers: holds the shared connection and the table's name. listAll and
 * rawQueryList here are the empty fallbacks the subclasses return after a SQLException.
 */
public abstract class ORM<T> {
    protected Connection connection;
    protected String tableName;

    public ORM() {
        try {
            connection = DbManager.getInstance().getConnection();
        } catch(SQLException ex) {
            ex.printStackTrace();
        }
    }
    public ArrayList<T> listAll() {
        return new ArrayList<T>();
    }
    public ArrayList<T> rawQueryList(String query) {
        return new ArrayList<T>();
    }
}
