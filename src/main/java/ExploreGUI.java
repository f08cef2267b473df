/*
 * Runs the main exploring window: main loads a saved Hero or names a new one, then shows this
 * frame, which draws the map on the left and puts the hero's stats, place, travel log and action
 * buttons on the right. Every action reads or changes the one Hero held in h, and updateDisplay
 * then redraws the texts and the map from it. Moving goes through travel, which may close this
 * window and pass the hero to BattleGUI. The debug menu also closes this window, while the store
 * and inventory windows open beside it. The hero is saved and loaded whole through Java
 * serialization to SAVE_FILE.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class ExploreGUI extends JFrame {

    //the saved game, in the folder the game is started from
    static final File SAVE_FILE = new File("RobinsRPG.sav");
    /**
     * The hero this window shows and changes; the same object is handed to every window opened
     * from here.
     */
    private Hero h;
    private JButton debugMenu;
    private JButton east;
    private JButton inventory;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    private JPanel mapPanel;
    private JButton north;
    private JButton saveAndQuit;
    private JButton south;
    private JButton store;
    private JButton west;

    /**
     * h is assigned first because initComponents sets up painting from it and updateDisplay reads
     * it; the texts are filled before the window is first shown.
     */
    public ExploreGUI(Hero hl) {
        this.h = hl;
        initComponents();
        updateDisplay();
    }

    /**
     * Rewrites the stats, the place, the travel log and the map from the current hero.
     */
    public final void updateDisplay() {
        // Being final, it cannot be overridden, which matters because the constructor calls it.
        jTextArea1.setText(h.getHeroStats());
        jLabel2.setText("Place: " + h.getHeroPlace());
        jTextArea2.setText(h.getTravels());
        // repaint only asks for a redraw; paintMap runs later on the event thread and reads the
        // hero's position and visited places at that time.
        mapPanel.repaint();
    }

    //every village, town and city of the map
    private ArrayList<City> getPlaces() {
        // Builds a new list on each call, with villages first, then towns, then cities. Village
        // and Town go into a City list, so both are City subtypes. Adding to or removing from the
        // returned list does not change Locations.
        Locations l = h.getLocationObject();
        ArrayList<City> places = new ArrayList<>();
        places.addAll(l.getVillageList());
        places.addAll(l.getTownList());
        places.addAll(l.getCityList());
        return places;
    }

    //places are filled once visited; the hero is the red dot
    private void paintMap(Graphics g) {
        // Fills the whole 800 by 600 area the panel asks for, covering whatever was drawn before.
        g.setColor(new Color(190, 225, 160));
        g.fillRect(0, 0, 800, 600);
        for (City c : getPlaces()) {
            Point tl = c.getTopLeft();
            Point br = c.getBottomRight();
            g.setColor(new Color(120, 70, 20));
            if (c.getVisited()) {
                // Width and height are the corner differences: Oakvale runs from (295, 478) to
                // (305, 488), so it is drawn as a 10 by 10 square at (295, 478).
                g.fillRect(tl.x, tl.y, br.x - tl.x, br.y - tl.y);
            } else {
                g.drawRect(tl.x, tl.y, br.x - tl.x, br.y - tl.y);
            }
            g.setColor(Color.BLACK);
            // The name starts 15 pixels left of the square and 14 below its bottom, so Oakvale's
            // label sits at (280, 502).
            g.drawString(c.getName(), tl.x - 15, br.y + 14);
        }
        g.setColor(Color.RED);
        Point p = h.getHeroLocationPoint();
        // The 7-pixel oval starts 3 left of and above the point, which centres it: at the start
        // point (300, 483) it covers x 297 to 303.
        g.fillOval(p.x - 3, p.y - 3, 7, 7);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // The map panel overrides paintComponent, so every redraw first clears through the
        // superclass and then draws paintMap's picture.
        mapPanel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                paintMap(g);
            }
        };
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jScrollPane2 = new JScrollPane();
        jTextArea2 = new JTextArea();
        north = new JButton();
        west = new JButton();
        east = new JButton();
        south = new JButton();
        store = new JButton();
        inventory = new JButton();
        debugMenu = new JButton();
        saveAndQuit = new JButton();

        // Closing this window ends the whole program.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Explore - Robin's RPG");
        // Refreshes whenever the window regains focus, so changes made in the store or inventory
        // window show up here.
        addWindowFocusListener(new WindowFocusListener() {
            public void windowGainedFocus(WindowEvent evt) {
                formWindowGainedFocus(evt);
            }
            public void windowLostFocus(WindowEvent evt) {
            }
        });

        // The map is drawn for exactly 800 by 600; the outer layout holds the panel at its
        // preferred size, so it never stretches.
        mapPanel.setPreferredSize(new Dimension(800, 600));

        jLabel1.setText("Hero Stats");

        jTextArea1.setEditable(false);
        jTextArea1.setColumns(20);
        jTextArea1.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        jLabel2.setText("Place:");

        jLabel3.setText("Travel Log");

        jTextArea2.setEditable(false);
        jTextArea2.setColumns(20);
        jTextArea2.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        jTextArea2.setRows(5);
        jTextArea2.setLineWrap(true);
        jTextArea2.setWrapStyleWord(true);
        jScrollPane2.setViewportView(jTextArea2);

        north.setText("North");
        north.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                northActionPerformed(evt);
            }
        });

        west.setText("West");
        west.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                westActionPerformed(evt);
            }
        });

        east.setText("East");
        east.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                eastActionPerformed(evt);
            }
        });

        south.setText("South");
        south.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                southActionPerformed(evt);
            }
        });

        store.setText("Store");
        store.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                storeActionPerformed(evt);
            }
        });

        inventory.setText("Inventory");
        inventory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                inventoryActionPerformed(evt);
            }
        });

        debugMenu.setText("Debug Menu");
        debugMenu.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                debugMenuActionPerformed(evt);
            }
        });

        saveAndQuit.setText("Save and Quit");
        saveAndQuit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveAndQuitActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The side panel is one column: the texts first, then a cross of direction buttons with
        // West and East on either side of North over South, then the four full-width buttons.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jLabel1)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                .addComponent(jLabel2)
                .addComponent(jLabel3)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addComponent(west, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(north, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                        .addComponent(south, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(east, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                .addComponent(store, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(inventory, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(debugMenu, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(saveAndQuit, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Both text boxes start 160 high, and only the travel log may grow to take spare height.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addComponent(jLabel1)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabel2)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jLabel3)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(north)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(west)
                        .addComponent(east))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(south)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(store)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(inventory)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(debugMenu)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(saveAndQuit))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The map sits on the left at fixed size, and the side panel on the right takes any spare
        // width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(mapPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );
        // The side panel is fixed at 600 high to match the map.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(mapPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 600, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
        );

        // pack sizes the frame from the preferred sizes set above, so it has to come after all the
        // layout code.
        pack();
    }// </editor-fold>

    private void northActionPerformed(ActionEvent evt) {
        // Each button passes the one-letter code that Hero.move takes and the word used in the
        // blocked message.
        travel("N", "north");
    }

    private void southActionPerformed(ActionEvent evt) {
        travel("S", "south");
    }

    private void westActionPerformed(ActionEvent evt) {
        travel("W", "west");
    }

    private void eastActionPerformed(ActionEvent evt) {
        travel("E", "east");
    }

    //moves the hero one step and writes it in the travel log
    private void travel(String d, String direction) {
        // move returns the log line to show, or the code followed by B when the way is blocked. A
        // blocked north step returns "NB", and the plain message below replaces it.
        String message = h.move(d);
        boolean blocked = message.equals(d + "B");
        if (blocked) {
            message = "You cannot travel " + direction + " from here.";
        }
        // The log gets one line per step. It is written and shown before the battle check, so the
        // step appears even when a battle follows.
        h.setTravels(h.getTravels() + message + "\n");
        updateDisplay();
        //about one step in ten on open ground meets a monster
        RDN rBattle = new RDN(10);
        // Blocked steps and steps that end in a place never start a battle, because the place name
        // is empty only on open ground.
        if (!blocked && h.getHeroPlace().equals("") && rBattle.RN() == 0) {
            // BattleGUI.win ends this line with the outcome.
            h.setTravels(h.getTravels() + "You were attacked by a monster");
            // This window is disposed, not hidden; only the hero goes on to BattleGUI.
            dispose();
            BattleGUI bg = new BattleGUI(h);
            bg.setLocationRelativeTo(null);
            bg.setVisible(true);
        }
    }

    private void storeActionPerformed(ActionEvent evt) {
        String place = h.getHeroPlace();
        // Open ground has no store, so the store window never opens there.
        if (place.equals("")) {
            JOptionPane.showMessageDialog(null, "There is no store here.");
            return;
        }
        //the store holds as many weapons and items as the place's store size
        for (City c : getPlaces()) {
            // Places are matched by name only. The stores are stocked on every press, before the
            // window opens, so StoreGUI reads whatever those calls leave in the hero.
            if (c.getName().equals(place)) {
                h.stockWeaponStore(c.getNumberOfStoreItems());
                h.stockItemStore(c.getNumberOfStoreItems());
            }
        }
        // When no place name matches, no stock call is made and the window opens on the stores as
        // the hero already holds them.
        StoreGUI sg = new StoreGUI(h);
        sg.setLocationRelativeTo(null);
        sg.setVisible(true);
    }

    private void inventoryActionPerformed(ActionEvent evt) {
        // This window stays open, and the inventory window works on the same hero. The focus
        // listener refreshes this window when it comes back to the front.
        InventoryGUI ig = new InventoryGUI(h);
        ig.setLocationRelativeTo(null);
        ig.setVisible(true);
    }

    private void debugMenuActionPerformed(ActionEvent evt) {
        // The explore window is disposed before the debug menu opens, and only the hero is passed
        // on.
        dispose();
        DebugMenuGUI dm = new DebugMenuGUI(h);
        dm.setLocationRelativeTo(null);
        dm.setVisible(true);
    }

    private void saveAndQuitActionPerformed(ActionEvent evt) {
        // The program exits only after the save succeeded. On an IOException the message shows the
        // cause and the game goes on.
        try {
            saveGame(h);
            JOptionPane.showMessageDialog(null, "Your game has been saved.");
            System.exit(0);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, "The game could not be saved.\n" + ex.getMessage());
        }
    }

    private void formWindowGainedFocus(WindowEvent evt) {
        // Any focus gain, the first showing included, redraws everything from the hero.
        updateDisplay();
    }

    //writes the hero and all it holds to the save file
    static void saveGame(Hero h) throws IOException {
        // writeObject walks everything the hero refers to, so each class reached from Hero must be
        // Serializable, as Item and Locations are. FileOutputStream replaces the file whole, and
        // try-with-resources closes both streams even when writing fails.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(SAVE_FILE))) {
            out.writeObject(h);
        }
    }

    static Hero loadGame() throws IOException, ClassNotFoundException {
        // SAVE_FILE is a relative path, so it is read from the working directory of the process.
        // The result is cast to Hero, so the file has to hold an object written by saveGame.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(SAVE_FILE))) {
            return (Hero) in.readObject();
        }
    }

    /**
     * Starts the game: loads the saved game when there is one and the player wants it, otherwise
     * names a new hero.
     */
    public static void main(String args[]) {

        try {
            // Nimbus is used when it is installed; otherwise the loop ends with no change and the
            // default look and feel stays. Errors while setting it are logged, and startup
            // continues.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ex) {
            Logger.getLogger(ExploreGUI.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The dialogs and windows are built on the event thread, as Swing requires.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                Hero h = null;
                // Answering No starts a new game but leaves the file in place until the next save
                // overwrites it.
                if (SAVE_FILE.exists()) {
                    int result = JOptionPane.showConfirmDialog(null, "A saved game was found. Do you want to load it?", "Load?", JOptionPane.YES_NO_OPTION);
                    if (result == JOptionPane.YES_OPTION) {
                        try {
                            h = loadGame();
                        } catch (IOException | ClassNotFoundException ex) {
                            // h stays null after a failed load, which falls through to making a
                            // new hero below.
                            JOptionPane.showMessageDialog(null, "The saved game could not be loaded. A new game will start.");
                        }
                    }
                }
                if (h == null) {
                    h = new Hero();
                    String name;
                    do {
                        name = JOptionPane.showInputDialog(null, "What is the name of your hero?");
                        // Cancel or closing the dialog returns null, and the program quits before
                        // any window opens.
                        if (name == null) {
                            System.exit(0);
                        }
                    } while (name.trim().equals(""));
                    // Only blank names are refused. The name is stored as typed, so " Robin "
                    // keeps its spaces.
                    h.setName(name);
                }
                ExploreGUI eg = new ExploreGUI(h);
                eg.setLocationRelativeTo(null);
                eg.setVisible(true);
            }
        });
    }
}
