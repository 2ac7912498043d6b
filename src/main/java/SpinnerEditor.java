/*
 * Cell editor that shows a JSpinner in place of the DefaultCellEditor's text field and writes
 * committed quantities back to the basket and the cart row. isCellEditable runs first and, for a
 * key press, seeds the spinner's text with the typed character; getTableCellEditorComponent then
 * loads the row's value and defers focus to the text field. Enter or the table's own stop request
 * runs stopCellEditing, which commits the text, updates the row object and the basket, and only
 * then lets the JTable finish.
 */
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 *  Uses a JSpinner as the editor for a cell in a JTable
 *  Set this editor on a table column
 * */

public class SpinnerEditor extends DefaultCellEditor {
    private JSpinner spinner;
    private JSpinner.DefaultEditor editor;
    private JTextField textField;
    /**
     * True when editing began from a key press, so the typed character is kept and the caret goes
     * after it.
     */
    private boolean valueSet;
    private int editingRow;
    private CartTableModel model;

    private BasketInterface basket;

    public SpinnerEditor(CartTableModel model, Basket basket) {
        // The text field passed up is never shown; the spinner replaces it as the editing
        // component.
        super(new JTextField());

        this.model = model;
        this.basket = basket;

        spinner = new JSpinner();
        spinner.setUI(new AlwaysShowArrowsSpinnerUI());
        editor = ((JSpinner.DefaultEditor)spinner.getEditor());
        textField = editor.getTextField();

        textField.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the focus event settles; position 1 places the caret right
                        // after the single seeded character.
                        if (valueSet)
                            textField.setCaretPosition(1);
                    }
                });
            }
            @Override
            public void focusLost(FocusEvent e) {}
        });

        textField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                stopCellEditing();
            }
        });
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        editingRow = row;

        // The spinner takes this row's value. After a key press the field already holds the typed
        // character, which goes back in. A String value must be numeric, or Integer.valueOf throws.
        if (value instanceof String) {
            String typed = textField.getText();
            spinner.setValue(Integer.valueOf((String) value));
            if (valueSet) textField.setText(typed);
        }

        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Deferred because the spinner only joins the table after this method returns.
                textField.requestFocus();
            }
        });

        return spinner;
    }

    @Override
    public boolean isCellEditable(EventObject eventObject) {
        if (eventObject instanceof KeyEvent) {
            KeyEvent keyEvent = (KeyEvent) eventObject;
            textField.setText(String.valueOf(keyEvent.getKeyChar()));
            valueSet = true;
        }
        else {
            valueSet = false;
        }

        return true;
    }

    @Override
    public Object getCellEditorValue() {
        return spinner.getValue();
    }

    @Override
    public boolean stopCellEditing() {
        try {
            // Commits the text field before the spinner; if the text won't parse, a message shows
            // and the spinner keeps its last valid value, which is then written below.
            editor.commitEdit();
            spinner.commitEdit();
        } catch (ParseException exception) {
            JOptionPane.showMessageDialog(null, "Invalid value, discarding.");
        }

        // update the row
        updateData(model.getRows().get(editingRow), spinner.getValue());

        // The row was changed first, so when JTable calls setValueAt and the model fires an
        // update, the cell repaints with the new quantity.
        return super.stopCellEditing();
    }

    public void updateData(CartTableRow row, Object value) {

        // The cast holds because a default JSpinner uses an integer number model; the item is
        // matched in the basket by its name.
        basket.setItemQuantity(row.getColumnOne(), (Integer) value);

        row.setColumnThree(value + "");
    }
}
