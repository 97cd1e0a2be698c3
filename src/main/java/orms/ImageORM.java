/*
 * Maps rows of the images table to Image objects and back over the inherited connection. add
 * stores the hotel id and image path and reads back the generated id. Reads turn each row into an
 * Image and load its hotel through HotelORM, which in turn loads that hotel's country and city.
 */
package orms;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import models.Hotel;
import models.Image;

public class ImageORM extends ORM<Image> {
    public ImageORM() {
        super();
        tableName = "images";
    }
    public Image add(Image t) {
        if(t != null) {
            try(PreparedStatement stmt = connection.prepareStatement(
                new StringBuilder().append("INSERT INTO ").append(tableName).append("(hotelid,imagepath) VALUES(?,?)").toString(),
                PreparedStatement.RETURN_GENERATED_KEYS)) {
                // The hotel's id is read directly, so an Image passed to add must have a non-null
                // hotel.
                stmt.setInt(1,t.getHotel().getId());
                stmt.setString(2,t.getImagePath());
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
    public ArrayList<Image> listAll() {
        try(Statement stmt = connection.createStatement()) {
           return resultSetAsList(stmt.executeQuery(
            new StringBuilder().append("SELECT * FROM ").append(tableName).toString()
           ));
        } catch(SQLException ex) {
            ex.printStackTrace();
        } return super.listAll();
    }

    private ArrayList<Image> resultSetAsList(ResultSet rs) throws SQLException {
        return new ArrayList<Image>()
        {{
            while(rs.next()) {
                // Columns are read by position: 1 id, 2 hotelid, 3 imagepath; the hotel starts
                // null and is set only when hotelid is non-null and HotelORM finds a row with that
                // id.
                Image image = new Image(rs.getInt(1),null, rs.getString(3));
                // get hotel id
                Integer hotelId = rs.getObject(2,Integer.class);
                if (hotelId != null) {
                    ArrayList<Hotel> ls = new HotelORM().rawQueryList(
                        new StringBuilder().append("id=").append(hotelId).toString()
                    );
                    // extract the first
                    if (ls.size()>0) image.setHotel(ls.get(0));
                }
                add(image);
            }
        }};
    }
    /**
     * The condition text is appended after WHERE unchanged, e.g. "hotelid=4" selects that hotel's
     * images; on SQLException the inherited rawQueryList result is returned.
     */
    public ArrayList<Image> rawQueryList(String query)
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
