/*
 * A test base that builds a fresh store, player and PageManager before each test, as Main does but
 * without a window. It reaches the active page's components by searching its tree. click, choose,
 * labels, table and column all search manager.getActivePage() anew, so they follow whatever page a
 * previous click opened.
 */
import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeEach;

/** Joins the shop as Main does and uses the components of the page shown. */
abstract class ShopFixture {
    Seller store;
    Player player;
    PageManager manager;

    @BeforeEach
    void start() throws IOException {
        store = new Seller(ItemReader.readInventory(Main.class.getResourceAsStream("/store.txt")), 1000);
        player = new Player(100, store);
        manager = new PageManager(player, store);
    }

    /**
     * Searches the component tree depth-first, parent before children, so getFirst gives the first
     * match in that order. A container that matches is also searched inside.
     */
    static <T extends Component> List<T> find(Class<T> type, Container root) {
        List<T> found = new ArrayList<>();
        for (Component component : root.getComponents()) {
            if (type.isInstance(component)) found.add(type.cast(component));
            if (component instanceof Container container) found.addAll(find(type, container));
        }
        return found;
    }

    /**
     * Throws NoSuchElementException when no button on the active page has exactly this text.
     */
    void click(String text) {
        find(AbstractButton.class, manager.getActivePage()).stream()
                .filter(button -> button.getText().equals(text)).findFirst().orElseThrow().doClick();
    }

    /** Clicks the option in the radio row that the label names */
    void choose(String row, String option) {
        JLabel label = find(JLabel.class, manager.getActivePage()).stream()
                .filter(l -> l.getText().equals(row)).findFirst().orElseThrow();
        // Searches only the label's parent, so an option with the same text in another row is not
        // picked.
        find(AbstractButton.class, label.getParent()).stream()
                .filter(button -> button.getText().equals(option)).findFirst().orElseThrow().doClick();
    }

    List<String> labels() {
        return find(JLabel.class, manager.getActivePage()).stream().map(JLabel::getText).toList();
    }

    JTable table() {
        return find(JTable.class, manager.getActivePage()).getFirst();
    }

    List<Object> column(int column) {
        List<Object> values = new ArrayList<>();
        for (int row = 0; row < table().getRowCount(); row++) values.add(table().getValueAt(row, column));
        return values;
    }

    /** Opens the item's product page from the store's inventory and adds it to the cart */
    void addToCart(String name) {
        click("Store Inventory");
        // Selecting the row is what opens the product page. An unlisted name gives index -1, and
        // the selection throws.
        table().setRowSelectionInterval(column(0).indexOf(name), column(0).indexOf(name));
        click("Add to cart");
    }
}
