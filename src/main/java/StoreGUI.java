/*
 * A Swing window that lists a hero's store stock and lets the player buy a weapon or an item by
 * typing its number. The constructor keeps the Hero, builds the components and then fills them.
 * Each buy click asks the Hero to make the purchase, shows any message it returns and refills
 * every column from the Hero again. The window keeps no store data of its own: money, stock and
 * prices are read from the Hero each time updateDisplay runs. Back only disposes this window.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * The store of the place the hero stands in, stocked by the explore window.
 */
public class StoreGUI extends JFrame {

    /**
     * The hero that every column is read from and every purchase goes through; it is set once, in
     * the constructor.
     */
    private Hero h;
    private JButton back;
    private JButton buyItem;
    private JButton buyWeapon;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea10;
    private JTextArea jTextArea2;
    private JTextArea jTextArea3;
    private JTextArea jTextArea4;
    private JTextArea jTextArea5;
    private JTextArea jTextArea6;
    private JTextArea jTextArea7;
    private JTextArea jTextArea8;
    private JTextArea jTextArea9;
    /**
     * Both buy buttons share the number typed here, so the same text picks from the weapon list or
     * from the item list depending on which button is pressed.
     */
    private JTextField jTextField1;

    /**
     * initComponents must run before updateDisplay, because updateDisplay writes into labels and
     * text areas that are only created there; in the other order the first setText would hit a
     * null field.
     */
    public StoreGUI(Hero hl) {
        this.h = hl;
        initComponents();
        updateDisplay();
    }

    /**
     * Rewrites the hero's money and the store's weapon and item columns.
     */
    public final void updateDisplay() {
        // Being final, this method cannot be overridden, so the call from the constructor always
        // runs this body. Money goes through the hero's own displayCurrency, so the label uses the
        // hero's money format.
        jLabel1.setText("Your money: " + h.displayCurrency(h.getMoney()));
        // Weapon stock is split into five text areas, one per column, so a row lines up across the
        // areas only as far as the hero's five strings list goods in the same order.
        jTextArea2.setText(h.displayWeaponStoreNumbers());
        jTextArea3.setText(h.displayWeaponStoreNames());
        jTextArea4.setText(h.displayWeaponStoreAttack());
        jTextArea5.setText(h.displayWeaponStoreHealth());
        jTextArea6.setText(h.displayWeaponStoreValue());
        // Item stock fills the other four areas in the same way.
        jTextArea7.setText(h.displayItemStoreNumbers());
        jTextArea8.setText(h.displayItemStoreNames());
        jTextArea9.setText(h.displayItemStoreDescription());
        jTextArea10.setText(h.displayItemStoreValue());
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jTextArea2 = new JTextArea();
        jTextArea3 = new JTextArea();
        jTextArea4 = new JTextArea();
        jTextArea5 = new JTextArea();
        jTextArea6 = new JTextArea();
        jTextArea7 = new JTextArea();
        jTextArea8 = new JTextArea();
        jTextArea9 = new JTextArea();
        jTextArea10 = new JTextArea();
        jLabel11 = new JLabel();
        jTextField1 = new JTextField();
        buyWeapon = new JButton();
        buyItem = new JButton();
        back = new JButton();

        // Only this window closes; the explore window stays open.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Store - Robin's RPG");

        jLabel1.setText("Your money:");

        // The nine labels and the nine text areas are passed as two arrays in the same order that
        // updateDisplay fills them, five weapon columns first and then four item columns;
        // reordering either array here changes which column is which.
        InventoryGUI.layColumns(jPanel1, new JLabel[] {jLabel2, jLabel3, jLabel4, jLabel5, jLabel6, jLabel7, jLabel8, jLabel9, jLabel10},
                new JTextArea[] {jTextArea2, jTextArea3, jTextArea4, jTextArea5, jTextArea6, jTextArea7, jTextArea8, jTextArea9, jTextArea10});

        // The panel sits inside the scroll pane, so long stock lists scroll instead of stretching
        // the window.
        jScrollPane1.setViewportView(jPanel1);

        jLabel11.setText("Number:");

        buyWeapon.setText("Buy Weapon");
        // Each button forwards its click to a private handler; the anonymous listeners hold no
        // state.
        buyWeapon.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buyWeaponActionPerformed(evt);
            }
        });

        buyItem.setText("Buy Item");
        buyItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buyItemActionPerformed(evt);
            }
        });

        back.setText("Back");
        back.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                backActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the money label, the scroll pane and the bottom row share one column. The
        // scroll pane starts 820 wide and can grow, the number field stays 60 wide, and the
        // stretchable gap before Back pushes that button to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel1)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 820, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jLabel11)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(buyWeapon)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(buyItem)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(back)))
                    .addContainerGap())
        );
        // Vertically, the scroll pane starts 300 high and takes all the extra height when the
        // window grows, while the bottom row keeps its text baselines aligned.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel1)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel11)
                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(buyWeapon)
                        .addComponent(buyItem)
                        .addComponent(back))
                    .addContainerGap())
        );

        // pack sizes the window from those preferred sizes: about 820 wide, with 300 for the list
        // plus the label, the bottom row and the gaps.
        pack();
    }// </editor-fold>

    private void buyWeaponActionPerformed(ActionEvent evt) {
        // Integer.parseInt is reached only when DebugMenuGUI.isInt accepts the text, so an empty
        // or non-numeric field gives the menu-choice message instead of a NumberFormatException.
        if (DebugMenuGUI.isInt(jTextField1.getText())) {
            // The hero decides whether the purchase happens and returns the text to show; the
            // store test, for example, gets "Weapon purchased" back for number 1.
            showMessage(h.buyWeapon(Integer.parseInt(jTextField1.getText())));
        } else {
            // With a null parent, JOptionPane places the dialog on a default frame rather than
            // over this window.
            JOptionPane.showMessageDialog(null, "Please enter a valid menu choice.");
        }
        // The refresh runs on both paths, so after a purchase the lower money and the changed
        // stock show at once.
        updateDisplay();
    }

    private void buyItemActionPerformed(ActionEvent evt) {
        if (DebugMenuGUI.isInt(jTextField1.getText())) {
            // This is the same flow as the weapon button, applied to the item list.
            showMessage(h.buyItem(Integer.parseInt(jTextField1.getText())));
        } else {
            JOptionPane.showMessageDialog(null, "Please enter a valid menu choice.");
        }
        updateDisplay();
    }

    //a number outside the list gets its message from the hero and returns nothing to show
    private void showMessage(String message) {
        // Only a non-empty string opens a dialog.
        if (!message.equals("")) {
            JOptionPane.showMessageDialog(null, message);
        }
    }

    private void backActionPerformed(ActionEvent evt) {
        // dispose releases this frame and its components, but the hero and its store stock are
        // left alone, so a new StoreGUI on the same hero shows the same list.
        dispose();
    }
}
