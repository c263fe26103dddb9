package game;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.Window;

/**
 * Runs the program's windows on the JavaFX thread for the tests.
 */
class Fx {

    static {
        Platform.startup(() -> {});
        Platform.setImplicitExit(false);
    }

    static <T> T call(Callable<T> work) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(work.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        return result.get(20, TimeUnit.SECONDS);
    }

    /** Starts the program as Main does and gives the login window's root. */
    static Parent start() throws Exception {
        return call(() -> {
            Stage stage = new Stage();
            new Main().start(stage);
            return stage.getScene().getRoot();
        });
    }

    /** Runs the action and gives the roots of the windows it opened. */
    static List<Parent> opened(Runnable action) throws Exception {
        return call(() -> {
            List<Window> before = new ArrayList<>(Window.getWindows());
            action.run();
            List<Parent> roots = new ArrayList<>();
            for (Window window : Window.getWindows()) {
                if (!before.contains(window)) {
                    roots.add(window.getScene().getRoot());
                }
            }
            return roots;
        });
    }

    /** Types the user ID and password into the login window, presses Login and gives the windows it opened. */
    static List<Parent> logIn(Parent login, String user, String password) throws Exception {
        return opened(() -> {
            ((TextField) login.lookup("#userID")).setText(user);
            ((TextField) login.lookup("#password")).setText(password);
            ((Button) login.lookup("#loginButton")).fire();
        });
    }

    static void closeAll() throws Exception {
        call(() -> {
            new ArrayList<>(Window.getWindows()).forEach(Window::hide);
            return null;
        });
    }
}
