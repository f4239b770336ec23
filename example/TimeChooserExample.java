/*
 * Builds one window in which every chooser edits the same SpinnerDateModel: clock box buttons
 * along the top, and draggable clock hands with an AM/PM text chooser below them. Every chooser is
 * handed that one spinner, so each edit lands in it and fires its change listener, which prints
 * the time. The optional "animated" argument reaches only the two button choosers. All of the
 * setup runs on the event thread.
 */
import com.palantir.hedgehog.ui.widgets.timechooser.clockbox.MultiClockBoxChooserButton;
import com.palantir.hedgehog.ui.widgets.timechooser.clockbox.buttonchooserpanel.ClockBoxButtonTimeChooserPanel;
import com.palantir.hedgehog.ui.widgets.timechooser.clockhands.HourHandChooser;
import com.palantir.hedgehog.ui.widgets.timechooser.clockhands.MinuteHandChooser;
import com.palantir.hedgehog.ui.widgets.timechooser.clockhands.SecondHandChooser;
import com.palantir.hedgehog.ui.widgets.timechooser.clockhands.TextAMPMChooser;
import com.palantir.hedgehog.ui.widgets.timechooser.models.AMPMTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.HourTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.MinuteTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.SecondTimeChooserModel;

import java.text.SimpleDateFormat;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;

/**
 * Shows the time choosers on one shared SpinnerDateModel and prints the time on each change. Run
 * after a build with: java -cp target/classes example/TimeChooserExample.java [animated]
 */
public class TimeChooserExample {
    public static void main(String[] args) {
        // Animation is on only for an exact first argument "animated"; with no argument or any
        // other word it stays off.
        boolean animated = args.length > 0 && args[0].equals("animated");
        // Swing components must be built and shown on the event dispatch thread, so the whole
        // setup is queued there.
        SwingUtilities.invokeLater(() -> {
            // The no-argument SpinnerDateModel starts at the current time and has no bounds.
            SpinnerDateModel model = new SpinnerDateModel();
            // "HH" is the 24-hour clock, so 4 PM prints as 16:00:00 whatever the AM/PM chooser
            // shows.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            // The listener is attached before any chooser exists, so changes the choosers make
            // while being built also print; TimeChooserExampleTest waits for that first line.
            model.addChangeListener(e -> System.out.println(format.format(model.getDate())));

            // The borders leave room for the popups, which are larger than the buttons.
            JPanel buttons = new JPanel();
            buttons.setBorder(BorderFactory.createEmptyBorder(40, 40, 40, 40));
            buttons.add(new ClockBoxButtonTimeChooserPanel(model, animated));
            buttons.add(MultiClockBoxChooserButton.createMultiClockBoxChooserButtonPanel(model, animated));

            JPanel hands = new JPanel();
            // Each hand gets its own unit model, but all four models wrap the same spinner.
            hands.add(new HourHandChooser(new HourTimeChooserModel(model)));
            hands.add(new MinuteHandChooser(new MinuteTimeChooserModel(model)));
            hands.add(new SecondHandChooser(new SecondTimeChooserModel(model)));
            hands.add(new TextAMPMChooser(new AMPMTimeChooserModel(model)));

            JFrame frame = new JFrame("Time choosers");
            // Closing the window ends the JVM, which is what stops the process when it is run from
            // the command line.
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // "North" and "Center" are BorderLayout constraints, the frame's default layout: the
            // button row goes on top and the hands fill the rest.
            frame.add(buttons, "North");
            frame.add(hands, "Center");
            frame.pack();
            frame.setVisible(true);
        });
    }
}
