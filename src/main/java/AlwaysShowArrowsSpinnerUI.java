/*
 * Spinner UI that keeps the basic spinner's arrow buttons and editor but tags the spinner with a
 * mini size-variant client property and each arrow button with a square button-type property,
 * hints a look and feel may read when painting.
 */
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicSpinnerUI;

class AlwaysShowArrowsSpinnerUI extends BasicSpinnerUI {
    @Override
    protected void installDefaults() {
        super.installDefaults();
        spinner.putClientProperty("JComponent.sizeVariant", "mini");
    }

    @Override
    protected Component createPreviousButton() {
        JComponent btn = (JComponent) super.createPreviousButton();
        btn.putClientProperty("JButton.buttonType", "square");
        return btn;
    }

    @Override
    protected Component createNextButton() {
        JComponent btn = (JComponent) super.createNextButton();
        btn.putClientProperty("JButton.buttonType", "square");
        return btn;
    }
}
