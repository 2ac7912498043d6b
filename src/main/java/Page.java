import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Page is an abstract class for building different UI view for a page based on some basic info
 * keeps track of the player and rather than taking in individual data classes it
 * only takes in a player and leaves the rest up to that player
 * Extends JPanel to be a swing component
 */
public abstract class Page extends JPanel {

    // Basic info
    protected Player player;
    protected String pageName;
    protected PageManager manager;

    public Page(String pageName, Player player, PageManager manager) {
        // init() runs before player, manager and pageName are assigned, and before subclass
        // initializers and constructor bodies. buildPage then calls the overridden section methods
        // while subclass state is only partly set.
        init();
        this.pageName = pageName;
        this.player = player;
        this.manager = manager;
        buildPage();
    }

    /**
     * Each page must complete its custom initialization in this method
     */
    protected abstract void init();

    /**
     * buildPage adds methods for each of the major sections to the page object
     */
    public void buildPage() {
        // removeAll lets buildPage run again on every refresh without stacking old sections.
        removeAll(); // reset panel
        setLayout(new BorderLayout());
        add(getTop(), BorderLayout.PAGE_START);
        add(getCenter(), BorderLayout.CENTER);
        add(getBottom(), BorderLayout.SOUTH);
    }

    /**
     * Gets the Page Top section
     */
    public JPanel getTop() {
        JPanel container = new JPanel();
        container.setLayout(new GridLayout(2, 0));
        container.add(new TopNavigationBar(manager, true));
        container.add(new JLabel(pageName, SwingConstants.CENTER));
        return container;
    }

    /**
     * Gets the Page Center area
     */
    public abstract JPanel getCenter();

    /**
     * Gets the Page Bottom section
     */
    abstract JPanel getBottom();
}
