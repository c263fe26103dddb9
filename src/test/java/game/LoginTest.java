/*
 * Checks how the login window answers credentials, driving it through Fx. A wrong password opens
 * no window, shows a red message and clears both fields. The admin pair opens one console window
 * whose charts hold the expected data. Every window is hidden after each test, so the next test
 * starts with none open.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javafx.scene.Parent;
import javafx.scene.chart.BarChart;
import javafx.scene.chart.PieChart;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LoginTest {

    @AfterEach
    void close() throws Exception {
        Fx.closeAll();
    }

    @Test
    void wrongPasswordIsRefusedAndEmptiesTheFields() throws Exception {
        Parent login = Fx.start();
        // Fx.logIn returns only the windows that appeared during the button press, so an empty
        // list means nothing opened.
        List<Parent> opened = Fx.logIn(login, "admin", "wrong");
        Label status = (Label) login.lookup("#status");
        assertEquals("User ID & password not correct.", status.getText());
        assertEquals(Color.RED, status.getTextFill());
        assertTrue(opened.isEmpty());
        assertEquals("", ((TextField) login.lookup("#userID")).getText());
        assertEquals("", ((TextField) login.lookup("#password")).getText());
    }

    @Test
    void adminOpensTheConsoleWithItsCharts() throws Exception {
        List<Parent> opened = Fx.logIn(Fx.start(), "admin", "admin");
        assertEquals(1, opened.size());
        Parent console = opened.get(0);
        assertEquals(2, ((BarChart<?, ?>) console.lookup("#timeSpent")).getData().size());
        assertEquals(2, ((BarChart<?, ?>) console.lookup("#topics")).getData().size());
        // The ages chart is checked by the seven points in its first series, not by its number of
        // series.
        assertEquals(7, ((BarChart<?, ?>) console.lookup("#ages")).getData().get(0).getData().size());
        assertEquals(2, ((PieChart) console.lookup("#genderPieChart")).getData().size());
    }
}
