/*
 * A 17x18 button shows A or P for the AM/PM field of a wrapped time model and flips it on each
 * mouse click. The factories build a SpinnerDateModel from the current time or a given AM_PM
 * value, with minutes, seconds and milliseconds cleared, and wrap it in an AMPMTimeChooserModel.
 * Painting reads the model's current unit value, and the click handler writes the other value back
 * into the model.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox.buttonchooserpanel;

import com.palantir.hedgehog.ui.widgets.timechooser.AbstractTimeChooserComponent;
import com.palantir.hedgehog.ui.widgets.timechooser.clockbox.painters.NumberPainter;
import com.palantir.hedgehog.ui.widgets.timechooser.models.AMPMTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.TimeUnitChooserModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.SpinnerDateModel;

public class AMPMClockBoxButtonChooser extends AbstractTimeChooserComponent {

    private static final long serialVersionUID = -2553967397557490512L;

    /**
     * Creates an equivalent AMPMChooser object using the current time
     */
    public static AMPMClockBoxButtonChooser createAMPMChooser() {
        Calendar c = Calendar.getInstance();

        return createAMPMChooser(c.get(Calendar.AM_PM));
    }

    public static AMPMClockBoxButtonChooser createAMPMChooser(int amPM) {
        // create an equivalent Spinner Model
        SpinnerDateModel model = new SpinnerDateModel();
        model.setCalendarField(Calendar.AM_PM);

        Calendar c = Calendar.getInstance();
        // Setting AM_PM keeps the 12-hour HOUR field, so passing AM at 3:40 PM gives 3:00 AM once
        // the minutes are cleared.
        c.set(Calendar.AM_PM, amPM);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        model.setValue(new Date(c.getTimeInMillis()));

        return new AMPMClockBoxButtonChooser(new AMPMTimeChooserModel(model));
    }

    public AMPMClockBoxButtonChooser(AMPMTimeChooserModel model) {
        super(model);

        setPreferredSize(new Dimension(17, 18));
        // mouseListener comes from a field initializer, and those run before this constructor
        // body, so it is already set here.
        addMouseListener(mouseListener);
    }

    public int getAMPM() {
        return getModel().getCurrentUnitValue();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        // These sizes match the preferred size rather than getWidth/getHeight, so the drawing does
        // not grow with the component.
        int width = 17;
        int height = 18;

        g.setColor(Color.BLACK);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.fillRect(1, 1, width - 2, height - 2);
        // The fills are layered: a black 17x18 block, white from (1,1), gray 14x15 from (2,2),
        // then a 13x14 light face, which leaves a white top-left edge and a gray strip at x=15 and
        // y=16.
        g.setColor(new Color(172, 168, 153));
        g.fillRect(2, 2, width - 3, height - 3);
        g.setColor(new Color(236, 233, 216));
        g.fillRect(2, 2, width - 4, height - 4);

        g.setColor(Color.BLACK);

        // Any value other than Calendar.AM paints P, and the P glyph sits one pixel further right
        // and down than the A.
        if (getAMPM() == Calendar.AM) {
            NumberPainter.paint_A(g, 4, 4);
        } else {
            NumberPainter.paint_P(g, 5, 5);
        }
    }

    private MouseAdapter mouseListener = new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e) {
            TimeUnitChooserModel model = getModel();
            // This toggles the value, and any value that is not AM becomes AM.
            if (model.getCurrentUnitValue() == Calendar.AM) {
                model.setCurrentUnitValue(Calendar.PM);
            } else {
                model.setCurrentUnitValue(Calendar.AM);
            }
        }
    };
}
