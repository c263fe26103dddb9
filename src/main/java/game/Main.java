/*
 * Shows the login window at startup: start builds a scene from the login layout, adds the
 * stylesheet and shows the stage that launch supplies.
 */
package game;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * Starts the program with the login window.
 */
public class Main extends Application {

    @Override
    public void start(Stage stage) throws Exception {
        Parent root = FXMLLoader.load(getClass().getResource("/game/Login.fxml"));
        Scene scene = new Scene(root);
        // The name has no leading slash, so it resolves inside the game package.
        scene.getStylesheets().add(getClass().getResource("application.css").toExternalForm());
        stage.setScene(scene);
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
