/*
 * Opens a database connection, asking the user for connection settings if the default attempt
 * fails, then runs a console menu that prints every row of one of six tables per choice until the
 * user picks exit. showMenu reads and checks the choice from the same Scanner that main used for
 * the connection prompts. main then hands the choice to a fresh ORM object and prints its listAll
 * output one entry per line.
 */
import java.sql.SQLException;
import java.util.Scanner;

import orms.CityORM;
import orms.CountryORM;
import orms.HotelORM;
import orms.ImageORM;
import orms.RoleORM;
import orms.UserORM;
import utils.DbManager;

public class Main {
    public static void main(String[] args) throws SQLException, Exception  {
        Scanner sc = new Scanner(System.in);
        // The first attempt uses the no-argument getInstance; only an SQLException from it leads
        // to the prompts below, and each prompt keeps its default when the answer is blank.
        try(DbManager db = DbManager.getInstance()) {
            System.out.println("Connection's good.");
        } catch(SQLException ex) {
            System.out.print("Input DB name[i4]: ");
            String dbName = sc.nextLine().trim();
            if (dbName.length()==0) dbName = "i4";
            System.out.print("Input username[root]: ");
            String user = sc.nextLine().trim();
            if (user.length()==0) user = "root";
            System.out.print("Input password[None]: ");
            String pass = sc.nextLine();
            System.out.print("Input port number [3306]: ");
            String portStr = sc.nextLine().trim();
            // Blank or non-numeric input such as "abc" makes parseInt throw, so the port stays
            // 3306.
            int port = 3306;
            try{
                port = Integer.parseInt(portStr);
            } catch(NumberFormatException numberEx) {
            }
            // unsuccessful connection
            try(DbManager db = DbManager.getInstance(dbName,user,pass,port)) {
                System.out.println("Connection's good.");
            } catch(SQLException connectEx) {
                System.out.println("ERROR: " + connectEx.getMessage());
                // A second failure ends the process with status 1, so the menu is never shown
                // without a working connection.
                System.exit(1);
            }
        }
        // menu
        do {
            // showMenu only returns 1 to 7, so the switch needs no default branch; 7 returns from
            // main and ends the loop.
            int option = showMenu(sc);
            switch(option) {
                case 1:
                    new HotelORM().listAll().forEach(System.out::println);
                    break;
                case 2:
                    new CountryORM().listAll().forEach(System.out::println);
                    break;
                case 3:
                    new CityORM().listAll().forEach(System.out::println);
                    break;
                case 4:
                    new ImageORM().listAll().forEach(System.out::println);
                    break;
                case 5:
                    new UserORM().listAll().forEach(System.out::println);
                    break;
                case 6:
                    new RoleORM().listAll().forEach(System.out::println);
                    break;
                case 7:
                    // "Exit app"
                    return;
            }
        } while(true);
    }

    public static int showMenu(Scanner sc) {
        String[] options = {
            "Hotel listing: link to 12.1 menu",
            "Country listing: link to 12.2 menu",
            "City listing: link to 12.3 menu",
            "Image listing: link to 12.4 menu",
            "Users listing: link to 12.5 menu",
            "Role listing: link to 12.6 menu",
            "Exit app"
        };
        int option;
        do {
            System.out.println("---------- Menu -----------");
            for(int i = 0; i < options.length; i++) {
                System.out.printf("%d. %s\n", i+1, options[i]);
            }
            System.out.print("Choose an option: ");
            // Non-integer input is discarded a whole line at a time until an integer is available;
            // an integer outside 1 to 7, e.g. 9, reprints the menu.
            while(!sc.hasNextInt()) {
                System.out.println("Invalid input.");
                sc.nextLine();
            } 
            option = sc.nextInt();
            if(option < 1 || option > options.length) System.out.println("Invalid option.");
        } while(option < 1 || option > options.length);
        return option;
    }
}
