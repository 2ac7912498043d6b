/*
 * Serves CartTableRow objects to a JTable, mapping the first three columns to the row's three
 * column getters and leaving the fourth blank for a button renderer. Only the quantity and remove
 * columns accept edits, and setValueAt stores nothing itself: it only tells the table the cell
 * changed, so an editor must update the row object first.
 */
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * CARTTABLE MODEL - A table model for the cart table
 * passes in the name of columns to java swing and handles display of individual data
*/

public class CartTableModel extends AbstractTableModel {
    private List<CartTableRow> data;
    private String[] columnNames;
    private Player player;

    public CartTableModel(String[] columnNames) {
        this.columnNames = columnNames;
        data = new ArrayList<>();
    }

    /**
     * Keeps the caller's list rather than a copy, so rows removed here also leave the list the
     * caller holds.
     */
    public CartTableModel(String[] columnNames, Player player, ArrayList<CartTableRow> data) {
        this.columnNames = columnNames;
        this.player = player;
        this.data = data;
    }

    public void addRow(CartTableRow row) {
        data.add(row);
    }

    /**
     * Removes by index and then reports that one row as deleted so the table drops it; an index
     * out of range throws before any event fires.
     */
    public void removeRow(int row) {
        data.remove(row);
        fireTableRowsDeleted(row, row); // Notify table model
    }

    public List<CartTableRow> getRows() {
        return data;
    }

    public Player getPlayer() { return player; }

    @Override
    public int getRowCount() {
        return data.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        CartTableRow row = data.get(rowIndex);
        return switch (columnIndex) {
            case 0 -> row.getColumnOne();
            case 1 -> row.getColumnTwo();
            case 2 -> row.getColumnThree();
            default -> "";
        };
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        fireTableCellUpdated(rowIndex, columnIndex); // Notify listeners (JTable)
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnIndex == 2 || columnIndex == 3; // quantity and remove are editable
    }
}
