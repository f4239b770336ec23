package com.palantir.hedgehog.ui.widgets.timechooser;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

/**
 * Button that edits its model in a chooser shown over the window. A click starts an edit, and the
 * chooser's "EVT_DISMISS_EDITOR" event ends it.
 */
public abstract class AbstractTimeChooserButtonComponent<M, C extends JComponent> extends JComponent {
    private static final long serialVersionUID = -4511863785367232951L;

    private final M model;
    /** Created at the first edit, because subclasses set the fields it needs after super(). */
    private C chooser;

    private final MouseAdapter mouseListener = new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e) {
            startEdit();
        }
    };

    private final PropertyChangeListener dismissListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            endEdit();
        }
    };

    protected AbstractTimeChooserButtonComponent(M model) {
        this.model = model;
        addMouseListener(mouseListener);
    }

    public M getModel() {
        return model;
    }

    /**
     * Shows the chooser on the window's layered pane, where its clock box can take the keyboard
     * focus, at getPopupCoords in this button's coordinates.
     */
    public void startEdit() {
        if (chooser == null) {
            chooser = createChooserComponent(model);
            chooser.addPropertyChangeListener("EVT_DISMISS_EDITOR", dismissListener);
        }
        JLayeredPane layeredPane = getRootPane().getLayeredPane();
        Point location = SwingUtilities.convertPoint(this, getPopupCoords(chooser), layeredPane);
        layeredPane.add(chooser, JLayeredPane.POPUP_LAYER);
        chooser.setBounds(location.x, location.y, chooser.getPreferredSize().width, chooser.getPreferredSize().height);
        afterStartEdit(chooser);
    }

    public void endEdit() {
        beforeEndEdit(chooser);
        Container layeredPane = chooser.getParent();
        layeredPane.remove(chooser);
        layeredPane.repaint();
    }

    protected abstract C createChooserComponent(M model);

    /** Where the chooser's top-left corner goes, in this button's coordinates. */
    protected abstract Point getPopupCoords(C chooser);

    protected abstract void afterStartEdit(C chooser);

    protected abstract void beforeEndEdit(C chooser);
}
