/*
 * Handles the login form: Login checks the typed credentials against every row of usertable over
 * JDBC, and NewUser opens the sign-up window. On a match the admin/admin account opens the
 * monitoring dashboard and any other account opens the game view, each in a new undecorated stage
 * styled with application.css. When no row matches, the status label turns red and both fields are
 * cleared. Database errors are reported in the same label, while failures loading a view propagate
 * out of the handler.
 */
package game;

import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

/**
 * FXML Controller class
 */
public class LoginController implements Initializable {

    @FXML
    private TextField userID;
    @FXML
    private Button newUserButton;
    @FXML
    private Label status;
    @FXML
    private PasswordField password;
    @FXML
    private Button loginButton;

    
    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
    }
    
    /**
     * Opens the sign-up form in its own window; this code does not close or hide the login window.
     */
    @FXML
    private void NewUser(ActionEvent event) throws Exception{
        Parent root = FXMLLoader.load(getClass().getResource("/game/NewUser.fxml"));
        Scene scene = new Scene(root);
        scene.getStylesheets().add(getClass().getResource("application.css").toExternalForm());
        Stage stage = new Stage();
        stage.initStyle(StageStyle.UNDECORATED);
        stage.setScene(scene);
        stage.show();
    }
    
    @FXML
    private void Login(ActionEvent event) throws Exception{
        String user = userID.getText();
        String pw = password.getText();
        
        try{
            // Loading the driver class by name lets a missing driver surface as
            // ClassNotFoundException, which the catch below turns into "Login failed."
            Class.forName("com.mysql.cj.jdbc.Driver");
            Connection myConn = DriverManager.getConnection("jdbc:mysql://localhost:3306/seriousgamedb?"
                    + "tz=useLegacyDatetimeCode=false&serverTimezone=Europe/Brussels","root", "DB_PASSWORD");
            Statement myStmt = myConn.createStatement();
            // Every row is fetched and compared in Java rather than filtered in the query, so the
            // match is an exact, case-sensitive String.equals on both columns.
            ResultSet myRs = myStmt.executeQuery("select * from usertable");
            while (myRs.next()){
                String userDb = myRs.getString("user");
                String pwDb = myRs.getString("password");
                if (userDb.equals(user) && pwDb.equals(pw)){
                    System.out.println("User ID and password are correct.");
                    status.setText("User ID & password correct.");
                    status.setTextFill(Color.GREEN);
                    status.setAlignment(Pos.CENTER);
                    // Checked only after a full match, so the admin view opens only when the
                    // stored row holds "admin" for both user and password.
                    if (userDb.equals("admin") && pwDb.equals("admin")){
                        Parent root = FXMLLoader.load(getClass().getResource("/game/AdminConsoleMonitor.fxml"));
                        Scene scene = new Scene(root);
                        scene.getStylesheets().add(getClass().getResource("application.css").toExternalForm());
                        Stage stage = new Stage();
                        stage.initStyle(StageStyle.UNDECORATED);
                        stage.setScene(scene);
                        stage.show();
                        // The break leaves the loop here so that the game window below is not
                        // opened as well for the admin account.
                        break;
                    }
                    Parent root = FXMLLoader.load(getClass().getResource("/game/Game2.fxml"));
                    Scene scene = new Scene(root);
                    scene.getStylesheets().add(getClass().getResource("application.css").toExternalForm());
                    Stage stage = new Stage();
                    stage.initStyle(StageStyle.UNDECORATED);
                    stage.setScene(scene);
                    stage.show();
                    break;
                }
                else if (myRs.isLast()) {
                    System.out.println("User ID and password are not correct!");
                    status.setText("User ID & password not correct.");
                    status.setTextFill(Color.RED);
                    status.setAlignment(Pos.CENTER);
                    userID.setText("");
                    password.setText("");
                }
            }
            myConn.close();
        }
        catch (ClassNotFoundException | SQLException e) {
            e.printStackTrace();
            status.setText("Login failed.");
            status.setTextFill(Color.RED);
            status.setAlignment(Pos.CENTER);
        }
    }
}
