/*
 * Provides a testing window with a text area and two buttons for editing a Hero, a scratch Enemy
 * and the hero's weapons. The start button runs Debug, which loops through text-input dialogs: a
 * numeric top menu, then a typed object name and a typed action, and each action calls the
 * matching setter or stats method and appends the result to the text area. Bad numbers and
 * cancelled dialogs fall back to the top menu through a single catch. Choosing 0 at the top menu,
 * or pressing Quit, disposes this frame and opens an ExploreGUI for the same hero. main can also
 * start the window by itself with a new Hero.
 */
import javax.swing.JOptionPane;

/**
 * This page will allow configuration of the hero/enemy, mainly for debugging purposes.
 */
public class DebugMenuGUI extends javax.swing.JFrame {
    /**
     * The hero given to the constructor; the start button passes it to Debug and Quit hands it to
     * ExploreGUI, so edits land on the hero the game goes on with.
     */
    Hero h;
    /**
     * Creates new form DebugMenuGUI
     * @param hero
     */
    public DebugMenuGUI(Hero hero) {
        // Creates the components, including output, which every menu action appends to.
        initComponents();
        h= hero;
    }
    /**
     * Runs from the start button's handler and returns only after 0 is chosen; the parameter h
     * shadows the field, so all hero edits go to the hero passed in. The Enemy made below exists
     * only for this call: its edits survive later menu rounds but are dropped when Debug returns.
     */
    public void Debug(Hero h)
    {
        //This is the pre-declared enemy used for testing.
        Enemy e = new Enemy();
        //Main menu, for overriding values.
        int exiteverything= 1;
        // Only case 0 clears exiteverything, so invalid choices, caught exceptions and leaving the
        // sub-menu all come back to this prompt.
        do{
            try{
            //First, a string containing global menus;
            String message= "--------------\n";
            message= message+"--Debug Menu--\n";
            message= message+"--------------\n";
            message= message+"Debug Menu Menu:\n";
            message=  message+"1. Enter the Debug Menu.\n";
            message= message+"0. Exit.\n";
            message= message+"Please select a number.\n";
            // Cancel yields null, which isInt reports as not a number, so cancelling here shows
            // the invalid-choice message and asks again rather than leaving.
            String menuopt= JOptionPane.showInputDialog(null,message);
            if(this.isInt(menuopt)==true){
            // Numbers other than 0 and 1 reach default and get the same message as non-numeric
            // text.
            switch(Integer.parseInt(menuopt)){
                //The program does not ask for confirmation on exit.
                case 0:
                    exiteverything=0;
                    break;
                case 1:
                {
                    // Reset on each entry, so the sub-menu repeats until a name other than Hero,
                    // Enemy or Weapon is typed.
                    int exit= 0;
                    //This is sub menu, it handles all the methods for changing from each
                    //object to another.
                    do{
                        message= "Welcome to the debug menu\n";
                        message= message + "Type the name of the object you want to edit.\n";
                        message= message + "Choices (Case Sensitive): Hero, Enemy, Weapon.\n";
                        message= message + "Type anything else to exit to the game.";
                        String debugmenuopt= JOptionPane.showInputDialog(null,message);
                        String debugsubmenu;
                        
                        // A switch on a null String throws NullPointerException, so a cancelled
                        // dialog here or in the action prompts below skips straight to the catch.
                        switch(debugmenuopt){
                            case "Hero":
                                message= "Please type what you would like to do with the Hero object: ";
                                message= message+"Choices (Case Sensitive): getStats, setName, setAttack, setDefense, setExp,";
                                message= message+"setHealth, setMoney, setLevel.";
                                debugsubmenu= JOptionPane.showInputDialog(null,message);
                                // An unknown action reaches default, writes nothing to output and
                                // shows the object prompt again.
                                switch(debugsubmenu){
                                    
                                    case "getStats":
                                        // Results are appended without clearing, so the text area
                                        // accumulates every result shown in this session.
                                        output.append(h.getHeroStats());
                                        break;
                                    case "setName":
                                        message= "Enter new name: ";
                                        h.setName(JOptionPane.showInputDialog(null,message));
                                        output.append("The name has been changed to "+h.getName());
                                        break;
                                    case "setAttack":
                                        message= "Enter new Attack: ";
                                        // Text such as "ten" or a blank entry makes
                                        // Integer.parseInt throw NumberFormatException before the
                                        // setter runs, so the value stays unchanged and control
                                        // returns to the top menu.
                                        h.setAttack(Integer.parseInt(JOptionPane.showInputDialog(null,message)));
                                        output.append("The Attack has been changed to "+h.getAttack());
                                        break;
                                    case "setDefense":
                                        message= "Enter new Defense: ";
                                        h.setDefense(Integer.parseInt(JOptionPane.showInputDialog(null,message)));
                                        output.append("The Defense has been changed to "+h.getDefense());
                                        break;
                                    case "setExp":
                                        message= "Enter new Exp: ";
                                        h.setExp(Integer.parseInt(JOptionPane.showInputDialog(null,message)));
                                        output.append("The Exp has been changed to "+h.getExp());
                                        break;
                                    case "setHealth":
                                        message= "Enter new Health: ";
                                        h.setHealth(Integer.parseInt(JOptionPane.showInputDialog(null,message)));
                                        output.append("The Health has been changed to "+h.getHealth());
                                        break;
                                    case "setMoney":
                                        message= "Enter new Money: ";
                                        // Money is the only value parsed as a double, so an entry
                                        // such as 12.5 is accepted here.
                                        h.setMoney(Double.parseDouble(JOptionPane.showInputDialog(null,message)));
                                        output.append("The Money has been changed to "+h.getMoney());
                                        break;
                                    case "setLevel": 
                                        message= "Enter new Level (Don't forget to change exp): ";
                                        h.setLevel(Integer.parseInt(JOptionPane.showInputDialog(null,message)));
                                        output.append("The Level has been changed to "+h.getLevel());
                                        break;
                                    default: 
                                        break;
                                }
                                break;
                            case "Enemy":
                               message= "Please type what you would like to do with the Enemy object: \n";
                               message= message+"Choices (Case Sensitive): getStats, setName, setAttack, setDefense.";
                               debugsubmenu= JOptionPane.showInputDialog(null,message);
                                switch(debugsubmenu){
                                    case "getStats":
                                        // e was built with the no-argument constructor, so until
                                        // edited its stats show a null name and zeros.
                                        output.append(e.getStats());
                                        break;
                                    case "setName":
                                         message= "Enter new name: ";
                                        e.setName(JOptionPane.showInputDialog(null,message));
                                        output.append("The name has been changed to "+e.getName());
                                        break;
                                    case "setAttack":
                                        message= "Enter new Attack: ";
                                        e.setAttack(Integer.parseInt(JOptionPane.showInputDialog(null,message)));
                                        output.append("The Attack has been changed to "+e.getAttack());
                                        break;
                                    case "setDefense":
                                        message= "Enter new Defense: ";
                                        e.setDefense(Integer.parseInt(JOptionPane.showInputDialog(null,message)));
                                        output.append("The Defense has been changed to "+e.getDefense());
                                        break;
                                    default:
                                        break;
                                    
                                }
                                break;
                            case "Weapon":
                                message= "Please type what you would like to do with the Weapon object: ";
                                message= message+ "Choices (Case Sensitive): getStats, repairWeapon, removeWeapon, setStat";
                                debugsubmenu= JOptionPane.showInputDialog(null,message);
                                switch(debugsubmenu){
                                    case "getStats":
                                        // The weapon actions all go through the hero's methods, so
                                        // they change the hero's inventory and never the local
                                        // enemy.
                                        output.append(h.displayCurrentWeapon());
                                        break;
                                    case "repairWeapon":
                                        h.repairWeapon();
                                        break;
                                    case "removeWeapon":
                                        message= "Type the name of the weapon you want to remove from the inventory: ";
                                        h.destroyWeapon(Integer.parseInt(JOptionPane.showInputDialog(null,message)));
                                        break;
                                    //setStat only changes the health of the first weapon.
                                    case "setStat":
                                        Weapon w = h.getWeaponObject(0);
                                        message= "Enter new weapon health: ";
                                        w.setHealth(Integer.parseInt(JOptionPane.showInputDialog(null,message)));
                                        h.setWeaponObject(0, w);
                                        output.append("The Stat has been changed to "+w.getHealth());
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default: 
                                // Any other text, including an empty entry, sets exit so the
                                // sub-menu loop ends and the top menu is shown again.
                                exit = 1;
                                break;
                        }
                    }while(exit!=1);
                    break;
                }
                default:
                    JOptionPane.showMessageDialog(null,"Please enter a valid menu choice.");
                    break;
            }
            }else{
                JOptionPane.showMessageDialog(null,"Please enter a valid menu choice.");
            }
            }catch(NullPointerException | NumberFormatException | IndexOutOfBoundsException npe){
                //Cancelled dialogs return null, and typed values may not be numbers or weapons; go back to the main menu.
            }
        }while(exiteverything!=0);
        // Reached only after choosing 0: this frame is released and an ExploreGUI for the same
        // hero is opened in the centre of the screen.
        dispose();
        ExploreGUI eg = new ExploreGUI (h);
        eg.setLocationRelativeTo(null);
        eg.setVisible(true);
    }
    /**
     * True only when Integer.parseInt accepts s, so null, an empty string, surrounding spaces,
     * decimals or values beyond the int range give false, while a leading sign is allowed, e.g.
     * "+1" gives true.
     */
    public static boolean isInt(String s)
    {
    try
    {
    Integer.parseInt(s);
    }catch(NumberFormatException nfe)
    {
    return false;
    }
    return true;
    }
  
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        output = new javax.swing.JTextArea();
        input = new javax.swing.JButton();
        quit = new javax.swing.JButton();

        // Closing this window with its title-bar button ends the whole program instead of
        // returning to ExploreGUI the way Quit does.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        output.setColumns(20);
        output.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        output.setRows(5);
        jScrollPane1.setViewportView(output);

        input.setText("Start Variable Editor");
        // The handler calls Debug, which keeps showing dialogs until 0 is picked at the top menu.
        input.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputActionPerformed(evt);
            }
        });

        quit.setText("Quit");
        quit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                quitActionPerformed(evt);
            }
        });

        // The scroll pane has a preferred size of 494 by 290, with the start button on the left
        // and Quit pushed to the right in one row beneath it.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 494, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addComponent(input)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(quit, javax.swing.GroupLayout.PREFERRED_SIZE, 107, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 290, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(input)
                    .addComponent(quit))
                .addGap(0, 1, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void inputActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_inputActionPerformed
        Debug(h);
    }//GEN-LAST:event_inputActionPerformed

    private void quitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_quitActionPerformed
        // Quit bypasses the menus and takes the same exit path as choosing 0 in Debug, giving the
        // field hero to a new ExploreGUI.
        dispose();
        ExploreGUI eg = new ExploreGUI(h);
        eg.setLocationRelativeTo(null);
        eg.setVisible(true);
    }//GEN-LAST:event_quitActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus (introduced in Java SE 6) is not available, stay with the default look and feel.
         * For details see http://download.oracle.com/javase/tutorial/uiswing/lookandfeel/plaf.html 
         */
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is only logged, and startup goes on with the current look
            // and feel.
            java.util.logging.Logger.getLogger(DebugMenuGUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(DebugMenuGUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(DebugMenuGUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(DebugMenuGUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Built on the event dispatch thread with a fresh Hero, so this entry point edits
                // a new hero, not one from a running game.
                new DebugMenuGUI(new Hero()).setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton input;
    private javax.swing.JButton quit;
    /**
     * Receives every message and stats string the menus produce; no code in this class clears it.
     */
    private javax.swing.JTextArea output;
    // End of variables declaration//GEN-END:variables
}
