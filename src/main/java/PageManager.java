/*
 * Owns the card panel holding the four pages and moves between them by name, keeping a stack of
 * visited names as history. forward pushes a name and back pops one; both then show the card now
 * on top and rebuild it so its data is current, and refresh combines the two to rebuild in place.
 * Reaching a top-level page trims history to its two newest entries.
 */
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Stack;

import javax.swing.JPanel;

public class PageManager {
    private Player player;
    private Seller store;

    private String[] pageNames;
    private Page[] pages;

    CardLayout cardLayout;
    JPanel cardPanel;

    // significant pages for navigation purposes
    Stack<String> history;

    /**
     * PageManager controls navigation between the pages
     */
    public PageManager(Player player, Seller store) {
        this.player = player;
        this.store = store;
        this.history = new Stack<>(); // store history
        this.cardLayout = new CardLayout();
        this.cardPanel = new JPanel(cardLayout);

        // Preferred window size
        cardPanel.setPreferredSize(new Dimension(1024, 768));

        // Construct the pages
        cardPanel.add(new InventoryPage(this.player, this, InventoryPage.Type.PLAYER), "p-inventory");
        cardPanel.add(new InventoryPage(this.player, this, InventoryPage.Type.STORE), "s-inventory");
        cardPanel.add(new ProductPage(this.player, this), "product");
        cardPanel.add(new CartPage(this.player, this.store, this), "cart");
        pageNames = new String[] {"p-inventory", "s-inventory", "product", "cart"};
        pages = new Page[pageNames.length];
        // Assumes cards were added in the same order as pageNames, since page i is taken as the
        // i-th child.
        for (int i = 0; i < pages.length; ++i) pages[i] = (Page) cardPanel.getComponent(i);

        // Forward to Player Inventory page
        cardLayout.show(cardPanel, "p-inventory");
        // These 2 lines ensure that the first page back goes to the store inventory page
        forward("s-inventory");
        // History starts empty, so these two calls leave it as s-inventory then p-inventory, and
        // back from the first screen leads to the store inventory.
        forward("p-inventory");
    }

    /**
     * CardLayout leaves only the shown card visible, so the first visible child is the current
     * page; if none is, the app exits.
     */
    Page getActivePage() {
        for (Component component : cardPanel.getComponents()) {
            if (component.isVisible()) {
                return (Page) component;
            }
        }

        System.err.println("PageManager::getActivePage no visible page, terminating app");
        System.exit(0);

        return null;
    }

    JPanel getJPanel() {
        return cardPanel;
    }

    Page findPage(String name) {
        int i = 0;
        for (; i < pageNames.length; ++i) {
            if (pageNames[i].equals(name))
                break;
        }
        return i < pageNames.length ? pages[i] : null;
    }

    /**
     * Pops and re-pushes to look one below the top without changing history; with fewer than two
     * entries it returns an empty string.
     */
    String lastPage() {
        if (history.size() <= 1) return "";

        String last = history.pop();
        String secondToLast = history.peek();
        history.push(last);
        return secondToLast;
    }

    /**
     * Example: with p-inventory then product, back shows p-inventory and forward pushes product
     * again, so history ends unchanged but both pages are rebuilt. With one entry, forward returns
     * early on the repeated name and nothing is rebuilt.
     */
    public void refresh() {
        String name = history.peek();
        if (history.size() > 1) back();
        forward(name);
    }

    private boolean isTopLevelPage(String name) {
        return (name.contains("inventory")) || name.equals("item-dictionary") || name.equals("cart");
    }

    public void back() {
        System.out.println("PageManager back called");
        // Needs at least two entries: popping the only one leaves nothing for peek, which then
        // throws EmptyStackException.
        history.pop();

        if (isTopLevelPage(history.peek())) {
            while (history.size() > 2) {
                // Index 0 of the Stack is its oldest entry, so trimming keeps the most recent
                // ones.
                history.remove(0); // drop an older entry
            }
        }
        cardLayout.show(cardPanel, history.peek()); // show page
        getActivePage().buildPage(); // refresh page data
    }

    public void forward(String name) {
        // A repeated name is ignored, so forwarding to the current page neither pushes nor
        // rebuilds.
        if (history.size() > 0 && history.peek().equals(name)) return;
        if (isTopLevelPage(name)) {
            while (history.size() > 2) {
                history.remove(0); // drop an older entry
            }
        }
        history.push(name);
        cardLayout.show(cardPanel, name); // show page
        getActivePage().buildPage(); // refresh page data
    }
}
