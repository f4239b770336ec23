package com.palantir.hedgehog.ui.widgets.timechooser.clockhands;

import com.palantir.hedgehog.ui.widgets.timechooser.models.SecondTimeChooserModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;

/** Hand chooser component displaying a hand that points to a second value. */
public class SecondHandChooser extends AbstractHandChooser {
    private static final long serialVersionUID = -3487646336183346731L;
    
    private static final int HAND_LENGTH = 56;
    private static final int HAND_WIDTH = 2;
    private static final int BASE_WIDTH = 4;
    private static final int BASE_HEIGHT = 5;
    /** How far from the center of the clock the base of the clock hand should be. */
    private static final int BASE_CENTER_OFFSET = 5;
    
    private static final Color BASE_COLOR = new Color(252, 175, 39);
    /**
     * Hand and base share one color so the joint between them does not show.
     */
    private static final Color HAND_COLOR = BASE_COLOR;
    
    public SecondHandChooser(SecondTimeChooserModel model) {
        super(model);
        this.setPreferredSize(new Dimension(107, 107));
        this.setDrawIntermediateAngles(false);
    }
    
    // ------------------------------------------------------------------------
    // Overridden methods
    // ------------------------------------------------------------------------
    
    @Override
    protected int getNumUnitsToOriginAngle() {
        return 15;
    }

    @Override
    protected Color getHandColor() {
        return HAND_COLOR;
    }

    @Override
    protected int getHandWidth() {
        return HAND_WIDTH;
    }

    @Override
    protected int getHandLength() {
        return HAND_LENGTH;
    }

    @Override
    protected int getHandCenterOffset() {
        return BASE_CENTER_OFFSET;
    }
    
    /**
     * Overridden paintComponent method because the second hand is painted differently from the
     * hour and minute hands as it extends beyond the other direction (meaning that we need to 
     * paint it on both sides of the center of the component).
     */
    @Override
    protected void paintComponent(Graphics g) {
        int width = this.getWidth();
        int height = this.getHeight();
        Graphics2D graphics = (Graphics2D)g;
        
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                  RenderingHints.VALUE_ANTIALIAS_ON);
        
        // Determine the center of this component
        Point center = new Point(width / 2, height / 2);
        // Recomputed on every paint so the center follows the current size.
        this.setCenter(center);
        
        // Rotate the clock hand based on the second in the current model.
        double angle = this.getAngleForHand();
        // The angle is in degrees; with y pointing down, a positive angle turns the hand clockwise
        // from straight up about the center.
        AffineTransform rotation = AffineTransform.getRotateInstance(Math.toRadians(angle),
                                                                     center.x,
                                                                     center.y);
        
        // Paint the hand
        graphics.setColor(HAND_COLOR);
        // Before rotation the hand points straight up, from center.y - 51 (5 - 56) to center.y +
        // 5. In the 107 square the center is at 53, so the tip stays 2 px inside the edge.
        Rectangle handRect = new Rectangle(center.x - HAND_WIDTH / 2,   // topleftX
                                           center.y + BASE_CENTER_OFFSET - HAND_LENGTH,   // topleftY
                                           HAND_WIDTH,                  // width
                                           HAND_LENGTH);                // height
        Shape hand = rotation.createTransformedShape(handRect);
        this.setHand(hand);
        graphics.fill(hand);
        
        // Paint the base
        graphics.setColor(BASE_COLOR);
        // The base starts where the hand ends, at center.y + 5, and runs 5 px further, so the hand
        // and base share an edge.
        Rectangle baseRect = new Rectangle(center.x - BASE_WIDTH / 2,   // topleftX
                                           center.y + BASE_CENTER_OFFSET,   // topleftY
                                           BASE_WIDTH,                  // width
                                           BASE_HEIGHT);                // height
        Shape base = rotation.createTransformedShape(baseRect);
        // Filled after the hand so it paints over it.
        graphics.fill(base);

        if (this.getModel().isActive()) {
            graphics.setColor(SELECTED_OUTLINE_COLOR);
            // Outlining the union strokes the combined shape once, with no line along the shared
            // edge.
            Area area = new Area(hand);
            area.add(new Area(base));
            graphics.draw(area);
        }
    }
}
