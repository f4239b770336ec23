package com.palantir.hedgehog.ui.widgets.timechooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

/**
 * Button that shows no value of its own: a plain face in the frame style of the clock box buttons.
 * createPanelForButton puts a spinner on the same model beside it to show the time.
 */
public abstract class DefaultTimeChooserButtonComponent<M extends SpinnerModel, C extends JComponent>
        extends AbstractTimeChooserButtonComponent<M, C> {
    private static final long serialVersionUID = 2716190841853924917L;

    protected static JPanel createPanelForButton(DefaultTimeChooserButtonComponent<?, ?> button) {
        JPanel panel = new JPanel();
        panel.add(new JSpinner(button.getModel()));
        panel.add(button);
        return panel;
    }

    protected DefaultTimeChooserButtonComponent(M model) {
        super(model);
        setPreferredSize(new Dimension(18, 18));
    }

    @Override
    protected void paintComponent(Graphics g) {
        int width = getWidth();
        int height = getHeight();

        g.setColor(Color.BLACK);
        g.drawRect(0, 0, width - 1, height - 1);
        g.setColor(Color.WHITE);
        g.fillRect(1, 1, width - 2, height - 2);
        // The two-pixel shadow along the bottom and right.
        g.setColor(new Color(172, 168, 153));
        g.fillRect(2, height - 3, width - 3, 2);
        g.fillRect(width - 3, 2, 2, height - 3);
    }
}
