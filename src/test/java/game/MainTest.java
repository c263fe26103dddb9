/*
 * Starts the program as Main does and checks the login window. The window must be showing, its
 * scene's first stylesheet must be the package stylesheet, the ID and password fields must be the
 * right control types, and both buttons must have handlers.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MainTest {

    @AfterEach
    void close() throws Exception {
        Fx.closeAll();
    }

    @Test
    void startShowsTheLoginWindow() throws Exception {
        Parent login = Fx.start();
        assertTrue(login.getScene().getWindow().isShowing());
        assertTrue(login.getScene().getStylesheets().get(0).endsWith("game/application.css"));
        assertTrue(login.lookup("#userID") instanceof TextField);
        assertTrue(login.lookup("#password") instanceof PasswordField);
        // This only checks that the handlers exist; the other tests fire them.
        assertNotNull(((Button) login.lookup("#loginButton")).getOnAction());
        assertNotNull(((Button) login.lookup("#newUserButton")).getOnAction());
    }
}
