/*
 * Tests processTransaction directly on an empty store with 50 and a player with 11. JUnit makes a
 * new instance for each test, so each test starts from this state.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class BasketTest {
    Seller store = new Seller(new Inventory(), 50);
    Player player = new Player(11, store);

    @Test
    void refusesWhenTheSellerHoldsTooFewOrTheBuyerCannotPay() {
        store.getInventory().getStock().add(new Item("Rope", "", 6, 2, 4));
        Basket basket = player.getShoppingBasket();
        player.addToShoppingBasket(new Item("Rope", "", 6, 3, 4));

        // Three refusals follow. First, 3 Rope against a stock of 2. Next, 2 Rope at buy price 6,
        // costing 12 against 11. Last, the player as seller, holding no Rope.
        basket.processTransaction(store, player);
        basket.setItemQuantity("Rope", 2);
        basket.processTransaction(store, player);
        basket.processTransaction(player, store);

        assertEquals(List.of(), player.getInventory().getStock());
        assertEquals(2, store.getInventory().getStock().getFirst().getQuantity());
        assertEquals(List.of(11.0, 50.0), List.of(player.getMoney(), store.getMoney()));
        assertEquals("2", basket.getRowData().getFirst().getColumnThree());
    }

    @Test
    void aSoldOutItemLeavesTheSellerAndAHeldItemGrows() {
        store.getInventory().getStock().add(new Item("Rope", "", 5, 2, 4));
        player.getInventory().getStock().add(new Item("Rope", "", 5, 1, 4));
        // Buying 2 at buy price 5 costs 10, so the player goes from 11 to 1 and the store from 50
        // to 60. The store's 2 run out, and the player's 1 grows to 3.
        player.addToShoppingBasket(new Item("Rope", "", 5, 2, 4));

        player.getShoppingBasket().processTransaction(store, player);

        assertEquals(List.of(), store.getInventory().getStock());
        assertEquals(3, player.getInventory().getStock().getFirst().getQuantity());
        assertEquals(List.of(1.0, 60.0), List.of(player.getMoney(), store.getMoney()));
        assertEquals(List.of(), player.getShoppingBasket().getRowData());
    }
}
