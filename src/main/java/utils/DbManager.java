/*
 * Keeps one static DbManager holding a MariaDB connection to a database on localhost. The
 * no-argument getInstance creates it with built-in defaults on first use, while the four-argument
 * form replaces it on every call.
 */
package utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * One connection for the whole program, with the settings last given. getInstance() reopens it
 * when it has been closed.
 */
public class DbManager implements AutoCloseable {
    private static DbManager instance;
    private final String url;
    private final String user;
    private final String pass;
    private Connection connection;

    private DbManager(String dbName, String user, String pass, int port) throws SQLException {
        this.url = new StringBuilder().append("jdbc:mariadb://localhost:").append(port).append("/").append(dbName).toString();
        this.user = user;
        this.pass = pass;
        connection = DriverManager.getConnection(url, user, pass);
    }

    public static DbManager getInstance() throws SQLException {
        if (instance == null) return getInstance("i4", "root", "", 3306);
        if (instance.connection.isClosed()) {
            instance.connection = DriverManager.getConnection(instance.url, instance.user, instance.pass);
        }
        return instance;
    }

    public static DbManager getInstance(String dbName, String user, String pass, int port) throws SQLException {
        // If the constructor throws, instance keeps its previous value, because the assignment
        // runs only after the connection opens.
        instance = new DbManager(dbName, user, pass, port);
        return instance;
    }

    public Connection getConnection() {
        return connection;
    }

    public void close() throws SQLException {
        connection.close();
    }
}
