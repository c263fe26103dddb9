/*
 * Runs the sign-up form: initialize fills two choice boxes with a placeholder first entry, and
 * signUp validates the input, inserts one usertable row over JDBC and then opens the login window.
 * Validation is limited to the two password fields matching and the age parsing as an integer. The
 * insert uses a prepared statement with fixed values for its first and last columns. Any failure
 * from parsing to the insert leaves the form open with a red "Sign up failed." message.
 */
package game;

import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

/**
 * FXML Controller class
 */
public class NewUserController implements Initializable {

    /**
     * The first entry of each list is a placeholder prompt, which initialize also sets as the
     * selected value.
     */
    ObservableList<String> genders = FXCollections.observableArrayList("Choose your gender", "boy", "girl");
    ObservableList<String> ages = FXCollections.observableArrayList("Choose your age", "12", "13", "14", "15", "16", "17", "18");
    
    @FXML
    private TextField newUserID;
    @FXML
    private Button signUp;
    @FXML
    private Label status;
    @FXML
    private PasswordField newPassword;
    @FXML
    private PasswordField confirmPassword;
    @FXML
    private ChoiceBox<String> gender;
    @FXML
    private ChoiceBox<String> age;
    @FXML
    private TextField mail;

    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        gender.setValue("Choose your gender"); 
	gender.setItems(genders); 

        age.setValue("Choose your age"); 
	age.setItems(ages); 
    }
    
    @FXML
    private void signUp(ActionEvent event) throws Exception{
        String newUser = newUserID.getText();
        // The local variables shadow the fields of the same name, so "this." is needed to reach
        // the controls.
        String newPassword = this.newPassword.getText();
        String confirmPassword = this.confirmPassword.getText();
        String gender = this.gender.getValue();
        String mail = this.mail.getText();
        
        // Compared before any database work, so a mismatch returns without opening a connection.
        if (!newPassword.equals(confirmPassword)){
            status.setText("Passwords do not match.");
            status.setTextFill(Color.RED);
            return;
        }
        Connection myConn = null;
        try{
            // Leaving the placeholder "Choose your age" selected makes parseInt throw
            // NumberFormatException, which the generic catch turns into "Sign up failed."; the
            // gender placeholder is not checked and is stored as text.
            int age = Integer.parseInt(this.age.getValue());
            Class.forName("com.mysql.cj.jdbc.Driver");
            myConn = DriverManager.getConnection("jdbc:mysql://localhost:3306/seriousgamedb?"
                    + "tz=useLegacyDatetimeCode=false&serverTimezone=Europe/Brussels","root", "DB_PASSWORD");
            // The five "?" markers map in order to indices 1 to 5 below; the first column is
            // always 3 and the last always 0.
            PreparedStatement myStmt = myConn.prepareStatement("insert into usertable VALUES "
                                        + "(3, ?, ?, ?, ?, ?, 0)");
            myStmt.setString(1, newUser);
            myStmt.setString(2, newPassword);
            myStmt.setString(3, gender);
            myStmt.setInt(4, age);
            myStmt.setString(5, mail);
            myStmt.executeUpdate();
        }
        catch (Exception e){
            e.printStackTrace();
            status.setText("Sign up failed.");
            status.setTextFill(Color.RED);
            return;
        }
        finally {
            // The finally block runs before the catch's return completes, so the connection, once
            // opened, is closed on both success and failure.
            if (myConn != null) myConn.close();
        }
        // Reached only after a successful insert, because the catch returns; the sign-up window
        // itself stays open.
        status.setText("");
        Parent root = FXMLLoader.load(getClass().getResource("/game/Login.fxml"));
        Scene scene = new Scene(root);
        scene.getStylesheets().add(getClass().getResource("application.css").toExternalForm());
        Stage stage = new Stage();
        stage.initStyle(StageStyle.UNDECORATED);
        stage.setScene(scene);
        stage.show();
    }
    
}
