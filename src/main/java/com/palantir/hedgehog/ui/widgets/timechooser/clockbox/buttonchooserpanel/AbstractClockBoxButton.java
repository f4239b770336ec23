/*
 * Base class for small framed buttons that each show one time unit through a TimePainter and open
 * a single clock box for that unit. The constructor listens to the shared SpinnerDateModel, so the
 * button repaints after any change to the date, whether it came from this button or from another
 * chooser on the same model. Painting draws the frame, then has the painter draw the model's
 * current unit value at the x given by getStartX; subclasses override getStartX to move the text.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox.buttonchooserpanel;

import com.palantir.hedgehog.ui.widgets.timechooser.AbstractTimeChooserButtonComponent;
import com.palantir.hedgehog.ui.widgets.timechooser.TimePainter;
import com.palantir.hedgehog.ui.widgets.timechooser.clockbox.ClockBoxGenerator;
import com.palantir.hedgehog.ui.widgets.timechooser.clockbox.ClockBoxPanelChooser;
import com.palantir.hedgehog.ui.widgets.timechooser.models.TimeUnitChooserModel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class AbstractClockBoxButton
        extends AbstractTimeChooserButtonComponent<TimeUnitChooserModel, ClockBoxPanelChooser> {
    private TimePainter painter;
    private boolean animate;

    public AbstractClockBoxButton(TimeUnitChooserModel model, TimePainter painter, boolean animate) {
        super(model);
        this.painter = painter;
        this.animate = animate;

        // modelListener is set by its field initializer before this body runs, so it is non-null
        // when registered.
        model.getSpinnerModel().addChangeListener(modelListener);
    }

    protected int getStartX() {
        // Centers the text in the interior, which is the width minus 4 for the border and shade,
        // rounding up and adding 1 for the left border: a 21-pixel button showing text 9 pixels
        // wide gives 1 + ceil(8/2) = 5.
        return 1 + (int) Math.ceil(
                (getWidth() - 4 - painter.getTimeDimensions(getModel().getCurrentUnitValue()).width) / 2d);
    }

    /**
     * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
     */
    @Override
    protected void paintComponent(Graphics g) {
        int width = getWidth();
        int height = getHeight();

        // Each line stops one pixel short of the corners, so the corner pixels stay unpainted and
        // the frame looks rounded.
        g.setColor(Color.BLACK);
        g.drawLine(0, 1, 0, height - 2);
        g.drawLine(1, 0, width - 2, 0);
        g.drawLine(1, height - 1, width - 2, height - 1);
        g.drawLine(width - 1, 1, width - 1, height - 2);

        g.setColor(Color.WHITE);
        g.fillRect(1, 1, width - 2, height - 2);

        // Gray shade runs along the bottom and right edges, with single pixels in the bottom-left
        // and top-right corners to soften the ends of the shade.
        g.setColor(new Color(172, 168, 153));
        g.fillRect(1, height - 2, 1, 1); // bottom left corner
        g.fillRect(2, height - 3, width - 3, 2); // bottom
        g.fillRect(width - 2, 1, 1, 1); // top right corner
        g.fillRect(width - 3, 2, 2, height - 3); // right

        g.setColor(Color.BLACK);
        int timeIndex = getModel().getCurrentUnitValue();
        int x = getStartX();
        // The text top is fixed at y=4 whatever the button height.
        painter.paintTime(g, timeIndex, new Point(x, 4));
    }

    @Override
    protected Point getPopupCoords(ClockBoxPanelChooser chooser) {
        // Centers the popup over the button, so the coordinates turn negative when the chooser is
        // larger than the button.
        return new Point((getWidth() - chooser.getPreferredSize().width) / 2,
                (getHeight() - chooser.getPreferredSize().height) / 2);
    }

    @Override
    protected ClockBoxPanelChooser createChooserComponent(TimeUnitChooserModel model) {
        return new ClockBoxPanelChooser(ClockBoxGenerator.createClockBoxForModel(model, animate));
    }

    @Override
    protected void afterStartEdit(ClockBoxPanelChooser chooser) {
        chooser.startEdit();
    }

    @Override
    protected void beforeEndEdit(ClockBoxPanelChooser chooser) {
    }

    // repaint whenever the underlying spinner value changes
    private ChangeListener modelListener = new ChangeListener() {
        @Override
        public void stateChanged(ChangeEvent e) {
            repaint();
        }
    };
}
