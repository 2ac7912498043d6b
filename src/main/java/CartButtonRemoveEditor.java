/*
 * Makes a Remove button the editor of its cell. getTableCellEditorComponent records which row is
 * being edited. The button's click ends the edit, removes that row's item from the basket by the
 * name in its first column, and deletes the row from the model.
 */
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * The cart's Remove column editor: a button that removes its row's item from the player's basket
 * and the row from the table.
 */
public class CartButtonRemoveEditor extends AbstractCellEditor implements TableCellEditor {
    private JButton button = new JButton("Remove");
    /**
     * Row of the current edit, set each time editing starts.
     */
    private int row;

    public CartButtonRemoveEditor(CartTableModel model) {
        button.addActionListener(_ -> {
            // The edit ends while its row still exists, then the row goes.
            fireEditingStopped();
            model.getPlayer().getShoppingBasket().removeItem(model.getRows().get(row).getColumnOne());
            model.removeRow(row);
        });
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        this.row = row;
        return button;
    }

    @Override
    public Object getCellEditorValue() {
        return "";
    }
}
