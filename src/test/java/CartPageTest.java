/*
 * Drives the cart page through ShopFixture's clicks on a shop loaded from store.txt. It covers
 * adding, listing, editing quantities, removing rows, and settling the basket both ways. Expected
 * prices and counts come from that resource's data. For example, two Bread cost the player 5 and
 * the store's Bread stock starts at 10.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.HeadlessException;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;

class CartPageTest extends ShopFixture {

    /**
     * Count of the first stock entry with the name. Throws NoSuchElementException when the seller
     * holds none.
     */
    int quantityOf(String name, Seller seller) {
        return seller.getInventory().getStock().stream()
                .filter(item -> item.getName().equals(name)).findFirst().orElseThrow().getQuantity();
    }

    @Test
    void addingTheSameItemTwiceRaisesItsQuantity() {
        // The product page stays active after the first add, so the second click adds Bread again.
        addToCart("Bread");
        click("Add to cart");
        List<CartTableRow> rows = player.getShoppingBasket().getRowData();
        assertEquals(1, rows.size());
        assertEquals("2", rows.getFirst().getColumnThree());
    }

    @Test
    void cartPageListsTheBasket() {
        addToCart("Cheese");
        click("Cart");
        assertEquals(List.of("Name", "Price (Single)", "Quantity", "Remove"),
                List.of(table().getColumnName(0), table().getColumnName(1), table().getColumnName(2), table().getColumnName(3)));
        assertEquals(List.of("Cheese", "4.75", "1"), List.of(column(0).getFirst(), column(1).getFirst(), column(2).getFirst()));
        // The renderer draws the Remove cell as a button labelled Remove, without starting an
        // edit.
        JButton remove = (JButton) table().prepareRenderer(table().getCellRenderer(0, 3), 0, 3);
        assertEquals("Remove", remove.getText());
        // Money labels use String.valueOf on a double, hence "100.0".
        assertTrue(labels().contains("Player money: 100.0"));
    }

    @Test
    void quantitySpinnerSetsTheBasketQuantityAndDiscardsText() {
        addToCart("Milk");
        addToCart("Rope");
        click("Cart");
        // Row 0 is Milk. Its quantity cell edits through a spinner whose text field commits on its
        // action event.
        table().editCellAt(0, 2);
        JSpinner spinner = assertInstanceOf(JSpinner.class, table().getEditorComponent());
        JFormattedTextField field = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
        assertInstanceOf(AlwaysShowArrowsSpinnerUI.class, spinner.getUI());

        field.setText("5");
        field.postActionEvent();
        // Committing 5 updates both the table column and the basket's quantity.
        assertEquals("5", column(2).getFirst());
        assertEquals("5", player.getShoppingBasket().getRowData().getFirst().getColumnThree());

        table().editCellAt(0, 2);
        field.setText("five");
        // The "Invalid value, discarding." dialog can't open without a display.
        assertThrows(HeadlessException.class, () -> table().getCellEditor().stopCellEditing());
        // The rejected text leaves the basket quantity at 5.
        assertEquals("5", player.getShoppingBasket().getRowData().getFirst().getColumnThree());

        // Typing a letter on the next row starts its edit with that row's quantity, not the last one.
        table().getCellEditor().cancelCellEditing();
        table().editCellAt(1, 2, new KeyEvent(table(), KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
        assertEquals("x", field.getText());
        // The editor value is Rope's quantity 1, not Milk's 5.
        assertEquals(1, table().getCellEditor().getCellEditorValue());
    }

    @Test
    void removeDropsTheRowAndTheItem() {
        addToCart("Milk");
        addToCart("Rope");
        click("Cart");
        table().editCellAt(0, 3);
        ((JButton) table().getEditorComponent()).doClick();
        assertFalse(table().isEditing());
        // Milk's row is gone from both the table and the basket, leaving only Rope.
        assertEquals(List.of("Rope"), column(0));
        assertEquals("Rope", player.getShoppingBasket().getRowData().getFirst().getColumnOne());
        assertEquals(1, player.getShoppingBasket().getRowData().size());
    }

    @Test
    void buyFromStoreMovesItemsAndMoney() {
        addToCart("Bread");
        click("Add to cart");
        click("Cart");
        // Two Bread cost 5, so the player goes from 100 to 95, the store from 1000 to 1005, and
        // the store's stock from 10 to 8. The settled basket leaves the cart table empty.
        click("Buy from Store");

        assertEquals(2, quantityOf("Bread", player));
        assertEquals(8, quantityOf("Bread", store));
        assertEquals(1005.0, store.getMoney());
        assertTrue(labels().contains("Player money: 95.0"));
        assertEquals(0, table().getRowCount());
    }

    @Test
    void sellToStoreMovesItemsBackAtTheSellPrice() {
        addToCart("Lantern");
        click("Cart");
        // Buying one Lantern leaves the player 88, so it costs 12.
        click("Buy from Store");
        click("Player Inventory");
        table().setRowSelectionInterval(0, 0);
        click("Add to cart");
        // Selling 2 while the player holds 1 is refused as a whole.
        player.getShoppingBasket().setItemQuantity("Lantern", 2);
        click("Cart");
        click("Sell to Store");
        assertTrue(labels().contains("Player money: 88.0"), "selling more than the player holds changes nothing");

        player.getShoppingBasket().setItemQuantity("Lantern", 1);
        // One Lantern sells back at a sell price of 9, so the player goes from 88 to 97 and the
        // store's count returns to 3.
        click("Sell to Store");
        assertTrue(labels().contains("Player money: 97.0"));
        assertEquals(3, quantityOf("Lantern", store));
        // The player's only Lantern sold out, so its entry is removed.
        assertEquals(List.of(), player.getInventory().getStock());
        assertEquals(0, table().getRowCount());
    }
}
