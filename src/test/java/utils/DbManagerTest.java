/*
 * Checks that bad settings raise SQLException and that the no-argument getInstance reopens a
 * closed connection to the database given last. The finally block restores the "i4" settings for
 * the other tests.
 */
package utils;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class DbManagerTest {
    @Test
    void failsOnWrongSettingsAndReopensWithLastGiven() throws SQLException {
        assertThrows(SQLException.class, () -> DbManager.getInstance("no_such_db_here", "root", "", 3306));
        try {
            DbManager.getInstance("test", "root", "", 3306).close();
            DbManager db = DbManager.getInstance();
            assertFalse(db.getConnection().isClosed());
            assertEquals("test", db.getConnection().getCatalog());
        } finally {
            DbManager.getInstance("i4", "root", "", 3306);
        }
    }
}
