package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
        try (Connection db = db(); PreparedStatement delete = db.prepareStatement("delete from usertable where user = ?")) {
            delete.setString(1, "newusertest");
            delete.executeUpdate();
        }
    }

    private static Connection db() throws Exception {
        return DriverManager.getConnection("jdbc:mysql://localhost:3306/seriousgamedb", "root", "DB_PASSWORD");
    }

    @SuppressWarnings("unchecked")
    @Test
    void signedUpPlayerLogsInToTheGameView() throws Exception {
        Parent login = Fx.start();
        Parent form = Fx.opened(((Button) login.lookup("#newUserButton"))::fire).get(0);
        ChoiceBox<String> gender = (ChoiceBox<String>) form.lookup("#gender");
        ChoiceBox<String> age = (ChoiceBox<String>) form.lookup("#age");
        assertEquals(List.of("Choose your gender", "boy", "girl"), gender.getItems());
        assertEquals(8, age.getItems().size());

        List<Parent> opened = Fx.opened(() -> {
            ((TextField) form.lookup("#newUserID")).setText("newusertest");
            ((TextField) form.lookup("#newPassword")).setText("pw1");
            ((TextField) form.lookup("#confirmPassword")).setText("pw1");
            gender.setValue("boy");
            age.setValue("15");
            ((TextField) form.lookup("#mail")).setText("new@example.org");
            ((Button) form.lookup("#signUp")).fire();
        });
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

        Parent newLogin = opened.get(0);
        List<Parent> game = Fx.logIn(newLogin, "newusertest", "pw1");
        Label status = (Label) newLogin.lookup("#status");
        assertEquals("User ID & password correct.", status.getText());
        assertEquals(Color.GREEN, status.getTextFill());
        assertEquals("The game starts here.", ((Label) game.get(0).lookup(".label")).getText());
    }
}
