/*
 * Shows a time model's current unit value as text drawn by a TextTimePainter, centered and in a
 * settable color. The constructor measures the text of every unit value and uses the largest width
 * and height as the preferred size. Each paint reads the current value again, so the text follows
 * the model on every repaint.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockhands;

import com.palantir.hedgehog.ui.widgets.timechooser.AbstractTimeChooserComponent;
import com.palantir.hedgehog.ui.widgets.timechooser.models.TimeUnitChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.timestrips.TextTimePainter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

/** Component to display time in a digital text format. */
public class TextTimeChooser extends AbstractTimeChooserComponent {
    private static final long serialVersionUID = 5342673774167353529L;
    
    /**
     * An alpha of 90 out of 255 makes the default text a translucent black.
     */
    private static final Color DEFAULT_TEXT_COLOR = new Color(0, 0, 0, 90);
    
    private TextTimePainter painter;
    private Color color;
    
    public TextTimeChooser(TimeUnitChooserModel model, TextTimePainter painter) {
        this(model, painter, DEFAULT_TEXT_COLOR);
    }
    
    public TextTimeChooser(TimeUnitChooserModel model, TextTimePainter painter, Color color) {
        super(model);
        this.painter = painter;
        this.color = color;
        
        // Must run after painter is assigned, since the size computation measures text through it.
        this.setPreferredSize(computePreferredSize());
    }
    
    public void setTextColor(Color c) {
        // A null color is rejected here, and the previous color stays in use.
        if (c == null) {
            throw new IllegalArgumentException("Error: provided color must be non-null.");
        }
        this.color = c;
        this.repaint();
    }
    
    // ------------------------------------------------------------------------
    // Overridden methods
    // ------------------------------------------------------------------------
    
    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(this.color);
        int width = this.getWidth();
        int height = this.getHeight();
        
        int currUnit = this.getModel().getCurrentUnitValue();
        Dimension currUnitDimension = painter.getTimeDimensions(currUnit);
        
        int paintStartX = 0;
        // Text is centered only when it is smaller than the component; otherwise it starts at 0
        // and runs past the edge. For example, a width of 40 and a text width of 25 give
        // paintStartX = (40 - 25) / 2 = 7.
        if (currUnitDimension.width < width) {
            paintStartX = (width - currUnitDimension.width) / 2;
        }
        
        int paintStartY = 0;
        if (currUnitDimension.height < height) {
            paintStartY = (height - currUnitDimension.height) / 2;
        }
        
        painter.paintTime(g, currUnit, new Point(paintStartX, paintStartY));
    }
    
    /**
     * Computes the smallest preferred size of this component to fit the values
     * that can be shown for the given unit. 
     * @return the preferred dimensions of this component.
     */
    private Dimension computePreferredSize() {
        int maxWidth = 0;
        int maxHeight = 0;
        int totalNumUnits = this.getModel().getTotalNumUnits();
        for (int i = 0; i < totalNumUnits; i++) {
            Dimension curr = painter.getTimeDimensions(i);
            if (curr.width > maxWidth) {
                maxWidth = curr.width;
            }
            if (curr.height > maxHeight) {
                maxHeight = curr.height;
            }
        }
        
        // One pixel of slack is added to each dimension, so a widest value of 20 by 12 yields 21
        // by 13. A model with no units yields 1 by 1.
        return new Dimension(maxWidth + 1, maxHeight + 1);
    }
}
