/*
 * Wraps one mutable list of items. getStock returns that same list each time, so callers add and
 * remove items on it directly.
 */
import java.util.ArrayList;
import java.util.List;

/**
 * The items a seller holds. The stock list is changed in place, so pages that keep an Inventory
 * always see its current items.
 */
public class Inventory {
    private List<ItemInterface> stock = new ArrayList<>();

    public List<ItemInterface> getStock() {
        return stock;
    }
}
