/*
 * Cart screen that shows the player's basket in an editable table and offers buy and sell buttons
 * between the player and the store. Each build asks the basket for fresh row data, wires a spinner
 * editor to the quantity column and a remove editor to the last column, and reads the money total
 * once. The buttons hand the basket to processTransaction and then ask the PageManager to refresh,
 * which rebuilds this page so the table and the money label reflect the result.
 */
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class CartPage extends Page {
    private JTable table;
    private Seller store;

    public CartPage(Player player, Seller store, PageManager manager) {
        super("Cart Page", player, manager);
        this.store = store;
    }

    /**
     * Nothing to prepare here: Page calls this before its own fields are set, and store is
     * assigned only after that first build.
     */
    @Override
    protected void init() {
    }

    /**
     * Passes false so the cart's navigation bar has no back button, unlike Page's default top.
     */
    public JPanel getTop() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridLayout(2, 0));
        panel.add(new TopNavigationBar(manager, false));
        panel.add(new JLabel(pageName, SwingConstants.CENTER));
        return panel;
    }

    @Override
    public JPanel getCenter() {
        JPanel panel = new JPanel();

        Box holder = Box.createHorizontalBox();

        Box layout = Box.createVerticalBox();
        Box tableHeader = Box.createHorizontalBox();
        tableHeader.add(new JLabel("Items in cart"));
        tableHeader.add(Box.createHorizontalGlue());

        layout.add(tableHeader);

        table = generateCartTable(player);
        JScrollPane jScrollPane = new JScrollPane(table);
        layout.add(jScrollPane);

        Box horizontalButtonContainer = Box.createHorizontalBox();

        JButton buyFromStore = new JButton("Buy from Store");
        buyFromStore.addActionListener(_ -> {
            // The store goes first and the player second; the sell button below passes the same
            // two in the reverse order.
            player.getShoppingBasket().processTransaction(store, player);
            manager.refresh();
        });
        horizontalButtonContainer.add(buyFromStore);

        JButton sellToStore = new JButton("Sell to Store");
        sellToStore.addActionListener(_ -> {
            player.getShoppingBasket().processTransaction(player, store);
            manager.refresh();
        });
        horizontalButtonContainer.add(sellToStore);

        layout.add(horizontalButtonContainer);

        holder.add(layout);
        panel.add(holder);

        return panel;
    }

    @Override
    public JPanel getBottom() {
        JPanel panel = new JPanel();
        panel.add(new JLabel("Player money: " + player.getMoney()));
        return panel;
    }

    /**
     * Quantity cells get a spinner editor bound to both the model and the basket, so edits change
     * the basket directly; the remove column gets an editor tied to the model.
     */
    public JTable generateCartTable(Player player) {
        String[] columnNames = {"Name", "Price (Single)", "Quantity", "Remove"};

        Basket basket = player.getShoppingBasket();

        CartTableModel tableModel = new CartTableModel(columnNames, player, basket.getRowData());
        JTable table = new JTable(tableModel); // Create table with data

        table.getColumnModel().getColumn(2).setCellRenderer(
                new DefaultTableCellRenderer(){

                    @Override
                    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                        return new JLabel(value.toString());
                    }
                }
        );

        table.getColumnModel().getColumn(2).setCellRenderer(new RightAlignedCellRenderer());
        table.getColumnModel().getColumn(2).setCellEditor(new SpinnerEditor(tableModel, player.getShoppingBasket()));

        table.getColumnModel().getColumn(3).setCellRenderer(
                new DefaultTableCellRenderer(){
                    @Override
                    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                        // A new button is made on every paint and only serves as a picture; clicks
                        // reach the remove editor because the model marks this column editable.
                        return new JButton("Remove");
                    }
                }
        );

        table.getColumnModel().getColumn(3).setCellEditor(new CartButtonRemoveEditor(tableModel));

        return table;
    }
}
