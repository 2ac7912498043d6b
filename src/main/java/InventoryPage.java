/*
 * Lists either the player's inventory or the store's view as a read-only table that can be
 * searched and sorted, and opens the product page for a clicked row. Radio buttons only set the
 * search, sort and order fields; the Apply button asks the PageManager to refresh, which rebuilds
 * this page so getCenter reads those fields and the search text. Each build turns the stock into
 * rows, sorts them, then filters them, and keeps the result in dataSource so a selected table row
 * maps back to the same entry.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class InventoryPage extends Page {

    /** Display Player or Store inventory style */
    enum Type {PLAYER, STORE};

    /** Searching options for search by field */
    enum Search {All, Name, Description};

    /** Sorting options for sort by field */
    enum Sort {Name, Price, Expiry};

    private ButtonGroup searchButtonGroup;
    private ButtonGroup sortButtonGroup;
    private ButtonGroup sortOrderButtonGroup;
    private JTextField textField;

    /** Whether this page displays the player or the store inventory */
    protected Type type;

    /** The current search by option */
    protected Search search;

    /** The current sort by option */
    protected Sort sort;

    /** Flag: is the list in descending order? */
    protected boolean descending;

    /** Inventory used to display either player or store inventory */
    private Inventory displayInventory = new Inventory();

    private ArrayList<InventoryTableRow> dataSource;

    /**
     * Page's constructor runs init and a first build before this body, so the inventory chosen
     * here and the radio buttons added below only appear in a later build.
     */
    public InventoryPage(Player player, PageManager manager, Type type) {
        super("Inventory Page", player, manager);

        this.manager = manager;
        this.type = type;

        if(type == Type.PLAYER) {
            this.pageName = "Player " + this.pageName;
            displayInventory = player.getInventory();
        }
        else {
            this.pageName = "Store " + this.pageName;
            // For the store, getCenter fetches the view again on every build, so store changes
            // show after a refresh.
            displayInventory = player.getStoreView();
        }
        setSearchAndSortButtons();
    }

    @Override
    protected  void init() {

        // Called from Page's constructor, before this class's field initializers run; the groups,
        // text field and defaults set here survive because those fields have no initializers,
        // while displayInventory is replaced again by its own initializer.
        displayInventory = new Inventory();

        // Empty sort and search button groups
        searchButtonGroup = new ButtonGroup();
        sortButtonGroup = new ButtonGroup();
        sortOrderButtonGroup = new ButtonGroup();

        // Create text field
        textField = new JTextField("", 40);

        // Set default search and sort options
        search = Search.All;
        sort = Sort.Name;
    }

    /**
     * Buttons are created once and kept in the groups; every build moves the same objects into new
     * boxes, so selections persist between refreshes.
     */
    private void setSearchAndSortButtons() {

        // Set radio buttons for input fields using an action listener lambda function
        JRadioButton searchAll = new JRadioButton("All");
        JRadioButton searchName = new JRadioButton("Name");
        JRadioButton searchDescription = new JRadioButton("Description");
        searchAll.addActionListener(e -> search = Search.All);
        searchName.addActionListener(e -> search = Search.Name);
        searchDescription.addActionListener(e -> search = Search.Description);
        searchButtonGroup.add(searchAll);
        searchButtonGroup.add(searchName);
        searchButtonGroup.add(searchDescription);

        // Preselects the options that match the defaults set in init.
        searchAll.setSelected(true);

        // Create sort buttons
        JRadioButton sortName = new JRadioButton("Name");
        JRadioButton sortPrice = new JRadioButton("Price");
        sortName.addActionListener(e -> sort = Sort.Name);
        sortPrice.addActionListener(e -> sort = Sort.Price);
        sortButtonGroup.add(sortName);
        sortButtonGroup.add(sortPrice);
        sortName.setSelected(true);

        JRadioButton sortOrderAscending = new JRadioButton("ascending");
        JRadioButton sortOrderDescending = new JRadioButton("descending");
        sortOrderAscending.addActionListener(e -> descending = false);
        sortOrderDescending.addActionListener(e -> descending = true);
        sortOrderButtonGroup.add(sortOrderAscending);
        sortOrderButtonGroup.add(sortOrderDescending);
        sortOrderAscending.setSelected(true);

    }

    /** The Page Top has two rows, a top navigation and current page title */
    public JPanel getTop() {

        // Center Title Area
        JPanel centerArea = new JPanel(new GridLayout(6,0));
        // Six grid rows: title, search field, the three option rows and the Apply button.
        centerArea.add(new JLabel(this.pageName, SwingConstants.CENTER));

        JPanel inputArea = new JPanel();
        inputArea.add(new JLabel("Search: "));
        // The same text field is reused across builds, so typed search text stays after Apply.
        inputArea.add(textField);
        centerArea.add(inputArea);

        centerArea.add(searchingOptions());
        centerArea.add(sortByOptions());
        centerArea.add(sortOrderOptions());

        JButton apply = new JButton("Apply");
        apply.addActionListener(_ -> manager.refresh());

        centerArea.add(apply);

        JPanel container = new JPanel(new BorderLayout());
        container.add(new TopNavigationBar(manager, false), BorderLayout.NORTH);
        container.add(centerArea, BorderLayout.CENTER);

        return container;
    }

    /**
     * Search Options returns a Box with the radio selection buttons for searching
     * functionality
     */
    public Box searchingOptions() {
        Box container = Box.createHorizontalBox();
        container.add(new JLabel("Search by: "));
        // ButtonGroup returns its buttons in the order they were added, so they appear as created.
        for (AbstractButton button : Collections.list(searchButtonGroup.getElements())) {
            container.add(button);
        }

        return container;
    }

    /**
     * sortByOptions returns a Box with the radio selection buttons for
     * sorting
     * */
    public Box sortByOptions() {
        Box container = Box.createHorizontalBox();
        container.add(new JLabel("Sort by: "));
        for (AbstractButton button : Collections.list(sortButtonGroup.getElements())) {
            container.add(button);
        }
        return container;
    }

    /**
     * sortOrderOptions return a Box with the radio selection buttons
     * for ascending and descending order
     */
    public Box sortOrderOptions() {
        Box container = Box.createHorizontalBox();
        container.add(new JLabel("Sort order: "));
        for (AbstractButton button : Collections.list(sortOrderButtonGroup.getElements())) {
            container.add(button);
        }
        return container;
    }


    @Override
    public JPanel getCenter() {
        JPanel centerArea = new JPanel();
        centerArea.setLayout(new BorderLayout());

        // Inventory options
        if(type == Type.STORE)
            displayInventory = player.getStoreView();


        dataSource = new ArrayList<>();
        // Rows are rebuilt from the current stock on every call, so earlier sorting and filtering
        // never accumulate.
        for (ItemInterface item : displayInventory.getStock()){
            dataSource.add(item.getInventoryTableRow());
        }

        // sort if needed
        dataSource = sortItems(dataSource);

        // search if needed
        dataSource = searchItems(dataSource, textField.getText().toLowerCase());

        // create table
        String[][] inventoryTableData = new String[dataSource.size()][4];

        // Copies each kept row's four column strings into the array the default table model needs.
        for(int i=0; i < inventoryTableData.length; i++) {
            InventoryTableRow row = dataSource.get(i);

            inventoryTableData[i][0] = row.getColumnOne();
            inventoryTableData[i][1] = row.getColumnTwo();
            inventoryTableData[i][2] = row.getColumnThree();
            inventoryTableData[i][3] = row.getColumnFour();
        }

        // Column Names
        String[] columnNames = {"Name", "Description", "Value", "Expiry"};

        // Table model
        DefaultTableModel inventoryTableModel = new DefaultTableModel(inventoryTableData, columnNames);

        JTable inventoryTable = new JTable(inventoryTableModel);
        inventoryTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Acts only when the selection has settled; selectedRow is -1 when the selection
                // is cleared.
                if (!e.getValueIsAdjusting()) { // Prevents duplicate events
                    int selectedRow = inventoryTable.getSelectedRow();
                    // The index works because the table has no sorter and its rows were built from
                    // dataSource in the same order; the field is read at click time, so it is the
                    // list from the latest build.
                    if (selectedRow >= 0)
                        goToProductPage(dataSource.get(selectedRow));
                }
            }
        });

        centerArea.add(new JScrollPane(inventoryTable), BorderLayout.CENTER);
        this.add(centerArea, BorderLayout.SOUTH);

        return centerArea;
    }

    public void goToProductPage(InventoryTableRow row) {
        // The product page reads this static state when forward rebuilds it, so it must be set
        // before forwarding; quantity 1 shows a single item.
        ProductPage.setDisplayItem(row, 1);
        manager.forward("product");
    }

    @Override
    public JPanel getBottom() {
        JPanel container = new JPanel();
        // display the players current money in the bottom area
        JLabel playerMoney = new JLabel("Player money: " + player.getMoney());
        container.add(playerMoney);
        return container;
    }

    /**
     * Sorts in place and returns the same list. Example: prices 5, 12, 2 sort to 2, 5, 12, and
     * descending reverses that to 12, 5, 2. For any other sort value the stock order is kept, and
     * descending just reverses it.
     */
    private ArrayList<InventoryTableRow> sortItems(ArrayList<InventoryTableRow> dataSource) {

        if(sort == Sort.Name) {
            // Case is ignored, so apple sorts before Banana.
            dataSource.sort((a, b) -> a.getColumnOne().compareToIgnoreCase(b.getColumnOne()));
        }
        if(sort == Sort.Price) {
            // The price column must parse as a double, or the sort throws NumberFormatException.
            dataSource.sort((a, b) ->
                    Double.compare(Double.valueOf(a.getColumnThree()), Double.valueOf(b.getColumnThree())));
        }

        if(descending) {
            Collections.reverse(dataSource);
        }

        return dataSource;
    }

    /**
     * Filters in place with removeIf, which keeps the sorted order of the surviving rows. Text
     * arrives lowercased and columns are lowercased here, so matching ignores case; an empty
     * search keeps every row, since every string contains the empty string.
     */
    private ArrayList<InventoryTableRow> searchItems(ArrayList<InventoryTableRow> dataSource, String text) {

        if(search == Search.All) {
            // A row stays if either its name or its description contains the text; searching tea
            // keeps a row named Green Tea even if its description lacks the word.
            dataSource.removeIf(n -> !n.getColumnOne().toLowerCase().contains(text) &&
                    !n.getColumnTwo().toLowerCase().contains(text));
        }
        if(search == Search.Name) {
            dataSource.removeIf(n -> !n.getColumnOne().toLowerCase().contains(text));
        }
        if(search == Search.Description) {
            dataSource.removeIf(n -> !n.getColumnTwo().toLowerCase().contains(text));
        }

        return dataSource;
    }
}
