/*
 * Keeps the player's basket as a list of items with one entry per name, merging repeated adds, and
 * turns it into rows for the cart table. The cart editors change it through setItemQuantity and
 * removeItem. processTransaction settles the whole basket between two sellers at once: it first
 * checks stock and money and sums the price, and only then moves items and money and empties the
 * list.
 */
import java.util.ArrayList;
import java.util.List;

/**
 * The player's shopping basket. Holds the items to trade and moves them from a seller to a buyer.
 */
public class Basket implements BasketInterface {
    /**
     * Basket entries. addItem keeps at most one entry per name, which the per-entry stock check in
     * processTransaction relies on.
     */
    private List<ItemInterface> items = new ArrayList<>();

    /** Adds the item, or raises the quantity of the entry that has its name */
    public void addItem(ItemInterface item) {
        // Adding Rope with quantity 2 to a basket that already holds Rope with quantity 1 leaves
        // one entry with quantity 3. The added object itself is stored only when its name is new.
        ItemInterface entry = find(items, item.getName());
        if (entry == null)
            items.add(item);
        else
            entry.setQuantity(entry.getQuantity() + item.getQuantity());
    }

    public void removeItem(String name) {
        items.removeIf(item -> item.getName().equals(name));
    }

    @Override
    public void setItemQuantity(String name, int quantity) {
        // The name must be in the basket: for an absent name find returns null and this throws
        // NullPointerException.
        find(items, name).setQuantity(quantity);
    }

    /** One row an item: name, single (buy) price and quantity */
    public ArrayList<CartTableRow> getRowData() {
        ArrayList<CartTableRow> rows = new ArrayList<>();
        for (ItemInterface item : items) {
            // The price column always shows the buy price, whichever way the basket is later
            // settled.
            rows.add(new CartTableRow(item.getName(), String.valueOf(item.getBuyPrice()),
                    String.valueOf(item.getQuantity())));
        }
        return rows;
    }

    /**
     * Moves the basket's items from the seller's inventory to the buyer's and their price from the
     * buyer's money to the seller's, then empties the basket. The player buys at the buy price and
     * sells at the sell price. Nothing changes when the seller holds fewer of an item than the
     * basket or the buyer can't pay.
     */
    public void processTransaction(Seller seller, Seller buyer) {
        List<ItemInterface> sellerStock = seller.getInventory().getStock();
        List<ItemInterface> buyerStock = buyer.getInventory().getStock();

        // The first pass changes nothing. It returns on the first entry the seller lacks or holds
        // too few of, so a refusal leaves both sides and the basket as they were.
        double total = 0;
        for (ItemInterface item : items) {
            ItemInterface held = find(sellerStock, item.getName());
            if (held == null || held.getQuantity() < item.getQuantity())
                return;
            // Example: 2 Rope bought by the player at buy price 5 add 10, while 2 Rope sold to the
            // store at sell price 4 add 8.
            total += item.getQuantity() * (buyer instanceof Player ? item.getBuyPrice() : item.getSellPrice());
        }
        // Money equal to the total is enough, but 11 cannot pay 12.
        if (buyer.getMoney() < total)
            return;

        // This pass runs only once every entry has passed the check, so find here never returns
        // null.
        for (ItemInterface item : items) {
            ItemInterface held = find(sellerStock, item.getName());
            held.setQuantity(held.getQuantity() - item.getQuantity());
            // A seller's entry that drops to zero is removed rather than kept with quantity 0.
            if (held.getQuantity() == 0)
                sellerStock.remove(held);

            // The basket's own item moves over, as the basket is emptied below.
            ItemInterface owned = find(buyerStock, item.getName());
            if (owned == null)
                buyerStock.add(item);
            else
                owned.setQuantity(owned.getQuantity() + item.getQuantity());
        }
        seller.setMoney(seller.getMoney() + total);
        buyer.setMoney(buyer.getMoney() - total);
        items.clear();
    }

    /**
     * Linear search by exact, case-sensitive name. Returns the first match, or null.
     */
    private static ItemInterface find(List<ItemInterface> items, String name) {
        for (ItemInterface item : items) {
            if (item.getName().equals(name))
                return item;
        }
        return null;
    }
}
