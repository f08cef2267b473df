/*
 * Runs one battle between the hero and a newly made enemy in a Swing window. The constructor
 * builds the widgets, makes the enemy from the hero's level and records its starting health. Each
 * attack button then plays a turn: it rolls damage, applies the hero's status effect, appends to
 * the battle log, may give the hero a new status, and calls win once either side's health is at or
 * below zero. win applies rewards on victory, or penalties on defeat, then closes this window and
 * opens ExploreGUI with the same Hero, which is also where a successful escape goes. The getExp
 * flag and enemyStartHealth link the turn handlers, the escape handler and win. updateDisplay
 * reloads the three stat panes after each turn, on Refresh and whenever the window regains focus.
 */
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.text.DecimalFormat;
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

/**
 * Holds the hero and enemy by reference, so health, status, money, exp and weapon changes made
 * here are what the ExploreGUI opened afterwards receives with the same Hero.
 */
public class BattleGUI extends JFrame {

    /**
     * Set true at the end of every turn that actually attacks and false by an escape attempt; win
     * grants the victory rewards only while it is true.
     */
    private boolean getExp;
    /**
     * The hero's level when the battle opened; in this class it is used only to build the Enemy.
     */
    private int hLevel;
    private Hero h;
    private Enemy e;
    /**
     * Enemy health captured before any damage. win multiplies it for the exp reward and halves it
     * for the money reward, so it must not follow the enemy's current health. A successful escape
     * sets it to 0.
     */
    private int enemyStartHealth;
    private JButton attackFists;
    private JButton attackWeapon;
    private JButton checkInventory;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    /**
     * Pane 1 shows hero stats, pane 2 the current weapon, pane 3 the enemy stats, and pane 4 is
     * the battle log that every turn appends to.
     */
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    private JTextArea jTextArea3;
    private JTextArea jTextArea4;
    private JButton refresh;
    private JButton tryToEscape;

    /**
     * initComponents must run first because updateDisplay writes into the text areas it creates. h
     * and e must both be assigned before updateDisplay, which reads both.
     */
    public BattleGUI(Hero hl) {
        initComponents();
        this.hLevel = hl.getLevel();
        this.e = new Enemy(hLevel);
        this.h = hl;
        enemyStartHealth = e.getHealth();
        updateDisplay();
    }

    /**
     * Being final, this method cannot be overridden by a subclass, which matters because the
     * constructor calls it before the object is fully set up.
     */
    public final void updateDisplay() {
        jTextArea1.setText(h.getHeroStats());
        jTextArea2.setText(h.displayCurrentWeapon());
        jTextArea3.setText(e.getStats());
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Every widget is created before any is configured, because the layout groups below refer
        // to all of them.
        jPanel2 = new JPanel();
        jLabel3 = new JLabel();
        jScrollPane4 = new JScrollPane();
        jTextArea4 = new JTextArea();
        jPanel1 = new JPanel();
        attackFists = new JButton();
        jScrollPane2 = new JScrollPane();
        jTextArea2 = new JTextArea();
        attackWeapon = new JButton();
        jPanel3 = new JPanel();
        refresh = new JButton();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jScrollPane3 = new JScrollPane();
        jTextArea3 = new JTextArea();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        checkInventory = new JButton();
        tryToEscape = new JButton();

        // Closing the frame does nothing on its own. The windowClosing handler below asks for
        // confirmation and ends the program only on YES.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Battle - Robin's RPG");
        // Refreshes the panes whenever this window regains focus, for example after the inventory
        // window, which works on the same Hero, is closed.
        addWindowFocusListener(new WindowFocusListener() {
            public void windowGainedFocus(WindowEvent evt) {
                formWindowGainedFocus(evt);
            }
            public void windowLostFocus(WindowEvent evt) {
            }
        });
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jLabel3.setText("Battle Log");

        // The log pane is read-only with plain Tahoma 12 (style 0 is Font.PLAIN). The other three
        // panes use the same settings, so players can't type into any of them.
        jTextArea4.setEditable(false);
        jTextArea4.setColumns(20);
        jTextArea4.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        jTextArea4.setRows(5);
        jScrollPane4.setViewportView(jTextArea4);

        // Each button only forwards its event to the matching private handler further down.
        attackFists.setText("Attack with Fists");
        attackFists.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                attackFistsActionPerformed(evt);
            }
        });

        jTextArea2.setEditable(false);
        jTextArea2.setColumns(20);
        jTextArea2.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        jTextArea2.setRows(5);
        jScrollPane2.setViewportView(jTextArea2);

        attackWeapon.setText("\\/ Attack with Weapon Below \\/");
        attackWeapon.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                attackWeaponActionPerformed(evt);
            }
        });

        // jPanel1 stacks the fist button, the weapon button and the 119 pixel tall weapon pane in
        // one column. The weapon button and pane take the column's width, and the fist button is
        // fixed at 238.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jScrollPane2)
                        .addComponent(attackWeapon, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(attackFists, GroupLayout.PREFERRED_SIZE, 238, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(attackFists)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(attackWeapon)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        // jPanel2 puts the battle log label and the 356 by 258 log pane above jPanel1, which is
        // right-aligned with a 52 pixel gap to the panel edge.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 356, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel3))
                            .addContainerGap())
                        .addGroup(Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGap(52, 52, 52))))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel3)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 258, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        refresh.setText("Refresh");
        refresh.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                refreshActionPerformed(evt);
            }
        });

        jTextArea1.setEditable(false);
        jTextArea1.setColumns(20);
        jTextArea1.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        jTextArea3.setEditable(false);
        jTextArea3.setColumns(20);
        jTextArea3.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        jTextArea3.setRows(5);
        jScrollPane3.setViewportView(jTextArea3);

        jLabel1.setText("Enemy Stats");

        jLabel2.setText("Hero Stats");

        checkInventory.setText("Check Inventory");
        checkInventory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkInventoryActionPerformed(evt);
            }
        });

        tryToEscape.setText("Try to escape");
        tryToEscape.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tryToEscapeActionPerformed(evt);
            }
        });

        // jPanel3 is the left column: the hero stats label and pane, the enemy stats label and
        // pane, then Refresh, Check Inventory and Try to escape. The buttons stretch to the column
        // width, and the labels are pushed in by 56 and 48 pixels.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(refresh, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(checkInventory, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(tryToEscape, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 217, Short.MAX_VALUE)
                        .addComponent(jScrollPane3)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addGap(56, 56, 56)
                                    .addComponent(jLabel2))
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addGap(48, 48, 48)
                                    .addComponent(jLabel1)))
                            .addGap(0, 0, Short.MAX_VALUE)))
                    .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel2)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 219, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabel1)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(refresh)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(checkInventory)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(tryToEscape)
                    .addContainerGap())
        );

        // The content pane puts jPanel3 on the left and jPanel2 on the right, with a flexible gap
        // between them that absorbs extra width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the frame to the preferred sizes set in the groups above.
        pack();
    }// </editor-fold>

    /**
     * One fist turn. The hero's damage uses getAttack, whereas the weapon turn uses
     * getTotalAttack; apart from that and weapon wear, the two turns follow the same steps.
     */
    private void attackFistsActionPerformed(ActionEvent evt) {
        //Happens when fighting the enemy and clicking the Attack button.
        //Lots of RDN's and objects needed for certain pieces of this code
        RDN randomHero = new RDN(15);
        RDN randomEnemy = new RDN(15);
        // Extra damage taken from poison, burn or self-harm in confusion. It is a roll plus twice
        // the level, for example roll 5 at level 3 gives 11.
        int randomPoison = randomHero.sRN() + (2 * h.getLevel());
        // Hero damage is a roll plus the hero's attack, for example roll 6 with attack 12 deals
        // 18.
        int randomHeroAttack = randomHero.sRN() + h.getAttack();
        //the enemy does a random amount +10 plus twice the hero's level, then the hero's defense is subtracted
        e.setAttack(randomEnemy.sRN() + 10 - h.getDefense() + (h.getLevel() * 2));
        // This one roll decides every skip check below. The same six values stop a paralysed or
        // sleeping hero and make a confused hero hurt themself.
        int paralyzeChanceRDN = randomHero.sRN();
        
        //If the attack is 0 or less it becomes 10
        if (e.getAttack() <= 0) {
            // For example, roll 3, level 2 and defense 20 give 3 + 10 - 20 + 4 = -3, so the enemy
            // hits for 10. A result of 1 or more is kept as it is.
            e.setAttack(10);
        }
        // Shows the enemy's new attack value before any damage is dealt. The health changes appear
        // at the final updateDisplay.
        updateDisplay();


        //This is the start of choosing what to do during combat!
        //States start
        switch (h.getStatus()) {
            case "Normal":
                //Hero and enemy attack - you already know how much damage it does so you dont have to roll for damage
                jTextArea4.append("\n" + h.getName() + " attacks the " + e.getName() + " and does " + randomHeroAttack + " damage.");
                e.setHealth(e.getHealth() - randomHeroAttack);
                jTextArea4.append("\nThe " + e.getName() + " now has " + e.getHealth() + " health left.");
                jTextArea4.append("\nThe " + e.getName() + " attacks " + h.getName() + " and does " + e.getAttack() + " damage.");
                h.setHealth(h.getHealth() - e.getAttack());
                jTextArea4.append("\n" + h.getName() + " now has " + h.getHealth() + " health left.");
                jTextArea4.append("\n");
                break;
            case "Poison":
                //Hero and enemy attack - you already know how much poison damage it does so you dont have to roll for damage
                jTextArea4.append("\n" + h.getName() + " attacks the " + e.getName() + " and does " + randomHeroAttack + " damage.");
                e.setHealth(e.getHealth() - randomHeroAttack);
                jTextArea4.append("\nThe " + e.getName() + " now has " + e.getHealth() + " health left.");
                jTextArea4.append("\nThe " + e.getName() + " attacks " + h.getName() + " and does " + e.getAttack() + " damage.");
                h.setHealth(h.getHealth() - e.getAttack());
                jTextArea4.append("\n" + h.getName() + " now has " + h.getHealth() + " health left.");
                // Status damage comes after the enemy's hit, so the hero can drop to zero from
                // this extra loss alone.
                jTextArea4.append("\nYou are poisoned. You lose an additonal " + randomPoison + " points of health.");
                h.setHealth(h.getHealth() - randomPoison);
                jTextArea4.append("\n");
                break;
            case "Burn":
                //Hero and enemy attack- you already know how much fire damage it does so you dont have to roll for damage
                jTextArea4.append("\n" + h.getName() + " attacks the " + e.getName() + " and does " + randomHeroAttack + " damage.");
                e.setHealth(e.getHealth() - randomHeroAttack);
                jTextArea4.append("\nThe " + e.getName() + " now has " + e.getHealth() + " health left.");
                jTextArea4.append("\nThe " + e.getName() + " attacks " + h.getName() + " and does " + e.getAttack() + " damage.");
                h.setHealth(h.getHealth() - e.getAttack());
                jTextArea4.append("\n" + h.getName() + " now has " + h.getHealth() + " health left.");
                jTextArea4.append("\nYou are burned. You lose an additonal " + randomPoison + " points of health.");
                h.setHealth(h.getHealth() - randomPoison);
                jTextArea4.append("\n");
                break;
            case "Paralyze":
                // On one of the six listed values the hero's hit is skipped. The enemy's hit is
                // outside the if, so it lands either way.
                if (paralyzeChanceRDN == 1 || paralyzeChanceRDN == 2 || paralyzeChanceRDN == 4 || paralyzeChanceRDN == 7 || paralyzeChanceRDN == 9 || paralyzeChanceRDN == 12) {
                    //Player does not attack
                    jTextArea4.append("\nYou are paralyzed. You cannot attack.");
                } else {
                    //Hero and enemy attack
                    jTextArea4.append("\n" + h.getName() + " attacks the " + e.getName() + " and does " + randomHeroAttack + " damage.");
                    e.setHealth(e.getHealth() - randomHeroAttack);
                    jTextArea4.append("\nThe " + e.getName() + " now has " + e.getHealth() + " health left.");
                }
                jTextArea4.append("\nThe " + e.getName() + " attacks " + h.getName() + " and does " + e.getAttack() + " damage.");
                h.setHealth(h.getHealth() - e.getAttack());
                jTextArea4.append("\n" + h.getName() + " now has " + h.getHealth() + " health left.");
                jTextArea4.append("\n");
                break;
            case "Sleep":
                if (paralyzeChanceRDN == 1 || paralyzeChanceRDN == 2 || paralyzeChanceRDN == 4 || paralyzeChanceRDN == 7 || paralyzeChanceRDN == 9 || paralyzeChanceRDN == 12) {
                    //Player does not attack
                    jTextArea4.append("\nYou are asleep. You cannot attack.");
                } else {
                    //Hero and enemy attack
                    jTextArea4.append("\n" + h.getName() + " attacks the " + e.getName() + " and does " + randomHeroAttack + " damage.");
                    e.setHealth(e.getHealth() - randomHeroAttack);
                    jTextArea4.append("\nThe " + e.getName() + " now has " + e.getHealth() + " health left.");
                }
                jTextArea4.append("\nThe " + e.getName() + " attacks " + h.getName() + " and does " + e.getAttack() + " damage.");
                h.setHealth(h.getHealth() - e.getAttack());
                jTextArea4.append("\n" + h.getName() + " now has " + h.getHealth() + " health left.");
                jTextArea4.append("\n");
                break;
            case "Confusion":
                // On the same six values the hero takes randomPoison instead of hitting the enemy,
                // then still takes the enemy's hit.
                if (paralyzeChanceRDN == 1 || paralyzeChanceRDN == 2 || paralyzeChanceRDN == 4 || paralyzeChanceRDN == 7 || paralyzeChanceRDN == 9 || paralyzeChanceRDN == 12) {
                    //Player harms themself
                    jTextArea4.append("\nYou are confused. You have hurt yourself in confusion. You loose an additional " + randomPoison + " points of health.");
                    h.setHealth(h.getHealth() - randomPoison);
                } else {
                    //Hero and enemy attack
                    jTextArea4.append("\n" + h.getName() + " attacks the " + e.getName() + " and does " + randomHeroAttack + " damage.");
                    e.setHealth(e.getHealth() - randomHeroAttack);
                    jTextArea4.append("\nThe " + e.getName() + " now has " + e.getHealth() + " health left.");
                }
                jTextArea4.append("\nThe " + e.getName() + " attacks " + h.getName() + " and does " + e.getAttack() + " damage.");
                h.setHealth(h.getHealth() - e.getAttack());
                jTextArea4.append("\n" + h.getName() + " now has " + h.getHealth() + " health left.");
                jTextArea4.append("\n");
                break;
            // A status string not listed above matches no case, so no one takes damage this turn.
            // The end check below still runs.
            default:
                break;
        }

        //If player was attacked and has no special status
        if (h.getStatus().equals("Normal")) {
            //For status effects
            RDN r2 = new RDN(6);
            RDN r3 = new RDN(50);
            // The status index and the chance come from separate rolls. The drawn status is
            // applied only when the chance roll is above 35.
            int tempstatus = r2.sRN();
            int temprdstatus = r3.sRN();
            // The array order decides which status an index gives. The strings must match the case
            // labels exactly, since a switch on a String is case-sensitive and any other text
            // falls to default. Drawing Normal leaves the status as it was and shows no dialog.
            String[] statuslist = {"Poison", "Burn", "Paralyze", "Sleep", "Confusion", "Normal"};
            String status = statuslist[tempstatus];

            //Chance of getting a status during battle
            if (temprdstatus > 35) {
                h.setStatus(status);
                if (!status.equals("Normal")) {
                    String sMessage = "You have been hurt by the enemy.\n" + " Your status is: \n" + h.getStatus();
                    // The dialog blocks until it is dismissed, so the player sees the new status
                    // before the end check below can close this window.
                    JOptionPane.showMessageDialog(null, sMessage);
                }
            }
        }

        //So the exp will be given at the end of the battle
        getExp = true;

        //If you won or lost
        if ((e.getHealth() <= 0 && h.getHealth() >= 0) || h.getHealth() <= 0) {
            boolean lose = false;
            if (h.getHealth() <= 0) {
                //Oops, you lose :(
                lose = true;
            }
            // win disposes this frame when it ends the battle. The updateDisplay below still runs
            // on the disposed frame's panes.
            win(lose);
        }
        updateDisplay();
    }

    /**
     * Same turn as attackFists, but it needs a weapon in the inventory and wears that weapon down.
     * With an empty weapon inventory it shows only a message: no roll is made, the enemy does not
     * act and getExp is left unchanged.
     */
    private void attackWeaponActionPerformed(ActionEvent evt) {
        if (h.getWeaponInventorySize() != 0) {
            //Some objects to help
            Weapon w = h.getWeaponObject(0);
            RDN r2 = new RDN(6);
            int decWepHlth = r2.sRN();
            // The worn value is worked out from the health before the swing. The later
            // w.setHealth(weaponstatchg) sets the same value as the wear line below, so wear is
            // applied once per swing.
            int weaponstatchg = w.getHealth() - decWepHlth;

            //Lots of RDNs and things needed for certain pieces of the code
            RDN randomHero = new RDN(15);
            RDN randomEnemy = new RDN(15);
            int randomPoison = randomHero.sRN() + (2 * h.getLevel());
            // getTotalAttack is used here instead of getAttack, so the weapon's contribution,
            // whatever Hero adds to it, raises the damage.
            int randomHeroAttack = randomHero.sRN() + h.getTotalAttack();
            //the enemy does a random amount +10 plus twice the hero's level, then the hero's defense is subtracted
            e.setAttack(randomEnemy.sRN() + 10 - h.getDefense() + (h.getLevel() * 2));
            int paralyzeChanceRDN = randomHero.sRN();
           
            //If the attack is 0 or less then it is 10 by default
            if (e.getAttack() <= 0) {
                e.setAttack(10);
            }
            // Shows the enemy's rolled attack before damage is applied, as in the fist turn.
            updateDisplay();
        
      
            //Each attack wears the weapon down by a random amount
            w.setHealth(w.getHealth()-decWepHlth);

            //This is the start of choosing what to do during combat!
            //States start
            switch (h.getStatus()) {
                case "Normal":
                    //Hero and enemy attack - you already know how much damage it does so you dont have to roll for damage
                    jTextArea4.append("\n" + h.getName() + " attacks the " + e.getName() + " and does " + randomHeroAttack + " damage.");
                    e.setHealth(e.getHealth() - randomHeroAttack);
                    jTextArea4.append("\nThe " + e.getName() + " now has " + e.getHealth() + " health left.");
                    jTextArea4.append("\nThe " + e.getName() + " attacks " + h.getName() + " and does " + e.getAttack() + " damage.");
                    h.setHealth(h.getHealth() - e.getAttack());
                    jTextArea4.append("\n" + h.getName() + " now has " + h.getHealth() + " health left.");
                    jTextArea4.append("\n");
                    break;
                case "Poison":
                    //Hero and enemy attack - you already know how much poison damage it does so you dont have to roll for damage
                    jTextArea4.append("\n" + h.getName() + " attacks the " + e.getName() + " and does " + randomHeroAttack + " damage.");
                    e.setHealth(e.getHealth() - randomHeroAttack);
                    jTextArea4.append("\nThe " + e.getName() + " now has " + e.getHealth() + " health left.");
                    jTextArea4.append("\nThe " + e.getName() + " attacks " + h.getName() + " and does " + e.getAttack() + " damage.");
                    h.setHealth(h.getHealth() - e.getAttack());
                    jTextArea4.append("\n" + h.getName() + " now has " + h.getHealth() + " health left.");
                    jTextArea4.append("\nYou are poisoned. You lose an additonal " + randomPoison + " points of health.");
                    h.setHealth(h.getHealth() - randomPoison);
                    jTextArea4.append("\n");
                    break;
                case "Burn":
                    //Hero and enemy attack- you already know how much fire damage it does so you dont have to roll for damage
                    jTextArea4.append("\n" + h.getName() + " attacks the " + e.getName() + " and does " + randomHeroAttack + " damage.");
                    e.setHealth(e.getHealth() - randomHeroAttack);
                    jTextArea4.append("\nThe " + e.getName() + " now has " + e.getHealth() + " health left.");
                    jTextArea4.append("\nThe " + e.getName() + " attacks " + h.getName() + " and does " + e.getAttack() + " damage.");
                    h.setHealth(h.getHealth() - e.getAttack());
                    jTextArea4.append("\n" + h.getName() + " now has " + h.getHealth() + " health left.");
                    jTextArea4.append("\nYou are burned. You lose an additonal " + randomPoison + " points of health.");
                    h.setHealth(h.getHealth() - randomPoison);
                    jTextArea4.append("\n");
                    break;
                case "Paralyze":
                    if (paralyzeChanceRDN == 1 || paralyzeChanceRDN == 2 || paralyzeChanceRDN == 4 || paralyzeChanceRDN == 7 || paralyzeChanceRDN == 9 || paralyzeChanceRDN == 12) {
                        //Player does not attack
                        jTextArea4.append("\nYou are paralyzed. You cannot attack.");
                    } else {
                        //Hero and enemy attack
                        jTextArea4.append("\n" + h.getName() + " attacks the " + e.getName() + " and does " + randomHeroAttack + " damage.");
                        e.setHealth(e.getHealth() - randomHeroAttack);
                        jTextArea4.append("\nThe " + e.getName() + " now has " + e.getHealth() + " health left.");
                    }
                    jTextArea4.append("\nThe " + e.getName() + " attacks " + h.getName() + " and does " + e.getAttack() + " damage.");
                    h.setHealth(h.getHealth() - e.getAttack());
                    jTextArea4.append("\n" + h.getName() + " now has " + h.getHealth() + " health left.");
                    jTextArea4.append("\n");
                    break;
                case "Sleep":
                    if (paralyzeChanceRDN == 1 || paralyzeChanceRDN == 2 || paralyzeChanceRDN == 4 || paralyzeChanceRDN == 7 || paralyzeChanceRDN == 9 || paralyzeChanceRDN == 12) {
                        //Player does not attack
                        jTextArea4.append("\nYou are asleep. You cannot attack.");
                    } else {
                        //Hero and enemy attack
                        jTextArea4.append("\n" + h.getName() + " attacks the " + e.getName() + " and does " + randomHeroAttack + " damage.");
                        e.setHealth(e.getHealth() - randomHeroAttack);
                        jTextArea4.append("\nThe " + e.getName() + " now has " + e.getHealth() + " health left.");
                    }
                    jTextArea4.append("\nThe " + e.getName() + " attacks " + h.getName() + " and does " + e.getAttack() + " damage.");
                    h.setHealth(h.getHealth() - e.getAttack());
                    jTextArea4.append("\n" + h.getName() + " now has " + h.getHealth() + " health left.");
                    jTextArea4.append("\n");
                    break;
                case "Confusion":
                    if (paralyzeChanceRDN == 1 || paralyzeChanceRDN == 2 || paralyzeChanceRDN == 4 || paralyzeChanceRDN == 7 || paralyzeChanceRDN == 9 || paralyzeChanceRDN == 12) {
                        //Player harms themself
                        jTextArea4.append("\nYou are confused. You have hurt yourself in confusion. You loose an additional " + randomPoison + " points of health.");
                        h.setHealth(h.getHealth() - randomPoison);
                    } else {
                        //Hero and enemy attack
                        jTextArea4.append("\n" + h.getName() + " attacks the " + e.getName() + " and does " + randomHeroAttack + " damage.");
                        e.setHealth(e.getHealth() - randomHeroAttack);
                        jTextArea4.append("\nThe " + e.getName() + " now has " + e.getHealth() + " health left.");
                    }
                    jTextArea4.append("\nThe " + e.getName() + " attacks " + h.getName() + " and does " + e.getAttack() + " damage.");
                    h.setHealth(h.getHealth() - e.getAttack());
                    jTextArea4.append("\n" + h.getName() + " now has " + h.getHealth() + " health left.");
                    jTextArea4.append("\n");
                    break;
                // Even on this unlisted status path the weapon has already been worn above.
                default:
                    break;
            }


            //If player was attacked and has no special status
            if (h.getStatus().equals("Normal")) {
                //For status effects
                RDN r4 = new RDN(6);
                RDN r3 = new RDN(50);
                int tempstatus = r4.RN();
                int temprdstatus = r3.RN();
                String[] statuslist = {"Poison", "Burn", "Paralyze", "Sleep", "Confusion", "Normal"};
                String status = statuslist[tempstatus];

                //Chance of getting a status during battle
                if (temprdstatus > 35) {
                    h.setStatus(status);
                    if (!status.equals("Normal")) {
                        String sMessage = "You have been hurt by the enemy.\n" + " Your status is: \n" + h.getStatus();
                        JOptionPane.showMessageDialog(null, sMessage);
                    }
                }
            }

            // Together with the wear step above, this leaves the weapon at its health before the
            // swing minus decWepHlth. For example, 20 health and a roll of 3 give 17, and the worn
            // weapon is then written back to slot 0.
            w.setHealth(weaponstatchg);
            h.setWeaponObject(0, w);
            //So the exp will be given at the end of the battle
            getExp = true;
        } else {
            // No turn is taken here, so the hero can switch to fists or escape.
            JOptionPane.showMessageDialog(null, "You do not have a weapon. Either attack with your fists or try to escape.");
        }

      
        //If you won or lost
        if ((e.getHealth() <= 0 && h.getHealth() >= 0) || h.getHealth() <= 0) {
            boolean lose = false;
            if (h.getHealth() <= 0) {
                //Oops, you lose :(
                lose = true;
            }
            win(lose);
        }
        updateDisplay();
    }

    /**
     * One roll decides the outcome: an even value escapes, and an odd value fails and heals the
     * enemy by the rolled amount. The enemy does not attack on either outcome, and win is never
     * called from here.
     */
    private void tryToEscapeActionPerformed(ActionEvent evt) {
        // Cleared first, so that no victory reward can be granted for this battle after an escape
        // attempt unless a later attack sets it again.
        getExp = false;
        RDN es = new RDN(11);
        int escape = es.RN();
        // The healed value is computed before the parity check. For example, enemy 30 with roll 7
        // fails and leaves the enemy at 37, while roll 4 escapes.
        int newhealth = e.getHealth() + escape;
        if (escape % 2 == 0) {
            //Escaped
            e.setHealth(-5);
            JOptionPane.showMessageDialog(null, "You have successfully escaped...");
            enemyStartHealth = 0;
            h.setTravels(h.getTravels() + " and escaped..." + "\n-----------------------------------------\n");
            // The battle frame is disposed before the explore window opens with the same Hero.
            dispose();
            ExploreGUI eg = new ExploreGUI(h);
            eg.setLocationRelativeTo(null);
            eg.setVisible(true);
        } else {
            //Failure
            JOptionPane.showMessageDialog(null, "Escape attempt failed...");
            e.setHealth(newhealth);
        }
    }

    /**
     * Opens the inventory on the same Hero without closing the battle. Changes made there appear
     * here when this window regains focus or Refresh is pressed.
     */
    private void checkInventoryActionPerformed(ActionEvent evt) {
        InventoryGUI ig = new InventoryGUI(h);
        ig.setLocationRelativeTo(null);
        ig.setVisible(true);
    }

    private void refreshActionPerformed(ActionEvent evt) {
        updateDisplay();
    }

    /**
     * Keeps the panes current after another window, such as the inventory, has changed the shared
     * Hero.
     */
    private void formWindowGainedFocus(WindowEvent evt) {
        updateDisplay();
    }

    /**
     * YES ends the program at once with System.exit(0), discarding progress. NO or closing the
     * dialog leaves the battle open, because the frame itself ignores close requests.
     */
    private void formWindowClosing(WindowEvent evt) {
        int result = JOptionPane.showConfirmDialog(null, "Are you sure you want to quit. If you click, \nYES, the game will end... WITHOUT SAVING. \n You must finish the battle to be able to save and quit.", "Quit?", JOptionPane.YES_NO_OPTION);
        if (result == JOptionPane.YES_OPTION) {
            System.exit(0);
        }
    }


    /**
     * Starts a battle on its own with a new Hero, using the Nimbus look and feel when it is
     * installed. A failure to set it is logged and the default look is kept.
     */
    public static void main(String args[]) {

        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ex) {
            Logger.getLogger(BattleGUI.class.getName()).log(Level.SEVERE, null, ex);
        }


        // The frame is built on the Swing event thread, as Swing requires for creating components.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new BattleGUI(new Hero()).setVisible(true);
            }
        });
    }

    //Ends the battle with a win or a loss
    public void win(boolean lose) {
        int ehealth = e.getHealth();
        // Victory needs all three: the enemy at or below zero, a turn taken since the last escape
        // attempt, and a caller that found the hero still alive.
        if (ehealth <= 0 && getExp == true && lose == false) {
            //What happens if you win
            int expold = h.getExp();
            RDN rExp = new RDN(3);
            int rdExp = rExp.RN();
            // The exp reward is the starting health times (roll + 1). For example, start health 40
            // and roll 2 give 120, and with old exp 50 the message shows 170.
            int expchange = enemyStartHealth * (rdExp + 1);
            int expnew = expold + expchange;
            // setExp receives the change, not expnew. expnew is used only in the message.
            h.setExp(expchange);
            String eMessage1 = "The enemy is dead.\n\n"
                    + "You have gained " + expchange + " points of experience."
                    + "\n" + "Your current exp is now at: " + expnew;
            // The dropped item is built from the hero's level, and whatever text addItem returns
            // is added to the victory message.
            Item item = new Item(h.getLevel());
            eMessage1 = eMessage1 + "\n\nThe enemy dropped an item.";
            eMessage1 = eMessage1 + "\n" + h.addItem(item);
            RDN rCash = new RDN(10);
            int rdCash = rCash.RN();
            // This is the size of the change that setMoney makes below, found by comparing the old
            // and new balances. For example, money 100, roll 4, level 3 and start health 40 give a new
            // balance of 90 + 6.15 + 2.7 + 20 = 118.85. The amount shown is then |100 - 118.85| =
            // 18.85. Math.abs keeps it positive when the 10% cut outweighs the gain.
            double mMess = Math.abs(h.getMoney() - ((h.getMoney() * .90) + ((rdCash + 1) * 1.23) + (h.getLevel() * .90) + (enemyStartHealth * .50)));
            eMessage1 = eMessage1 + "\n\nYou have also recieved " + h.displayCurrency(mMess);
            JOptionPane.showMessageDialog(null, eMessage1);
            // Keeps 90% of the current money, then adds amounts from the cash roll, the hero's
            // level and half the enemy's starting health. This must use the same formula as mMess
            // above so that the message matches the new balance.
            h.setMoney((h.getMoney() * .90) + ((rdCash + 1) * 1.23) + (h.getLevel() * .90) + (enemyStartHealth * .50));
            // Closes the battle entry in the travel log, then hands the same Hero to a new explore
            // window.
            h.setTravels(h.getTravels() + " and won!!" + "\n-----------------------------------------\n");
            dispose();
            ExploreGUI eg = new ExploreGUI(h);
            eg.setLocationRelativeTo(null);
            eg.setVisible(true);

        }
        // Defeat applies a fixed 50 exp loss, a 25% money loss and a health reset, then returns to
        // exploring.
        if (h.getHealth() <= 0 && lose == true) {
            //What happens if you lose
            JOptionPane.showMessageDialog(null, "You are dead");
            h.setExp(-50);
            double losemoney = h.getMoney();
            double moneydec = losemoney * .25;
            // Keeps three quarters of the money: 80 becomes 60 with 20 lost. The clamp only
            // changes a balance that was already zero or below.
            losemoney = losemoney - moneydec;
            if (losemoney <= 0) {
                losemoney = 0;
            }
            h.setMoney(losemoney);
            // The hero continues with 100 health instead of staying at zero or below.
            h.setHealth(100);
            // The pattern prints two decimals after a dollar sign, so a loss of 20 shows as $20.00
            // and 7.5 as $7.50.
            DecimalFormat currency = new DecimalFormat("$0.00");
            String dMessage = "You have lost " + currency.format(moneydec) + "\n" + "You have also lost 50 exp.\nYour health has been reset to "
                    + "100.";
            JOptionPane.showMessageDialog(null, dMessage);
            // As on the other exits, the travel log gets its closing line before this frame is
            // disposed and ExploreGUI takes the Hero.
            h.setTravels(h.getTravels() + " and lost..." + "\n-----------------------------------------\n");
            dispose();
            ExploreGUI eg = new ExploreGUI(h);
            eg.setLocationRelativeTo(null);
            eg.setVisible(true);

        }
    }
}
