/*
 * Drives the sign-up form opened from the login window and checks the user table directly over
 * JDBC. signUp fills every field with one fixed user and password, varies only the confirmation,
 * age and mail, and returns the windows that the Sign up press opened. One test follows a valid
 * sign-up through the stored row and then a login into the game view. The other submits three bad
 * forms and confirms that none opens a window or stores a row. After each test every window is
 * hidden and the test user's row is deleted, so each test starts without that row.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class NewUserTest {

    @AfterEach
    void close() throws Exception {
        Fx.closeAll();
        // The delete runs even when the test created no row; a delete that matches nothing updates
        // zero rows.
        try (Connection db = db(); PreparedStatement delete = db.prepareStatement("delete from usertable where user = ?")) {
            delete.setString(1, "newusertest");
            delete.executeUpdate();
        }
    }

    private static Connection db() throws Exception {
        // Connects to a local MySQL database with fixed credentials, so these tests need that
        // server running.
        return DriverManager.getConnection("jdbc:mysql://localhost:3306/seriousgamedb", "root", "DB_PASSWORD");
    }

    /** Fills the sign-up form as the player "newusertest" with password "pw1", presses Sign up and gives the windows it opened. */
    @SuppressWarnings("unchecked")
    private static List<Parent> signUp(Parent form, String confirmPassword, String age, String mail) throws Exception {
        return Fx.opened(() -> {
            ((TextField) form.lookup("#newUserID")).setText("newusertest");
            ((TextField) form.lookup("#newPassword")).setText("pw1");
            ((TextField) form.lookup("#confirmPassword")).setText(confirmPassword);
            ((ChoiceBox<String>) form.lookup("#gender")).setValue("boy");
            ((ChoiceBox<String>) form.lookup("#age")).setValue(age);
            ((TextField) form.lookup("#mail")).setText(mail);
            ((Button) form.lookup("#signUp")).fire();
        });
    }

    @SuppressWarnings("unchecked")
    @Test
    void signedUpPlayerLogsInToTheGameView() throws Exception {
        Parent login = Fx.start();
        // The form is the first window that the new-user button opens.
        Parent form = Fx.opened(((Button) login.lookup("#newUserButton"))::fire).get(0);
        ChoiceBox<String> gender = (ChoiceBox<String>) form.lookup("#gender");
        ChoiceBox<String> age = (ChoiceBox<String>) form.lookup("#age");
        assertEquals(List.of("Choose your gender", "boy", "girl"), gender.getItems());
        assertEquals(8, age.getItems().size());

        List<Parent> opened = signUp(form, "pw1", "15", "new@example.org");
        try (Connection db = db();
             PreparedStatement select = db.prepareStatement("select * from usertable where user = ?")) {
            select.setString(1, "newusertest");
            ResultSet row = select.executeQuery();
            assertTrue(row.next());
            assertEquals("pw1", row.getString("password"));
            assertEquals("boy", row.getString("gender"));
            assertEquals(15, row.getInt("age"));
            assertEquals("new@example.org", row.getString("mail"));
        }

        // A successful sign-up opens a fresh login window, and the test logs into that one rather
        // than the first.
        Parent newLogin = opened.get(0);
        List<Parent> game = Fx.logIn(newLogin, "newusertest", "pw1");
        Label status = (Label) newLogin.lookup("#status");
        assertEquals("User ID & password correct.", status.getText());
        assertEquals(Color.GREEN, status.getTextFill());
        // Finds the game view's text through its first node with the label style class.
        assertEquals("The game starts here.", ((Label) game.get(0).lookup(".label")).getText());
    }

    @Test
    void refusedSignUpStaysOnTheFormAndStoresNothing() throws Exception {
        Parent form = Fx.opened(((Button) Fx.start().lookup("#newUserButton"))::fire).get(0);
        Label status = (Label) form.lookup("#status");
        // A mismatched confirmation gives its own message, while a 300-character mail with
        // matching passwords gives the generic failure message.
        assertTrue(signUp(form, "pw2", "15", "new@example.org").isEmpty());
        assertEquals("Passwords do not match.", status.getText());
        assertTrue(signUp(form, "pw1", "15", "x".repeat(300)).isEmpty());
        assertEquals("Sign up failed.", status.getText());
        assertEquals(Color.RED, status.getTextFill());
        // Leaving the age prompt selected must also be refused; its message is not checked, only
        // that nothing opened and no row exists.
        assertTrue(signUp(form, "pw1", "Choose your age", "new@example.org").isEmpty());
        try (Connection db = db();
             PreparedStatement select = db.prepareStatement("select * from usertable where user = ?")) {
            select.setString(1, "newusertest");
            assertFalse(select.executeQuery().next());
        }
    }
}
