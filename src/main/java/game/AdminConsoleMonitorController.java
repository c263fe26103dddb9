/*
 * Fills the admin monitoring screen with fixed sample figures once its FXML view is loaded. The
 * FXML loader injects the charts, axes and fonts into the annotated fields and then calls
 * initialize, which builds every series in code and attaches it to its chart. Three bar charts get
 * category-keyed series and a pie chart gets two slices. No other code in the class reads or
 * changes this state.
 */
package game;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.chart.BarChart;
import javafx.scene.chart.CategoryAxis;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.PieChart;
import javafx.scene.chart.XYChart;
import javafx.scene.text.Font;

/**
 * FXML Controller class
 */
public class AdminConsoleMonitorController implements Initializable {

    @FXML
    private Font x1;

    @FXML
    CategoryAxis timeSpentXAxis;
    @FXML
    NumberAxis timeSpentYAxis;
    @FXML
    private BarChart<String,Number> timeSpent;

    @FXML
    CategoryAxis topicsXAxis;
    @FXML
    NumberAxis topicsYAxis;
    @FXML
    private BarChart<String,Number> topics;

    @FXML
    CategoryAxis ageXAxis;
    @FXML
    NumberAxis ageYAxis;
    @FXML
    private BarChart<String,Number> ages;

    @FXML
    PieChart genderPieChart;

    @FXML
    private Font x11;

    
    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Raw XYChart.Series and XYChart.Data are used, so the String category and Integer value
        // are not type-checked against the chart's <String,Number> parameters.
        XYChart.Series timeSpentSeries1 = new XYChart.Series();
        timeSpentSeries1.setName("Authentication");       
        timeSpentSeries1.getData().add(new XYChart.Data("Level 1", 20));
        timeSpentSeries1.getData().add(new XYChart.Data("Level 2", 30));
        timeSpentSeries1.getData().add(new XYChart.Data("Level 3", 40));
        
        // Uses the same three category labels as the first series, so the bar chart groups both
        // series per level, e.g. "Level 1" shows a bar of 20 and a bar of 35 side by side.
        XYChart.Series timeSpentSeries2 = new XYChart.Series();
        timeSpentSeries2.setName("Social bots");       
        timeSpentSeries2.getData().add(new XYChart.Data("Level 1", 35));
        timeSpentSeries2.getData().add(new XYChart.Data("Level 2", 45));
        timeSpentSeries2.getData().add(new XYChart.Data("Level 3", 60));

        
        // Both series must be added for the grouping and the two-entry legend; a chart with one
        // series draws a single bar per level.
        timeSpent.getData().addAll(timeSpentSeries1,timeSpentSeries2);
        
        XYChart.Series authenticationSeries = new XYChart.Series();
        authenticationSeries.setName("Authentication");       
        authenticationSeries.getData().add(new XYChart.Data("Level 1", 80));
        authenticationSeries.getData().add(new XYChart.Data("Level 2", 60));
        authenticationSeries.getData().add(new XYChart.Data("Level 3", 50));
        
        XYChart.Series socialBotsSeries = new XYChart.Series();
        socialBotsSeries.setName("Social bots");       
        socialBotsSeries.getData().add(new XYChart.Data("Level 1", 50));
        socialBotsSeries.getData().add(new XYChart.Data("Level 2", 30));
        socialBotsSeries.getData().add(new XYChart.Data("Level 3", 20));

        
        // Same "Level 1" to "Level 3" layout as the time chart, with the legend names
        // "Authentication" and "Social bots".
        topics.getData().addAll(authenticationSeries,socialBotsSeries);
        
        // Ages are given as strings because the x axis is a CategoryAxis, so each age is a
        // separate label drawn in insertion order rather than a numeric position.
        XYChart.Series agesSeries = new XYChart.Series();
        agesSeries.setName("Ages");       
        agesSeries.getData().add(new XYChart.Data("12",11));
        agesSeries.getData().add(new XYChart.Data("13",15));
        agesSeries.getData().add(new XYChart.Data("14",12));
        agesSeries.getData().add(new XYChart.Data("15",20));
        agesSeries.getData().add(new XYChart.Data("16",15));
        agesSeries.getData().add(new XYChart.Data("17",14));
        agesSeries.getData().add(new XYChart.Data("18",5));

        
        ages.getData().add(agesSeries);
        

        // Slice sizes are relative to the total: 70 and 30 sum to 100, so the slices cover 70% and
        // 30% of the circle.
        ObservableList<PieChart.Data> genderPieChartData =  
            FXCollections.observableArrayList( 
                new PieChart.Data("Male", 70), 
                new PieChart.Data("Female", 30)); 
         
      // Setting the data to Pie chart 
      genderPieChart.setData(genderPieChartData); 
    }    
    
}
