package com.palantir.hedgehog.ui.widgets.timechooser;

import com.palantir.hedgehog.ui.widgets.timechooser.models.TimeUnitChooserModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/**
 * Component that shows one TimeUnitChooserModel. It repaints on each of the model's property
 * changes, so it follows every chooser that shares the model's spinner.
 */
public abstract class AbstractTimeChooserComponent extends JComponent {
    private static final long serialVersionUID = 3254618925063842381L;

    private final TimeUnitChooserModel model;

    private final PropertyChangeListener modelListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            repaint();
        }
    };

    protected AbstractTimeChooserComponent(TimeUnitChooserModel model) {
        this.model = model;
        model.addPropertyChangeListener(modelListener);
    }

    public TimeUnitChooserModel getModel() {
        return model;
    }
}
