package com.palantir.hedgehog.ui.widgets.timechooser.clockhands;

import com.palantir.hedgehog.ui.widgets.timechooser.AbstractTimeChooserComponent;
import com.palantir.hedgehog.ui.widgets.timechooser.models.TimeUnitChooserModel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;

/**
 * Component displaying a clock hand that points to its model's value. Dragging the hand chooses a
 * value.
 */
public abstract class AbstractHandChooser extends AbstractTimeChooserComponent {
    private static final long serialVersionUID = 6163905617632209414L;

    protected static final Color SELECTED_OUTLINE_COLOR = new Color(51, 51, 51);

    private Point center = new Point();
    /** The hand as last painted, so a press can be tested against it. */
    private Shape hand;
    private boolean drawIntermediateAngles = true;
    private boolean dragging;
    /** The mouse's angle while dragging, in degrees clockwise from twelve o'clock. */
    private double dragAngle;

    private final MouseAdapter mouseListener = new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent e) {
            if (hand != null && hand.contains(e.getPoint())) {
                dragAngle = getAngleForHand();
                dragging = true;
            }
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            if (dragging) {
                chooseValueAtPoint(e.getPoint());
            }
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            // Snaps the hand from the mouse's angle to the chosen value.
            dragging = false;
            repaint();
        }
    };

    public AbstractHandChooser(TimeUnitChooserModel model) {
        super(model);
        addMouseListener(mouseListener);
        addMouseMotionListener(mouseListener);
    }

    // ------------------------------------------------------------------------
    // Hooks for the hands
    // ------------------------------------------------------------------------

    /** The value the hand has when it points at three o'clock. */
    protected abstract int getNumUnitsToOriginAngle();

    protected abstract Color getHandColor();

    protected abstract int getHandWidth();

    protected abstract int getHandLength();

    /** How far past the center, away from the tip, the hand ends. */
    protected abstract int getHandCenterOffset();

    // ------------------------------------------------------------------------
    // Hand state
    // ------------------------------------------------------------------------

    /**
     * If true, the hand follows the mouse's own angle while dragging and snaps to the value on
     * release; if false, it always points at the value.
     */
    protected void setDrawIntermediateAngles(boolean drawIntermediateAngles) {
        this.drawIntermediateAngles = drawIntermediateAngles;
    }

    protected void setCenter(Point center) {
        this.center = center;
    }

    protected void setHand(Shape hand) {
        this.hand = hand;
    }

    /** The hand's angle in degrees, clockwise from twelve o'clock. */
    protected double getAngleForHand() {
        if (dragging && drawIntermediateAngles) {
            return dragAngle;
        }
        TimeUnitChooserModel model = getModel();
        return 90 + (model.getCurrentUnitValue() - getNumUnitsToOriginAngle()) * 360.0 / model.getTotalNumUnits();
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D graphics = (Graphics2D) g;
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        Point handCenter = new Point(getWidth() / 2, getHeight() / 2);
        setCenter(handCenter);
        AffineTransform rotation = AffineTransform.getRotateInstance(Math.toRadians(getAngleForHand()),
                                                                     handCenter.x,
                                                                     handCenter.y);
        // Before rotation the hand points straight up and ends getHandCenterOffset() below the
        // center.
        Rectangle handRect = new Rectangle(handCenter.x - getHandWidth() / 2,
                                           handCenter.y + getHandCenterOffset() - getHandLength(),
                                           getHandWidth(),
                                           getHandLength());
        Shape rotatedHand = rotation.createTransformedShape(handRect);
        setHand(rotatedHand);
        graphics.setColor(getHandColor());
        graphics.fill(rotatedHand);

        if (getModel().isActive()) {
            graphics.setColor(SELECTED_OUTLINE_COLOR);
            graphics.draw(rotatedHand);
        }
    }

    // ------------------------------------------------------------------------
    // Private functionality
    // ------------------------------------------------------------------------

    /**
     * Sets the model to the value nearest the angle from the center to p. A move of more than half
     * the dial between two values crossed twelve o'clock, so the next bigger field moves too.
     */
    private void chooseValueAtPoint(Point p) {
        TimeUnitChooserModel model = getModel();
        int totalNumUnits = model.getTotalNumUnits();
        // With y pointing down, atan2's angle runs clockwise from three o'clock.
        double angleFromThree = Math.toDegrees(Math.atan2(p.y - center.y, p.x - center.x));
        dragAngle = angleFromThree + 90;
        long nearest = Math.round(getNumUnitsToOriginAngle() + angleFromThree * totalNumUnits / 360);
        int value = Math.floorMod(nearest, totalNumUnits);

        int oldValue = model.getCurrentUnitValue();
        if (oldValue - value > totalNumUnits / 2) {
            model.setCurrentValueAndIncrementBiggerField(value);
        } else if (value - oldValue > totalNumUnits / 2) {
            model.setCurrentValueAndDecrementBiggerField(value);
        } else {
            model.setCurrentUnitValue(value);
        }
        repaint();
    }
}
