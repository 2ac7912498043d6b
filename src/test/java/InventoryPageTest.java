/*
 * Checks the inventory pages through ShopFixture: which page opens first, that each page lists its
 * owner's items, and that search, sort and row selection work on the store.txt data. Expected
 * orders follow that data, such as the six store items in name order.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class InventoryPageTest extends ShopFixture {

    @Test
    void startsOnThePlayerInventoryPage() {
        // PageManager opens on the player's inventory page.
        assertInstanceOf(InventoryPage.class, manager.getActivePage());
        assertTrue(labels().containsAll(List.of("Player Inventory Page", "Search by: ", "Sort by: ", "Sort order: ",
                "Player money: 100.0")));
        click("Player Inventory");
        click("Store Inventory");
        click("Cart");
        assertTrue(labels().contains("Cart Page"));
    }

    @Test
    void eachInventoryPageShowsItsOwnersItems() {
        click("Store Inventory");
        assertEquals(List.of("Apple", "Bread", "Cheese", "Lantern", "Milk", "Rope"), column(0));
        assertEquals(List.of("A crisp red apple", "1.25", "1"),
                List.of(column(1).getFirst(), column(2).getFirst(), column(3).getFirst()));

        // An item added straight to the player's stock shows up once that page is opened again.
        player.getInventory().getStock().add(new Item("Map", "An old map", 3, 1, 2));
        click("Player Inventory");
        assertEquals(List.of("Map"), column(0));
    }

    @Test
    void searchKeepsOnlyTheMatchingRows() {
        click("Store Inventory");
        JTextField search = find(JTextField.class, manager.getActivePage()).getFirst();

        // The default search field is not Name: "LOAF" finds Bread by default, but nothing once
        // Name is chosen.
        search.setText("LOAF");
        click("Apply");
        assertEquals(List.of("Bread"), column(0));

        choose("Search by: ", "Name");
        click("Apply");
        assertEquals(List.of(), column(0));

        search.setText("e");
        choose("Search by: ", "Description");
        click("Apply");
        assertEquals(List.of("Apple", "Bread", "Cheese", "Lantern", "Milk", "Rope"), column(0));
        choose("Search by: ", "Name");
        click("Apply");
        // Every description contains "e" but Milk's name does not, so the Name search drops it.
        assertEquals(List.of("Apple", "Bread", "Cheese", "Lantern", "Rope"), column(0));
    }

    @Test
    void sortOrdersTheRowsByNameOrPrice() {
        // Pin at 0.28 and Nail at 0.29 check that price sorts by value, placing both ahead of
        // Apple at 1.25.
        store.getInventory().getStock().addAll(List.of(new Item("Nail", "A steel nail", 0.29, 5, 0),
                new Item("Pin", "A brass pin", 0.28, 5, 0)));
        click("Store Inventory");
        choose("Sort by: ", "Price");
        click("Apply");
        assertEquals(List.of("Pin", "Nail", "Apple", "Milk", "Bread", "Cheese", "Rope", "Lantern"), column(0));

        choose("Sort order: ", "descending");
        click("Apply");
        assertEquals(List.of("Lantern", "Rope", "Cheese", "Bread", "Milk", "Apple", "Nail", "Pin"), column(0));

        choose("Sort by: ", "Name");
        click("Apply");
        // Descending order stays chosen when the key changes to Name, so names run from Rope down
        // to Apple.
        assertEquals(List.of("Rope", "Pin", "Nail", "Milk", "Lantern", "Cheese", "Bread", "Apple"), column(0));
    }

    @Test
    void clickingARowOpensItsProductPageAndBackReturns() {
        click("Store Inventory");
        // Row 2 is Cheese in name order. Selecting it opens its product page without any button
        // click.
        table().setRowSelectionInterval(2, 2);

        assertInstanceOf(ProductPage.class, manager.getActivePage());
        assertTrue(labels().containsAll(List.of("Item Name: Cheese", "Number of items: 1")));
        assertEquals("A wedge of aged cheddar", find(JTextArea.class, manager.getActivePage()).getFirst().getText());

        // Back returns to the store inventory page that the product page was opened from.
        click("< Back");
        assertTrue(labels().contains("Store Inventory Page"));
    }
}
