/*
 * Shows the hero's weapon in use and two tables, weapons and items, laid out as nine side-by-side
 * text columns, with a number field and buttons to switch, repair and use. Each button reads the
 * number as listed (starting at 1) and calls the matching Hero method. updateDisplay then rewrites
 * every column from the hero. Closing only disposes this window, and ExploreGUI refreshes itself
 * from the same hero when it regains focus.
 */
import java.awt.Font;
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
 * The hero's weapons and items. Weapon number 1 is the weapon in use.
 */
public class InventoryGUI extends JFrame {

    /**
     * The same Hero object the opening window passed in, so changes made here are seen there at
     * once.
     */
    private Hero h;
    private JButton close;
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
    private JScrollPane jScrollPane2;
    private JTextArea jTextArea1;
    private JTextArea jTextArea10;
    private JTextArea jTextArea2;
    private JTextArea jTextArea3;
    private JTextArea jTextArea4;
    private JTextArea jTextArea5;
    private JTextArea jTextArea6;
    private JTextArea jTextArea7;
    private JTextArea jTextArea8;
    private JTextArea jTextArea9;
    private JTextField jTextField1;
    private JButton repairWeapon;
    private JButton switchWeapon;
    private JButton useItem;

    public InventoryGUI(Hero hl) {
        // h must be set before updateDisplay, which reads it; initComponents builds the empty
        // areas first.
        this.h = hl;
        initComponents();
        updateDisplay();
    }

    /**
     * Rewrites the weapon in use and the weapon and item columns.
     */
    public final void updateDisplay() {
        // The columns are separate text areas, so a row reads straight across only when each
        // display string puts one entry per line in the same order.
        jTextArea1.setText(h.displayCurrentWeapon());
        jTextArea2.setText(h.displayWeaponInventoryNumbers());
        jTextArea3.setText(h.displayWeaponInventoryNames());
        jTextArea4.setText(h.displayWeaponInventoryAttack());
        jTextArea5.setText(h.displayWeaponInventoryHealth());
        jTextArea6.setText(h.displayWeaponInventoryValue());
        jTextArea7.setText(h.displayItemInventoryNumbers());
        jTextArea8.setText(h.displayItemInventoryNames());
        jTextArea9.setText(h.displayItemInventoryDescription());
        jTextArea10.setText(h.displayItemInventoryValue());
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jScrollPane2 = new JScrollPane();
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
        switchWeapon = new JButton();
        repairWeapon = new JButton();
        useItem = new JButton();
        close = new JButton();

        // Only this window closes; the battle or explore window stays open.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Inventory - Robin's RPG");

        jLabel1.setText("Weapon in Use");

        jTextArea1.setEditable(false);
        jTextArea1.setColumns(20);
        jTextArea1.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        // Nine headers and nine areas go in matching order: weapon number, name, attack, health
        // and value, then item number, name, description and value.
        layColumns(jPanel1, new JLabel[] {jLabel2, jLabel3, jLabel4, jLabel5, jLabel6, jLabel7, jLabel8, jLabel9, jLabel10},
                new JTextArea[] {jTextArea2, jTextArea3, jTextArea4, jTextArea5, jTextArea6, jTextArea7, jTextArea8, jTextArea9, jTextArea10});

        // The whole column panel scrolls as one, so the weapon rows and item rows move together.
        jScrollPane2.setViewportView(jPanel1);

        jLabel11.setText("Number:");

        switchWeapon.setText("Switch Weapon");
        switchWeapon.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                switchWeaponActionPerformed(evt);
            }
        });

        repairWeapon.setText("Repair Weapon");
        repairWeapon.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                repairWeaponActionPerformed(evt);
            }
        });

        useItem.setText("Use Item");
        useItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                useItemActionPerformed(evt);
            }
        });

        close.setText("Close");
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The number field and the three action buttons share one row, and a stretching gap pushes
        // Close to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel1)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 820, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jLabel11)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(switchWeapon)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(repairWeapon)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(useItem)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(close)))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel1)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel11)
                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(switchWeapon)
                        .addComponent(repairWeapon)
                        .addComponent(useItem)
                        .addComponent(close))
                    .addContainerGap())
        );

        pack();
    }// </editor-fold>

    //lays out the weapon and item columns side by side, each under its header
    static void layColumns(JPanel panel, JLabel[] headers, JTextArea[] columns) {
        // names and widths are indexed by column position, so at most nine columns can be passed,
        // and headers must be at least as long as columns.
        String[] names = {"No.", "Weapon", "Attack", "Health", "Value", "No.", "Item", "Description", "Value"};
        // Preferred widths are in pixels: the weapon side adds up to 300 and the item side to 420,
        // plus the 30-pixel gap between them.
        int[] widths = {30, 110, 50, 50, 60, 30, 100, 230, 60};
        GroupLayout layout = new GroupLayout(panel);
        panel.setLayout(layout);
        GroupLayout.SequentialGroup across = layout.createSequentialGroup().addContainerGap();
        GroupLayout.ParallelGroup tops = layout.createParallelGroup(Alignment.BASELINE);
        GroupLayout.ParallelGroup bodies = layout.createParallelGroup(Alignment.LEADING);
        for (int i = 0; i < columns.length; i++) {
            headers[i].setText(names[i]);
            columns[i].setEditable(false);
            columns[i].setFont(new Font("Tahoma", 0, 12)); // NOI18N
            columns[i].setRows(15);
            // Index 5 is the first item column. The extra 30-pixel gap goes before it so the two
            // tables stand apart.
            if (i == 5) {
                across.addGap(30, 30, 30);
            }
            // Each column is its own parallel group, so a header and its area share a left edge;
            // the area starts at its preferred width and may grow without limit.
            across.addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addComponent(headers[i])
                .addComponent(columns[i], GroupLayout.DEFAULT_SIZE, widths[i], Short.MAX_VALUE));
            // Headers share one baseline-aligned row and areas share one top-aligned row, so the
            // vertical layout has exactly two rows.
            tops.addComponent(headers[i]);
            bodies.addComponent(columns[i]);
        }
        layout.setHorizontalGroup(across.addContainerGap());
        layout.setVerticalGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(tops)
            .addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(bodies)
            .addContainerGap());
    }

    private void switchWeaponActionPerformed(ActionEvent evt) {
        // The field counts from 1, as the No. column shows, so 1 becomes index 0, the weapon in
        // use. The text that Hero.switchWeapon returns is what the dialog shows.
        if (DebugMenuGUI.isInt(jTextField1.getText())) {
            JOptionPane.showMessageDialog(null, h.switchWeapon(Integer.parseInt(jTextField1.getText()) - 1));
        } else {
            JOptionPane.showMessageDialog(null, "Please enter a valid menu choice.");
        }
        // The display is rewritten even after a refused entry.
        updateDisplay();
    }

    //only the weapon in use is repaired
    private void repairWeaponActionPerformed(ActionEvent evt) {
        h.repairWeapon();
        updateDisplay();
    }

    //applies the item to the hero as its kind says, then removes it
    private void useItemActionPerformed(ActionEvent evt) {
        if (DebugMenuGUI.isInt(jTextField1.getText())) {
            // Entering 3 reads item index 2.
            int n = Integer.parseInt(jTextField1.getText()) - 1;
            try {
                // If getItemObject throws IndexOutOfBoundsException, the catch below shows a
                // message and nothing is applied or removed.
                Item i = h.getItemObject(n);
                // The kind is chosen by name. Item only makes four names, so default handles
                // "Repair Kit". A Health Potion adds its strength to current health: with 50
                // health and strength 87, setHealth gets 137.
                switch (i.getItemName()) {
                    case "Health Potion":
                        h.setHealth(h.getHealth() + i.getStrength());
                        JOptionPane.showMessageDialog(null, "You have gained " + i.getStrength() + " health.");
                        break;
                    case "Antidote":
                        h.setStatus("Normal");
                        JOptionPane.showMessageDialog(null, "Your status is now Normal.");
                        break;
                    // Whetstone and Repair Kit change the weapon in use without a message; the new
                    // numbers appear in the refreshed columns.
                    case "Whetstone":
                        h.upgradeWeaponAttack(i.getStrength());
                        break;
                    default:
                        h.upgradeWeaponHealth(i.getStrength());
                        break;
                }
                // The item is removed only after its effect has been applied, and only when no
                // exception came before.
                h.destroyItem(n);
            } catch (IndexOutOfBoundsException ioobe) {
                JOptionPane.showMessageDialog(null, "There is no item in that slot. Please choose another number.");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Please enter a valid menu choice.");
        }
        updateDisplay();
    }

    private void closeActionPerformed(ActionEvent evt) {
        dispose();
    }
}
